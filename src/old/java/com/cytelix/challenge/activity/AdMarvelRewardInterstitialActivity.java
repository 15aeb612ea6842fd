/*
 * Shows one rewarded AdMarvel interstitial for an exercise and reports back when it closes.
 * onCreate reads the exercise position and initializes the SDK with per-network IDs. It then
 * registers an ad listener and a reward listener, shows a loading dialog and fires the request. A
 * received ad is stored in fields and displayed at once, and the dialog closes when the ad is
 * displayed or when loading fails. Listed failure codes hand the same position to an AdMob
 * interstitial instead; closing the ad finishes any SDK activity, broadcasts the position locally
 * and finishes this activity.
 */
package com.cytelix.challenge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.webkit.WebView;

import com.admarvel.android.ads.AdMarvelActivity;
import com.admarvel.android.ads.AdMarvelAd;
import com.admarvel.android.ads.AdMarvelInterstitialAds;
import com.admarvel.android.ads.AdMarvelReward;
import com.admarvel.android.ads.AdMarvelRewardListener;
import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelVideoActivity;
import com.cytelix.challenge.R;
import com.cytelix.challenge.utils.AdMobInterstitialAd;
import com.cytelix.challenge.utils.Logger;
import com.cytelix.challenge.view.dialogs.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class AdMarvelRewardInterstitialActivity extends BaseActivity {

    /**
     * Network and ad from onReceiveInterstitialAd, kept so displayInterstitialAd can pass them
     * back to the SDK; both stay null until an ad arrives.
     */
    private AdMarvelUtils.SDKAdNetwork sdkAdNetwork;
    private AdMarvelInterstitialAds adMarvelInterstitialAds;
    private AdMarvelAd adMarvelAd;

    private String _siteId = "YOUR_ADMARVEL_SITE_ID";
    private String _partnerId = "YOUR_ADMARVEL_PARTNER_ID";
    private String _appId = "YOUR_ADCOLONY_APP_ID";
    private String _unityAppId = "YOUR_UNITYADS_APP_ID";
    private String _zoneId = "YOUR_ADCOLONY_ZONE_ID";
    private String _vungleAppId = "YOUR_VUNGLE_APP_ID";

    /**
     * Set by the launch callbacks so onCloseInterstitialAd can finish whichever SDK screen is
     * open; at most one is finished per close, the plain activity taking precedence.
     */
    private AdMarvelActivity adMarvelActivity = null;
    private AdMarvelVideoActivity adMarvelVideoActivity = null;
    private String appVersion;
    private Dialog loadingDialog;
    private String TAG = "AdMarvelReward" + "InterstitialDemoActivity";
    /**
     * Written by the request, receive, display, close and reward callbacks; in this class it is
     * read only in the failure log message.
     */
    private boolean wasInterstitialReceived = false;
    /**
     * Exercise index taken from the launching Intent and returned unchanged in the close broadcast
     * or passed to the AdMob fallback.
     */
    private int exercisePosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_marvel_reward_interstitial);
        // The launching Intent must carry an integer EXERCISE_POSITION extra: the cast unboxes the
        // Object, so a missing key or a missing extras Bundle throws here.
        exercisePosition = (int) getIntent().getExtras().get("EXERCISE_POSITION");
        /* Initialize */
        PackageManager manager = this.getApplicationContext().getPackageManager();
        PackageInfo info;
        try {
            // Only versionName is needed, so no flags are requested; if the package lookup fails,
            // "1.0" is used so the ADCOLONY ID string can still be built.
            info = manager.getPackageInfo(this.getApplicationContext().getPackageName(), 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "1.0";
            e.printStackTrace();
        }
        // Each of the three mediated networks gets its own ID string, keyed by the SDK's network
        // enum.
        Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
        // The ADCOLONY value joins three parts with pipes: with versionName "2.3" it becomes
        // "2.3|" + _appId + "|" + _zoneId.
        publisherIds.put(AdMarvelUtils.SDKAdNetwork.ADCOLONY,
                appVersion + "|" + _appId + "|" + _zoneId);
        publisherIds.put(AdMarvelUtils.SDKAdNetwork.UNITYADS, _unityAppId);
        publisherIds.put(AdMarvelUtils.SDKAdNetwork.VUNGLE, _vungleAppId);

        // Initialization runs before the interstitial object is built and before the request at
        // the end of onCreate.
        AdMarvelUtils.initialize(this, publisherIds);

        AdMarvelUtils.enableLogging(true);

        // setWebContentsDebuggingEnabled exists only from KitKat (API 19), so older devices skip
        // it; release builds never open their WebViews to a debugger.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        /* AdMarvelInterstitialAds - Instantiate */
        adMarvelInterstitialAds = new AdMarvelInterstitialAds(this);

        /** Interstitial Ad Listener */
        adMarvelInterstitialAds.setListener(new AdMarvelInterstitialAds.AdMarvelInterstitialAdListener() {

            // A fresh request clears the flag so it reflects only the ad now being loaded.
            @Override
            public void onRequestInterstitialAd(
                    AdMarvelInterstitialAds adMarvelInterstitialAds) {
                wasInterstitialReceived = false;
                Log.d(TAG,
                        "onRequestInterstitialAd");

            }

            @Override
            public void onReceiveInterstitialAd(
                    AdMarvelUtils.SDKAdNetwork sdkAdNetwork,
                    AdMarvelInterstitialAds adMarvelInterstitialAds,
                    final AdMarvelAd adMarvelAd) {

                // Display is triggered straight from the receive callback, so the ad shows as soon
                // as it loads.
                Log.d(TAG, "onReceiveInterstitialAd");
                wasInterstitialReceived = true;
                // Both values must be stored before displayInterstitialAd runs, because that
                // method reads the fields rather than taking parameters.
                AdMarvelRewardInterstitialActivity.this.sdkAdNetwork = sdkAdNetwork;
                AdMarvelRewardInterstitialActivity.this.adMarvelAd = adMarvelAd;
                displayInterstitialAd();
            }

            @Override
            public void onFailedToReceiveInterstitialAd(
                    AdMarvelUtils.SDKAdNetwork sdkAdNetwork,
                    AdMarvelInterstitialAds adMarvelInterstitialAds,
                    final int errorCode,
                    final AdMarvelUtils.ErrorReason errorReason) {
                Logger.d(TAG, "onFailedToReceiveInterstitialAd; errorCode: " + errorCode
                        + " errorReason: " + errorReason.toString() + "  " + wasInterstitialReceived + "!");
                // The dialog is dismissed before any fallback starts, so it never stays over the
                // AdMob ad.
                closeLoadingDialog();
                Log.e(TAG,
                        "Error Code: " + errorCode + " Error Reason: " + errorReason);
                // Fall back to an AdMob interstitial for the known AdMarvel error codes
                switch (errorCode) {
                    // Only the codes listed here start the fallback; any other code (for example
                    // 209 or 600) matches no case, so this activity is neither finished nor
                    // broadcast from this path.
                    case 201:
                        startAdMobInterstitialAd();
                        break;
                    case 202:
                        startAdMobInterstitialAd();
                        break;
                    case 203:
                        startAdMobInterstitialAd();
                        break;
                    case 204:
                        startAdMobInterstitialAd();
                        break;
                    case 205:
                        startAdMobInterstitialAd();
                        break;
                    case 206:
                        startAdMobInterstitialAd();
                        break;
                    case 207:
                        startAdMobInterstitialAd();
                        break;
                    case 208:
                        startAdMobInterstitialAd();
                        break;
                    case 303:
                        startAdMobInterstitialAd();
                        break;
                    case 500:
                        startAdMobInterstitialAd();
                        break;
                    case 501:
                        startAdMobInterstitialAd();
                        break;
                    case 502:
                        startAdMobInterstitialAd();
                        break;
                    case 609:
                        startAdMobInterstitialAd();
                        break;
                    case 701:
                        startAdMobInterstitialAd();
                        break;
                    case 702:
                        startAdMobInterstitialAd();
                        break;
                    case 703:
                        startAdMobInterstitialAd();
                        break;
                    case 704:
                        startAdMobInterstitialAd();
                        break;
                    case 705:
                        startAdMobInterstitialAd();
                        break;
                    case 706:
                        startAdMobInterstitialAd();
                        break;
                    case 707:
                        startAdMobInterstitialAd();
                        break;
                    case 709:
                        startAdMobInterstitialAd();
                        break;
                    case 710:
                        startAdMobInterstitialAd();
                        break;
                    case 711:
                        startAdMobInterstitialAd();
                        break;
                    case 712:
                        startAdMobInterstitialAd();
                        break;
                    case 713:
                        startAdMobInterstitialAd();
                        break;
                    case 714:
                        startAdMobInterstitialAd();
                        break;
                    case 715:
                        startAdMobInterstitialAd();
                        break;
                    case 716:
                        startAdMobInterstitialAd();
                        break;
                    case 717:
                        startAdMobInterstitialAd();
                        break;
                    case 718:
                        startAdMobInterstitialAd();
                        break;
                    case 719:
                        startAdMobInterstitialAd();
                        break;
                    case 720:
                        startAdMobInterstitialAd();
                        break;
                    case 721:
                        startAdMobInterstitialAd();
                        break;
                }
            }

            @Override
            public void onCloseInterstitialAd(
                    AdMarvelInterstitialAds adMarvelInterstitialAds) {
                // Only one SDK activity is finished because of the else-if; the reference is
                // nulled so a repeated close callback does nothing to an already finished screen.
                wasInterstitialReceived = true;
                Log.d(TAG,
                        "onCloseInterstitialAd");

                if (adMarvelActivity != null) {
                    adMarvelActivity.finish();
                    adMarvelActivity = null;
                } else if (adMarvelVideoActivity != null) {
                    adMarvelVideoActivity.finish();
                    adMarvelVideoActivity = null;
                }
                // The action name is the contract with whatever receiver is registered through
                // LocalBroadcastManager; it gets the exercise position back before this activity
                // finishes.
                Intent interstitialAdFinishedIntent = new Intent("interstitialAdFinishedReceiver");
                interstitialAdFinishedIntent.putExtra("EXERCISE_POSITION", exercisePosition);
                LocalBroadcastManager.getInstance(AdMarvelRewardInterstitialActivity.this)
                        .sendBroadcast(interstitialAdFinishedIntent);
                // finish comes after the broadcast, so receivers learn the position even though
                // this screen is gone.
                finish();
            }

            // The SDK hands over the screen it opened; keeping it lets onCloseInterstitialAd
            // finish it together with this activity.
            @Override
            public void onAdmarvelActivityLaunched(
                    AdMarvelActivity adMarvelActivity,
                    AdMarvelInterstitialAds adMarvelInterstitialAds) {
                Log.d(TAG,
                        "onAdmarvelActivityLaunched");
                AdMarvelRewardInterstitialActivity.this.adMarvelActivity = adMarvelActivity;
            }

            // Same as the plain activity callback but for video ads, stored in the separate field
            // checked second on close.
            @Override
            public void onAdMarvelVideoActivityLaunched(
                    AdMarvelVideoActivity adMarvelVideoActivity,
                    AdMarvelInterstitialAds adMarvelInterstitialAds) {
                Log.d(TAG,
                        "onAdMarvelVideoActivityLaunched");
                AdMarvelRewardInterstitialActivity.this.adMarvelVideoActivity = adMarvelVideoActivity;
            }

            @Override
            public void onClickInterstitialAd(String clickUrl,
                                              AdMarvelInterstitialAds adMarvelInterstitialAds) {
                // The URL is logged once unconditionally and again only when it is non-null, so a
                // null click URL appears once as "null".
                Log.d(TAG, "InterstitialClickUrl: "
                        + clickUrl);

                if (clickUrl != null) {
                    Log.d(TAG, "InterstitialClickUrl: "
                            + clickUrl);
                }
            }

            // Closing the dialog on display pairs with the show call at the end of onCreate; when
            // an ad is displayed, this dismisses the dialog.
            @Override
            public void onInterstitialDisplayed(
                    AdMarvelInterstitialAds adMarvelInterstitialAds) {
                wasInterstitialReceived = true;
                Log.d(TAG,
                        "onInterstitialDisplayed");
                closeLoadingDialog();
            }

        });

        /** Enables click redirection for interstitial ads. */
        AdMarvelInterstitialAds.setEnableClickRedirect(true);

        /** Reward Listener */
        AdMarvelInterstitialAds
                .setRewardListener(new AdMarvelRewardListener() {

                    // The reward is only logged and recorded in the flag; no reward value is
                    // applied or stored elsewhere by this class.
                    @Override
                    public void onReward(AdMarvelReward adMarvelReward) {
                        Logger.d(TAG, "marvel " + adMarvelReward.isSuccess());
                        if (adMarvelReward.isSuccess()) {
                            wasInterstitialReceived = true;
                            Logger.d(TAG,
                                    "adMarvelReward: rewardName - "
                                            + adMarvelReward.getRewardName()
                                            + " rewardValue - "
                                            + adMarvelReward.getRewardValue());
                        } else {
                            wasInterstitialReceived = false;
                            Logger.d(TAG,
                                    "adMarvelReward: FAIL");
                        }
                    }

                });
        // The dialog is shown before the request so that either the display or the failure
        // callback finds it showing and can dismiss it.
        loadingDialog = LoadingDialog.getLoadingDialog(this);
        loadingDialog.show();
        requestInterstitialAd();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Targeting and reward parameter maps are sent empty; partner and site IDs come from the
     * fields above.
     */
    private void requestInterstitialAd() {
        Logger.d(TAG, "new request");
        Map<String, String> rewardParams = new HashMap<String, String>();
        Map<String, Object> targetParams = new HashMap<String, Object>();
        wasInterstitialReceived = false;
        adMarvelInterstitialAds.requestRewardInterstitial(this, targetParams,
                _partnerId, _siteId, rewardParams);
    }

    /**
     * Must run only after onReceiveInterstitialAd has stored sdkAdNetwork and adMarvelAd; the
     * receive callback is its only caller.
     */
    private void displayInterstitialAd() {
        adMarvelInterstitialAds.displayInterstitial(this, sdkAdNetwork,
                adMarvelAd);
    }

    /**
     * The fallback receives this activity and the same exercise position, so whatever that helper
     * does can report the same exercise.
     */
    private void startAdMobInterstitialAd(){
        AdMobInterstitialAd.createAdMobInterstitialAd(this, exercisePosition);

    }

    /**
     * The null and isShowing checks let both the failure and display callbacks call this without
     * dismissing twice; an IllegalArgumentException from dismiss is printed instead of propagating
     * out of the callback.
     */
    private void closeLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

}
