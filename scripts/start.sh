#!/usr/bin/env bash
# The start command: runs the backend stand-in as its own process on 127.0.0.1, then launches the app
# under Robolectric (stubs/host AppStart), which writes target/start-screen.png and prints the screen's text.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-19091}
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/test-classes:$(cat target/classpath.txt)" com.talvitia.mongo.backend.BackendServer "$port" &
server=$!
trap 'kill $server' EXIT
for _ in $(seq 50); do
    curl -s -o /dev/null "http://127.0.0.1:$port/api/app/version" && break
    sleep 0.2
done
mvn -q surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dmongo.api.host="http://127.0.0.1:$port"
