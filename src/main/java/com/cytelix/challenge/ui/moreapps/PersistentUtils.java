package com.cytelix.challenge.ui.moreapps;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytelix.challenge.R;

/**
 * This class loads and save information in the persistence memory
 */
public class PersistentUtils 
{	
	/**
	 * It takes from the persistent memory if this is the first installation or not
	 * @param context
	 * @return if this is the first installation or not
	 */
	public static boolean getIfItIsTheFirstInstallation( Context context )
	{
		// Every accessor opens the same preferences file named by R.string.PREFS in mode 0, which
		// is private to this app. A value is only found when it is read from that file under the
		// exact key it was written with.
		SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		// Defaults to true when the key was never written, so a fresh install reports a first
		// installation until setIfItIsTheFirstInstallation(context, false) is saved.
		return settings.getBoolean("first_installation", true);
	}

	/**
	 * It saves into the persistent memory if this is the first 
	 * installation or not
	 * @param context
	 */
	public static void setIfItIsTheFirstInstallation( Context context, boolean first_installation )
	{
		SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("first_installation", first_installation);
		// commit() writes synchronously on the calling thread and returns a boolean that is
		// ignored here. A failed write goes unnoticed, and the next read returns the old value or
		// the default.
		editor.commit();
	}
	
	/**
	 * It takes the state of the sounds (On/Off)
	 * @param context
	 * @return the state of the sounds
	 */
	public static boolean getSoundsOnOffState( Context context )
	{
		SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		// The sounds, reminder, tips and kiip switches all default to true, so an absent key reads
		// as on or checked.
		return settings.getBoolean("sounds_state", true);
	}

	/**
	 * It saves the state of the sounds (On/Off)
	 * @param context
	 * @param soundState
	 */
	public static void setSoundsOnOffState( Context context, boolean soundState )
	{
		SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("sounds_state", soundState);
		editor.commit();
	}
	
	/**
	 * Get the state of the reminder checkbox in preferences menu
	 * @param context
	 * @return the state of the reminder checkbox (checked/uncheck)
	 */
	public static boolean getReminderOnOffState( Context context )
	{
		SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		return settings.getBoolean("reminder_status", true);
	}

	/**
	 * Saves the state of the reminder checkbox (checked/uncheck)
	 * @param context
	 * @param reminderState
	 */
	public static void setReminderOnOffState( Context context, boolean reminderState )
	{
		SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("reminder_status", reminderState);
		editor.commit();
	}
	
	/**
	 * Get the state of the helpful tips when application starts checkbox in preferences menu
	 * @param context
	 * @return the state of the helpful tips checkbox (checked/uncheck)
	 */
	public static boolean getTipsStartupScreenOnOffState( Context context )
	{
		SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		return settings.getBoolean("tips_status", true);
	}

	/**
	 * Saves the state of the helpful tips when application starts checkbox 
	 * (checked/uncheck)
	 * @param context
	 * @param tipsState
	 */
	public static void setTipsStartupScreenOnOffState( Context context, boolean tipsState )
	{
		SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("tips_status", tipsState);
		editor.commit();
	}
	
	/**
	 * Get the state of the kiip checkbox in preferences menu
	 * @param context
	 * @return the state of the kiip checkbox (checked/uncheck)
	 */
	public static boolean getKiipOnOffState( Context context )
	{
		SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		return settings.getBoolean("kiip_status", true);
	}

	/**
	 * Saves the state of the kiip checkbox (checked/uncheck)
	 * @param context
	 * @param kiipState
	 */
	public static void setKiipOnOffState( Context context, boolean kiipState )
	{
		SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("kiip_status", kiipState);
		editor.commit();
	}
	
	/**
	 * Gets the saved position of the current exercise
	 * @param context
	 * @return the current exercise position, 0 if none was saved
	 */
	public static int getCurrentExercisePosition( Context context )
	{
		SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		// An absent key reads as 0, which cannot be told apart from a saved position of 0.
		return settings.getInt("exercise_pos", 0);
	}
	
	/**
	 * Saves the position of the current exercise
	 * @param context
	 * @param currentExercisePosition
	 */
	public static void setCurrentExercisePosition( Context context, int currentExercisePosition )
	{
		SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("exercise_pos", currentExercisePosition);
		editor.commit();
	}
	
