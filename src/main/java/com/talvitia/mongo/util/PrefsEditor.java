/*
 * Batches writes to the user preferences file, and reads from a snapshot of that file.
 */
package com.talvitia.mongo.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * An editor over UserPrefs' file: put/clear take effect on commit, getString reads what load read.
 */
public class PrefsEditor {
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;
    private Map<String, ?> values;

    public PrefsEditor(Context context) {
        prefs = context.getSharedPreferences(UserPrefs.FILE, Context.MODE_PRIVATE);
        // One editor serves the whole object, so puts and clear pile up across calls until commit
        // writes them.
        editor = prefs.edit();
    }

    public void clear() {
        // On commit, the clear is applied before the puts of the same batch, whatever order they
        // were called in.
        editor.clear();
    }

    public void put(String key, String value) {
        editor.putString(key, value);
    }

    public void put(String key, long value) {
        editor.putLong(key, value);
    }

    public void commit() {
        // Writes synchronously, unlike the apply calls in UserPrefs.
        editor.commit();
    }

    public void load() {
        values = prefs.getAll();
    }

    public String getString(String key) {
        // values is null until load runs. A stored long comes back as its decimal text, and a
        // missing key as null.
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }
}
