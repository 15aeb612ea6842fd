package com.cytelix.challenge.reminder

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.koin.ReminderManagerSingle
import com.cytelix.challenge.koin.ReminderPresenterFactory
import com.cytelix.challenge.koin.SharedPrefHelperSingle
import com.cytelix.challenge.notification.ReminderManager
import com.cytelix.challenge.reminder.data.DefaultReminderDataSource
import com.cytelix.challenge.reminder.presentation.ReminderContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReminderTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                factory <ReminderContract.Presenter> { ReminderPresenterFactory(this,it) }
                single { SharedPrefHelperSingle(this,it) }
                single { ReminderManagerSingle(this,it) }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    /** Settings (another area's screen) stands as an empty fragment; the reminder screen is opened from it. */
    private fun openReminderScreen(): NavController {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.home_navigation)
        (graph.findNode(R.id.settingsFragment) as FragmentNavigator.Destination).className = Fragment::class.java.name
        graph.startDestination = R.id.settingsFragment
        navController.graph = graph
        navController.navigate(R.id.reminderFragment)
        idle()
        return navController
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun tapDay(position: Int) {
        activity.findViewById<RecyclerView>(R.id.rvDaysOfWeek).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Each scheduled alarm as (day of week, hour of day, minute). */
    private fun alarms() = shadowOf(alarmManager).scheduledAlarms.map { alarm ->
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        val time = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        Triple(time[Calendar.DAY_OF_WEEK], time[Calendar.HOUR_OF_DAY], time[Calendar.MINUTE])
    }.toSet()

    @Test
    fun choosingDaysAndTimeAndSwitchingOnSchedulesAnAlarmPerDay() {
        val navController = openReminderScreen()
        tap(R.id.switchAlarm)
        tapDay(0)
        tapDay(3)
        tap(R.id.timePM)
        tap(R.id.downArrowHour)
        tap(R.id.upArrowMinute)
        tap(R.id.downArrowMinute)
        tap(R.id.imgViewBack)

        assertEquals(R.id.settingsFragment, navController.currentDestination!!.id)
        assertEquals(setOf(Triple(Calendar.MONDAY, 23, 1), Triple(Calendar.THURSDAY, 23, 1)), alarms())
    }

    @Test
    fun changingDaysOrSwitchingOffCancelsTheEarlierAlarms() {
        DefaultReminderDataSource().setDefaultReminder()
        ReminderManager(context).createReminder()
        assertEquals(setOf(Calendar.MONDAY, Calendar.WEDNESDAY, Calendar.FRIDAY).map { Triple(it, 10, 0) }.toSet(), alarms())

        val navController = openReminderScreen()
        tapDay(0)
        tap(R.id.imgViewBack)
        assertEquals(setOf(Triple(Calendar.WEDNESDAY, 10, 0), Triple(Calendar.FRIDAY, 10, 0)), alarms())

        navController.navigate(R.id.reminderFragment)
        idle()
        tap(R.id.switchAlarm)
        tap(R.id.imgViewBack)
        assertEquals(emptySet<Any>(), alarms())
    }

    @Test
    fun theAlarmPostsTheReminderThatOpensTheLauncherAndArmsAgain() {
        DefaultReminderDataSource().setDefaultReminder()
        ReminderManager(context).createReminder()
        shadowOf(alarmManager).fireAlarm(shadowOf(alarmManager).scheduledAlarms.first())
        idle()

        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals("reminders", notification.channelId)
        assertEquals("com.cytelix.challenge.ui.splash.SplashActivity",
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
        assertEquals(3, alarms().size)
    }

    @Test
    fun blockedNotificationsOfferTheSettingsOrLeaveTheScreen() {
        shadowOf(notificationManager).setNotificationsEnabled(false)
        openReminderScreen()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals("package:com.cytelix.challenge.pushups", settings.intent.dataString)
        assertEquals(555, settings.requestCode)

        val navController = openReminderScreen()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(R.id.settingsFragment, navController.currentDestination!!.id)
        assertEquals(emptySet<Any>(), alarms())
    }
}
