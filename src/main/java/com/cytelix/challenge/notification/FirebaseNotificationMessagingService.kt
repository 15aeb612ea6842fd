/*
 * Receives Firebase Cloud Messaging callbacks and turns the body of an incoming notification
 * payload into a local notification. onMessageReceived passes the body to sendNotification, which
 * builds a one-shot tap intent for SplashActivity, creates the notification channel on Android O
 * and later, and posts the notification. onNewToken only logs the token.
 */
package com.cytelix.challenge.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.splash.SplashActivity

/**
 * {@link FirebaseMessagingService} for hande received notifications
 */
class FirebaseNotificationMessagingService: FirebaseMessagingService() {

    private val TAG = this::class.java.canonicalName

    /**
     * Messages without a notification payload, or whose payload has no body, are logged and
     * otherwise ignored.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.i(TAG, "On message received")

        // Check if message contains a notification payload.
        remoteMessage.notification?.body?.let {
            sendNotification(it)
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(messageBody: String) {

        Log.i(TAG, "Send received message notification")

        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Android 12 (API 31) and later require an explicit mutability flag on a PendingIntent, so
        // FLAG_IMMUTABLE is added only there; FLAG_ONE_SHOT lets the intent be sent only once.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.getActivity(
                    this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        else
            PendingIntent.getActivity(
                    this,0, intent, PendingIntent.FLAG_ONE_SHOT
            )

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so
            // repeating this on every message is fine.
            val channel = NotificationChannel(
                    channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // With the fixed id 0, each new message replaces the notification still on screen instead
        // of stacking beside it.
        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        Log.i(TAG, "NewToken: $token")
    }
}
