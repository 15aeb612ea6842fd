/*
 * Backs the settings list with a ListView adapter whose rows come from one of two string and
 * drawable resource arrays, chosen by whether the app was upgraded. Each row's position decides
 * what it shows: a toggle bound to a stored preference, a reset link, or an upgrade button. Toggle
 * changes write straight back to PersistentUtils, and the reminder toggle also schedules or
 * removes the reminder. Reset runs a background task that rewrites every exercise row of type "0".
 * When that task succeeds it asks the hosting MainActivity to show its home page.
 */
package com.cytelix.challenge.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.cytelix.challenge.R;
import com.cytelix.challenge.activity.MainActivity;
import com.cytelix.challenge.data.Exercise;
import com.cytelix.challenge.database.DatabaseManager;
import com.cytelix.challenge.utils.PersistentUtils;
import com.cytelix.challenge.utils.Utils;
import com.cytelix.challenge.view.dialogs.LoadingDialog;

import java.util.ArrayList;

/**
 * The row titles and icons come from parallel resource arrays, so both arrays must have the same
 * length and order as the position constants below.
 */
public class SettingsAdapter extends BaseAdapter {

    /**
     * These are list positions, not preference keys: a row's behaviour in getView depends only on
     * where it sits in the resource array.
     */
    private final int SOUNDS = 0;
    private final int REMINDER = 1;
    private final int TIP_STARTUP_SCREEN = 2;
    private final int RESET_PROGRESS = 3;
    private final int KIIP = 4;
    private final int UPGRADE_TO_PRO = 5;
    public static final String ITEM5 = "YOUR_LICENSE_KEY_PART";
    private String[] settingsItemsList;
    /**
     * This TypedArray holds a resource handle, so it is recycled before it is replaced in
     * enableUpgradeItems.
     */
    private TypedArray settingsDrawableList;
    private LayoutInflater inflater;
    private Context mContext;
    private Activity mActivity;
    private UpgradeAppManager upgradeAppManager;

    /**
     * Implemented by the host so that the upgrade row can start the purchase flow without the
     * adapter knowing how it works.
     */
    public interface UpgradeAppManager {
        void upgradeApp();
    }