	/**
	 * Gets the saved number of application starts
	 * @param context
	 * @return the number of application starts, 0 if none was saved
	 */
	public static int getAppStartNumber( Context context )
	{
		SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		// An absent key reads as 0. This method only reads a number, so counting starts is the
		// caller's job: read the value, add one, and write it back.
		return settings.getInt("app_start", 0);
	}
	
	/**
	 * Saves the number of application starts
	 * @param context
	 * @param appStartNumber
	 */
	public static void setAppStartNumber( Context context, int appStartNumber )
	{
		// Overwrites the stored count with the argument exactly as given. No increment or range
		// check happens here.
		SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("app_start", appStartNumber);
		editor.commit();
	}
	
	/**
	 * Gets the saved value for the last time the love dialog was shown
	 * @param context
	 * @return the saved value, "0" if none was saved
	 */
	public static String getDaysPassedUntilLastShownOfLoveDialog( Context context )
	{
		SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		// Stored as a String rather than a number, and it defaults to the text "0". Callers that
		// parse it must handle whatever string the setter below last saved.
		return settings.getString("days_passed", "0");
	}
	
	/**
	 * Saves the value for the last time the love dialog was shown
	 * @param context
	 * @param date
	 */
	public static void setDaysPassedUntilLastShownOfLoveDialog( Context context, String date )
	{
		SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Stored unchanged under "days_passed", in whatever format the caller passes.
		editor.putString("days_passed", date);
		editor.commit();
	}
	
