#!/usr/bin/env bash
# Unpacks the AAR dependencies into the class folders and builds the resources with aapt2:
# R sources for the app and for the library packages that read their own R, and the resource
# apk that Robolectric loads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
base=${1:-$(pwd)}
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars
work=$target/aapt
stamp=$( (ls -l "$aars"; find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -type f -exec md5sum {} +) | md5sum)
if [ -f "$work/stamp" ] && [ "$(cat "$work/stamp")" = "$stamp" ] && [ -f "$target/resources.ap_" ]; then
    exit 0
fi
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work/unpacked" "$work/compiled" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_sets=()
packages=(me.jessyan.autosize)
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/unpacked/$name
    unzip -q -o "$aar" -d "$dir"
    case "$name" in
        androidx.*) out=$target/test-classes ;;
        *) out=$target/classes ;;
    esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    case "$name" in androidx.*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$work/compiled/$name.zip"
        res_sets+=(-R "$work/compiled/$name.zip")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

aapt2 compile --dir "$base/src/main/res" -o "$work/compiled/app.zip"
res_sets+=(-R "$work/compiled/app.zip")

aapt2 link -o "$target/resources.ap_" \
    --manifest "$base/src/main/AndroidManifest.xml" \
    -I "$framework" \
    --auto-add-overlay \
    "${res_sets[@]}" \
    --java "$target/generated-sources/r" \
    --output-text-symbols "$target/R.txt" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
echo "$stamp" > "$work/stamp"