    /**
     * The activity is used both to read the upgrade flag and, after a reset, to reach
     * MainActivity, so it must be a MainActivity for the reset path to work.
     */
    public SettingsAdapter(Context context, Activity activity, UpgradeAppManager upgradeAppManager) {
        this.mContext = context;
        this.mActivity = activity;
        this.upgradeAppManager = upgradeAppManager;

        // The choice between the free and pro arrays is made only here and in enableUpgradeItems,
        // so an upgrade needs one of those to run before the list changes.
        if (PersistentUtils.getIfAppWasUpgraded(activity)) {
            settingsItemsList = context.getResources().getStringArray(R.array.settings_item_array_pro);
            settingsDrawableList = context.getResources().obtainTypedArray(R.array.settings_item_drawable_pro);
        } else {
            settingsItemsList = context.getResources().getStringArray(R.array.settings_item_array_free);
            settingsDrawableList = context.getResources().obtainTypedArray(R.array.settings_item_drawable_free);
        }

        //=== init layout inflater ===
        inflater = (LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return settingsItemsList.length;
    }

    @Override
    public Object getItem(int position) {
        return settingsItemsList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // A fresh row is inflated on every call, so the listeners below are always attached to new
        // views and never stack on a recycled one.
        view = inflater.inflate(R.layout.settings_item_layout, parent, false);

        TextView txtSettingsItemTitle = (TextView) view.findViewById(R.id.txt_settings_item_title);
        txtSettingsItemTitle.setText(settingsItemsList[position]);

        ImageView imgSettingsItemDrawable = (ImageView) view.findViewById(R.id.img_settings_item_image);
        imgSettingsItemDrawable.setImageResource(settingsDrawableList.getResourceId(position, 0));

        final ToggleButton toggleButton = (ToggleButton) view.findViewById(R.id.toggle_button_check);
        TextView upgradeButton = (TextView) view.findViewById(R.id.button_upgrade);
        TextView resetTxt = (TextView) view.findViewById(R.id.txt_reset);
        // The reset link starts hidden and is shown only for the RESET_PROGRESS position further
        // down.
        resetTxt.setVisibility(View.GONE);

        resetTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetProgress();
            }
        });

        // In the free list the last row is the upgrade entry, so it loses its toggle; every other
        // row hides the upgrade button. Once upgraded, no row shows the upgrade button.
        if (PersistentUtils.getIfAppWasUpgraded(mActivity)) {
            upgradeButton.setVisibility(View.GONE);
        } else {
            if (position < settingsItemsList.length - 1) {
                upgradeButton.setVisibility(View.GONE);
            } else {
                toggleButton.setVisibility(View.GONE);
            }
        }
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upgradeAppManager.upgradeApp();
            }
        });

        // This sets the initial checked state before the change listener is attached, so restoring
        // the saved value does not write it back to storage.
        switch (position) {
            case SOUNDS:
                toggleButton.setChecked(PersistentUtils.getSoundsOnOffState(mContext));
                break;
            case REMINDER:
                toggleButton.setChecked(PersistentUtils.getReminderOnOffState(mContext));
                break;
            case TIP_STARTUP_SCREEN:
                toggleButton.setChecked(PersistentUtils.getTipsStartupScreenOnOffState(mContext));
                break;
            case KIIP:
                toggleButton.setChecked(PersistentUtils.getKiipOnOffState(mContext));
                break;
            case RESET_PROGRESS:
                // The reset row acts as a link instead of a switch, so its toggle is hidden and
                // the reset text takes its place.
                toggleButton.setVisibility(View.GONE);
                resetTxt.setVisibility(View.VISIBLE);
                break;
        }
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position captured from getView decides which preference this toggle writes;
                // UPGRADE_TO_PRO and RESET_PROGRESS rows write nothing.
                switch (position) {
                    case SOUNDS:
                        PersistentUtils.setSoundsOnOffState(mContext, isChecked);
                        break;
                    case REMINDER:
                        PersistentUtils.setReminderOnOffState(mContext, isChecked);
                        // The reminder preference is saved first and then the alarm is added or
                        // removed to match it.
                        if (isChecked) {
                            Utils.setReminder(mContext);
                        } else {
                            Utils.removeReminder(mContext);
                        }
                        break;
                    case KIIP:
                        PersistentUtils.setKiipOnOffState(mContext, isChecked);
                        break;
                    case TIP_STARTUP_SCREEN:
                        PersistentUtils.setTipsStartupScreenOnOffState(mContext, isChecked);
                        break;
                    case RESET_PROGRESS:
                        break;
                }
            }
        });
        return view;
    }

    /**
     * The drawable array is released before it is replaced, and notifyDataSetChanged makes the
     * ListView call getCount and getView again with the pro arrays.
     */
    public void enableUpgradeItems() {
        settingsDrawableList.recycle();
        settingsItemsList = mContext.getResources().getStringArray(R.array.settings_item_array_pro);
        settingsDrawableList = mContext.getResources().obtainTypedArray(R.array.settings_item_drawable_pro);
        notifyDataSetChanged();
    }

    /**
     * Nothing changes until the user confirms in the dialog; cancel does nothing.
     */
    private void resetProgress() {
        Utils.showResetProgressDialog(mContext, new ResetProgressDialogManager() {
            @Override
            public void resetButtonPressed() {
                new UnlockExercisesTask().execute();
            }

            @Override
            public void cancelButtonPressed() {

            }
        });
    }

    /**
     * Callback for the two buttons of the reset-progress confirmation dialog.
     */
    public interface ResetProgressDialogManager {
        void resetButtonPressed();

        void cancelButtonPressed();
    }


    /**
     * Runs the reset off the UI thread and shows a loading dialog around it. onPreExecute and
     * onPostExecute run on the UI thread, and doInBackground runs in between.
     */
    private class UnlockExercisesTask extends AsyncTask<String, Void, Boolean> {

        private Dialog loadingDialog;

        @Override
        protected void onPreExecute() {
            // The dialog is kept in a field so that onPostExecute can dismiss it once the database
            // work has finished.
            loadingDialog = LoadingDialog.getLoadingDialog(mContext);
            loadingDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            Boolean success;

            // A separate DatabaseManager is created on the background thread just for this reset.
            DatabaseManager databaseManager = new DatabaseManager(mContext);
            // Only rows whose app type is "0" are reset, which matches the type used when the
            // table was seeded.
            ArrayList<Exercise> exerciseArrayList = databaseManager.getAllExercisesByType("0");
            if (exerciseArrayList != null) {
                for (Exercise exercise : exerciseArrayList) {
                    // This restores the seeded states: for example, a row for week 1 day 1 gets
                    // status 1, and a row for week 2 day 3 gets status 0. Every row also loses its
                    // done date, while its unlock flag is rewritten with the value it already has.
                    if (exercise.getWeek() == 1 && exercise.getDay() == 1) {
                        exercise.setStatus(1);
                    } else {
                        exercise.setStatus(0);
                    }
                    exercise.setDoneDate("");
                    databaseManager.updateExercise(exercise);
                }
                // Success here only means that a list came back; the row counts returned by
                // updateExercise are not checked.
                success = true;
            } else {
                success = false;
            }
            return success;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The loading dialog is dismissed first in both outcomes, so it never stays on screen
            // after the task ends.
            loadingDialog.dismiss();
            if (result) {
                // The saved current position goes back to 0 before the home page is rebuilt, so
                // the home page opens at the first exercise.
                PersistentUtils.setCurrentExercisePosition(mActivity, 0);
                ((MainActivity)mActivity).startHomePage();
                Toast.makeText(mContext, mContext.getString(R.string.reset_progress_result_message), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.reset_progress_problem_message), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
