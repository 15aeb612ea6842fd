/*
 * Static helpers shared by the app's screens. They format dates and times, parse space-separated
 * interval strings, build the rating, feedback, congratulation and reset dialogs, schedule the
 * reminder alarm, hold a wake lock and toggle the ad banner. The class keeps no state of its own:
 * one-time flags are read and written through PersistentUtils, and one in-memory counter lives in
 * AppConfig. The dialogs chain together: createLoveItDialog leads to sendUsLoveDialog or
 * sendFeedbackDialog, and the feedback dialog opens the mail intent built by startFeedbackPage.
 * Some dialog builders show their dialog at once; others return it unshown so the caller can wire
 * its buttons first.
 */
package com.cytelix.challenge.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.cytelix.challenge.R;
import com.cytelix.challenge.adapter.SettingsAdapter;
import com.cytelix.challenge.receiver.NotificationReceiver;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Utils {

    public static void checkToShowRateMeDialog(Context mContext) {
        Long currentSystemDate = System.currentTimeMillis() / 1000L;
    }

    /**
     * Returns today's date as text. With isAward true it is the upper-cased month name, the day of
     * month and the year; otherwise the weekday name comes first and the month keeps its case.
     * Both SimpleDateFormat patterns use the default locale, so the weekday and month names follow
     * the device language.
     */
    public static String getCurrentDate(boolean isAward) {
        Date date = new Date();

        // Format day of the week
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        String dayOfTheWeek = sdf.format(date);


        // Format month of the year
        java.text.DateFormat dateFormat = new SimpleDateFormat("MMMM");
        String monthOfTheYear = dateFormat.format(date);


        // The day and year come from a separate Calendar instance, not from the Date formatted
        // above. Both are read moments apart from the current clock.
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);

        String formatedDate;
        if (isAward)
            formatedDate = monthOfTheYear.toUpperCase() + " " + day + ", " + year;
        else
            formatedDate = dayOfTheWeek + ", " + monthOfTheYear + " " + day + ", " + year;

        Log.d("DATE", formatedDate);
        return formatedDate;
    }

    /**
     * Builds the same weekday, month, day and year string as getCurrentDate(false).
     */
    public static String getAwardDoneDate() {
        Date date = new Date();

        // Format day of the week
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        String dayOfTheWeek = sdf.format(date);


        // Format month of the year
        java.text.DateFormat dateFormat = new SimpleDateFormat("MMMM");
        String monthOfTheYear = dateFormat.format(date);


        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);

        String formatedDate = dayOfTheWeek + ", " + monthOfTheYear + " " + day + ", " + year;

        Log.d("DATE", formatedDate);
        return formatedDate;
    }

    /**
     * Shows the congratulation dialog at most once per install, since the persisted flag blocks
     * every later call. The activity is used only to launch the store search from the positive
     * button.
     */
    public static void createCongratulationDialog(final Context context, final Activity activity) {
        if (!PersistentUtils.getIfCongratulationDialogWasAlreadyShown(context)) {
            // The dialog is not cancelable, so it closes only through one of its two buttons.
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.alert_dialog_layout);
            dialog.setCancelable(false);

            TextView txtMessage = (TextView) dialog.findViewById(R.id.txt_view_message);
            txtMessage.setText(context.getString(R.string.congratulation_message_one) + " " +
                    context.getString(R.string.app_info_name) + " " + context.getString(R.string.congratulation_message_two));

            TextView txtViewSure = (TextView) dialog.findViewById(R.id.txt_view_yes);
            txtViewSure.setText(context.getString(R.string.congratulation_sure));
            txtViewSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/search?q=cytelix&c=apps"));
                    activity.startActivity(intent);
                }
            });

            TextView txtViewNoThanks = (TextView) dialog.findViewById(R.id.txt_view_no);
            txtViewNoThanks.setText(context.getString(R.string.congratulation_no));
            txtViewNoThanks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // The flag is stored before the dialog is shown and before the user picks a button.
            // Dismissing with either choice therefore still counts as shown.
            PersistentUtils.setIfCongratulationDialogWasAlreadyShown(context, true);
            dialog.show();
        }
    }

    /**
     * Returns the dialog unshown with only its message set. The caller must attach listeners to
     * txt_view_yes and txt_view_no and call show(); showResetProgressDialog does exactly this.
     */
    public static Dialog createSkipExerciseDialog(final Context context, final String message) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.alert_dialog_layout);
        dialog.setCancelable(false);

        TextView txtMessage = (TextView) dialog.findViewById(R.id.txt_view_message);
        txtMessage.setText(message);

        return dialog;
    }

    /**
     * Builds the rating prompt but does not show it. The first choice opens sendUsLoveDialog, and
     * the other two both open sendFeedbackDialog.
     */
    public static Dialog createLoveItDialog(final Context context) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.love_dialog_layout);
        dialog.setCancelable(false);

        TextView txtMessage = (TextView) dialog.findViewById(R.id.txt_view_love_message);
        txtMessage.setText(context.getString(R.string.do_you_love) + " " + context.getString(R.string.app_info_name) + "?");

        TextView txtViewTitle = (TextView) dialog.findViewById(R.id.txt_view_love_title);
        txtViewTitle.setText(context.getString(R.string.hi_there));

        TextView txtViewFirst = (TextView) dialog.findViewById(R.id.txt_view_love_first_message);
        txtViewFirst.setText(context.getString(R.string.love_it));

        TextView txtViewSecond = (TextView) dialog.findViewById(R.id.txt_view_love_second_message);
        txtViewSecond.setText(context.getString(R.string.it_is_ok));

        TextView txtViewThird = (TextView) dialog.findViewById(R.id.txt_view_love_third_message);
        txtViewThird.setText(context.getString(R.string.hate_it));

        // Each option dismisses this dialog before opening the next one, so only one dialog is on
        // screen at a time.
        txtViewFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.sendUsLoveDialog(context);
            }
        });

        txtViewSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.sendFeedbackDialog(context);
            }
        });

        txtViewThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.sendFeedbackDialog(context);
            }
        });

        return dialog;
    }

    /**
     * Builds and shows the feedback dialog right away. It uses a translucent theme without the
     * fullscreen flag, unlike the rating prompt.
     */
    public static void sendFeedbackDialog(final Context context) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.alert_dialog_layout);
        dialog.setCancelable(false);

        TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_view_title);
        txtTitle.setText(context.getString(R.string.your_opinion_matter));
        // The shared alert layout is also used by dialogs that leave the title unset, so here it
        // is made visible explicitly.
        txtTitle.setVisibility(View.VISIBLE);

        TextView txtMessage = (TextView) dialog.findViewById(R.id.txt_view_message);
        txtMessage.setText(context.getString(R.string.opinion_message));

        TextView txtViewNo = (TextView) dialog.findViewById(R.id.txt_view_no);
        txtViewNo.setText(context.getString(R.string.no_thanks));
        txtViewNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView txtViewSendFeedback = (TextView) dialog.findViewById(R.id.txt_view_yes);
        txtViewSendFeedback.setText(context.getString(R.string.send_feedback));
        txtViewSendFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The send intent is built and started only after this dialog is dismissed.
                Intent intent = startFeedbackPage(context);
                context.startActivity(intent);


            }
        });

        dialog.show();
    }

    /**
     * Shows the store-rating dialog only while the persisted show flag is true; otherwise the call
     * does nothing.
     */
    public static void sendUsLoveDialog(final Context context) {
        if (PersistentUtils.getIfShowLoveDialog(context)) {
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.love_dialog_layout);
            dialog.setCancelable(false);

            TextView txtMessage = (TextView) dialog.findViewById(R.id.txt_view_love_message);
            txtMessage.setText(context.getString(R.string.send_love_message));

            TextView txtViewTitle = (TextView) dialog.findViewById(R.id.txt_view_love_title);
            txtViewTitle.setText(context.getString(R.string.send_us_some_love));

            TextView txtViewSure = (TextView) dialog.findViewById(R.id.txt_view_love_first_message);
            txtViewSure.setText(context.getString(R.string.send_love_sure));

            TextView txtViewMaybeLater = (TextView) dialog.findViewById(R.id.txt_view_love_second_message);
            txtViewMaybeLater.setText(context.getString(R.string.maybe_later));

            TextView txtViewNoThanks = (TextView) dialog.findViewById(R.id.txt_view_love_third_message);
            txtViewNoThanks.setText(context.getString(R.string.no_thanks));

            txtViewSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    String link = "https://play.google.com/store/apps/details?id=com.cytelix.challenge.pushups";
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    context.startActivity(browserIntent);
                }
            });

            txtViewMaybeLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // AppConfig's counter is a static field, so "maybe later" changes it only in
                    // memory, while the persisted flag stays true.
                    AppConfig.LOVE_DIALOG_SHOW_APP_STARTS = 0;
                    dialog.dismiss();
                }
            });

            txtViewNoThanks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storing false makes every later call of this method return without showing
                    // anything.
                    PersistentUtils.setIfShowLoveDialog(context, false);
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Sums a space-separated list of integers, for example "10 12 8" gives 30. The split is on
     * single spaces, so an empty string, a leading space or two spaces in a row produce an empty
     * token, and parseInt then throws NumberFormatException.
     */
    public static int getTotalPushuspCountedFromIntervals(String interval) {
        int intervalValue;
        int totalPushups = 0;

        Logger.d("Utils", "Interval start " + interval);

        String[] splittedInterval = interval.split(" ");
        for (int i = 0; i < splittedInterval.length; i++) {
            // Each token is parsed separately, so one non-numeric token aborts the whole sum with
            // an exception rather than skipping it.
            intervalValue = Integer.parseInt(splittedInterval[i]);
            Logger.d("Utils", "Interval " + interval);
            totalPushups += intervalValue;
        }

        Logger.d("Utils", "Interval total " + totalPushups);
        return totalPushups;
    }

    /**
     * Splits the interval string on single spaces, keeping each token as text. No numeric check is
     * made.
     */
    public static ArrayList<String> getIntervalList(String interval) {
        Log.d("INTERVAL", interval);
        String[] splittedInterval = interval.split(" ");
        // Copying into a new ArrayList gives a resizable list; the list from Arrays.asList alone
        // is fixed-size.
        ArrayList<String> intervalList = new ArrayList<String>(Arrays.asList(splittedInterval));

        return intervalList;
    }

    /**
     * Returns a plain-text ACTION_SEND intent addressed to the feedback address, with the subject
     * and device details filled in. It does not start the intent; sendFeedbackDialog does that.
     */
    public static Intent startFeedbackPage(Context context) {
        PackageInfo pinfo = null;
        try {
            pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject));

        // EXTRA_EMAIL must be a String array, even for a single recipient.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.feedback_mail)});
        // The body lists the app name, the version name from the package info, the device model
        // and manufacturer, and the Android release, so reports carry device context.
        intent.putExtra(Intent.EXTRA_TEXT,
                "App Name: " + context.getResources().getString(R.string.app_name)
                        + "\nApp Version: " + pinfo.versionName
                        + "\nDevice Model: " + Build.MODEL + " " + Build.MANUFACTURER
                        + "\nOS Version: Android " + Build.VERSION.RELEASE);

        return intent;
    }

    // get current time in seconds
    public static long getCurrentTimeStamp() {
        // Integer division truncates, so any milliseconds past the last whole second are dropped.
        Long timeStamp = System.currentTimeMillis() / 1000L;
        return timeStamp;
    }

    /**
     * Takes a timestamp in seconds, as produced by getCurrentTimeStamp, and compares it with the
     * current time.
     */
    public static int getElapsedDaysBetweenDates(long purchasedtime) {
        Date purchasedDate = new Date();
        // Both timestamps are stored in seconds and are scaled to milliseconds before Date uses
        // them.
        purchasedDate.setTime(purchasedtime * 1000L);

        long currentTime = Utils.getCurrentTimeStamp();
        Date currentDate = new Date();
        currentDate.setTime(currentTime * 1000L);

        int diffInDays = (int) ((currentDate.getTime() - purchasedDate.getTime()) / 60000L);

        Logger.d("STARTSS", "" + diffInDays);
        return diffInDays;
    }

    /**
     * Schedules the reminder only when the persisted on/off state is true. The first alarm is two
     * days from now, and it then repeats every 2 * INTERVAL_DAY, which is 48 hours.
     */
    public static void setReminder(Context context) {
        if (PersistentUtils.getReminderOnOffState(context)) {
            Logger.d("REMINDER", "SET");

            Intent intent = new Intent(context, NotificationReceiver.class);
            // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent,
            // so an alarm set by a previous call can no longer fire.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

            // set Date after two days, repeating every two days
            Calendar calendar = GregorianCalendar.getInstance();
            calendar.setTime(new Date());
            // DAY_OF_YEAR addition rolls over month and year ends, so two days after the last day
            // of a month lands in the next month.
            calendar.add(Calendar.DAY_OF_YEAR, 2);
            Date reminderDate = calendar.getTime();

            Logger.d("REMINDER_SET_DATE", reminderDate + " millis: " + reminderDate.getTime());
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP uses wall-clock time and wakes the device when the alarm is due.
            am.setRepeating(AlarmManager.RTC_WAKEUP, reminderDate.getTime(), 2 * AlarmManager.INTERVAL_DAY,
                    pendingIntent);
        }
    }

    /**
     * Cancels only the notification posted under NotificationReceiver.NOTIFICATION_ID.
     */
    public static void removeReminder(Context context) {
        Logger.d("REMINDER", "REMOVE");
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(NotificationReceiver.NOTIFICATION_ID);
    }

    /** Returns the held wake lock, which the activity releases when it is destroyed. */
    public static PowerManager.WakeLock keepScreenAlwaysAutoStayOn(Activity activity) {
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running but not the display; the window flag set below
        // is what keeps the screen on while this activity is visible.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "MyWakelockTag");
        wakeLock.acquire();

        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return wakeLock;
    }

    public static String getSecondsInMinutes(int seconds) {
        // 75 seconds gives "01:15" and 60 gives "01:00". Minutes under ten get a leading "0".
        int min = seconds / 60;
        // A negative input such as -5 gives min 0 and sec -5, so it takes the else branch and
        // returns "00:00". Minutes are not capped, so 6000 seconds gives "100:00".
        int sec = seconds % 60;

        String returnString;

        // if different then zero seconds are added to numbers
        if (sec > 0)
            returnString = (min < 10 ? "0" + min : String.valueOf(min)) + ":" + (sec < 10 ? "0" + sec : String.valueOf(sec));
        else
            returnString = (min < 10 ? "0" + min : String.valueOf(min)) + ":" + "00";

        return returnString;
    }

    /**
     * Builds a default AdRequest with no extra options, as a new object on each call.
     */
    public static AdRequest createAdRequestForBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        return adRequest;
    }

    /**
     * The activity's layout must contain both layout_ads and img_close_ad; the close icon and the
     * banner container always get the same visibility value.
     */
    public static void setAdBannerVisibility(Activity mActivity, int visibility) {
        Logger.d("RRR", "visisbile " + visibility);
        RelativeLayout layoutAdView = (RelativeLayout) mActivity.findViewById(R.id.layout_ads);
        ImageView imgCloseAd = (ImageView) mActivity.findViewById(R.id.img_close_ad);

        imgCloseAd.setVisibility(visibility);
        layoutAdView.setVisibility(visibility);
    }

    public static void sendUpgradeBroadcast(Activity mActivity) {
        Intent intent = new Intent("upgradeAppReceiver");
        intent.putExtra("IAB_ITEM", 101);
        // The broadcast goes through LocalBroadcastManager, so only receivers registered in this
        // process for the "upgradeAppReceiver" action receive it.
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
    }

    public static int getAdHeight(Activity mActivity) {
        int adHeight = -20;

        Logger.d("ADDD", "" + adHeight);
        return adHeight;
    }

    /**
     * Reuses the unshown alert dialog from createSkipExerciseDialog and wires its two buttons to
     * the callback before showing it. The button labels are not set here.
     */
    public static void showResetProgressDialog(final Context mContext, final SettingsAdapter.ResetProgressDialogManager resetProgressDialogManager) {
        final Dialog resetProgressDialog = Utils.createSkipExerciseDialog(mContext,
                mContext.getString(R.string.reset_progress_dialog_message));


        TextView txtViewNo = (TextView) resetProgressDialog.findViewById(R.id.txt_view_no);
        txtViewNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dismiss on both buttons, so the adapter hears the
                // user's choice while the dialog is still open.
                resetProgressDialogManager.cancelButtonPressed();

                resetProgressDialog.dismiss();
            }
        });

        TextView txtViewReset = (TextView) resetProgressDialog.findViewById(R.id.txt_view_yes);
        txtViewReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetProgressDialogManager.resetButtonPressed();

                resetProgressDialog.dismiss();
            }
        });

        resetProgressDialog.show();
    }
}
