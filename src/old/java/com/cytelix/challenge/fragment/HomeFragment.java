/*
 * Shows the home screen: a list of type "0" exercises from DatabaseManager, plus two counters that
 * tick up from a start value to the pushups completed and the pushups planned across all listed
 * exercises. onCreateView must run initializeItems before the counters start, because it creates
 * the database manager and loads the exercise list both counters read. Each counter is a
 * java.util.Timer whose task posts to the UI thread, advancing one step every 5 ms until it
 * reaches its target. When the static isReturnedFromPushup flag is set, onResume reloads the list,
 * re-runs the performed counter from the old total and may show the rating dialog.
 */
package com.cytelix.challenge.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ListView;
import android.widget.TextView;

import com.cytelix.challenge.R;
import com.cytelix.challenge.activity.MainActivity;
import com.cytelix.challenge.adapter.ExerciseAdapter;
import com.cytelix.challenge.data.Exercise;
import com.cytelix.challenge.database.DatabaseManager;
import com.cytelix.challenge.utils.AppConfig;
import com.cytelix.challenge.utils.Logger;
import com.cytelix.challenge.utils.PersistentUtils;
import com.cytelix.challenge.utils.Utils;
import com.cytelix.challenge.view.dialogs.TipsDialog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends Fragment {

	private DatabaseManager databaseManager;
	private ListView exerciseListView;
	private ExerciseAdapter exerciseAdapter;

	private View inflaterView;
	private TextView txtViewPushupsToPerform;
	private TextView txtViewTotalPushupsToPerform;
	
	private Timer pushupCounterTimer;
	private Timer totalPushupCounterTimer;
	private String quote;
	
	/**
	 * Target of the total counter: the summed pushups of every interval of all listed exercises.
	 */
	private int TOTAL_PUSHUPS_TO_PERFORM = 0;
	/**
	 * Target of the performed counter: the summed pushups of completed exercises. onResume passes
	 * its old value as the new start so the display counts on from where it stopped.
	 */
	private int PUSHUPS_PERFORMED = 0;
	
	/**
	 * Values currently displayed by the two counters; each is touched only inside the UI-thread
	 * runnables and the start methods.
	 */
	private int totalPushupCounter = 0;
	private int pushupsPerformedCounter = 0;

	private ArrayList<Exercise> exercises = new ArrayList<Exercise>();
	/**
	 * Static so it can be set from outside the fragment; onResume reads it once and clears it.
	 */
	public static boolean isReturnedFromPushup = false;
	
	public final static String ITEM1 = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxC6v78QNh/";
	public final static String ITEM4 = "k0LJTz3R4hLaM1Joy3styiFS3+aMcopBikymvrtbnLRS32Mkf2DbTkxmhZOUMh9fbcDw8X/a2vbdr";

	private String TAG = "HomeFragment";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		inflaterView = inflater.inflate(R.layout.fragment_home, container, false);

		getFragmentManager().beginTransaction().setCustomAnimations(R.anim.right_in, 
				R.anim.right_out);

		Logger.d("TIPS_2", PersistentUtils.getTipsStartupScreenOnOffState(getActivity()) + " && " + !PersistentUtils.getIfItIsTheFirstInstallation(getActivity()) );
		// The tips dialog is shown only when tips are switched on, this is not the first
		// installation and it has not been shown before; the shown flag is set right after, even
		// if showTipsDialog skips showing for lack of a quote.
		if(PersistentUtils.getTipsStartupScreenOnOffState(getActivity()) && !PersistentUtils.getIfItIsTheFirstInstallation(getActivity()) 
				&& !PersistentUtils.getIfTipsScreenWasAlreadyShown(getActivity())) {
			showTipsDialog();
			PersistentUtils.setIfTipsScreenWasAlreadyShown(getActivity(), true);
		}

		// Registered here and unregistered in onDestroy, so the receiver lives for the fragment's
		// whole life and not just the visible period.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(interstitialAdFinishedReceiver, new IntentFilter("interstitialAdFinishedReceiver"));

		// Must come before the counters: it creates databaseManager and fills exercises, which
		// startPushupsPerformedCounter and startTotalPushupsCounter both use.
		initializeItems();

		startPushupsPerformedCounter(0);
		startTotalPushupsCounter();

		Utils.getCurrentDate(false);

		return inflaterView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}

	@Override
	public void onResume() {
		super.onResume();

		int currentCompletedExercisePosition = PersistentUtils.getCurrentExercisePosition(getActivity());

		Logger.d("SMOOOTH", ""+currentCompletedExercisePosition);
		
		// Scrolls the list to the last saved exercise position with the row 1 px below the top,
		// then selects it so the position holds even if the smooth scroll is cut short.
		exerciseListView.smoothScrollToPositionFromTop(currentCompletedExercisePosition, 1, 300); 
		exerciseListView.setSelection(currentCompletedExercisePosition);

		Logger.d("FROMPUSHUOS", isReturnedFromPushup + "");

		if(isReturnedFromPushup) {

			// Reloads from the database so the list shows exercises completed in the session just
			// finished.
			exercises = databaseManager.getAllExercisesByType("0");
			exerciseAdapter.changeList(exercises);
			Logger.d(TAG, "onResume start from" + PUSHUPS_PERFORMED);
			// The argument is the previous total, read before the method recomputes
			// PUSHUPS_PERFORMED; with an old total of 40 and a new one of 55 the display runs from
			// 40 up to 55.
			startPushupsPerformedCounter(PUSHUPS_PERFORMED);

			isReturnedFromPushup = false;

			/* Love dialog */
			long lastDate = Long.parseLong(PersistentUtils.getDaysPassedUntilLastShownOfLoveDialog(getActivity()));
			// Long.parseLong throws NumberFormatException if the stored value is not a decimal
			// number.
			int passedDays = Utils.getElapsedDaysBetweenDates(lastDate);
			Logger.d("STARTS", PersistentUtils.getAppStartNumber(getActivity()) + ">=" + AppConfig.LOVE_DIALOG_SHOW_APP_STARTS + " ===> " 
					+ (PersistentUtils.getAppStartNumber(getActivity()) < AppConfig.LOVE_DIALOG_SHOW_APP_STARTS ? false : true));
			Logger.d("STARTS", passedDays + " >= 5");
			// Both conditions must hold: enough app starts since the last reset and at least 5
			// days since the dialog was last shown.
			if(PersistentUtils.getAppStartNumber(getActivity()) >= AppConfig.LOVE_DIALOG_SHOW_APP_STARTS 
					&& passedDays >= 5) {

				showLoveDialog();

				/* Reset app number of starts */
				PersistentUtils.setAppStartNumber(getActivity(), 0);
				// Resetting the start count and storing the current timestamp restarts both
				// conditions, so the dialog waits again for the full threshold.
				PersistentUtils.setDaysPassedUntilLastShownOfLoveDialog(getActivity(), Long.toString(Utils.getCurrentTimeStamp()));
			}
			
		}
	}

	/*
	 * Starts the pushups exercise at the received position once the
	 * "interstitialAdFinishedReceiver" broadcast arrives.
	 */
	BroadcastReceiver interstitialAdFinishedReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {

			// The broadcast must carry an extras bundle with EXERCISE_POSITION; a missing key
			// reads as 0.
			int currentPosition = intent.getExtras().getInt("EXERCISE_POSITION");
			
			exerciseAdapter.startPushupsExerciseToPerform(currentPosition);
		}
	};
	
	/*
	 * START - PUSHUPS COUNTER
	 */
	private void startPushupsPerformedCounter(final int pushupCounterLowerValue) {
				
		ArrayList<Exercise> completedExercisesList = databaseManager.getCompletedExercisesByType("0");
		// Recomputed from scratch each call so repeated calls do not add the same completed
		// exercises twice.
		PUSHUPS_PERFORMED = 0;
		for(Exercise completedExercise : completedExercisesList)
			PUSHUPS_PERFORMED += Utils.getTotalPushuspCountedFromIntervals(completedExercise.getInterval());

		Logger.d(TAG, "start counting " + pushupsPerformedCounter + " == " + PUSHUPS_PERFORMED);
		// Any previous timer is cancelled first so two tasks never advance the same counter at
		// once.
		pushupsPerformedCounter = pushupCounterLowerValue;

		if (pushupCounterTimer != null)
			pushupCounterTimer.cancel();
		pushupCounterTimer = new Timer();
		pushupCounterTimer.scheduleAtFixedRate(new TimerTask() { 
			
			@Override 
			public void run() { 
				
				if(getActivity() != null) { 
					getActivity()
							.runOnUiThread(
									new Runnable() { 
										
										@Override
										public void run() { 
											// On reaching the target the timer stops and the final
											// number is written; the counter is still increased
											// once more afterwards, which no longer matters
											// because no further ticks run. A counter starting at
											// 40 with target 55 shows 40 to 54, then 55 and stops.
											if(pushupsPerformedCounter == PUSHUPS_PERFORMED) { 
												pushupCounterTimer.cancel();
												txtViewPushupsToPerform.setText(""+ pushupsPerformedCounter);
											} else if(pushupsPerformedCounter < PUSHUPS_PERFORMED)
												txtViewPushupsToPerform.setText(""+ pushupsPerformedCounter);
											// Advanced on the UI thread, so the counter and the
											// text view change together without extra locking.
											pushupsPerformedCounter++;
										}
									}); 
				}
			} 
		}, 5, 5); 
	}

	/*
	 * START - TOTAL PUSHUPS COUNTER
	 */
	private void startTotalPushupsCounter() {

		// Uses the exercises list loaded by initializeItems; with an empty list the target is 0
		// and the first tick shows 0 and cancels.
		TOTAL_PUSHUPS_TO_PERFORM = 0;
		for(Exercise exercise : exercises)
			TOTAL_PUSHUPS_TO_PERFORM += Utils.getTotalPushuspCountedFromIntervals(exercise.getInterval());

		Logger.d(TAG, TOTAL_PUSHUPS_TO_PERFORM + " - " + PUSHUPS_PERFORMED);
		totalPushupCounter = 0;
		totalPushupCounterTimer = new Timer();
		totalPushupCounterTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {

				if(getActivity() != null)
					getActivity().runOnUiThread(
							new Runnable() {
								public void run() {

									// Same stop rule as the performed counter: show the final
									// value, then cancel, at one step per 5 ms.
									if(totalPushupCounter == TOTAL_PUSHUPS_TO_PERFORM) {
										totalPushupCounterTimer.cancel();
										txtViewTotalPushupsToPerform.setText(""+ totalPushupCounter);
									}
									else if(totalPushupCounter < TOTAL_PUSHUPS_TO_PERFORM)
										txtViewTotalPushupsToPerform.setText(""+ totalPushupCounter);
									totalPushupCounter++;
								}
							});
			}
		}, 5, 5);
	}

	private void getTipsScreenData() {

		SharedPreferences sharedpreferences = 
				getActivity().getSharedPreferences(getString(R.string.PREFS), Context.MODE_PRIVATE);

		// Reads the tips quote from the app's private preferences, with an empty string when none
		// is stored.
		quote = sharedpreferences.getString("quote", ""); 
	}
	
	/**
	 * Initialize items
	 */
	private void initializeItems() {

		// Read once and made final so the layout listener below scrolls to the same position taken
		// here.
		final int currentCompletedExercisePosition = PersistentUtils.getCurrentExercisePosition(getActivity());
		
		databaseManager = new DatabaseManager(getActivity());
		exercises = databaseManager.getAllExercisesByType("0");

		/* Exercice ListView */
		exerciseListView = (ListView) inflaterView.findViewById(R.id.listview_exercises);
		exerciseAdapter = new ExerciseAdapter(getActivity(), getActivity(), exercises);
		exerciseListView.setAdapter(exerciseAdapter);

		/* Pushups performed */
		txtViewTotalPushupsToPerform = (TextView) inflaterView.findViewById(R.id.txt_view_total_pushups_performed_value);
		txtViewPushupsToPerform = (TextView) inflaterView.findViewById(R.id.txt_view_pushups_performed_value);
		
		/* Set current position to scroll to */
		ViewTreeObserver vto = exerciseListView.getViewTreeObserver(); 
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
		    @SuppressWarnings("deprecation")
			@Override 
		    public void onGlobalLayout() { 
		    	// Removed at once so the scroll runs only after the first layout, when the list
		    	// has rows to scroll to.
		    	exerciseListView.getViewTreeObserver().removeGlobalOnLayoutListener(this); 
				Logger.d("SMOOOTH1", ""+currentCompletedExercisePosition);
		    	exerciseListView.smoothScrollToPositionFromTop(currentCompletedExercisePosition, 1, 300); 
		
		    } 
		}); 

		Logger.d("CURRENT SCROLL", "" + currentCompletedExercisePosition);

		Logger.d("SMOOOTH", ""+currentCompletedExercisePosition);
		exerciseListView.smoothScrollToPositionFromTop(currentCompletedExercisePosition, 1, 300); 
		
	}

	/**
	 * Show tips dialog
	 */

	private void showTipsDialog() {

		getTipsScreenData();
		FragmentManager fm = getChildFragmentManager();
		TipsDialog tipsDialog = new TipsDialog();
		tipsDialog.setQuote(quote);
		tipsDialog.setApps(MainActivity.apps);

		tipsDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullscreenDialog); 
		// The dialog appears only for a non-empty quote; a missing quote reads as "" and leaves it
		// hidden.
		if(quote != null && !quote.isEmpty())
			tipsDialog.show(fm, "fragment_tips");

	}

	/**
	 * Animate current item 
	 */
	private void animateListToTheCurrentExercise() {

		Animation animation = 
				new ScaleAnimation(1, 1, 1, 0);
		animation.setDuration(100);
		exerciseListView.getChildAt(10).startAnimation(animation);

		exerciseListView.postDelayed(new Runnable() {

			@Override
			public void run() {
				exerciseAdapter.notifyDataSetChanged();

			}
		}, 100);
	}
	
	/**
	 * Show "Is the app awesome?" dialog
	 */
	private void showLoveDialog() {

		Dialog loveDialog = Utils.createLoveItDialog(getActivity());
		loveDialog.show();
	}

	/**
	 * Both timers are created in onCreateView, so they exist by the time onDetach or onDestroy
	 * call this.
	 */
	private void stopCounter() {
		pushupCounterTimer.cancel();
		totalPushupCounterTimer.cancel();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Stops the counters here and again in onDestroy; a second cancel on a java.util.Timer has
		// no effect.
		stopCounter();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopCounter();

		// Balances the registration in onCreateView with the same receiver instance.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(interstitialAdFinishedReceiver);
	}

}
