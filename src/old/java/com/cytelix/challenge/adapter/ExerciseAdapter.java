/*
 * Shows the training plan as one row per exercise and styles each row by its status: 0 draws the
 * locked layout with separate week and day labels, 1 marks the current day with its interval, and
 * 2 shows a completed day with a check mark and its done date. A tap on a status 1 or 2 row opens
 * the exercise screen, or the reward interstitial on day DAY_TO_SHOW_ADS when the app isn't
 * upgraded. A tap on a later locked row first asks to skip ahead, which marks earlier rows
 * completed and saves each change through DatabaseManager.
 */
package com.cytelix.challenge.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytelix.challenge.R;
import com.cytelix.challenge.activity.AdMarvelRewardInterstitialActivity;
import com.cytelix.challenge.activity.CurrentPushupsToPerformActivity;
import com.cytelix.challenge.data.Exercise;
import com.cytelix.challenge.database.DatabaseManager;
import com.cytelix.challenge.utils.Logger;
import com.cytelix.challenge.utils.PersistentUtils;
import com.cytelix.challenge.utils.Utils;

import java.util.ArrayList;

public class ExerciseAdapter extends BaseAdapter {
    @SuppressWarnings("unused")
    public static final String ITEM2 = "16QQykYl1oH96LBmyTD3wEVj/RU8gJCspbDgW8q8fd+mUhDiwcClP+C4nY1bEA+6Y8yLOo";
    @SuppressWarnings("unused")
    public static final String ITEM5 = "6m0LH0x4MYgzDFJvsQPdvvM3Z0VDM3nnzdp7ZHeN+5/k/4vAn4xY8N7pwIDAQAB";
    /**
     * Day number whose exercises open through showVideoAdMediation instead of directly, both on a
     * tap and after a skip, unless PersistentUtils reports the app as upgraded.
     */
    private int DAY_TO_SHOW_ADS = 3;

    /**
     * Replaced by the constructor and by changeList(); getCount, getView and both click paths all
     * read rows from this list by index.
     */
    private ArrayList<Exercise> exercises = new ArrayList<>();
    private Context mContext;
    private Activity mActivity;
    private LayoutInflater inflater;
    private DatabaseManager databaseManager;
    /**
     * Background colours indexed by row position; each array needs at least one entry per
     * exercise, or indexing throws for rows past its end.
     */
    private int[] exerciseItemColor;
    /**
     * Besides the week strip, this array colours the connector lines, where the lower line borrows
     * the next row's entry.
     */
    private int[] exerciseWeekItemColor;


    public ExerciseAdapter(Activity mActivity, Context mContext, ArrayList<Exercise> exercises) {
        this.mContext = mContext;
        this.exercises = exercises;
        this.mActivity = mActivity;
        // A DatabaseManager owned by this adapter; every status change made from the list is
        // written through it one exercise at a time.
        databaseManager = new DatabaseManager(mContext);
        exerciseItemColor = mContext.getResources().getIntArray(R.array.exercise_item_color);
        exerciseWeekItemColor = mContext.getResources().getIntArray(R.array.exercise_week_item_color_array);
        inflater = (LayoutInflater) mContext.getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return exercises.size();
    }

