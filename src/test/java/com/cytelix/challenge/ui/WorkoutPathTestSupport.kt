package com.cytelix.challenge.ui

import android.content.ComponentName
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.koin.AwardImageFactorySingle
import com.cytelix.challenge.koin.DashboardPresenterFactory
import com.cytelix.challenge.koin.ExerciseViewPresenterFactory
import com.cytelix.challenge.koin.FinishWorkoutPresenterFactory
import com.cytelix.challenge.koin.MyAwardsPresenterFactory
import com.cytelix.challenge.koin.ResourceProviderSingle
import com.cytelix.challenge.koin.SharedPrefHelperSingle
import com.cytelix.challenge.koin.SocialMediaShareSingle
import com.cytelix.challenge.koin.UserSettingsSingle
import com.cytelix.challenge.koin.WorkoutPresenterFactory
import com.cytelix.challenge.koin.WorkoutRepositorySingle
import com.cytelix.challenge.koin.WorkoutUtilSingle
import com.cytelix.challenge.music.util.VolumeType
import com.cytelix.challenge.music.util.localmusic.MusicPlayerService
import com.cytelix.challenge.soundplayer.ExerciseSoundPlayer
import com.cytelix.challenge.ui.dashboard.DashboardContract
import com.cytelix.challenge.ui.exerciseview.ExerciseViewContract
import com.cytelix.challenge.ui.finish.FinishWorkoutContract
import com.cytelix.challenge.ui.myawards.MyAwardsContract
import com.cytelix.challenge.ui.workout.WorkoutContract
import com.cytelix.challenge.util.WorkoutUtil
import org.junit.Assert.assertTrue
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Executors

/** Hosts the home navigation graph, as HomeActivity's homeFragmentContainer does. */
class HomeGraphHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = CONTAINER_ID })
        val host = NavHostFragment.create(R.navigation.home_navigation)
        supportFragmentManager.beginTransaction().replace(CONTAINER_ID, host).setPrimaryNavigationFragment(host).commitNow()
    }

    val navController: NavController get() = (supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    companion object {
        const val CONTAINER_ID = 0x0f0f0f
    }
}

/** Records the sounds asked for; music ducking is reported as QUIET. */
class RecordingSoundPlayer : ExerciseSoundPlayer {
    val played = mutableListOf<Int>()
    override fun playSound(soundId: Int, volumeChangeListener: (VolumeType) -> Unit) {
        played += soundId
        volumeChangeListener(VolumeType.QUIET)
    }
    override fun stopPlayer() {}
}

/** Koin as the app starts it (koin/Koin.kt lines of the workout path), with a recording sound player. */
fun startWorkoutPathKoin(soundPlayer: ExerciseSoundPlayer = RecordingSoundPlayer()) {
    loadKoinModules(module(override = true) { single { soundPlayer } })
    loadKoinModules(module(override = true) { single { soundPlayer } })
}

val repository: WorkoutRepository get() = KoinJavaComponent.get(WorkoutRepository::class.java)

/** Room refuses queries on the main thread. */
fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

fun seedPlan() = io { repository.insertWorkouts(WorkoutUtil(RuntimeEnvironment.getApplication()).readPlan()) }

fun workout(week: Int, day: Int): Workout = io { repository.getAllWorkouts().first { it.week == week && it.day == day } }

/** Each test gets new app folders, but FileProvider keeps the roots it found first. */
fun forgetFileProviderRoots() =
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

/** The workout and finish screens bind the music service to duck its volume: the real service answers. */
fun launchHost(): HomeGraphHostActivity {
    val app = RuntimeEnvironment.getApplication()
    forgetFileProviderRoots()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicPlayerService::class.java), MusicPlayerService().MusicPlayerBinder())
    return Robolectric.buildActivity(HomeGraphHostActivity::class.java).setup().get()
}

/** Runs the main looper (and a short time) until the background work of the presenters has come back. */
fun waitUntil(condition: () -> Boolean) = waitUntil({ null }, condition)

fun waitUntil(state: () -> Any?, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (condition()) return
        Thread.sleep(10)
    }
    assertTrue("condition not met in time; state: ${state()}", condition())
}

fun HomeGraphHostActivity.destination(): Int? = navController.currentDestination?.id

fun HomeGraphHostActivity.row(recyclerId: Int, position: Int): View? =
    findViewById<RecyclerView>(recyclerId)?.findViewHolderForAdapterPosition(position)?.itemView

/** From the dashboard into the workout of that day, as a tap on its row does. */
fun HomeGraphHostActivity.openWorkout(week: Int, day: Int) {
    waitUntil { (findViewById<RecyclerView>(R.id.dashboardRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
    navController.navigate(R.id.action_dashboardFragment_to_workoutFragment, Bundle().apply { putInt("id", workout(week, day).id) })
    waitUntil { row(R.id.workoutRecyclerView, 0) != null }
}

/** Dialog buttons report their click through the main looper. */
fun android.app.AlertDialog.click(which: Int) {
    getButton(which).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The latest dialog, once it shows the given message. */
fun dialogWith(message: String): android.app.AlertDialog {
    var dialog: android.app.AlertDialog? = null
    waitUntil({ dialog?.let { "${it.isShowing} ${shadowOf(it).message}" } }) {
        dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog?
        dialog?.isShowing == true && shadowOf(dialog).message?.toString() == message
    }
    return dialog!!
}
