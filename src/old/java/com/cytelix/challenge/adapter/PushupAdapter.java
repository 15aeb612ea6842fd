/*
 * Drives a list of one workout: warm-up, pushup sets and rests, and a closing award row, each
 * drawn from a Pushup whose integer type (0 to 6) picks the layout and the behavior. Taps and a
 * single CountDownTimer move rows through the types: tapping a running set (type 2) marks it done
 * (1) and starts the next rest (5), and a finished or tapped rest becomes done (4) and starts the
 * next set. After each change the adapter calls notifyDataSetChanged, and getView redraws every
 * row from its new type. The wasAwardEnabled flag, set when the second-to-last row is done,
 * unlocks the award row, which shows dialogs, saves the result to the database and offers sharing.
 * The Instagram share is split in two: the icon click renders a bitmap into scaledBitmap, and
 * shareOnInstagram later writes that bitmap to a file and shares it.
 */
package com.cytelix.challenge.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytelix.challenge.R;
import com.cytelix.challenge.activity.CurrentPushupsToPerformActivity;
import com.cytelix.challenge.data.Exercise;
import com.cytelix.challenge.data.Pushup;
import com.cytelix.challenge.data.PushupDoneEvent;
import com.cytelix.challenge.database.DatabaseManager;
import com.cytelix.challenge.fragment.HomeFragment;
import com.cytelix.challenge.utils.Logger;
import com.cytelix.challenge.utils.MyMediaPlayer;
import com.cytelix.challenge.utils.PermissionUtils;
import com.cytelix.challenge.utils.PersistentUtils;
import com.cytelix.challenge.utils.SocialMediaSharing;
import com.cytelix.challenge.utils.Utils;
import com.cytelix.challenge.view.dialogs.RateDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Expects mActivity to be a CurrentPushupsToPerformActivity, because the award row casts it to
 * that class to read the header height, the permission manager and the pushup total, and to scroll
 * the list. Any other activity fails with a ClassCastException when the award row is bound.
 */
public class PushupAdapter extends BaseAdapter {

    /**
     * The constructor stores the caller's list object, not a copy, so each setType call below also
     * changes the Pushup objects the caller holds.
     */
    private ArrayList<Pushup> pushupsList = new ArrayList<Pushup>();
    /**
     * Used for inflating, strings, colors and resources. mActivity is used for window metrics,
     * view lookups, finishing and the dialogs.
     */
    private Context mContext;
    private Activity mActivity;
    /**
     * Created from the activity in the constructor. It reads the exercise when the award row is
     * bound and writes its result when the award button is pressed.
     */
    private DatabaseManager databaseManager;
    /**
     * Database id of the current exercise. The award button also uses exerciseId + 1 to look up
     * the workout to unlock.
     */
    private int exerciseId;
    /**
     * Decides whether the award row shows the earned content or stays covered by the disabled
     * overlay with the "go ahead" texts.
     */
    private boolean wasAwardEnabled = false;
    // Set once the award row has shown its dialogs for the current award.
    private boolean awardAnnounced = false;
    /**
     * Called from showRateMeDialog in place of the rate dialog when that dialog is not shown.
     */
    private PushupDoneManager pushupDoneManager;
    /**
     * Name of a drawable resource, resolved at bind time with getIdentifier and shown as the award
     * image.
     */
    private String awardToWin;
    /**
     * Plays the spoken cues: rest now, ready go and great job.
     */
    private MyMediaPlayer myMediaPlayer;
    /**
     * Passed to RateDialog.createRateDialog so the dialog can report back to the caller.
     */
    private RateDialog.RateDialogManager rateMeDialogManager;
    /**
     * Filled by the Instagram icon click and read by shareOnInstagram. It stays null until that
     * click has run at least once.
     */
    private Bitmap scaledBitmap;
    /**
     * Only used to scroll the tapped row to the top.
     */
    private ListView listView;
    /**
     * The one rest countdown the adapter allows. getView starts a new timer only while this is
     * null, and onFinish sets it back to null so the next rest row can start its own.
     */
    private CountDownTimer countDownTimer;

    /**
     * Keeps references only and does not draw anything. Rows appear when the ListView first asks
     * for views.
     */
    public PushupAdapter(Activity activity, Context context, ArrayList<Pushup> pushups, String awardName, int id, ListView listView, PushupDoneManager pushupDoneManager, RateDialog.RateDialogManager rateMeDialogManager) {

        this.mActivity = activity;
        this.mContext = context;
        this.listView = listView;
        this.pushupsList = pushups;
        this.awardToWin = awardName;
        // Every adapter opens its own DatabaseManager on the activity.
        this.databaseManager = new DatabaseManager(activity);
        this.exerciseId = id;
        this.pushupDoneManager = pushupDoneManager;
        this.rateMeDialogManager = rateMeDialogManager;
        // One player per adapter, shared by the set, rest and award handlers.
        myMediaPlayer = new MyMediaPlayer(activity);
    }

    @Override
    public int getCount() {
        return pushupsList.size();
    }

