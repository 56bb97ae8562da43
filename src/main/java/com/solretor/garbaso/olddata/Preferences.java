package com.solretor.garbaso.olddata;

import android.content.Context;

/**
 * String settings of the old screens, kept in the "Preferences" file.
 */
public class Preferences {

    private static final String PREFS = "Preferences";

    /**
     * Returns "" when the key was never set.
     */
    public static String getPreference(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setPreference(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
