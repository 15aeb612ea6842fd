package com.cytelix.challenge.notification

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun receive(message: Intent) =
        Robolectric.buildService(FirebaseNotificationMessagingService::class.java, message.setAction("com.google.firebase.MESSAGING_EVENT"))
            .create().startCommand(0, 1)

    @Test
    fun aPushMessageShowsANotificationThatOpensTheLauncher() {
        receive(Intent().putExtra("gcm.notification.body", "A new plan is out"))
        receive(Intent().putExtra("data", "no notification part"))

        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals("news", notification.channelId)
        assertEquals("A new plan is out", shadowOf(notification).contentText)
        assertEquals("com.cytelix.challenge.ui.splash.SplashActivity",
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun theUserTopicsExcludeEachOther() {
        NotificationTopicManager.subscribeToTopic(NotificationTopicManager.NEW_USER)
        assertEquals(setOf(NotificationTopicManager.NEW_USER), FirebaseMessaging.getInstance().subscribedTopics)
        NotificationTopicManager.subscribeToTopic(NotificationTopicManager.SUBSCRIBED_USER)
        assertEquals(setOf(NotificationTopicManager.SUBSCRIBED_USER), FirebaseMessaging.getInstance().subscribedTopics)
    }
}
