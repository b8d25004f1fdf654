/*
 * Read and write helpers over the app's default shared preferences. Each call looks the
 * preferences up again, and each write uses commit, which finishes the write before returning.
 */
package com.selranor.stylishfont.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class StorageClass {
    Context context;

    public StorageClass(Context context) {
        this.context = context;
    }

    /**
     * Returns defaultvalue when the key is absent.
     */
    public boolean getBooleanFrompreference(String key, boolean defaultvalue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(key, defaultvalue);

    }

    /**
     * If the key holds a non-string value, getString throws ClassCastException.
     */
    public String getFrompreference(String key, String defaultvalue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(key, defaultvalue);

    }

    /**
     * commit blocks the calling thread until the value is written to disk.
     */
    public void saveInBooleanpreference(String key, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void saveInpreference(String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