    @Override
    public Object getItem(int position) {
        return exercises.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up once per inflated row and cached in the tag, so a recycled row
        // reuses the holder, and whatever a status branch doesn't set keeps the value from the row
        // this view showed before.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.exercise_item_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.layoutExercisePercentage = convertView.findViewById(R.id.layout_exercise_percentage);
            viewHolder.layoutExerciseItem = convertView.findViewById(R.id.layout_exercise_item);

            viewHolder.txtExerciseWeek = convertView.findViewById(R.id.txt_view_exercise_week);
            viewHolder.upperLine = convertView.findViewById(R.id.view_exercise_week_upper_line);
            viewHolder.lowerLine = convertView.findViewById(R.id.view_exercise_week_lower_line);

            viewHolder.imgDisabledExerciseImage = convertView.findViewById(R.id.img_view_disabled_exercise_image);
            viewHolder.txtExerciseDisabledWeek = convertView.findViewById(R.id.txt_view_disabled_exercise_week);
            viewHolder.txtExerciseDisabledDay = convertView.findViewById(R.id.txt_view_disabled_exercise_day);
            viewHolder.disabledUpperLine = convertView.findViewById(R.id.view_disabled_exercise_week_upper_line);
            viewHolder.disabledLowerLine = convertView.findViewById(R.id.view_disabled_exercise_week_lower_line);

            viewHolder.layoutExerciseWeek = convertView.findViewById(R.id.layout_exercise_week);
            viewHolder.layoutEnabledExerciseWeek = convertView.findViewById(R.id.layout_current_exercise_left_bar);

            viewHolder.layoutExercise = convertView.findViewById(R.id.layout_exercise);

            viewHolder.layoutDisabledExercise = convertView.findViewById(R.id.layout_current_disabled_exercise_left_bar);
            viewHolder.disableLayoutExercise = convertView.findViewById(R.id.layout_disabled_exercise_item);

            viewHolder.completedLayoutExercise = convertView.findViewById(R.id.layout_completed_exercise_item);
            viewHolder.txtExerciseItemPercentage = convertView.findViewById(R.id.txt_view_filled_exercise);
            viewHolder.txtPushupsDoneDate = convertView.findViewById(R.id.txt_view_pushups_done_date);
            viewHolder.txtPushupsDoneInterval = convertView.findViewById(R.id.txt_view_pushups_done_interval);
            viewHolder.imgViewCheck = convertView.findViewById(R.id.img_view_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The bar's weight sum is the total for the last exercise's interval, while the label gets
        // its own row's total as weight, so widths scale against the final day: a total of 40
        // against a final 100 fills roughly 40% of the bar.
        viewHolder.layoutExercisePercentage.setWeightSum
                (Utils.getTotalPushuspCountedFromIntervals(exercises.get(exercises.size() - 1).getInterval()));

        final Exercise currentExercise = exercises.get(position);

        // Stores the row index on the clickable layout so the listener reads it back from the
        // clicked view.
        viewHolder.layoutExercise.setTag(position);
        // The week strip and the upper connector line both take this row's colour, so each row's
        // strip joins the line above it.
        viewHolder.layoutExerciseWeek.setBackgroundColor(exerciseWeekItemColor[position]);

        // The interval's total from Utils, shown as the label text and reused as its layout
        // weight.
        int percentage = Utils.getTotalPushuspCountedFromIntervals(currentExercise.getInterval());

        viewHolder.txtExerciseItemPercentage.setBackgroundColor(exerciseItemColor[position]);
        viewHolder.txtExerciseItemPercentage.setText(Integer.toString(percentage));
        viewHolder.txtExerciseItemPercentage.setLayoutParams
                (new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, percentage));

        Logger.d("EXERCISESTATUS", position + " " + currentExercise.getIsUnlocked());
        // There is no default branch, so any status other than 0, 1 or 2 leaves the views as the
        // recycled row last set them.
        switch (currentExercise.getStatus()) {
            // A locked row shows the disabled left bar and the completed layout with the check
            // hidden, with the week and day in separate labels, so week 2 day 1 reads W2 and D1.
            case 0:
                viewHolder.layoutExerciseItem.setBackgroundResource(R.drawable.current_item_bumped);
                viewHolder.disableLayoutExercise.setVisibility(View.VISIBLE);
                viewHolder.layoutDisabledExercise.setVisibility(View.VISIBLE);
                viewHolder.layoutEnabledExerciseWeek.setVisibility(View.GONE);
                viewHolder.completedLayoutExercise.setVisibility(View.VISIBLE);
                viewHolder.imgViewCheck.setVisibility(View.GONE);
                viewHolder.txtExerciseDisabledWeek.setText("W"
                        + Integer.toString(currentExercise.getWeek()));
                viewHolder.txtExerciseDisabledDay.setText
                        ("D" + Integer.toString(currentExercise.getDay()));
                viewHolder.txtPushupsDoneDate
                        .setText(mContext.getString(R.string.pushups_to_perform).toUpperCase());
                viewHolder.disabledUpperLine.setBackgroundColor(exerciseWeekItemColor[position]);
                // The lower connector takes the next row's colour so it leads into the row below,
                // and at the array's last index it reuses this row's colour: with ten colours, row
                // 3 gets colour 4 while row 9 keeps colour 9.
                if (position < exerciseWeekItemColor.length - 1) {
                    viewHolder.disabledLowerLine.setBackgroundColor(exerciseWeekItemColor[position + 1]);
                } else {
                    viewHolder.disabledLowerLine.setBackgroundColor(exerciseWeekItemColor[position]);
                }

                viewHolder.imgDisabledExerciseImage.setBackgroundColor(exerciseWeekItemColor[position]);
                viewHolder.txtExerciseDisabledWeek.setText(String.format("W%s",
                        Integer.toString(currentExercise.getWeek())));
                viewHolder.txtExerciseDisabledDay.setText(String.format("D%s",
                        Integer.toString(currentExercise.getDay())));
                viewHolder.txtPushupsDoneInterval.setVisibility(View.GONE);
                break;
            // The current row hides the locked and completed layouts and shows week and day
            // together, so week 2 day 1 reads W2 D1, followed by its interval.
            case 1:
                viewHolder.completedLayoutExercise.setVisibility(View.GONE);
                viewHolder.disableLayoutExercise.setVisibility(View.GONE);
                viewHolder.layoutDisabledExercise.setVisibility(View.GONE);
                viewHolder.imgViewCheck.setVisibility(View.GONE);
                viewHolder.layoutExerciseItem.setBackgroundResource(R.drawable.current_item_selected);
                viewHolder.layoutDisabledExercise.setVisibility(View.GONE);
                viewHolder.layoutEnabledExerciseWeek.setVisibility(View.VISIBLE);
                viewHolder.layoutDisabledExercise.setVisibility(View.GONE);
                viewHolder.txtExerciseWeek
                        .setText("W"
                                + Integer
                                .toString(currentExercise.getWeek())
                                + " D"
                                + Integer
                                .toString(currentExercise.getDay()));
                viewHolder.txtExerciseWeek
                        .setGravity(Gravity.CENTER);
                convertView.setSelected(true);
                viewHolder.txtPushupsDoneDate.setText(mContext.getString(R.string.pushups_to_perform_today).toUpperCase());
                viewHolder.upperLine.setBackgroundColor(exerciseWeekItemColor[position]);
                if (position < exerciseWeekItemColor.length - 1) {
                    viewHolder.lowerLine.setBackgroundColor(exerciseWeekItemColor[position + 1]);
                } else {
                    viewHolder.lowerLine.setBackgroundColor(exerciseWeekItemColor[position]);
                }
                viewHolder.txtPushupsDoneInterval.setText(mContext.getString(R.string.interval).
                        toUpperCase() + " " + currentExercise.getInterval());
                viewHolder.txtPushupsDoneInterval.setVisibility(View.VISIBLE);
                break;
            // A completed row keeps the enabled left bar, shows the check mark and prints its
            // stored done date after the localised label.
            case 2:
                viewHolder.layoutExerciseItem.setBackgroundResource(R.drawable.current_item_bumped);
                viewHolder.completedLayoutExercise.setVisibility(View.VISIBLE);
                viewHolder.layoutEnabledExerciseWeek.setVisibility(View.VISIBLE);
                viewHolder.layoutDisabledExercise.setVisibility(View.GONE);
                viewHolder.disableLayoutExercise.setVisibility(View.GONE);
                viewHolder.imgViewCheck.setVisibility(View.VISIBLE);
                viewHolder.txtExerciseWeek.setText("W"
                        + Integer.toString(currentExercise.getWeek())
                        + " D"
                        + Integer.toString(currentExercise.getDay()));
                viewHolder.txtPushupsDoneDate.setText(mContext.getString(R.string.pushups_done_on).toUpperCase()
                        + ": " + currentExercise.getDoneDate());
                viewHolder.upperLine.setBackgroundColor(exerciseWeekItemColor[position]);
                if (position < exerciseWeekItemColor.length - 1) {
                    viewHolder.lowerLine.setBackgroundColor(exerciseWeekItemColor[position + 1]);
                } else {
                    viewHolder.lowerLine.setBackgroundColor(exerciseWeekItemColor[position]);
                }
                viewHolder.txtPushupsDoneInterval.setText(mContext.getString(R.string.interval)
                        .toUpperCase() + " " + currentExercise.getInterval());
                viewHolder.txtPushupsDoneInterval.setVisibility(View.VISIBLE);
                break;
        }

        viewHolder.layoutExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row comes from the tag set during binding, not from the position captured
                // when this listener was made.
                int currentPosition = (Integer) v.getTag();

                // Current (1) and completed (2) rows open at once; only day DAY_TO_SHOW_ADS goes
                // through the ad first, and only when the app isn't upgraded.
                if (exercises.get(currentPosition).getStatus() == 2
                        || exercises.get(currentPosition).getStatus() == 1) {

                    if (exercises.get(currentPosition).getDay() == DAY_TO_SHOW_ADS
                            && !PersistentUtils.getIfAppWasUpgraded(mActivity)) {
                        showVideoAdMediation(currentPosition);

                    } else {
                        startPushupsExerciseToPerform(currentPosition);
                    }

                } else {
                    // The first row opens even while locked, and any later locked row goes through
                    // the skip dialog.
                    if (currentPosition == 0) {
                        startPushupsExerciseToPerform(currentPosition);
                    } else {
                        skipExercises(currentPosition);
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Marks the exercise unlocked, hands its position to AdMarvelRewardInterstitialActivity as
     * EXERCISE_POSITION and saves it; startActivity only queues the launch, so the save runs
     * before the new screen starts.
     */
    private void showVideoAdMediation(int currentPosition) {
        Exercise exercise = exercises.get(currentPosition);
        exercise.setIsUnlocked(1);
        Intent intent = new Intent(mContext, AdMarvelRewardInterstitialActivity.class);
        intent.putExtra("EXERCISE_POSITION", currentPosition);
        mContext.startActivity(intent);
        databaseManager.updateExercise(exercise);
    }

    /**
     * Packs the exercise's interval, award, id, rest value and a week-and-day label into extras
     * for CurrentPushupsToPerformActivity.
     */
    public void startPushupsExerciseToPerform(int currentPosition) {
        Exercise currentExercise = exercises.get(currentPosition);
        Intent intent = new Intent(mActivity, CurrentPushupsToPerformActivity.class);
        intent.putExtra("EXERCISE_INTERVAL", currentExercise.getInterval());
        intent.putExtra("EXERCISE_AWARD", currentExercise.getAward());
        // The label joins the localised week and day words with the numbers, so week 2 day 1
        // becomes the week word, 2, a dash, the day word and 1.
        intent.putExtra("EXERCISE_WEEK_AND_DAY", mContext.getString(R.string.week) + " "
                + currentExercise.getWeek() + " - " + mContext.getString(R.string.day)
                + " " + currentExercise.getDay());
        intent.putExtra("EXERCISE_ID", currentExercise.getId());
        intent.putExtra("REST_VALUE", currentExercise.getRestValue());
        // Only week 8 day 3 is flagged EXERCISE_ULTIMATE; every other exercise sends false, so the
        // extra is always present.
        if (currentExercise.getWeek() == 8 && currentExercise.getDay() == 3) {
            intent.putExtra("EXERCISE_ULTIMATE", true);
        } else {
            intent.putExtra("EXERCISE_ULTIMATE", false);
        }
        Logger.d("ULTIMATE", currentExercise.getWeek() + " " + currentExercise.getDay());

        mActivity.startActivity(intent);
    }

    /**
     * Shows a yes/no dialog built by Utils from the given message; No just closes it, and all the
     * work happens on Yes.
     */
    private void skipExercises(final int currentPosition) {
        final Dialog skipExerciseDialog = Utils.createSkipExerciseDialog(mContext, mContext.getString(R.string.skip_exercise_dialog));
        skipExerciseDialog.findViewById(R.id.txt_view_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipExerciseDialog.dismiss();
            }
        });
        skipExerciseDialog.findViewById(R.id.txt_view_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This covers rows 0 to currentPosition - 1. Tapping row 4 marks rows 0 to 3
                // completed with today's date, and each one is saved separately; rows already
                // completed keep their own date.
                if (currentPosition > 0) {
                    for (int i = 0; i < currentPosition; i++) {
                        if (exercises.get(i).getStatus() == 2) continue;
                        exercises.get(i).setStatus
                                (2);
                        exercises.get(i).setDoneDate(Utils.
                                getCurrentDate(false));
                        databaseManager.updateExercise
                                (exercises.get(i));
                    }
                }
                // A locked target becomes the current exercise, is saved, and has its position
                // stored with PersistentUtils; a target that is already current or completed keeps
                // its status.
                if (exercises.get(currentPosition).getStatus()
                        == 0) {
                    exercises.get(currentPosition).setStatus
                            (1);
                    databaseManager.updateExercise
                            (exercises.get(currentPosition));
                    PersistentUtils.setCurrentExercisePosition(mActivity, currentPosition);
                }
                // Uses the same ad routing as a direct tap, and runs after the statuses are saved.
                if (exercises.get(currentPosition).getDay() == DAY_TO_SHOW_ADS
                        && !PersistentUtils.getIfAppWasUpgraded(mActivity)) {
                    showVideoAdMediation(currentPosition);

                } else {
                    startPushupsExerciseToPerform(currentPosition);
                }

                // Redraws the rows with their new statuses before the dialog closes.
                notifyDataSetChanged();
                skipExerciseDialog.dismiss();
            }
        });
        skipExerciseDialog.show();
    }

    /**
     * Replaces the backing list and redraws every row at once.
     */
    public void changeList(ArrayList<Exercise> exercisesList) {
        exercises = exercisesList;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views after a single lookup; it lives in the row's convertView tag.
     */
    private class ViewHolder {
        LinearLayout layoutExercisePercentage;
        RelativeLayout layoutExerciseItem;
        LinearLayout layoutDisabledExercise, layoutEnabledExerciseWeek;
        TextView txtExerciseWeek;
        TextView txtExerciseItemPercentage;
        TextView txtExerciseDisabledWeek;
        TextView txtExerciseDisabledDay;
        TextView txtPushupsDoneDate;
        TextView txtPushupsDoneInterval;
        ImageView imgViewCheck;
        ImageView imgDisabledExerciseImage;
        LinearLayout layoutExerciseWeek;
        LinearLayout layoutExercise;
        RelativeLayout disableLayoutExercise;
        RelativeLayout completedLayoutExercise;
        View upperLine;
        View lowerLine;
        View disabledUpperLine;
        View disabledLowerLine;

    }
}
