package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Utility class to manage shared preferences
 */
public class StoragePreferences {

    public static StoragePreferences instance;
    public static Context context;

    /**
     * Every call replaces the shared static context, so later reads and writes use whichever
     * context was passed most recently.
     */
    public static StoragePreferences getInstance(Context ctxt) {
        if (instance == null)
            instance = new StoragePreferences();
        context = ctxt;
        return instance;
    }

    /**
     * Sets boolean flag for given key, value in shared preferences
     *
     * @param key   key to store in preferences
     * @param value value of the key in preferences
     */
    public void setFlag(String key, Boolean value) {
        // Stored in the "OfflineChat" file; a null value throws NullPointerException when unboxed.
        SharedPreferences mpref = context.getSharedPreferences("OfflineChat", Context.MODE_PRIVATE);
        SharedPreferences.Editor mPrefsEditor = mpref.edit();
        mPrefsEditor.putBoolean(key, value);
        mPrefsEditor.apply();
        mPrefsEditor.commit();
    }

    /**
     * Gets boolean value from shared preferences for the given key, true when it is not set
     *
     * @param key key to look up in preferences
     */
    public boolean getFlag(String key) {
        SharedPreferences pref = context.getSharedPreferences("OfflineChat", Context.MODE_PRIVATE);
        // Missing keys read as true, so every flag starts enabled.
        return pref.getBoolean(key, true);
    }
}
