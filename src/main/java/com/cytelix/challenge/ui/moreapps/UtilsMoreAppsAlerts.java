package com.cytelix.challenge.ui.moreapps;

import android.content.Context;
import android.content.SharedPreferences;

public class UtilsMoreAppsAlerts {

    /**
     * Keys in this file are item names, so an app and a page with the same name share one seen
     * flag.
     */
    public static final String SHARED_PREF = "c25k_alerts";

    /**
     * Save the name of a new page/app so the next time we don't display it as
     * new.
     *
     * @param context  - a application context.
     * @param nameItem - the name of the page/app to be saved.
     */
    public static void saveAlert(Context context, String nameItem) {
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences(SHARED_PREF,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            edit.putBoolean(nameItem, true);
            // commit writes to disk synchronously on the calling thread.
            edit.commit();
        }
    }

    /**
     * Check if it is a new_alert for a page/app by its name.
     *
     * @param context  - a application context.
     * @param nameItem - the name of the page/app to check.
     * @return true if we found in the preferences. False in any other case.
     */
    public static boolean getAlert(Context context, String nameItem) {
        // A null context yields false, so the item is treated as not yet seen.
        boolean result = false;
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences(SHARED_PREF,
                    Context.MODE_PRIVATE);
            result = pref.getBoolean(nameItem, false);
        }

        return result;
    }
}