	/**
	 * Returns whether the love dialog should still be shown. It defaults to true until
	 * setIfShowLoveDialog writes false.
	 */
	public static boolean getIfShowLoveDialog( Context context )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		return pref.getBoolean("show_love_dialog", true);
	}

	/** Write if the love dialog should be shown */
	public static void setIfShowLoveDialog( Context context, boolean showLoveDialog )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("show_love_dialog", showLoveDialog);
		editor.commit();
	}
	
	/** Get the current state of the rate me dialog */
	public static boolean getIfRateMeDialogHasAlreadyShown( Context context )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		// Keys such as "shown", "never_show" and "already_shown" are plain words that share one
		// file with every other key. Renaming any key here makes existing installs fall back to
		// the default.
		return pref.getBoolean("shown", false);
	}

	/** Write the current state of the rate me dialog */
	public static void setIfRateMeDialogHasAlreadyShown( Context context, boolean hasAlreadyShownRateDialog )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("shown", hasAlreadyShownRateDialog);
		editor.commit();
	}
	
	/** Get the current state of the rate me dialog */
	public static boolean getIfNeverShowRateMeDialog( Context context )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		// Defaults to false, so the rate me dialog stays allowed until
		// setToNeverShowRateMeDialog(context, true) is saved.
		return pref.getBoolean("never_show", false);
	}

	/** Write the current state of the rate me dialog */
	public static void setToNeverShowRateMeDialog( Context context, boolean neverShowRateBoolean )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("never_show", neverShowRateBoolean);
		editor.commit();
	}

	/** Gets if the kiip bubble was already shown
	 * 
	 * @param	Application Context
	 */
	public static boolean getIfKiipWasAlreadyShown( Context context )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		return pref.getBoolean("already_shown", false);
	}
	
	/** Saves the state of the kiip bubble to not show up
	 * 
	 * @param	Application Context
	 * @param	Boolean to show or not the Kiip Bubble
	 */
	public static void setIfKiipWasAlreadyShown( Context context, boolean alreadyShown )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("already_shown", alreadyShown);
		editor.commit();
	}
	
	/** Gets if the app was upgraded
	 * 
	 * @param	Application Context
	 */
	public static boolean getIfAppWasUpgraded( Context context )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		return pref.getBoolean("upgraded", false);
	}
	
	/** Saves if the app was upgraded
	 * 
	 * @param	Application Context
	 * @param	Boolean if the app was upgraded
	 */
	public static void setIfAppWasUpgraded( Context context, boolean upgraded )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("upgraded", upgraded);
		editor.commit();
	}
	
	/** Get if Tips Screen was already shown
	 * 
	 * @param	Application Context
	 */
	public static boolean getIfTipsScreenWasAlreadyShown( Context context )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		return pref.getBoolean("tips_screen_already_shown", false);
	}
	
	/** Register if Tips Screen was already shown
	 * 
	 * @param	Application Context
	 */
	public static void setIfTipsScreenWasAlreadyShown( Context context, boolean alreadyShown )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("tips_screen_already_shown", alreadyShown);
		editor.commit();
	}
	
	/* ************************************************************** 
	 * 					  FOLLOW ON SOCIAL MEDIA 
	 * ************************************************************** */
	
	/**
	 * Return if the users has already "Liked" our Facebook page
	 * @param context - Application Context
	 * @return true if the user has already "Liked" our Facebook page 
	 */
	public static boolean getFollowOnFacebook( Context context )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		boolean followFacebook = pref.getBoolean("facebook_follow", false);
		return followFacebook;
	}
	
	/** 
	 * Set to true or false if the users has already "Liked" our Facebook page
	 * @param context  - Application Context
	 * @param followedFacebook - true if the user has already "Liked" our Facebook page 
	 */
	public static void setFollowOnFacebook( Context context, boolean followedFacebook )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("facebook_follow", followedFacebook);
		editor.commit();
	}
	
	/**
	 * Return if the users has already followed us on Twitter
	 * @param context - Application Context
	 * @return true if the user has already followed us on Twitter  
	 */
	public static boolean getFollowOnTwitter( Context context )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		boolean followedTwitter = pref.getBoolean("twitter_follow", false);
		return followedTwitter;
	}
	
	/** 
	 * Set to true or false if the users has already followed us on Twitter 
	 * @param context  - Application Context
	 * @param followedTwitter - true if the user has already followed us on Twitter 
	 */
	public static void setFollowOnTwitter( Context context, boolean followedTwitter )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("twitter_follow", followedTwitter);
		editor.commit();
	}
	
	/**
	 * Return if the users has already followed us on Instagram
	 * @param context - Application Context
	 * @return true if the user has already followed us on Instagram
	 */
	public static boolean getFollowOnInstagram( Context context )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		boolean followedInstagram = pref.getBoolean("instagram_follow", false);
		return followedInstagram;
	}
	
	/** 
	 * Set to true or false if the users has already followed us on Instagram 
	 * @param context  - Application Context
	 * @param followedInstagram - true if the user has already followed us on Instagram
	 */
	public static void setFollowOnInstagram( Context context, boolean followedInstagram )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("instagram_follow", followedInstagram);
		editor.commit();
	}
	
	/** Get the boolean if congratulation dialog has already shown or not
	 * 
	 * @param	Application Context
	 */
	public static boolean getIfCongratulationDialogWasAlreadyShown( Context context )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		boolean neverShowCongratShareDialog = pref.getBoolean("congratulation_shown", false);
		return neverShowCongratShareDialog;
	}
	
	/** Set the boolean if congratulation dialog has already shown or not
	 * 
	 * @param	Application Context
	 */
	public static void setIfCongratulationDialogWasAlreadyShown( Context context, boolean congratulationShown )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("congratulation_shown", congratulationShown);
		editor.commit();
	}
		
	/**
	 * Return if the user has already started the exercise
	 * @param	Application Context
	 * @return	Boolean if the user has already started the exercise
	 */
	public static boolean getIfExerciseWasStarted( Context context )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		boolean wasExerciseStarted = pref.getBoolean("exercise_started", false);
		return wasExerciseStarted;
	}
	
	/**
	 * Set the boolean if the user has already started the exercise
	 * @param	Application Context
	 * @param	Boolean if the user has already started the exercise
	 */
	public static void setIfExerciseWasStarted( Context context, boolean isExerciseStarted )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("exercise_started", isExerciseStarted);
		editor.commit();
	}
	
	/**
	 * Returns the last response saved by saveMoreApps, or an empty string when none was saved.
	 */
	public static String getSavedMoreApps( Context context )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		return pref.getString("more_apps", "");
	}
	
	/**
	 * Returns -1 when no timestamp was saved, so any age check against it must treat -1 as never
	 * fetched.
	 */
	public static long getSavedMoreAppsTimestamp( Context context )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		return pref.getLong("more_apps_timestamp", -1);
	}
	
	/**
	 * The address the more-apps plist is fetched from: the "more_apps_url" setting, else R.string.more_apps_url.
	 */
	public static String getMoreAppsUrl( Context context )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		return pref.getString("more_apps_url", context.getString(R.string.more_apps_url));
	}
	
	public static void saveMoreApps( Context context, String api_response, long timestamp )
	{
		SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.PREFS), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("more_apps", api_response);
		// Both values go through one editor and one commit, so the response and its timestamp are
		// stored together rather than one without the other.
		editor.putLong("more_apps_timestamp", timestamp);
		editor.commit();
	}
	
}//END PersistentUtils
