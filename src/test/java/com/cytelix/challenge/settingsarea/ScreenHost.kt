/*
 * A test-only activity plus helpers shared by the settings-area tests. launch builds a ScreenHost
 * through Robolectric with a start destination. onCreate installs a NavHostFragment holding the
 * home graph, and tests then drive navController and read screen, the fragment currently shown.
 * stopSettingsAreaKoin runs after each test, idle runs due main-looper work, and idleUntil repeats
 * idle while waiting for work done on other threads.
 */
package com.cytelix.challenge.settingsarea

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.cytelix.challenge.R
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.faq.FaqContract
import com.cytelix.challenge.koin.ConsentManagementPresenterFactory
import com.cytelix.challenge.koin.FaqPresenterFactory
import com.cytelix.challenge.koin.HelpPresenterFactory
import com.cytelix.challenge.koin.HowToNegativePresenterFactory
import com.cytelix.challenge.koin.HowToPresenterFactory
import com.cytelix.challenge.koin.ResourceProviderSingle
import com.cytelix.challenge.koin.SettingsPresenterFactory
import com.cytelix.challenge.koin.SharedPrefHelperSingle
import com.cytelix.challenge.koin.UserSettingsSingle
import com.cytelix.challenge.koin.WorkoutRepositorySingle
import com.cytelix.challenge.koin.WorkoutUtilSingle
import com.cytelix.challenge.ui.consentmanagement.ConsentManagementContract
import com.cytelix.challenge.ui.help.HelpContract
import com.cytelix.challenge.ui.howto.HowToContract
import com.cytelix.challenge.ui.howtonegative.HowToNegativeContract
import com.cytelix.challenge.ui.settings.SettingsContract
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Hosts the home navigation graph in a NavHostFragment, starting at the destination in the
 * "start" extra. Destinations whose classes are outside this build open as blank fragments.
 */
class ScreenHost : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        // The factory is set before super.onCreate so that fragments restored there also use it;
        // any class that fails to instantiate becomes an empty Fragment instead of crashing the
        // host.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this).apply { id = View.generateViewId() }
        setContentView(container)
        val host = NavHostFragment()
        // commitNow attaches the host at once so its navController exists on the next line;
        // marking it primary is also what lets screen find it.
        supportFragmentManager.beginTransaction().replace(container.id, host).setPrimaryNavigationFragment(host).commitNow()
        navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.home_navigation)
        // The start destination comes from the "start" extra, defaulting to the dashboard, and
        // must be set before the graph is assigned, because assigning the graph navigates to it.
        graph.startDestination = intent.getIntExtra("start", R.id.dashboardFragment)
        navController.graph = graph
    }

    /**
     * The last fragment in the nav host's child manager is the destination on top; the !! throws
     * if there is no primary navigation fragment.
     */
    val screen: Fragment
        get() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    companion object {
        // setup runs create, start and resume, so the returned activity already shows its start
        // destination.
        fun launch(start: Int = R.id.dashboardFragment): ScreenHost = Robolectric.buildActivity(ScreenHost::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), ScreenHost::class.java).putExtra("start", start))
            .setup().get()
    }
}

fun stopSettingsAreaKoin() = stopKoin()

/**
 * Runs the main-looper tasks that are due now; tests call it after clicks and navigation before
 * asserting.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until the condition holds (for work handed to a background thread). */
fun idleUntil(condition: () -> Boolean) {
    // Polls for up to 20 seconds: idle, check, then sleep 20 ms, so about a thousand rounds at
    // most before AssertionError is thrown.
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not met")
}
