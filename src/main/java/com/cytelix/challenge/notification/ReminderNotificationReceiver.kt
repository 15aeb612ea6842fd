/*
 * Handles the reminder broadcast in one pass: it builds a tap intent for the splash screen, makes
 * sure the channel exists, posts the notification, and then asks ReminderManager to schedule the
 * alarms again.
 */
package com.cytelix.challenge.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.splash.SplashActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Receives a reminder alarm: posts the reminder notification, whose tap opens the launcher, and
 * arms the alarms again, since each fires once.
 */
class ReminderNotificationReceiver : BroadcastReceiver(), KoinComponent {

    private val reminderManager: ReminderManager by inject()

    override fun onReceive(context: Context, intent: Intent) {
        val launchIntent = Intent(context, SplashActivity::class.java)
        // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TOP clears
        // anything above a splash screen that is already in the task.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // From Android 12 a PendingIntent must declare its mutability. Request code 0 and
        // FLAG_UPDATE_CURRENT reuse one intent across reminders.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val channelId = context.getString(R.string.reminder_notification_channel_id)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from Android 8. Creating one whose id already exists changes nothing
        // beyond its name, so this can run on each alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    context.getString(R.string.reminder_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }

        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.reminder_notification_text))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // A fixed id makes each reminder replace the previous one if it is still shown.
        notificationManager.notify(ReminderManager.NOTIFICATION_ID, notification)

        reminderManager.createReminder()
    }
}
