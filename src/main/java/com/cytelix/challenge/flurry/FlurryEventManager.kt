/*
 * Configures the Flurry analytics agent and wraps its session and event calls. startSession
 * returns at once when the stored Flurry consent matches the declined value. If starting a session
 * throws IllegalStateException, it builds the agent through init and logs the message. logEvent
 * sends events only while a session is active.
 */
package com.cytelix.challenge.flurry

import android.content.Context
import android.util.Log
import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryPerformance
import com.cytelix.challenge.ui.consentmanagement.ConsentManagementAcceptType
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.util.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object FlurryEventManager : KoinComponent {

    /**
     * Custom getter, so UserSettings is fetched from Koin on every access instead of being stored
     * once.
     */
    private val userSettings: UserSettings get() = get()

    private val TAG = FlurryEventManager::class.java.simpleName

    private const val FLURRY_APIKEY = "YOUR_FLURRY_API_KEY"

    val FLURRY_LOG_EVENT_SHOW_TIP_SCREEN = "android_show_tip_screen"
    val FLURRY_LOG_EVENT_TIP_SCREEN_ON = "android_tip_screen_on"
    val FLURRY_LOG_EVENT_TIP_SCREEN_OFF = "android_tip_screen_off"

    fun init(context: Context) {
        FlurryAgent.Builder()
            .withDataSaleOptOut(false)
            .withCaptureUncaughtExceptions(true)
            .withIncludeBackgroundSessionsInMetrics(true)
            .withLogLevel(Log.VERBOSE)
            .withPerformanceMetrics(FlurryPerformance.ALL)
            .build(context, FLURRY_APIKEY)
    }

    fun startSession(context: Context) {
        // A declined Flurry consent keeps sessions (and the init below) off.
        if (userSettings.getFlurryAcceptStatus() == ConsentManagementAcceptType.DECLINED.value) return
        try {
            FlurryAgent.onStartSession(context)
        } catch (e: IllegalStateException) {
            init(context)
            Logger.d(TAG, e.message.toString())
        }
    }

    fun endSession(context: Context) {
        // A failure to end the session is only logged and never reaches the caller.
        try {
            FlurryAgent.onEndSession(context)
        } catch (e: IllegalStateException) {
            Logger.d(TAG, e.message.toString())
        }
    }

    fun logEvent(event: String) {
        // Events logged with no active session are dropped silently, not queued.
        if (FlurryAgent.isSessionActive()) {
            // The prefix is joined with no separator, so "android_tip_screen_on" is sent as
            // "com.cytelix.challenge.pushupsandroid_tip_screen_on".
            FlurryAgent.logEvent("com.cytelix.challenge.pushups" + event)
            Logger.d(TAG, "Logging event: com.cytelix.challenge.pushups$event")
        }
    }

}
