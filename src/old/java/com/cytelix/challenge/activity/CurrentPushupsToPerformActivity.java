/*
 * Runs one pushup workout session. The interval string and rest value from the launching intent
 * become a list of alternating rest and pushup entries plus a closing award entry, which is shown
 * through a PushupAdapter. Two 170 ms timers animate the performed and total counters.
 * PushupDoneEvent posts reach onEvent only between onStart and onStop, and each one raises the
 * performed count. Confirming "done" marks every entry finished and turns the done button into a
 * redo button that rebuilds the list. Kiip reward moments, a banner ad and follow prompts after
 * shares sit on top of this flow.
 */
package com.cytelix.challenge.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.cytelix.challenge.R;
import com.cytelix.challenge.adapter.PushupAdapter;
import com.cytelix.challenge.data.Pushup;
import com.cytelix.challenge.data.PushupDoneEvent;
import com.cytelix.challenge.utils.Logger;
import com.cytelix.challenge.utils.MyMediaPlayer;
import com.cytelix.challenge.utils.PermissionUtils;
import com.cytelix.challenge.utils.PersistentUtils;
import com.cytelix.challenge.utils.Utils;
import com.cytelix.challenge.view.dialogs.RateDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.kiip.sdk.Kiip;
import me.kiip.sdk.Poptart;

public class CurrentPushupsToPerformActivity extends KiipActivity {

    /**
     * Set only when the intent has extras; because it is static, it otherwise keeps whatever value
     * an earlier instance left.
     */
    public static boolean isUltimateExercise = false;

    /**
     * Target count: the sum of all interval values. buildPushupList adds to it and getTotalPushups
     * recounts it from zero.
     */
    public int TOTAL_PUSHUPS_TO_PERFORM = 0;
    /**
     * Running count of completed pushups. onEvent raises it, the done path sets it to the target
     * and redo resets it to 0; the performed animation counts up toward it.
     */
    public int PUSHUPS_PERFORMED = 0;
    private ArrayList<Pushup> pushupsList;
    private ListView pushupsListView;
    private LinearLayout layoutActionBar;
    private LinearLayout layoutPushupHeader;
    private ImageView imgViewEndWorkout;
    private ImageView imgViewDoneWorkout;
    private int currentExerciseId;
    private String currentExerciseInterval;
    private String currentExerciseAward;
    private TextView txtViewPushupsPerformed;
    private TextView txtViewTotalPushupsPerformed;
    private String currentExerciseWeekAndDay;
    /**
     * Value the performed animation shows next; it rises by one per tick until it reaches
     * PUSHUPS_PERFORMED.
     */
    public int pushupsPerfomedCounter;
    private Timer pushupsPerformedCounterTimer;
    private PowerManager.WakeLock wakeLock;
    /**
     * Value the total animation shows next; it rises by one per tick until it reaches
     * TOTAL_PUSHUPS_TO_PERFORM.
     */
    public int totalPushupCounter;
    private Timer totalPushupCounterTimer;
    /**
     * Value given to every rest entry; Bundle.getInt returns 0 when the extra is missing.
     */
    private int restMinutes;
    private String TAG = "CurrentPushupsToPerformActivity";
    private PushupAdapter pushupAdapter;
    private MyMediaPlayer myMediaPlayer;
    private boolean KIIP_TEST_MODE = true;
    /**
     * Set when an item is completed or the rate dialog closes, and cleared once a Kiip moment
     * finishes, so onStart retries a reward that is still pending.
     */
    private boolean showAd = false;
    /**
     * When true, ticks of the total counter stop writing to its text view.
     */
    private boolean stopTimer = false;
    // App Indexing API client
    private GoogleApiClient client;
    /**
     * Request codes for the share results; the FOLLOW_ values double as the followMode that
     * showFollowOnDialog switches on, so all five must stay distinct.
     */
    public static final int REQUEST_CODE_SHARE_TWITTER = 231;
    public static final int REQUEST_CODE_SHARE_INSTAGRAM = 232;
    public static final int FOLLOW_ON_INSTAGRAM = 233;
    public static final int FOLLOW_ON_TWITTER = 234;
    public static final int FOLLOW_ON_FACEBOOK = 235;

