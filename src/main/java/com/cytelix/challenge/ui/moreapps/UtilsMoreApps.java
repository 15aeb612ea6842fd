package com.cytelix.challenge.more_apps;

import android.content.Context;

import com.cytelix.challenge.utils.PersistentUtils;
import com.cytelix.challenge.utils.Utils;

import java.util.Calendar;

public class UtilsMoreApps {

    /**
     * Method that download the plist file if the file is older than 2 days. It
     * also save on disk the plist file and its timestamp. In any other case
     * return the last saved plist file.
     *
     * @param context the application context.
     * @return the XML for the more apps list or null if is the case.
     */
    public static String requestMoreAppsPlist(Context context) {
        // Converted to seconds, which is the unit the saved timestamp uses.
        long today = Calendar.getInstance().getTimeInMillis();
        today /= 1000;
        long timestampSaved = PersistentUtils.getSavedMoreAppsTimestamp(context);
        boolean download = false;
        // A negative saved timestamp means nothing is stored. Otherwise the data is refreshed
        // after 172800 s, which is 48 hours.
        if (timestampSaved < 0) download = true;
        else if (today - timestampSaved > 172800L)
            download = true;

        String result;
        // Without a network connection the stored copy is used even if it is stale. A failed
        // download returns null and is not saved.
        if (download && Utils.hasNetworkConnection(context)) {
            // The current time makes each request URL unique.
            String dateRequest = "?t=" + today;
            result = Utils.readFile("https://apps.example/config/MoreAppsData.plist" + dateRequest);
            if (result != null) {// save plist
                PersistentUtils.saveMoreApps(context, result, today);
            }
        } else {// read data from disk
            result = PersistentUtils.getSavedMoreApps(context);
        }

        // An empty plist, whether downloaded or stored, is reported as null.
        if (result != null && result.length() == 0) {
            result = null;
        }
        return result;
    }
}
