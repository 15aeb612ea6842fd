/*
 * Both tests go through launch, which builds the splash activity and polls until it starts
 * HomeActivity. One first writes a database in the older exercise-table layout and checks that its
 * single workout comes back unchanged. The other follows home from the intro to the dashboard,
 * then prints and draws the screen through show. tearDown stops Koin after each test so the next
 * launch of the real Application can start it again.
 */
package com.cytelix.challenge

import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.cytelix.challenge.database.DatabaseQueries
import com.cytelix.challenge.database.DatabaseUtils
import com.cytelix.challenge.music.bindMusicService
import com.cytelix.challenge.ui.home.HomeActivity
import com.cytelix.challenge.ui.io
import com.cytelix.challenge.ui.repository
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app as a user does: the launcher of the real manifest with the real Application, then the
 * home screen it opens. Prints the texts on screen and writes a screenshot (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {

    @After
    fun tearDown() = stopKoin()

    /** Starts the launcher and returns what it opens once the plan is ready. */
    private fun launch(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next = app.nextStartedActivity
        // Polls for up to 20 seconds, sleeping 20 ms and running the main looper each round,
        // because the next activity is started only after work that goes on while the test waits.
        val deadline = System.currentTimeMillis() + 20_000
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = app.nextStartedActivity
        }
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        // The splash has finished itself by the time it opens home.
        assertEquals(true, splash.isFinishing)
        return next
    }

    @Test
    fun launcherCarriesTheOldVersionsWorkoutsOver() {
        val context = RuntimeEnvironment.getApplication()
        // Creates the database under the app's own name and version, with only the old exercise
        // table and one finished row, and closes it before launch. onUpgrade does nothing because
        // this helper only ever creates the file.
        object : SQLiteOpenHelper(context, DatabaseUtils.DATABASE_NAME, null, DatabaseUtils.DATABASE_VERSION) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL(DatabaseQueries.QUERY_CREATE_TABLE_EXERCISE)
                db.insert(DatabaseUtils.TABLE_EXERCISES, null, ContentValues().apply {
                    put("status", 2); put("week", 1); put("day", 1); put("interval", "2 3 2 2 3")
                    put("done_date", "Monday, March 2, 2020"); put("award", "award_week_1"); put("achieved_award_name", "Rookie")
                    put("app_type", "0"); put("rest_value", 60); put("is_unlocked", 1)
                })
            }
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }.writableDatabase.close()

        launch()
        // single() fails unless the database holds exactly one workout after launch.
        val workout = io { repository.getAllWorkouts() }.single()
        // Each column comes back as written. rest_value 60 compares equal to 60.0, so it is read
        // back as a floating-point value; app_type is not checked.
        assertEquals(listOf(2, 1, 1, "2 3 2 2 3", "Monday, March 2, 2020", "award_week_1", "Rookie", 60.0, 1),
            with(workout) { listOf(status, week, day, interval, doneDate, award, achievedAwardName, restValue, isUnlocked) })
    }

    @Test
    fun launcherSeedsThePlanAndOpensHomeWithTheIntroThenTheDashboard() {
        bindMusicService(RuntimeEnvironment.getApplication())
        val next = launch()

        // Home is built from the intent the splash sent.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val navController = home.findNavController(R.id.homeFragmentContainer)
        // The first opening shows the intro over the dashboard; leaving it offers the sign-in and ends the first opening.
        assertEquals(R.id.helpFragment, navController.currentDestination?.id)
        home.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.dashboardFragment, navController.currentDestination?.id)
        // Leaving the intro clears the first-opening flag in the user settings from Koin.
        assertEquals(false, GlobalContext.get().get<UserSettings>().isFirstOpening())
        show(home)
    }

    private fun show(activity: FragmentActivity) {
        val root = activity.window.decorView
        val texts = ArrayList<String>()
        fun collect(view: View) {
            // Hidden views and their children are skipped, so only what is on screen is printed.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        println("Texts on screen: " + texts.joinToString(" | "))
        // createBitmap rejects a zero width or height, so each side is kept at 1 or more.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path comes from the system property shot, with target/start.png as the default, and
        // is resolved against the working directory.
        val file = File(System.getProperty("shot", "target/start.png")).absoluteFile
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }
}