    /**
     * The "No" button closes the dialog; the "Yes" button finishes the activity, because
     * workoutIsDone is false.
     */
    private View.OnClickListener imgViewEndWorkoutClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showAlertDialog(getString(R.string.pushup_end_info_dialog), false);
        }
    };

    /**
     * Acts as redo once the award has been enabled by finishing the workout; otherwise it asks to
     * confirm finishing.
     */
    private View.OnClickListener imgViewDoneWorkoutClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (pushupAdapter.isWasAwardEnabled()) {
                // Clears the persisted shown flag so a repeated workout can earn another reward
                // moment.
                PersistentUtils.setIfKiipWasAlreadyShown(CurrentPushupsToPerformActivity.this, false);

                Logger.d("REDO", "set done");

                // Rebuilds the list from the interval string so every entry returns to its
                // starting type before the adapter gets it.
                buildPushupList();
                pushupAdapter.changeList(pushupsList);
                pushupAdapter.setWasAwardEnabled(false);

                pushupsListView.smoothScrollToPositionFromTop(0, 1, 300);

                PUSHUPS_PERFORMED =0;

                // buildPushupList added onto the existing target, so this recount from zero puts
                // it back to one interval sum, e.g. 22 rather than 44 for intervals 10 and 12.
                getTotalPushups();

                // With both values at 0, the first tick shows 0 and cancels the timer.
                startPushupsPerformedCounter(PUSHUPS_PERFORMED);

                Logger.d("PUSSSS", TOTAL_PUSHUPS_TO_PERFORM + "     " + PUSHUPS_PERFORMED);

                myMediaPlayer.startMediaPlayer(MyMediaPlayer.AUDIO_WARMUP_FOR_5_MINUTES);

                // Restores the done image; the next tap goes back to the confirm-finish path.
                imgViewDoneWorkout.setImageResource(R.drawable.done_btn);
            } else
                showAlertDialog(getString(R.string.pushup_done_info_dialog), true);
        }
    };
    /**
     * Listens for the local broadcast registered in onCreate and unregistered in onDestroy, and
     * answers with the Facebook follow prompt.
     */
    BroadcastReceiver followOnFacebookManager = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showFollowOnDialog(getString(R.string.follow_on_facebook_message), FOLLOW_ON_FACEBOOK, getString(R.string.join));
        }
    };

    /**
     * The extras must be read before initializeItems, because buildPushupList uses the interval
     * and rest values. The total counter then starts against the target that buildPushupList just
     * summed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_pushups_to_peform);

        // Each new session starts with the reward flag cleared.
        PersistentUtils.setIfKiipWasAlreadyShown(this, false);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            currentExerciseInterval = extras.getString("EXERCISE_INTERVAL");
            currentExerciseAward = extras.getString("EXERCISE_AWARD");
            currentExerciseWeekAndDay = extras.getString("EXERCISE_WEEK_AND_DAY");
            currentExerciseId = extras.getInt("EXERCISE_ID");
            restMinutes = extras.getInt("REST_VALUE");
            isUltimateExercise = extras.getBoolean("EXERCISE_ULTIMATE");
        }

        // Held until onDestroy releases it.
        wakeLock = Utils.keepScreenAlwaysAutoStayOn(this);

        myMediaPlayer = new MyMediaPlayer(this);

        initializeItems();

        startTotalPushupCounter();

        myMediaPlayer.startMediaPlayer(MyMediaPlayer.AUDIO_WARMUP_FOR_5_MINUTES);

        //AdMob
        AdView mAdView = (AdView) findViewById(R.id.adView);

        // Users who upgraded get no banner; everyone else loads one.
        if (PersistentUtils.getIfAppWasUpgraded(this))
            mAdView.setVisibility(View.GONE);
        else
            mAdView.loadAd(Utils.createAdRequestForBanner());

        //register to the follow page message received
        LocalBroadcastManager.getInstance(this).registerReceiver(followOnFacebookManager, new IntentFilter("followOnFacebookReceiver"));

        // Connected in onStart and disconnected in onStop.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

    }

    /**
     * Marks the exercise as running and subscribes to PushupDoneEvent. It also retries a reward
     * that was requested while the activity was in the background.
     */
    @Override
    protected void onStart() {

        //set if exercise was started
        PersistentUtils.setIfExerciseWasStarted(this, true);

        // Register to event bus
        EventBus.getDefault().register(this);

        Logger.d("KIIP", "show " + showAd);

        if (showAd)
            showKiip();

        super.onStart();

        client.connect();
    }

    /**
     * Reverses onStart: clears the running flag, unsubscribes and stops both animations and the
     * audio.
     */
    @Override
    public void onStop() {

        //set if exercise was started
        PersistentUtils.setIfExerciseWasStarted(this, false);

        // Unregister from event bus
        EventBus.getDefault().unregister(this);
        super.onStop();

        Logger.d(TAG, "onStop");

        stopCounters();

        if (myMediaPlayer != null) {
            myMediaPlayer.stopMediaPlayer();
        }

        client.disconnect();
    }

    /**
     * A tick already posted to the UI thread can still run after cancel(); stopTimer keeps such a
     * total-counter tick from changing the text.
     */
    private void stopCounters() {

        stopTimer = true;

        if (totalPushupCounterTimer != null)
            totalPushupCounterTimer.cancel();

        if (pushupsPerformedCounterTimer != null)
            pushupsPerformedCounterTimer.cancel();
    }

    /**
     * The types are adjusted before the adapter receives the list. The adapter gets two callbacks:
     * completion (pushupDoneManager) and rate-dialog dismissal (manager).
     */
    private void initializeItems() {

        buildPushupList();

        pushupsListView = (ListView) findViewById(R.id.listview_current_pushups_to_perform);

        setTypeForPushupItems();

        pushupAdapter = new PushupAdapter(this, this, pushupsList, currentExerciseAward, currentExerciseId, pushupsListView, pushupDoneManager, manager);
        pushupsListView.setAdapter(pushupAdapter);

        layoutActionBar = (LinearLayout) findViewById(R.id.layout_actionbar);
        layoutPushupHeader = (LinearLayout) findViewById(R.id.layout_pushup_header);

        TextView txtViewCurrentWeekAndDay = (TextView) findViewById(R.id.txt_view_current_week_and_day);
        txtViewCurrentWeekAndDay.setText(currentExerciseWeekAndDay);

        txtViewPushupsPerformed = (TextView) findViewById(R.id.txt_view_pushups_performed_value);
        txtViewTotalPushupsPerformed = (TextView) findViewById(R.id.txt_view_total_pushups_performed_value);
        // Initial values: 0 performed and the target already summed. The total animation then
        // overwrites the total text, starting from 0.
        txtViewPushupsPerformed.setText(String.valueOf(PUSHUPS_PERFORMED));
        txtViewTotalPushupsPerformed.setText(String.valueOf(TOTAL_PUSHUPS_TO_PERFORM));

        imgViewEndWorkout = (ImageView) findViewById(R.id.img_view_end_workout);
        imgViewDoneWorkout = (ImageView) findViewById(R.id.img_view_done_workout);

        imgViewEndWorkout.setOnClickListener(imgViewEndWorkoutClick);
        imgViewDoneWorkout.setOnClickListener(imgViewDoneWorkoutClick);

    }

    /**
     * Both heights are 0 until the first layout pass has run.
     */
    public int getHeaderLayoutsHeight() {

        int containerActionBarHeight = layoutActionBar.getHeight();
        int containerPushupHeaderHeight = layoutPushupHeader.getHeight();

        return containerActionBarHeight + containerPushupHeaderHeight;
    }

    /**
     * Remaps by current type and status. Type 0 with status 0, 1 or 2 becomes type 0, 2 or 1. Type
     * 1 with status 0, 1 or 2 becomes type 3, 5 or 4. Other types and statuses are left unchanged.
     */
    private void setTypeForPushupItems() {

        for (Pushup pushup : pushupsList) {
            switch (pushup.getType()) {
                case 0:
                    switch (pushup.getStatus()) {
                        case 0:
                            pushup.setType(0);
                            break;
                        case 1:
                            pushup.setType(2);
                            break;
                        case 2:
                            pushup.setType(1);
                            break;
                    }
                    break;
                case 1:
                    switch (pushup.getStatus()) {
                        case 0:
                            pushup.setType(3);
                            break;
                        case 1:
                            pushup.setType(5);
                            break;
                        case 2:
                            pushup.setType(4);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Example with a target of 22: the tick at 170 ms shows 0, each later tick shows one more, and
     * the 23rd tick, at 3910 ms, shows 22 and cancels. A target of 0 cancels on the first tick.
     */
    private void startTotalPushupCounter() {
        stopTimer = false;
        totalPushupCounter = 0;

        totalPushupCounterTimer = new Timer();

        totalPushupCounterTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                // TimerTask runs on a background thread, so view updates are posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (totalPushupCounter == TOTAL_PUSHUPS_TO_PERFORM) {

                            totalPushupCounterTimer.cancel();
                            txtViewTotalPushupsPerformed.setText(String.valueOf(totalPushupCounter));

                        } else if (totalPushupCounter < TOTAL_PUSHUPS_TO_PERFORM && !stopTimer)
                            txtViewTotalPushupsPerformed.setText(String.valueOf(totalPushupCounter));

                        totalPushupCounter++;
                    }
                });

            }

        }, 170, 170);
    }

    /**
     * Example: onEvent with 10 done and 5 more calls this with 10. Ticks show 10 to 14, then the
     * sixth tick sees 15, shows it and cancels.
     */
    private void startPushupsPerformedCounter(int pushupCounterLowerValue) {

        pushupsPerfomedCounter = pushupCounterLowerValue;

        // A counter still running from the last set is stopped before the new one takes over.
        if (pushupsPerformedCounterTimer != null)
            pushupsPerformedCounterTimer.cancel();
        pushupsPerformedCounterTimer = new Timer();

        pushupsPerformedCounterTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (pushupsPerfomedCounter == PUSHUPS_PERFORMED) {

                            pushupsPerformedCounterTimer.cancel();
                            txtViewPushupsPerformed.setText(String.valueOf(pushupsPerfomedCounter));

                        } else if (pushupsPerfomedCounter < PUSHUPS_PERFORMED)
                            txtViewPushupsPerformed.setText(String.valueOf(pushupsPerfomedCounter));

                        pushupsPerfomedCounter++;
                    }
                });
            }
        }, 170, 170);
    }

    /**
     * Example: with intervals "10" and "12", the list becomes rest, 10, rest, 12, award, and the
     * target grows by 22. With an empty interval list, index 0 is the award entry, and the
     * override below applies to it.
     */
    private void buildPushupList() {

        pushupsList = new ArrayList<>();
        ArrayList<String> intervalMinutes = Utils.getIntervalList(currentExerciseInterval);

        for (String intervalMinute : intervalMinutes) {

            // A non-numeric entry makes parseInt throw NumberFormatException.
            int minute = Integer.parseInt(intervalMinute);

            Pushup pushupMinute = new Pushup(3, restMinutes);
            Pushup pushup = new Pushup(0, minute);

            pushupsList.add(pushupMinute);
            pushupsList.add(pushup);

            TOTAL_PUSHUPS_TO_PERFORM += Integer.parseInt(intervalMinute);
        }

        Pushup pushupAward = new Pushup(6, 0);

        pushupsList.add(pushupAward);

        // The first rest entry ignores restMinutes; it gets type 5 and a value of 300 instead.
        Pushup firstPushup = pushupsList.get(0);
        firstPushup.setType(5);
        firstPushup.setMinutes(300);

    }

    /**
     * Shared confirmation dialog. "Yes" either completes the workout in place (workoutIsDone true)
     * or finishes the activity.
     */
    private void showAlertDialog(String dialogMessage, final boolean workoutIsDone) {

        final Dialog exerciseDialog = Utils.createSkipExerciseDialog(CurrentPushupsToPerformActivity.this, dialogMessage);

        TextView txtNo = (TextView) exerciseDialog.findViewById(R.id.txt_view_no);
        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                exerciseDialog.dismiss();
            }
        });

        TextView txtYes = (TextView) exerciseDialog.findViewById(R.id.txt_view_yes);
        txtYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                exerciseDialog.dismiss();

                if (workoutIsDone) {

                    // Stops the animations so a late tick cannot overwrite the final numbers
                    // written below.
                    stopCounters();

                    getTotalPushups();

                    PUSHUPS_PERFORMED = TOTAL_PUSHUPS_TO_PERFORM;

                    txtViewPushupsPerformed.setText(String.valueOf(PUSHUPS_PERFORMED));
                    txtViewTotalPushupsPerformed.setText(String.valueOf(TOTAL_PUSHUPS_TO_PERFORM));

                    Logger.d("PUSSSS", TOTAL_PUSHUPS_TO_PERFORM + "     " + PUSHUPS_PERFORMED);

                    // Posting defers the selection until after this click handler has run, which
                    // includes the changeList call below.
                    pushupsListView.post(new Runnable() {
                        @Override
                        public void run() {

                            pushupsListView.setSelection(pushupAdapter.getCount() - 1);

                        }
                    });

                    // Example with a five-entry list: indices 0, 2 and 4 get type 4, and indices 1
                    // and 3 get type 1. The award line below then resets index 4 to type 6.
                    for (int i = 0; i < pushupsList.size(); i++) {
                        if ((i % 2) == 0)
                            pushupsList.get(i).setType(4);
                        else
                            pushupsList.get(i).setType(1);
                    }


                    pushupsList.get(pushupsList.size() - 1).setType(6); // award

                    if (isUltimateExercise) {
                        myMediaPlayer.startMediaPlayer(MyMediaPlayer.AUDIO_GREAT_JOB);
                    } else {
                        myMediaPlayer.startMediaPlayer(MyMediaPlayer.AUDIO_GREAT_JOB);
                    }
                    pushupAdapter.changeList(pushupsList);

                    // Turns the done button into redo; the next tap takes the rebuild path.
                    pushupAdapter.setWasAwardEnabled(true);

                    imgViewDoneWorkout.setImageResource(R.drawable.redo_btn);

                    pushupsListView.smoothScrollToPositionFromTop(pushupsList.size(), 1, 300);


                } else
                    finish();
            }
        });

        exerciseDialog.show();
    }

    /**
     * Runs only while registered on the bus, from onStart to onStop. Restarting from the old count
     * cancels any running animation and resumes counting from where the total stood before this
     * event.
     */
    public void onEvent(PushupDoneEvent event) {

        Logger.d("EVENT", "arrived");

        int initial = PUSHUPS_PERFORMED;

        PUSHUPS_PERFORMED += event.getPushupValue();

        startPushupsPerformedCounter(initial);

    }

    /**
     * Scrolls by the list size, which moves past the last rest and pushup entries toward the award
     * entry.
     */
    public void scrollListToBottom() {

        pushupsListView.smoothScrollToPositionFromTop(pushupsList.size(), 1, 300);
    }

    /**
     * When the adapter reports a completion, a reward is shown at once if the user has rewards on.
     * showAd is also set, so onStart retries later.
     */
    private PushupAdapter.PushupDoneManager pushupDoneManager = new PushupAdapter.PushupDoneManager() {
        @Override
        public void pushupDone() {

            if (PersistentUtils.getKiipOnOffState(CurrentPushupsToPerformActivity.this))
                showKiip();

            showAd = true;
        }


    };

    /**
     * Releases what onCreate acquired: the broadcast receiver, the wake lock, the audio and the
     * adapter's countdown timers.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(followOnFacebookManager);
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();

        if (myMediaPlayer != null) {
            myMediaPlayer.stopMediaPlayer();
        }

        if(pushupAdapter != null)
        {
            pushupAdapter.stopCountDownTimer(); //stop all countdown timers
        }
    }

    /**
     * Same reward handling as pushupDoneManager, triggered when the rate dialog is dismissed.
     */
    RateDialog.RateDialogManager manager = new RateDialog.RateDialogManager() {
        @Override
        public void dialogDismissed() {

            showAd = true;

            Logger.d("KIIP", "show");

            if (PersistentUtils.getKiipOnOffState(CurrentPushupsToPerformActivity.this))
                showKiip();

        }
    };

    /**
     * The persisted flag is set only when a reward is actually delivered, so a moment without a
     * reward can be tried again. A failure leaves showAd set, so onStart retries.
     */
    private void showKiip() {

        Logger.d("KIIP", PersistentUtils.getIfKiipWasAlreadyShown(this) + "  show");

        if (!PersistentUtils.getIfKiipWasAlreadyShown(this)) {

            Kiip kiip = Kiip.getInstance();

            kiip.saveMoment("Finishing your workout!", new Kiip.Callback() {
                @Override
                public void onFinished(Kiip kp, Poptart reward) {

                    if (reward == null) {
                        Logger.d("KIIP_TAG", "Successful moment but no reward to give.");
                    } else {
                        onPoptart(reward);
                        PersistentUtils.setIfKiipWasAlreadyShown(CurrentPushupsToPerformActivity.this, true);
                    }

                    showAd = false;

                }

                @Override
                public void onFailed(Kiip kp, Exception e) {

                    Logger.d("KIIP_TAG", "Failed " + e.getMessage());
                }
            });


        }
    }

    /**
     * Recounts the target from zero without touching the list or the views.
     */
    private void getTotalPushups() {

        TOTAL_PUSHUPS_TO_PERFORM = 0;

        ArrayList<String> intervalMinutes = Utils.getIntervalList(currentExerciseInterval);

        for (String intervalMinute : intervalMinutes) {
            TOTAL_PUSHUPS_TO_PERFORM += Integer.parseInt(intervalMinute);
        }
    }

    /**
     * The success toast appears only for an Instagram share that returned RESULT_OK. The matching
     * follow prompt appears after either share, whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SHARE_INSTAGRAM) {

            Toast.makeText(this, getString(R.string.share_success_message), Toast.LENGTH_SHORT).show();
        }

        switch (requestCode) {
            case REQUEST_CODE_SHARE_TWITTER:
                showFollowOnDialog(getString(R.string.follow_on_twitter_message), FOLLOW_ON_TWITTER, getString(R.string.follow));
                break;
            case REQUEST_CODE_SHARE_INSTAGRAM:
                showFollowOnDialog(getString(R.string.follow_on_instagram_message), FOLLOW_ON_INSTAGRAM, getString(R.string.follow));
                break;
        }
    }

    /**
     * Reuses the skip-exercise dialog with relabelled buttons. "Yes" launches a follow only if the
     * persisted flag for that service is unset, so each service is opened at most once.
     */
    private void showFollowOnDialog(String dialogMessage, final int followMode, String yesButtonText) {

        final Dialog exerciseDialog = Utils.createSkipExerciseDialog(this, dialogMessage);

        TextView txtNo = (TextView) exerciseDialog.findViewById(R.id.txt_view_no);
        txtNo.setText(R.string.follow_no);
        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                exerciseDialog.dismiss();
            }
        });

        TextView txtYes = (TextView) exerciseDialog.findViewById(R.id.txt_view_yes);
        txtYes.setText(yesButtonText);
        txtYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                exerciseDialog.dismiss();

                switch (followMode) {
                    case FOLLOW_ON_INSTAGRAM:
                        if (!PersistentUtils.getFollowOnInstagram(getApplicationContext()))
                            followOnInstagram();
                        break;
                    case FOLLOW_ON_TWITTER:
                        if (!PersistentUtils.getFollowOnTwitter(getApplicationContext()))
                            followOnTwitter();
                        break;
                    case FOLLOW_ON_FACEBOOK:
                        if (!PersistentUtils.getFollowOnFacebook(getApplicationContext()))
                            followOnFacebook();
                        break;
                }
            }
        });

        // Skips showing when the activity is already finishing, since the dialog would attach to a
        // window that is going away.
        if (!isFinishing())
            exerciseDialog.show();
    }

    /**
     * Tries the Twitter app scheme first; ActivityNotFoundException means no handler, so the web
     * profile is opened instead.
     */
    private void followOnTwitter() {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=sampleacct")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/sampleacct")));
        }

        // Set after either launch path, so the prompt will not open Twitter again.
        PersistentUtils.setFollowOnTwitter(getApplicationContext(), true);
    }

    /**
     * setPackage restricts the intent to the Instagram app; when it is not installed, the launch
     * throws and a browser intent is used instead.
     */
    private void followOnInstagram() {

        Uri uri = Uri.parse("http://instagram.com/_u/sampleacct");
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/sampleacct")));
        }

        PersistentUtils.setFollowOnInstagram(getApplicationContext(), true);
    }

    /**
     * Asks PackageManager for the Facebook app's version code. Codes at or above the threshold
     * open the page through the facewebmodal scheme, lower codes use the page scheme, and a
     * missing app opens the web URL.
     */
    private void followOnFacebook() {

        String facebookUrl = "https://www.facebook.com/sampleacct";
        PackageManager packageManager = getPackageManager();

        try {

            // Throws NameNotFoundException when the app is not installed, which sends control to
            // the web fallback.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;

            if (versionCode >= 3002850) { //newer versions of fb app
                Uri uri = Uri.parse("fb://facewebmodal/f?href=" + facebookUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000")));

        } catch (PackageManager.NameNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)));
        }

        PersistentUtils.setFollowOnFacebook(getApplicationContext(), true);
    }

    /**
     * Back does not leave directly; it asks the same question as the end button, and only "Yes"
     * finishes.
     */
    @Override
    public void onBackPressed() {

        showAlertDialog(getString(R.string.pushup_end_info_dialog), false);
    }

    /**
     * Once permission is granted, the adapter continues its Instagram share; a denial does
     * nothing.
     */
    public PermissionUtils.IPermissionManager permissionManager = new PermissionUtils.IPermissionManager() {
        @Override
        public void onPermissionGranted() {

            pushupAdapter.shareOnInstagram();
        }

        @Override
        public void onPermissionDenied() {
        }
    };

    /**
     * Forwards the result to PermissionUtils, which calls permissionManager with the outcome.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.handleRequestPermissionsResult(requestCode, permissions, grantResults, permissionManager);
    }
}
