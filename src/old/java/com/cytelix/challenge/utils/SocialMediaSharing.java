/*
 * Shares a finished exercise on Facebook, Twitter or Instagram, each only after appInstalledOrNot
 * finds the matching app package, else showing a toast. Facebook passes week, day and total
 * pushups to ShareActivity. Twitter runs initTwitter, builds the tweet text and opens the composer
 * for a result. Instagram sends a JPEG through ACTION_SEND, also for a result.
 */
package com.cytelix.challenge.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.cytelix.challenge.R;
import com.cytelix.challenge.activity.CurrentPushupsToPerformActivity;
import com.cytelix.challenge.activity.ShareActivity;
import com.cytelix.challenge.data.Exercise;

import io.fabric.sdk.android.Fabric;

public class SocialMediaSharing
{
	/**
	 * These two values are passed to TwitterAuthConfig in initTwitter.
	 */
	private static final String TWITTER_KEY = "YOUR_TWITTER_KEY";
	private static final String TWITTER_SECRET = "YOUR_TWITTER_SECRET";
	
	public static void shareOnFacebook( Activity mActivity, Context mContext, Exercise exercise )
	{
		// FACEBOOK
		String facebookAppUri = "com.facebook.katana";
		// Here the argument is a package name, not a web address.
		if ( appInstalledOrNot(facebookAppUri, mContext) )
		{
			Logger.d("FB", "touch");
			Intent intent = new Intent( mActivity, ShareActivity.class );
			intent.putExtra("SHARE", "FACEBOOK");
			
			Bundle bundle = new Bundle();
			// The cast requires mActivity to be a CurrentPushupsToPerformActivity, or a
			// ClassCastException is thrown. The count is read from its field, while shareOnTwitter
			// takes it as a parameter.
			bundle.putInt("TOTAL_PUSHUPS", ((CurrentPushupsToPerformActivity)mActivity).TOTAL_PUSHUPS_TO_PERFORM);
			bundle.putInt("WEEK", exercise.getWeek());
			bundle.putInt("DAY", exercise.getDay());
			intent.putExtras( bundle );
			
			mContext.startActivity( intent );
		}
		else
		{
			Toast.makeText( mActivity, mContext.getString(R.string.share_facebook), Toast.LENGTH_SHORT ).show();
		}
	}

	public static void shareOnTwitter( Activity mActivity, Context mContext, Exercise exercise, int totalPushupsToPerform )
	{
		// TWITTER
		String twitterAppUri = "com.twitter.android";
		if ( appInstalledOrNot(twitterAppUri, mContext) )
		{
			initTwitter( mActivity );

	        // With 50 pushups, week 3 and day 2, the message reads text1 + " 50 " + text2 + " Week
	        // 3 Day 2 " + text3, where text1 to text3 are the three share_award_text_twitter
	        // strings.
	        String twitterMessage = mContext.getString(R.string.share_award_text_twitter_1) + " " + totalPushupsToPerform + " " + mContext.getString(R.string.share_award_text_twitter_2) + " Week " + exercise.getWeek() + " Day " + exercise.getDay() + " " + mContext.getString(R.string.share_award_text_twitter_3);
	        
	        TweetComposer.Builder builder = new TweetComposer.Builder(mActivity)
	                .text( twitterMessage );
	        
	        Intent intent = builder.createIntent();
	        // The calling activity's onActivityResult receives this request code for the tweet; the
	        // Instagram share below uses its own.
	        mActivity.startActivityForResult(intent, CurrentPushupsToPerformActivity.REQUEST_CODE_SHARE_TWITTER);
		}
		else
		{
			Toast.makeText( mActivity, mContext.getString(R.string.share_twitter), Toast.LENGTH_SHORT ).show();
		}
	}	
	
	public static void shareOnInstagram( Activity mActivity, Context mContext, Uri uri )
	{
		// INSTAGRAM
		String instagramAppUri = "com.instagram.android";
		if ( appInstalledOrNot(instagramAppUri, mContext) )
		{
			// Create the new Intent using the 'Send' action.
			Intent share = new Intent(android.content.Intent.ACTION_SEND);

			// Set the target package and the MIME type
			share.setPackage("com.instagram.android");
			// The type must match a JPEG image for Instagram to accept the stream.
			share.setType("image/jpeg"); 
			
			// Add the URI to the Intent.
			share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + uri));
			
			// Launch the Intent.
			try{
				Logger.d("INSTAGRAM", "shareWithInstagram");
				// The catch covers the case where the package exists but has no activity that
				// takes this send intent.
				mActivity.startActivityForResult(share, CurrentPushupsToPerformActivity.REQUEST_CODE_SHARE_INSTAGRAM);
			}
			catch ( ActivityNotFoundException e ){
				Toast.makeText(mActivity, mActivity.getString(R.string.install_instagram), Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			Toast.makeText( mActivity, mContext.getString(R.string.share_instagram), Toast.LENGTH_SHORT ).show();
		}
	}	
	
	public static void initTwitter( Activity mActivity )
	{
		// Initialize Twitter, passing in your key and secret
		TwitterAuthConfig authConfig =	new TwitterAuthConfig( TWITTER_KEY, TWITTER_SECRET );
		// Fabric.with registers the Twitter kit with the key and secret. shareOnTwitter calls this
		// on every share.
		Fabric.with( mActivity, new Twitter(authConfig) );
	}
	
	public static boolean appInstalledOrNot( String uri, Context mContext )
	{
		PackageManager pm = mContext.getPackageManager();
		boolean app_installed = false;
		try
		{
			// getPackageInfo throws NameNotFoundException when no package has this name, which
			// turns into false.
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			app_installed = false;
		}
		return app_installed;
	}	
}//END SocialMediaSharing
