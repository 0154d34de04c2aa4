/*
 * Wraps one private preferences file. connectDB loads it and opens an editor; getters read the
 * loaded file, and setters queue changes on that editor until closeDB commits them. So connectDB
 * must come first on each use.
 */
package com.example.shakdwipiyabrahmin.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings: connectDB() opens them for reading and editing, closeDB() commits
 * what the setters wrote. A missing String reads as null.
 */
public class SharedPreferenceManager {

    private static final String PREF_NAME = "ShakdwipiyaBrahmin";
    private Context context;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SharedPreferenceManager(Context context) {
        this.context = context;
    }

    public void connectDB() {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * commit writes synchronously, so the values can be read as soon as it returns.
     */
    public void closeDB() {
        editor.commit();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
    }

    /**
     * Missing keys read as false here and as 0 in getInt.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }
}