    @Override
    public Object getItem(int position) {
        return pushupsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions act as ids, so ids are not stable when changeList swaps in a list of a
        // different order.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Seven view types, one for each case 0 to 6 in getView. The ListView only recycles views
        // between rows of the same type, so every Pushup type must stay within 0 to 6.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's current type is read on every call, so after a setType and
        // notifyDataSetChanged the row is inflated or recycled as its new kind.
        return this.pushupsList.get(position).getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each case follows the same pattern: inflate and cache a holder on a fresh view, or reuse
        // the cached holder from a recycled one, then rebind every field. Every visibility is set
        // again because a recycled view keeps its old state.
        int type = getItemViewType(position);

        Pushup currentPushup = pushupsList.get(position);

        switch (type) {
            case 0: // pushup set not reached yet

                ViewHolderExerciseIncompleted viewHolderExerciseIncompleted;

                // A null convertView means no recycled view of this type is available, so a new
                // one is inflated and its child views are looked up once and stored in the tag.
                if (convertView == null) {
                    LayoutInflater layoutInflater = (LayoutInflater) mContext.getApplicationContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = layoutInflater.inflate(R.layout.pushups_to_perform_unselected_exercise_item_layout, parent, false);

                    viewHolderExerciseIncompleted = new ViewHolderExerciseIncompleted();
                    viewHolderExerciseIncompleted.txtViewMinutesToRest = (TextView) convertView
                            .findViewById(R.id.txt_view_minutes);

                    viewHolderExerciseIncompleted.txtViewLayoutExerciseWeek = (TextView) convertView.findViewById(R.id.layout_exercise_week);
                    convertView.setTag(viewHolderExerciseIncompleted);
                } else {
                    viewHolderExerciseIncompleted = (ViewHolderExerciseIncompleted) convertView.getTag();
                }

                viewHolderExerciseIncompleted.txtViewMinutesToRest.setTextColor(mContext.getResources().getColor(R.color.orange));
                // For set rows the value from getMinutes is shown as it is, while rest rows divide
                // it by 60. The same field holds a count for sets and seconds for rests.
                viewHolderExerciseIncompleted.txtViewMinutesToRest.setText(Integer.toString(currentPushup.getMinutes()));

                // Set number: pushup sets and rest items alternate in the list
                int counter = (position / 2) + 1;
                // Integer division pairs the positions: 1 and 2 both give set 2 - wait, 1 / 2 = 0
                // gives set 1, 2 / 2 = 1 gives set 2, and 3 / 2 = 1 also gives set 2. So the
                // number is only right when sets fall on odd positions, after the warm-up at 0.
                viewHolderExerciseIncompleted.txtViewLayoutExerciseWeek.setText(mContext.getString(R.string.set) + " " + counter);
                break;

            case 1: // pushup set done
                ViewHolderExerciseCompleted viewHolderExerciseCompleted;

                if (convertView == null) {
                    LayoutInflater layoutInflater = (LayoutInflater) mContext.getApplicationContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = layoutInflater.inflate(R.layout.pushups_to_perform_selected_exercise_item_layout, parent, false);

                    viewHolderExerciseCompleted = new ViewHolderExerciseCompleted();
                    viewHolderExerciseCompleted.txtViewMarkAsDone = (TextView) convertView.findViewById(R.id.txt_view_mark_as_done);
                    viewHolderExerciseCompleted.imgViewMarkAsDone = (ImageView) convertView.findViewById(R.id.img_view_mark_as_done);
                    viewHolderExerciseCompleted.layoutDisabledExerciseItem = (RelativeLayout) convertView.findViewById(R.id.layout_disabled_exercise_item);
                    viewHolderExerciseCompleted.layoutExerciseWeekCompleted = (LinearLayout) convertView.findViewById(R.id.layout_exercise_week_completed);
                    viewHolderExerciseCompleted.layoutExerciseWeek = (LinearLayout) convertView.findViewById(R.id.layout_exercise_week);

                    viewHolderExerciseCompleted.txtViewPushupsDoneDate = (TextView) convertView.findViewById(R.id.txt_view_pushups_done_date);
                    viewHolderExerciseCompleted.txtViewNumberOfPushupsToPerform = (TextView) convertView.findViewById(R.id.txt_view_number_of_pushups_to_perform);
                    viewHolderExerciseCompleted.txtViewFilledExercise = (TextView) convertView.findViewById(R.id.txt_view_filled_exercise);

                    convertView.setTag(viewHolderExerciseCompleted);
                } else {
                    viewHolderExerciseCompleted = (ViewHolderExerciseCompleted) convertView.getTag();
                }

                viewHolderExerciseCompleted.txtViewMarkAsDone.setVisibility(View.GONE);
                viewHolderExerciseCompleted.imgViewMarkAsDone.setVisibility(View.VISIBLE);

                viewHolderExerciseCompleted.layoutDisabledExerciseItem.setVisibility(View.VISIBLE);
                viewHolderExerciseCompleted.layoutExerciseWeekCompleted.setVisibility(View.VISIBLE);
                viewHolderExerciseCompleted.layoutExerciseWeek.setVisibility(View.GONE);

                viewHolderExerciseCompleted.txtViewPushupsDoneDate.setVisibility(View.GONE);
                // A done set shows its count and a check image, and the mark-as-done text is
                // hidden so it can't be tapped again.
                viewHolderExerciseCompleted.txtViewNumberOfPushupsToPerform.setText(Integer.toString(currentPushup.getMinutes()));

                viewHolderExerciseCompleted.txtViewFilledExercise.setText(mContext.getString(R.string.pushups_performed_without_new_line));

                break;

            case 2: // pushup set in progress
                ViewHolderExerciseCurrent viewHolderExerciseCurrent;

                if (convertView == null) {
                    LayoutInflater layoutInflater = (LayoutInflater) mContext.getApplicationContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = layoutInflater.inflate(R.layout.pushups_to_perform_selected_exercise_item_layout, parent, false);

                    viewHolderExerciseCurrent = new ViewHolderExerciseCurrent();
                    viewHolderExerciseCurrent.imgViewLoading = (ImageView) convertView.findViewById(R.id.img_view_loading_circle);
                    viewHolderExerciseCurrent.layoutDisabledExerciseItem = (RelativeLayout) convertView.findViewById(R.id.layout_disabled_exercise_item);

                    viewHolderExerciseCurrent.txtViewPushupsDoneDate = (TextView) convertView.findViewById(R.id.txt_view_pushups_done_date);
                    viewHolderExerciseCurrent.txtViewNumberOfPushupsToPerform = (TextView) convertView.findViewById(R.id.txt_view_number_of_pushups_to_perform);

                    viewHolderExerciseCurrent.txtMarkAsDone = (TextView) convertView.findViewById(R.id.txt_view_mark_as_done);

                    convertView.setTag(viewHolderExerciseCurrent);
                } else {
                    viewHolderExerciseCurrent = (ViewHolderExerciseCurrent) convertView.getTag();
                }

                // Setting the background again on each bind gives a recycled view a fresh
                // AnimationDrawable, which is started below.
                viewHolderExerciseCurrent.imgViewLoading.setBackgroundResource(R.drawable.pushups_to_perform_circle_loading_animation);

                viewHolderExerciseCurrent.layoutDisabledExerciseItem.setVisibility(View.GONE);

                viewHolderExerciseCurrent.txtViewPushupsDoneDate.setVisibility(View.VISIBLE);
                viewHolderExerciseCurrent.txtViewNumberOfPushupsToPerform.setText(Integer.toString(currentPushup.getMinutes()));

                // The cast holds because the drawable set just above is the loading animation.
                AnimationDrawable loadingAnimation = (AnimationDrawable) viewHolderExerciseCurrent.imgViewLoading.getBackground();
                loadingAnimation.start();

                // The row position goes into the tag on every bind, so a recycled view's listener
                // acts on the row it now shows and not on an earlier one.
                viewHolderExerciseCurrent.txtMarkAsDone.setTag(position);
                viewHolderExerciseCurrent.txtMarkAsDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int positionn = (Integer) v.getTag();

                        // Marks the set done. Its next bind uses the type-1 layout.
                        pushupsList.get(positionn).setType(1);

                        // Brings the tapped row to the top of the list over 150 ms.
                        listView.smoothScrollToPositionFromTop(positionn, 0, 150);

                        // Subscribers on the default EventBus receive the count of this set.
                        EventBus.getDefault().post(new PushupDoneEvent(pushupsList.get(positionn).getMinutes()));

                        // The rest after this set starts (type 5) only when at least two rows
                        // follow the set. For example, in a 6-row list, tapping position 3 sets
                        // row 4 to 5, and tapping position 4 starts no rest.
                        if (positionn < pushupsList.size() - 2) {
                            pushupsList.get(positionn + 1).setType(5);
                        }

                        // Tapping the row just before the last one, position 4 in a 6-row list,
                        // unlocks the award. setWasAwardEnabled also clears awardAnnounced, so the
                        // dialogs run on the award row's next bind.
                        if (positionn == pushupsList.size() - 2) {
                            setWasAwardEnabled(true);
                            wasAwardEnabled = true;

                            if (CurrentPushupsToPerformActivity.isUltimateExercise) {
                                myMediaPlayer.startMediaPlayer(MyMediaPlayer.AUDIO_GREAT_JOB);
                            } else {
                                myMediaPlayer.startMediaPlayer(MyMediaPlayer.AUDIO_GREAT_JOB);
                            }
                        } else {
                            // Every set except the one just before the last row is followed by the
                            // rest cue.
                            myMediaPlayer.startMediaPlayer(MyMediaPlayer.AUDIO_NOW_REST);
                        }

                        // Rebinds every visible row. The new type-5 row then starts the countdown,
                        // and the award row picks up the flag.
                        notifyDataSetChanged();

                    }
                });

                break;

            case 3: // rest not reached yet
                ViewHolderMinutesIncompleted viewHolderMinutesIncompleted;

                if (convertView == null) {
                    LayoutInflater layoutInflater = (LayoutInflater) mContext.getApplicationContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = layoutInflater.inflate(R.layout.minutes_to_rest_unselected_exercise_item_layout, parent, false);

                    viewHolderMinutesIncompleted = new ViewHolderMinutesIncompleted();
                    viewHolderMinutesIncompleted.txtViewMinutesToRest = (TextView) convertView
                            .findViewById(R.id.txt_view_minutes);
                    convertView.setTag(viewHolderMinutesIncompleted);
                } else {
                    viewHolderMinutesIncompleted = (ViewHolderMinutesIncompleted) convertView.getTag();
                }

                // The value is rest seconds, so integer division shows whole minutes: 90 shows "1"
                // and 45 shows "0".
                viewHolderMinutesIncompleted.txtViewMinutesToRest.setText(Integer.toString(currentPushup.getMinutes() / 60));
                break;

            case 4: // rest done
                ViewHolderMinutesCompleted viewHolderMinutesCompleted;

                if (convertView == null) {
                    LayoutInflater layoutInflater = (LayoutInflater) mContext.getApplicationContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = layoutInflater.inflate(R.layout.minutes_to_rest_selected_exercise_item_layout, parent, false);

                    viewHolderMinutesCompleted = new ViewHolderMinutesCompleted();
                    viewHolderMinutesCompleted.txtViewExerciseRestTime = (TextView) convertView.findViewById(R.id.txt_view_exercise_rest_time);
                    viewHolderMinutesCompleted.layoutDisabledExerciseItem = (RelativeLayout) convertView.findViewById(R.id.layout_disabled_exercise_item);
                    viewHolderMinutesCompleted.layoutExerciseWeekCompleted = (LinearLayout) convertView.findViewById(R.id.layout_exercise_week_completed);
                    viewHolderMinutesCompleted.layoutExerciseWeek = (LinearLayout) convertView.findViewById(R.id.layout_exercise_week);

                    viewHolderMinutesCompleted.imgDoneMinuteExercise = (ImageView) convertView.findViewById(R.id.img_done_minute_exercise);
                    viewHolderMinutesCompleted.txtViewFilledExercise = (TextView) convertView.findViewById(R.id.txt_view_filled_exercise);
                    viewHolderMinutesCompleted.txtViewLoadingBackgroundByPercentage = (TextView) convertView.findViewById(R.id.view_loading_background_by_percentage);

                    viewHolderMinutesCompleted.txtViewExerciseType = (TextView) convertView.findViewById(R.id.txt_view_exercise_type);
                    viewHolderMinutesCompleted.viewLoadingBackgroundByPercentage = convertView.findViewById(R.id.view_loading_background_by_percentage);

                    convertView.setTag(viewHolderMinutesCompleted);
                } else {
                    viewHolderMinutesCompleted = (ViewHolderMinutesCompleted) convertView.getTag();
                }

                viewHolderMinutesCompleted.txtViewExerciseRestTime.setText(mContext.getString(R.string.completed));

                viewHolderMinutesCompleted.layoutDisabledExerciseItem.setVisibility(View.VISIBLE);
                viewHolderMinutesCompleted.layoutExerciseWeekCompleted.setVisibility(View.VISIBLE);
                viewHolderMinutesCompleted.layoutExerciseWeek.setVisibility(View.GONE);

                // Minutes and seconds, for example 45 gives "00:45" and 90 gives "01:30".
                String seconds = Utils.getSecondsInMinutes(currentPushup.getMinutes());

                viewHolderMinutesCompleted.txtViewFilledExercise.setText(seconds);

                // Only rest rows after the warm-up get the green marker. Because a recycled view
                // keeps the marker it already has, a warm-up row bound into such a view would
                // still show it.
                if (position != 0) {
                    viewHolderMinutesCompleted.imgDoneMinuteExercise.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.green_rectangle));
                }

                // A done rest fills the whole row, replacing the width that the timer grew second
                // by second while the rest was running.
                viewHolderMinutesCompleted.txtViewLoadingBackgroundByPercentage.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT)
                );

                viewHolderMinutesCompleted.txtViewFilledExercise.setLayoutParams(
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT)
                );

                // Position 0 is treated as the warm-up everywhere in this class: it gets its own
                // label and an orange fill, and later positions are rest time.
                if (position == 0) {
                    viewHolderMinutesCompleted.txtViewExerciseType.setText(mContext.getString(R.string.warmup));
                    viewHolderMinutesCompleted.viewLoadingBackgroundByPercentage.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orange));
                } else {
                    viewHolderMinutesCompleted.txtViewExerciseType.setText(mContext.getString(R.string.rest_time));
                }

                break;

            case 5: // rest in progress
                ViewHolderMinutesCurrent viewHolderMinutesCurrent;

                if (convertView == null) {
                    LayoutInflater layoutInflater = (LayoutInflater) mContext.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = layoutInflater.inflate(R.layout.minutes_to_rest_selected_exercise_item_layout, parent, false);

                    viewHolderMinutesCurrent = new ViewHolderMinutesCurrent();
                    viewHolderMinutesCurrent.imgLoading = (ImageView) convertView.findViewById(R.id.img_view_loading_circle);
                    viewHolderMinutesCurrent.imgTimer = (ImageView) convertView.findViewById(R.id.img_view_timer_circle);
                    viewHolderMinutesCurrent.layoutLoadingCircle = (LinearLayout) convertView.findViewById(R.id.layout_loading_circle);
                    viewHolderMinutesCurrent.txtViewExerciseRestTime = (TextView) convertView.findViewById(R.id.txt_view_exercise_rest_time);
                    viewHolderMinutesCurrent.txtViewFillExercise = (TextView) convertView.findViewById(R.id.txt_view_filled_exercise);
                    viewHolderMinutesCurrent.layoutDisabledExerciseItem = (RelativeLayout) convertView.findViewById(R.id.layout_disabled_exercise_item);
                    viewHolderMinutesCurrent.layoutLoadingPercentageBackgorund = (LinearLayout) convertView.findViewById(R.id.layout_loading_percentage_background);
                    viewHolderMinutesCurrent.layoutPushupsMinutesPercentage = (RelativeLayout) convertView.findViewById(R.id.layout_pushup_minutes_percentage);

                    viewHolderMinutesCurrent.viewBackgroundByPercentage = (TextView) convertView.findViewById(R.id.view_loading_background_by_percentage);
                    viewHolderMinutesCurrent.txtViewExerciseType = (TextView) convertView.findViewById(R.id.txt_view_exercise_type);
                    viewHolderMinutesCurrent.viewLoadingBackgroundByPercentage = convertView.findViewById(R.id.view_loading_background_by_percentage);

                    // Resets the fill bar to no weight for a new view, so it starts empty until
                    // the timer's first tick gives it a weight.
                    viewHolderMinutesCurrent.viewBackgroundByPercentage.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));

                    convertView.setTag(viewHolderMinutesCurrent);
                } else {
                    viewHolderMinutesCurrent = (ViewHolderMinutesCurrent) convertView.getTag();
                    // A recycled view may still carry the weight from an earlier countdown, so the
                    // bar is reset here as well before this row's timer ticks again.
                    viewHolderMinutesCurrent.viewBackgroundByPercentage.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                }

                // A fresh animation drawable is set on each bind. It is started only for the
                // warm-up row, and the other rows show the static timer icon.
                viewHolderMinutesCurrent.imgLoading.setBackgroundResource(R.drawable.pushups_to_perform_circle_loading_animation);
                AnimationDrawable loadingAnimationMinute = (AnimationDrawable) viewHolderMinutesCurrent.imgLoading.getBackground();

                if (position == 0) {
                    viewHolderMinutesCurrent.imgTimer.setVisibility(View.GONE);
                    viewHolderMinutesCurrent.layoutLoadingCircle.setVisibility(View.VISIBLE);
                    loadingAnimationMinute.start();
                } else {
                    viewHolderMinutesCurrent.imgTimer.setVisibility(View.VISIBLE);
                    viewHolderMinutesCurrent.layoutLoadingCircle.setVisibility(View.GONE);
                }

                // Rest seconds in whole minutes with the localized unit in upper case. For
                // example, 120 gives "2" followed by that unit.
                viewHolderMinutesCurrent.txtViewExerciseRestTime.setText((currentPushup.getMinutes() / 60) + " " + mContext.getString(R.string.minutes).toUpperCase());
                viewHolderMinutesCurrent.layoutDisabledExerciseItem.setVisibility(View.GONE);

                // The weight sum is the rest length plus one, and each tick gives the bar a weight
                // equal to the seconds passed. With 90 seconds the bar reaches 89/91 of the row
                // after 89 seconds, and onFinish then makes it full width.
                viewHolderMinutesCurrent.layoutLoadingPercentageBackgorund.setWeightSum(currentPushup.getMinutes() + 1);

                // If this row is rebound while a countdown runs, no second timer starts. The
                // running timer keeps updating the holder it captured when it was created.
                if (this.countDownTimer == null) {

                    // getMinutes() holds the rest duration in seconds
                    long restMillis = currentPushup.getMinutes() * 1000;

                    Logger.d("MIN", restMillis + " - > " + currentPushup.getMinutes());
                    viewHolderMinutesCurrent.txtViewFillExercise.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));

                    // The timer updates this holder object. If the ListView recycles the view for
                    // another row of the same type, the ticks go on writing into that view.
                    final ViewHolderMinutesCurrent current = viewHolderMinutesCurrent;

                    // Ticks come about once a second for restMillis. onFinish handles the end,
                    // whether the countdown runs out or the tap handler below calls it.
                    this.countDownTimer = new CountDownTimer(restMillis, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                            // Splits the remaining time into minutes and seconds, both truncated.
                            // For example, 75 000 ms gives 1 and 15, and 74 999 ms gives 1 and 14.
                            // The minutes wrap at 60, so a countdown of an hour or more loses its
                            // hours.
                            int secondsT = (int) ((millisUntilFinished / 1000) % 60);
                            int minutesT = (int) (((millisUntilFinished / (1000 * 60)) % 60));
                            int m = (currentPushup.getMinutes());
                            int s = (minutesT * 60) + secondsT;
                            // Seconds already passed: with m = 90 and 75 seconds left this is 15.
                            // It becomes the bar's layout weight below.
                            int percentageLoading = m - s;

                            // Pads single-digit seconds, so 65 seconds left shows "1:05" and not
                            // "1:5". Minutes are never padded.
                            if (secondsT < 10) {
                                current.txtViewFillExercise.setText(minutesT + ":0" + secondsT);
                            } else {
                                current.txtViewFillExercise.setText(minutesT + ":" + secondsT);
                            }


                            Logger.d("PERCENTAGE", String.valueOf(percentageLoading));
                            // Gives the bar the elapsed seconds as its weight inside the container
                            // whose weightSum was set from the rest length, so the fill grows one
                            // step per tick.
                            current.viewBackgroundByPercentage.setLayoutParams(
                                    new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            percentageLoading));

                            Logger.d("BBBBBB", current.viewBackgroundByPercentage.getWidth() + " >= " + current.txtViewFillExercise.getWidth());
                            // These widths come from the last layout pass. Once the fill is at
                            // least as wide as the time text, the text is set to the fill's width
                            // so it moves along with the fill.
                            if (current.viewBackgroundByPercentage.getWidth() >= current.txtViewFillExercise.getWidth()) {
                                int viewWidth = current.viewBackgroundByPercentage.getWidth();
                                current.txtViewFillExercise.setLayoutParams(new
                                        RelativeLayout.LayoutParams(
                                        viewWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                            }

                            Logger.d("PERCENTAGE", m + " - " + s + " -> " + percentageLoading);
                        }

                        @Override
                        public void onFinish() {
                            // Cancels through the field because the tap handler below calls
                            // onFinish directly while the countdown may still be running.
                            PushupAdapter.this.countDownTimer.cancel();

                            // Shows the full rest length when the rest ends, for example 90 gives
                            // "01:30".
                            String fillSeconds = Utils.getSecondsInMinutes(currentPushup.getMinutes());

                            current.txtViewFillExercise.setText(fillSeconds);

                            current.viewBackgroundByPercentage.setLayoutParams(
                                    new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.MATCH_PARENT));

                            // The rest row becomes done. The position and the Pushup used here are
                            // the ones captured when this timer was created.
                            currentPushup.setType(4);

                            // With at least two rows after the rest, the next set becomes current
                            // (type 2) with the ready cue. Otherwise this row is set to type 6 and
                            // the great-job cue plays.
                            if (position < pushupsList.size() - 2) {
                                pushupsList.get(position + 1).setType(2);
                                myMediaPlayer.startMediaPlayer(MyMediaPlayer.AUDIO_READY_GO);
                            } else {
                                pushupsList.get(position).setType(6);
                                myMediaPlayer.startMediaPlayer(MyMediaPlayer.AUDIO_GREAT_JOB);
                            }

                            // Clears the timer before the refresh, so the rebinding rows can start
                            // a new countdown when a later rest begins.
                            PushupAdapter.this.countDownTimer = null;
                            notifyDataSetChanged();

                        }
                    }.start();

                }

                // Tapping the rest area ends the rest early. The position in the tag is refreshed
                // on every bind so it matches recycled views.
                viewHolderMinutesCurrent.layoutPushupsMinutesPercentage.setTag(position);
                viewHolderMinutesCurrent.layoutPushupsMinutesPercentage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int p = (Integer) v.getTag();

                        listView.smoothScrollToPositionFromTop(p, 0, 150);

                        // Applies the same type changes as onFinish, so they take effect even when
                        // no timer is running.
                        pushupsList.get(p).setType(4);

                        if (p < pushupsList.size() - 2) {
                            pushupsList.get(p + 1).setType(2);
                        } else {
                            pushupsList.get(p).setType(6);
                        }

                        // A running timer is finished by calling onFinish directly. That cancels
                        // it, sets the final fill and types, plays the cue, clears the field and
                        // refreshes the list.
                        if (countDownTimer != null) {
                            countDownTimer.onFinish();
                        } else {
                            notifyDataSetChanged();
                        }
                        notifyDataSetChanged();
                    }
                });

                if (position == 0) {
                    viewHolderMinutesCurrent.txtViewExerciseType.setText(mContext.getString(R.string.warmup));
                    viewHolderMinutesCurrent.viewLoadingBackgroundByPercentage.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
                } else {
                    viewHolderMinutesCurrent.txtViewExerciseType.setText(mContext.getString(R.string.rest_time));
                }

                break;

            case 6: // award
                ViewHolderAward viewHolderAward;

                if (convertView == null) {
                    LayoutInflater layoutInflater = (LayoutInflater) mContext.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = layoutInflater.inflate(R.layout.pushups_exercise_award_layout, parent, false);

                    viewHolderAward = new ViewHolderAward();
                    viewHolderAward.txtMainTitle = (TextView) convertView.findViewById(R.id.txt_view_main_title);
                    viewHolderAward.txtDescriptionTask = (TextView) convertView.findViewById(R.id.txt_view_description_task);
                    viewHolderAward.txtDescriptionAward = (TextView) convertView.findViewById(R.id.txt_view_description_award);
                    viewHolderAward.txtAwardDoneDate = (TextView) convertView.findViewById(R.id.txt_view_done_date);

                    viewHolderAward.txtTextDescriptionTask = (TextView) convertView.findViewById(R.id.txt_view_text_description_task);
                    viewHolderAward.txtTextDescriptionAward = (TextView) convertView.findViewById(R.id.txt_view_text_description_award);
                    viewHolderAward.txtTextAwardDoneDate = (TextView) convertView.findViewById(R.id.txt_view_text_done_date);


                    viewHolderAward.layoutAward = (LinearLayout) convertView.findViewById(R.id.layout_award);
                    viewHolderAward.layoutAwardContent = (RelativeLayout) convertView.findViewById(R.id.layout_award_content);
                    viewHolderAward.disabledAwardLayout = (RelativeLayout) convertView.findViewById(R.id.layout_disabled_pushup_award);

                    viewHolderAward.imgViewFacebook = (ImageView) convertView.findViewById(R.id.img_award_facebook);
                    viewHolderAward.imgViewTwitter = (ImageView) convertView.findViewById(R.id.img_award_twitter);
                    viewHolderAward.imgViewInstagram = (ImageView) convertView.findViewById(R.id.img_award_instagram);

                    viewHolderAward.btnAwardDone = (Button) convertView.findViewById(R.id.btn_award_done);
                    viewHolderAward.imgViewAward = (ImageView) convertView.findViewById(R.id.img_view_award);
                    viewHolderAward.imgViewTextAward = (ImageView) convertView.findViewById(R.id.img_view_text_award);
                    viewHolderAward.layoutShareOptions = (LinearLayout) convertView.findViewById(R.id.layout_share_options);

                    viewHolderAward.layoutShareText = (LinearLayout) convertView.findViewById(R.id.layout_share_text);

                    convertView.setTag(viewHolderAward);
                } else {
                    viewHolderAward = (ViewHolderAward) convertView.getTag();
                }

                // Both copies of the award text show today's date from Utils.getCurrentDate.
                viewHolderAward.txtAwardDoneDate.setText(Utils.getCurrentDate(true));
                viewHolderAward.txtTextAwardDoneDate.setText(Utils.getCurrentDate(true));

                // Reads the screen size in pixels to size the award panel.
                DisplayMetrics displaymetrics = new DisplayMetrics();
                mActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int screenHeight = displaymetrics.heightPixels;

                int headerHeight = ((CurrentPushupsToPerformActivity) mActivity).getHeaderLayoutsHeight();
                // The award panel fills the screen below the header, minus 10 px. For example, a
                // 1920 px screen with a 400 px header gives 1510 px.
                int rlHeight = screenHeight - headerHeight - 10;

                Logger.d("HEADER_ADAP", screenHeight + " - " + headerHeight + " = " + rlHeight);
                viewHolderAward.layoutAwardContent.setLayoutParams(new LinearLayout.LayoutParams(
                        displaymetrics.widthPixels,
                        rlHeight
                ));

                // The disabled overlay is given the same height, so it covers the whole award
                // panel.
                viewHolderAward.disabledAwardLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        rlHeight
                ));

                viewHolderAward.disabledAwardLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.disabled_exercise_color));

                // Get the resource ID from the string
                Resources resources = mContext.getResources();
                // getIdentifier returns 0 when no drawable has this name, so awardToWin must name
                // a drawable in this app's package for the image lookups below to succeed.
                final int resourceId = resources.getIdentifier(awardToWin, "drawable", mContext.getPackageName());

                // Both award images, the shown one and the one in the share layout, show the same
                // drawable.
                viewHolderAward.imgViewAward.setImageResource(resourceId);
                viewHolderAward.imgViewAward.setImageDrawable(ContextCompat.getDrawable(mContext, resourceId));

                viewHolderAward.imgViewTextAward.setImageResource(resourceId);
                viewHolderAward.imgViewTextAward.setImageDrawable(ContextCompat.getDrawable(mContext, resourceId));

                // Share icons are made visible on every bind. While the award is locked they stay
                // under the overlay.
                viewHolderAward.layoutShareOptions.setVisibility(View.VISIBLE);

                // This block runs on every bind of the award row while the flag is set. Each pass
                // cancels any timer and reads the exercise again; the dialogs and the scroll come
                // on the first pass only.
                if (wasAwardEnabled) {
                    final boolean firstBind = !awardAnnounced;
                    awardAnnounced = true;

                    // Reaching the award ends any countdown that is still running, and clearing
                    // the field lets a later rest row start a new one.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }

                    if (firstBind) {
                        // Either opens the rate dialog or calls pushupDone right away, as decided
                        // by showRateMeDialog. The list then scrolls to the award at the bottom.
                        showRateMeDialog();
                        ((CurrentPushupsToPerformActivity) mActivity).scrollListToBottom();
                    }

                    // Looks the view up in the activity layout, not in the row, and swaps the
                    // header's done image for the redo image.
                    ImageView imgViewRedo = (ImageView) mActivity.findViewById(R.id.img_view_done_workout);
                    imgViewRedo.setImageResource(R.drawable.redo_btn);

                    // Reads the exercise again on every bind, so the texts follow the database.
                    // The result also feeds the award button's listener.
                    final Exercise exercise = databaseManager.getExerciseById(exerciseId);

                    // Week 8, day 3 is the last workout of the program
                    if (exercise.getWeek() == 8 && exercise.getDay() == 3) {
                        viewHolderAward.txtMainTitle.setText(mContext.getString(R.string.congratulations));
                        viewHolderAward.txtDescriptionTask.setText(mContext.getString(R.string.you_have_finished) + " " + mContext.getString(R.string.app_info_name));
                        viewHolderAward.txtTextDescriptionTask.setText(mContext.getString(R.string.you_have_finished) + " " + mContext.getString(R.string.app_info_name));

                        // INVISIBLE keeps the space of the award line, so the layout doesn't shift
                        // on the final workout.
                        viewHolderAward.txtDescriptionAward.setVisibility(View.INVISIBLE);
                        viewHolderAward.txtTextDescriptionAward.setVisibility(View.INVISIBLE);

                        if (firstBind) {
                            Utils.createCongratulationDialog(mContext, mActivity);
                        }
                    } else {
                        viewHolderAward.txtMainTitle.setText(mContext.getString(R.string.awesome_well_done));
                        // Total pushups come from Utils.getTotalPushuspCountedFromIntervals
                        // applied to the exercise's stored interval value, not from the rows of
                        // this list.
                        viewHolderAward.txtDescriptionTask.setText(mContext.getString(R.string.you_did_pushups_1) + " " + Utils.getTotalPushuspCountedFromIntervals(exercise.getInterval()) + " " + mContext.getString(R.string.you_did_pushups_2));
                        viewHolderAward.txtTextDescriptionTask.setText(mContext.getString(R.string.you_did_pushups_1) + " " + Utils.getTotalPushuspCountedFromIntervals(exercise.getInterval()) + " " + mContext.getString(R.string.you_did_pushups_2));

                        viewHolderAward.txtDescriptionAward.setText(mContext.getString(R.string.you_earned_the_award) + " \"" + exercise.getAchievedAwardName() + "\"");
                        viewHolderAward.txtTextDescriptionAward.setText(mContext.getString(R.string.you_earned_the_award) + " \"" + exercise.getAchievedAwardName() + "\"");
                    }

                    // Removes the overlay that covers the award while it is locked.
                    viewHolderAward.disabledAwardLayout.setVisibility(View.GONE);

                    // Listeners are set again on each bind. The button's listener keeps the
                    // Exercise read on this bind.
                    viewHolderAward.btnAwardDone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // finish only asks the activity to close, so the static flag for the
                            // home screen and the database writes below still run.
                            mActivity.finish();
                            HomeFragment.isReturnedFromPushup = true;

                            // Saves the finished exercise with its done date and status 2.
                            exercise.setDoneDate(Utils.getAwardDoneDate());
                            exercise.setStatus(2);
                            databaseManager.updateExercise(exercise);

                            // Unlock the next workout if it is still locked
                            Exercise nextExercise = databaseManager.getExerciseById(exerciseId + 1);
                            // Only a next workout with status 0 is changed, and it becomes 1. A
                            // missing row (null) or one with any other status is left unchanged.
                            if (nextExercise != null && nextExercise.getStatus() == 0) {
                                nextExercise.setStatus(1);

                                Logger.d("NEXT exercise", nextExercise.toString());
                                Logger.d("NEXT exercise curre", exercise.toString());

                                databaseManager.updateExercise(nextExercise);
                            }
                        }
                    });

                    viewHolderAward.imgViewFacebook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Reads the exercise at tap time instead of using the one captured
                            // when the row was bound.
                            Exercise exercise = databaseManager.getExerciseById(exerciseId);

                            SocialMediaSharing.shareOnFacebook(mActivity, mContext, exercise);
                        }
                    });

                    viewHolderAward.imgViewTwitter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Exercise exercise = databaseManager.getExerciseById(exerciseId);

                            SocialMediaSharing.shareOnTwitter(mActivity, mContext, exercise,
                                    ((CurrentPushupsToPerformActivity) mActivity).TOTAL_PUSHUPS_TO_PERFORM);
                        }
                    });

                    // Captured so the click renders the share layout of the holder bound here.
                    final View shareTextLayout = viewHolderAward.layoutShareText;
                    viewHolderAward.imgViewInstagram.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The drawing cache has to be on before buildDrawingCache can give a
                            // bitmap.
                            shareTextLayout.setDrawingCacheEnabled(true);

                            DisplayMetrics displaymetrics = new DisplayMetrics();
                            mActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                            int width = displaymetrics.widthPixels;

                            // Forces the share layout into a square as wide as the screen before
                            // rendering. For example, a 1080 px wide screen gives 1080 by 1080.
                            shareTextLayout.layout(0, 0, width, width);
                            shareTextLayout.buildDrawingCache(true);
                            // Copies the cached bitmap, because turning the drawing cache off
                            // afterwards frees the cached one.
                            final Bitmap originalBitmap = Bitmap.createBitmap(shareTextLayout.getDrawingCache());

                            // Stores the square image for shareOnInstagram, which reads it later
                            // from the field.
                            scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, width, width, false);
                            shareTextLayout.setDrawingCacheEnabled(false);

                            // The permission manager on the activity decides when the image is
                            // written. shareOnInstagram is a separate public step.
                            PermissionUtils.checkPermission(mActivity, ((CurrentPushupsToPerformActivity) mActivity).permissionManager);

                        }
                    });

                } else {
                    // While the award is locked, the row shows prompting texts under the disabled
                    // overlay and sets no listeners.
                    viewHolderAward.txtMainTitle.setText(mContext.getString(R.string.go_ahead));
                    viewHolderAward.txtDescriptionTask.setText(mContext.getString(R.string.task_unfinished));
                    viewHolderAward.txtDescriptionAward.setText(mContext.getString(R.string.get_this_award));

                    viewHolderAward.disabledAwardLayout.setVisibility(View.VISIBLE);
                }

                break;
        }

        return convertView;
    }

    /**
     * Writes the image from the last Instagram icon click and shares it. If no click has run,
     * scaledBitmap is null and the resulting exception is caught below like any other failure,
     * ending in a toast.
     */
    public void shareOnInstagram() {
        String extr = Environment.getExternalStorageDirectory().toString() + File.separator;
        // A timestamp down to the second names the file, so a save at 14:05:09 ends in "140509".
        // Two saves in the same second use the same name.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = df.format(new Date());
        String fileName = "ZenChallengeAward_" + date + ".jpg";
        File myPath = new File(extr, fileName);
        FileOutputStream fos = null;
        try {
            // The file goes in the root of external storage, which needs storage permission.
            // Without it the stream fails and the first catch shows the toast.
            fos = new FileOutputStream(myPath);
            // JPEG at quality 100 is the least lossy setting.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Also adds the bitmap to the device gallery, separate from the file written above.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), scaledBitmap, "Screen", "screen");

            // Shares a file Uri that points at the saved JPEG.
            Uri uri = Uri.fromFile(myPath);

            SocialMediaSharing.shareOnInstagram(mActivity, mContext, uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(mContext, mContext.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, mContext.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the rate dialog at most once. Once it has been shown, or after the user picks never,
     * pushupDone runs instead.
     */
    public void showRateMeDialog() {
        // Both flags come from persistent storage, so they hold across launches.
        if (!PersistentUtils.getIfRateMeDialogHasAlreadyShown(mActivity) && !PersistentUtils.getIfNeverShowRateMeDialog(mActivity)) {
            RateDialog.createRateDialog(mActivity, rateMeDialogManager);
            // The flag is set right after the dialog is created, so it counts as shown even if the
            // user dismisses it at once.
            PersistentUtils.setIfRateMeDialogHasAlreadyShown(mActivity, true);
        } else {
            pushupDoneManager.pushupDone();
        }
    }

    /**
     * Clearing awardAnnounced makes the next bind of the award row act as the first one again:
     * dialogs and scroll included.
     */
    public void setWasAwardEnabled(boolean wasAwardEnabled) {
        this.wasAwardEnabled = wasAwardEnabled;
        this.awardAnnounced = false;
    }

    public boolean isWasAwardEnabled() {
        return wasAwardEnabled;
    }

    /**
     * Swaps the list and redraws it. A running countdown keeps its captured row and position from
     * the old list.
     */
    public void changeList(ArrayList<Pushup> pushups) {
        this.pushupsList = pushups;
        notifyDataSetChanged();
    }

    /**
     * Cancels without clearing the field, so while it stays set no later bind of a rest row starts
     * a new countdown, and onFinish is not called for the cancelled timer.
     */
    public void stopCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();

            Logger.d("STOP TIMER", "yee");
        }
    }

    /**
     * Views of the award row. The Text variants sit in the share layout that the Instagram click
     * renders, so they carry the same texts as the shown ones.
     */
    private class ViewHolderAward {
        TextView txtMainTitle;
        TextView txtDescriptionTask;
        TextView txtDescriptionAward;
        TextView txtAwardDoneDate;

        TextView txtTextDescriptionTask;
        TextView txtTextDescriptionAward;
        TextView txtTextAwardDoneDate;


        LinearLayout layoutAward;
        RelativeLayout layoutAwardContent;
        RelativeLayout disabledAwardLayout;
        Button btnAwardDone;
        ImageView imgViewFacebook;
        ImageView imgViewTwitter;
        ImageView imgViewInstagram;
        ImageView imgViewAward;
        ImageView imgViewTextAward;

        LinearLayout layoutShareOptions;
        LinearLayout layoutShareText;
    }

    /**
     * Views of a running rest row. viewBackgroundByPercentage and
     * viewLoadingBackgroundByPercentage are looked up with the same id, so both refer to one fill
     * view.
     */
    private class ViewHolderMinutesCurrent {
        ImageView imgLoading, imgTimer;
        LinearLayout layoutLoadingCircle, layoutLoadingPercentageBackgorund;
        TextView txtViewExerciseRestTime, txtViewFillExercise, viewBackgroundByPercentage, txtViewExerciseType;
        RelativeLayout layoutDisabledExerciseItem, layoutPushupsMinutesPercentage;
        View viewLoadingBackgroundByPercentage;
    }

    /**
     * Views of a rest row that has not started, which only shows whole minutes.
     */
    private class ViewHolderMinutesIncompleted {
        TextView txtViewMinutesToRest;
    }

    /**
     * Views of a finished rest row. As in the running rest holder, two fields are looked up with
     * the same fill view id.
     */
    private class ViewHolderMinutesCompleted {
        LinearLayout layoutExerciseWeekCompleted, layoutExerciseWeek;
        RelativeLayout layoutDisabledExerciseItem;
        TextView txtViewExerciseRestTime, txtViewFilledExercise, txtViewLoadingBackgroundByPercentage, txtViewExerciseType;
        ImageView imgDoneMinuteExercise;
        View viewLoadingBackgroundByPercentage;
    }

    /**
     * Views of the set being performed, including the text that marks it done when tapped.
     */
    private class ViewHolderExerciseCurrent {
        ImageView imgViewLoading;
        RelativeLayout layoutDisabledExerciseItem;
        TextView txtViewPushupsDoneDate, txtViewNumberOfPushupsToPerform, txtMarkAsDone;
    }

    /**
     * Views of a set not reached yet: its count in orange and its set number.
     */
    private class ViewHolderExerciseIncompleted {
        TextView txtViewMinutesToRest, txtViewLayoutExerciseWeek;
    }

    /**
     * Views of a finished set: the check image, its count and the done label.
     */
    private class ViewHolderExerciseCompleted {
        LinearLayout layoutExerciseWeekCompleted, layoutExerciseWeek;
        RelativeLayout layoutDisabledExerciseItem;
        TextView txtViewMarkAsDone, txtViewPushupsDoneDate, txtViewNumberOfPushupsToPerform, txtViewFilledExercise;
        ImageView imgViewMarkAsDone;
    }

    /**
     * Implemented by the owner. showRateMeDialog calls pushupDone when it does not show the rate
     * dialog.
     */
    public interface PushupDoneManager {
        void pushupDone();
    }
}
