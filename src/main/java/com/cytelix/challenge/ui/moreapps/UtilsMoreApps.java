package com.cytelix.challenge.ui.moreapps;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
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
        // download reads as "", returns null and is not saved.
        if (download && hasNetworkConnection(context)) {
            // The current time makes each request URL unique.
            String dateRequest = "?t=" + today;
            result = readFile(PersistentUtils.getMoreAppsUrl(context) + dateRequest);
            if (result.length() > 0) {// save plist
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

    // FAST INTERNET CONNECTION CHECK
    public static boolean hasNetworkConnection(Context context) {
        boolean connected = false;

        boolean HaveConnectedWifi = false;
        boolean HaveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        // Only networks whose type name is WIFI or MOBILE count. Any other connected type leaves
        // the result false.
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    HaveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    HaveConnectedMobile = true;
        }

        if (HaveConnectedWifi || HaveConnectedMobile)
            connected = true;

        return connected;
    }

    public static String readFile(String path) {
        String stringText = "";

        try {
            URL textURL = new URL(path);
            URLConnection conn = textURL.openConnection();
            // Connect and read each get up to 5 seconds, so a stalled server blocks the calling
            // thread for up to about 10 seconds.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            BufferedReader bufferReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            for (String line = null; (line = bufferReader.readLine()) != null; ) {
                // Line breaks are dropped, so "a\nb" comes back as "ab".
                stringText = stringText + line;
            }

            bufferReader.close();

        } catch (Throwable t) {
            t.printStackTrace();
        }
        return stringText;
    }
}
