/*
 * Runs the app's main screen, which holds two navigation hosts: a home host for the main screens
 * and a music host shown as a toggleable panel. Each home destination change closes the drawer and
 * sets the menu and music buttons, the drawer and its border. Drawer items go to the presenter
 * injected through Koin, which calls the view methods here to navigate, open links or start
 * activities. Navigation pops back to the dashboard first, and while a workout is open on its
 * screen it waits for the workout to confirm closing. Subscription state drives the banner ad, the
 * promo item and a holiday promo dialog.
 */
package com.cytelix.challenge.ui.home

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.cytelix.achievements.api.Achievements
import com.cytelix.challenge.R
import com.cytelix.challenge.faq.FaqActivity
import com.cytelix.challenge.flurry.FlurryEventManager
import com.cytelix.challenge.music.ui.main.MusicPlayerFragment
import com.cytelix.challenge.music.ui.selectgenre.SelectMixGenreFragment
import com.cytelix.challenge.music.ui.selectmix.SelectMixFragment
import com.cytelix.challenge.music.util.rockmyworld.RockMyWorldUtil
import com.cytelix.challenge.notification.NotificationPermissionManager
import com.cytelix.challenge.reminder.presentation.ReminderFragment
import com.cytelix.challenge.tips.TipsScreenActivity
import com.cytelix.challenge.ui.base.BaseMvpActivity
import com.cytelix.challenge.ui.consentmanagement.ConsentManagementFragment
import com.cytelix.challenge.ui.dashboard.DashboardFragment
import com.cytelix.challenge.ui.finish.FinishWorkoutFragment
import com.cytelix.challenge.ui.fitnessplans.FitnessPlansActivity
import com.cytelix.challenge.ui.forum.ForumFragment
import com.cytelix.challenge.ui.help.HelpFragment
import com.cytelix.challenge.ui.howto.HowToFragment
import com.cytelix.challenge.ui.howtonegative.HowToNegativeFragment
import com.cytelix.challenge.ui.myawards.MyAwardsFragment
import com.cytelix.challenge.ui.settings.SettingsFragment
import com.cytelix.challenge.ui.subscription.AppSubscriptionStateProvider
import com.cytelix.challenge.ui.subscription.SubscriptionActivity
import com.cytelix.challenge.ui.subscription.authentication.AuthenticationManager
import com.cytelix.challenge.ui.workout.WorkoutActiveStateManager
import com.cytelix.challenge.ui.workout.WorkoutFragment
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener
import com.cytelix.challenge.util.settings.SettingsAction
import com.cytelix.challenge.util.settings.SimpleSettingsViewModel
import com.cytelix.subscription.promotions.BannerPromoHolidayUpdater
import com.cytelix.subscription.promotions.DefaultSubsConfigParser
import com.cytelix.subscription.promotions.PromoHolidayDialogFragment
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_home.*
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Serves as the presenter's view and as the music player's callback, so both reach the screen only
 * through the overrides below.
 */
class HomeActivity : BaseMvpActivity<HomeContract.Presenter?>(),
    HomeContract.View,
    MusicPlayerFragment.MusicPlayerFragmentCallback {

    private val TAG = HomeActivity::class.java.canonicalName

    /**
     * The presenter is resolved lazily on first access, with this activity passed as its
     * constructor parameter, so it must not be read before the activity exists.
     */
    override val presenter: HomeContract.Presenter? by inject<HomeContract.Presenter> { parametersOf(this) }

    private val authenticationManager: AuthenticationManager by inject()

    private val rockMyWorldUtil: RockMyWorldUtil by inject()

    /**
     * Assigned only in showSettingsMenuItems; reading it before that call throws, because it is
     * lateinit.
     */
    private lateinit var adapter: SettingsRecyclerViewAdapter
    /**
     * Holds the dialog from the last showMessage call; isShowingAlertDialog below decides whether
     * a new one may open.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Stays true from show() until either dialog button is pressed, so a second message while one
     * is open is dropped, not queued.
     */
    private var isShowingAlertDialog = false
    /**
     * These three flags live on the instance, so a recreated activity starts with all of them
     * false again, unlike the companion flags below.
     */
    private var wasConsentScreenShowed = false
    private var wasHelpScreenShowed = false
    private var wasSignInDialogShowed = false

    companion object {
        const val CYTELIX_FITNESS_FACEBOOK_APP_URL = "fb://page/000000000000000"
        const val CYTELIX_FITNESS_FACEBOOK_WEB_URL = "https://facebook.com/examplefitness"
        const val GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id="
        const val CYTELIX_FITNESS_TWITTER_URL = "https://twitter.com/examplefitness"
        const val CYTELIX_FITNESS_INSTAGRAM_URL = "https://instagram.com/examplefitness"

        /**
         * Companion values are shared by every instance of this activity and keep their value when
         * the activity is recreated. isMenuOpen is true while the content is slid aside; drawer
         * items and the promo item ignore taps while it is false.
         */
        private var isMenuOpen = false
        /**
         * When true, a back press pops the back stack and then slides the drawer open again. Each
         * destination branch in addFragmentChangedListener sets it, directly or through showMenu
         * and hideMenu.
         */
        private var openMenu = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        window.addFlags(FLAG_KEEP_SCREEN_ON)
        Log.i(TAG, "Home started")
        // Both presenter calls run before the listeners are attached; the second passes the
        // current notification permission state.
        presenter?.getSettingsListItems()
        presenter?.checkIfFirstOpening(NotificationPermissionManager.isNotificationEnabled(this))
        setClickListeners()
        addFragmentChangedListener()
        observeSubscriptionState()
        // Three startup paths. If tips are due, the subscription sync waits until the tips
        // activity returns, through promoBannerResultLauncher. Otherwise the sync runs now, but
        // only without a subscription and after the first opening. If showTipsScreen's extra
        // checks fail, nothing is launched and no sync runs here.
        if (userSettings.shouldShowTipsScreen()) {
            showTipsScreen()
        } else {
            if (!AppSubscriptionStateProvider.hasSubscription() && !userSettings.isFirstOpening()) {
                initialSyncSubscription {
                    showPromoHolidayBanner(false)
                }
            }
        }
    }

    private fun observeSubscriptionState() {
        // Runs on every emission while this activity is at least started. An inactive state asks
        // for the promo banner with the already-displayed check. Every emission hides the progress
        // bar that signIn shows and refreshes the ad and promo item.
        AppSubscriptionStateProvider.getSubscriptionState().observe(this, { subscriptionState ->
            if (!subscriptionState.isActive) {
                showPromoHolidayBanner(true)
            }
            hideProgressBar()
            setupBannerAdView()
            setupPromoItem()
        })
    }

    private fun setClickListeners() {
        musicImageView.setOnClickListener { setMusicPlayerFragmentVisibility() }
        menuImageView.setOnClickListener {
            // On the awards screen the menu button works as a back button. Since that screen sets
            // openMenu, the back press pops and then reopens the drawer.
            if (currentFragment is MyAwardsFragment) {
                onBackPressed()
            } else openMenu()
        }
        menuOverlay.setOnClickListener { closeMenu() }
        facebookLogo.setOnClickListener { openFacebook(CYTELIX_FITNESS_FACEBOOK_WEB_URL) }
        twitterLogo.setOnClickListener { openTwitter(CYTELIX_FITNESS_TWITTER_URL) }
        instagramLogo.setOnClickListener { openInstagram(CYTELIX_FITNESS_INSTAGRAM_URL) }
    }

    private fun setupPromoItem() {
        if (AppSubscriptionStateProvider.hasSubscription()) {
            promoItem.visibility = View.GONE
        } else {
            promoItem.visibility = View.VISIBLE
        }
        // The listener is set again on every subscription emission. A tap only opens the
        // subscription screen while the drawer is open, so the hidden item cannot be triggered.
        promoItem.setOnClickListener {
            if (isMenuOpen) startActivity(Intent(this, SubscriptionActivity::class.java))
        }
    }

    private fun closeMenu() {
        isMenuOpen = false
        // Sliding the content back to 0 undoes the translation applied in openMenu.
        layout_home_content.animate().translationX(0F)
        menuOverlay.visibility = View.GONE
    }

    /**
     * Returns the first child fragment of the home navigation host, which is the screen currently
     * shown.
     */
    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.homeFragmentContainer)?.childFragmentManager?.fragments?.get(
            0
        )

    /**
     * Computed on each read from the current display width. For example, a 1080-pixel-wide screen
     * gives 864 pixels of slide.
     */
    private val translationDistance: Float
        get() {
            val displayMetrics = DisplayMetrics()
            val display = windowManager.defaultDisplay
            display.getMetrics(displayMetrics)
            return (displayMetrics.widthPixels * 0.8f)
        }

    private fun showTipsScreen() {
        // This rechecks shouldShowTipsScreen and adds two more conditions. If they fail, onCreate
        // has already taken this branch, so no subscription sync runs in it.
        if (userSettings.shouldShowTipsScreen() && userSettings.isTipsStartupScreenAllowed()
            && !userSettings.isFirstOpening()
        ) {
            // The shown date is stored before launching, so the screen counts as shown even if the
            // activity never returns a result.
            userSettings.setTipsScreenShownDate(System.currentTimeMillis())
            FlurryEventManager.logEvent(FlurryEventManager.FLURRY_LOG_EVENT_SHOW_TIP_SCREEN)
            val intent = Intent(this, TipsScreenActivity::class.java)
            // Launched through the result launcher so that returning from tips triggers the
            // subscription sync and promo banner.
            promoBannerResultLauncher.launch(intent)
        }
    }

    private fun openMenu() {
        // The flag is set before the animation starts, so clicks are accepted at once while the
        // content is still moving.
        isMenuOpen = true
        layout_home_content.animate().translationX(translationDistance)
        menuOverlay.visibility = View.VISIBLE
    }

    private fun setupBannerAdView() {
        // Runs on every subscription emission; an ad request is sent only when there is no
        // subscription.
        MobileAds.initialize(this) {}
        val adRequest: AdRequest = AdRequest.Builder().build()
        if (AppSubscriptionStateProvider.hasSubscription()) {
            homeAdView.visibility = View.GONE
        } else {
            homeAdView.visibility = View.VISIBLE
            homeAdView.loadAd(adRequest)
        }
    }

    override fun signIn() {
        // The progress bar stays up until the next subscription state emission hides it in
        // observeSubscriptionState.
        showProgressBar()
        restoreSubscriptionWithLogin(true)
    }

    private fun showNotificationEnabledPopup() {
        // Shows the blocked-notifications warning only when notifications are off; the null
        // arguments leave its optional parts unset.
        if (!NotificationPermissionManager.PushNotificationManager.isNotificationEnabled(this)) {
            NotificationPermissionManager.showNotificationsBlockedWarning(this, null, null, null)
        }
    }

    override fun signOut() {
        super.signOut(resourceProvider.getString(R.string.text_subscription_sharing))
    }

    private fun addFragmentChangedListener() {
        val fragmentManager = supportFragmentManager
        // The music host's id comes from another module's R class, unlike the home host below.
        val fragment = fragmentManager.findFragmentById(com.cytelix.challenge.pushups.R.id.musicFragmentContainer)
        val navHostFragment = fragment as NavHostFragment
        // In the music host, the genre and mix pickers hide the menu and music buttons, and
        // returning to the player shows them again. Other destinations leave them as they are.
        navHostFragment.navController.addOnDestinationChangedListener(NavController.OnDestinationChangedListener { _, destination, _ ->
            val destinationName: String? =
                (destination as FragmentNavigator.Destination).className
            if (destinationName == SelectMixGenreFragment::class.java.name) {
                menuImageView.visibility = View.GONE
                musicImageView.visibility = View.GONE
            } else if (destinationName == SelectMixFragment::class.java.name) {
                menuImageView.visibility = View.GONE
                musicImageView.visibility = View.GONE
            } else if (destinationName == MusicPlayerFragment::class.java.name) {
                menuImageView.visibility = View.VISIBLE
                musicImageView.visibility = View.VISIBLE
            }
        })
        val fragmentManagerHome = supportFragmentManager
        val fragmentHome = fragmentManagerHome.findFragmentById(R.id.homeFragmentContainer)
        val navHostFragmentHome = fragmentHome as NavHostFragment
        navHostFragmentHome.navController.addOnDestinationChangedListener(NavController.OnDestinationChangedListener { _, destination, _ ->
            if (isMenuOpen) closeMenu()
            val destinationName =
                (destination as FragmentNavigator.Destination).className
            // Dashboard, workout and finish screens show the menu and differ only in light or dark
            // icons. Forum and settings hide it and leave openMenu true from hideMenu, so back
            // from them reopens the drawer. How-to, consent, help and reminder screens reset
            // openMenu to false, so back goes straight to the previous screen.
            if (destinationName == DashboardFragment::class.java.name) {
                showMenu()
                menuImageView.setBackgroundResource(R.drawable.ic_menu)
                musicImageView.setBackgroundResource(R.drawable.ic_music)
                closeMusicPlayer()
                // On first opening, sign-in starts only after the intro or the consent screen has been shown in
                // this activity instance. It starts at most once per instance, guarded by
                // wasSignInDialogShowed.
                showSignInDialog()
                showNotificationEnabledPopup()
            } else if (destinationName == WorkoutFragment::class.java.name) {
                showMenu()
                menuImageView.setBackgroundResource(R.drawable.ic_menu_black)
                musicImageView.setBackgroundResource(R.drawable.ic_music_black)
                closeMusicPlayer()
            } else if (destinationName == FinishWorkoutFragment::class.java.name) {
                showMenu()
                menuImageView.setBackgroundResource(R.drawable.ic_menu_black)
                musicImageView.setBackgroundResource(R.drawable.ic_music_black)
                closeMusicPlayer()
            } else if (destinationName == MyAwardsFragment::class.java.name) {
                showMenu()
                // Set after showMenu, which cleared it, so leaving the awards screen by back
                // reopens the drawer.
                openMenu = true
                menuImageView.setBackgroundResource(R.drawable.ic_menu)
                musicImageView.setBackgroundResource(R.drawable.ic_music)
                closeMusicPlayer()
            } else if (destinationName == ForumFragment::class.java.name) {
                hideMenu()
                closeMusicPlayer()
            } else if (destinationName == HowToFragment::class.java.name) {
                hideMenu()
                openMenu = false
                closeMusicPlayer()
            } else if (destinationName == HowToNegativeFragment::class.java.name) {
                hideMenu()
                openMenu = false
                closeMusicPlayer()
            } else if (destinationName == ConsentManagementFragment::class.java.name) {
                hideMenu()
                openMenu = false
                closeMusicPlayer()
                // Together with wasHelpScreenShowed, this lets showSignInDialog run on a later
                // return to the dashboard.
                wasConsentScreenShowed = true
            } else if (destinationName == SettingsFragment::class.java.name) {
                hideMenu()
                closeMusicPlayer()
            } else if (destinationName == HelpFragment::class.java.name) {
                hideMenu()
                openMenu = false
                closeMusicPlayer()
                wasHelpScreenShowed = true
            } else if (destinationName == ReminderFragment::class.java.name) {
                hideMenu()
                openMenu = false
                closeMusicPlayer()
            }
        })
    }

    private fun hideMenu() {
        menuImageView.visibility = View.GONE
        musicImageView.visibility = View.GONE
        layout_home_menu.visibility = View.GONE
        border.visibility = View.GONE
        // Hiding the chrome also marks that back should reopen the drawer; callers that do not
        // want this reset openMenu right after.
        openMenu = true
    }

    private fun showMenu() {
        menuImageView.visibility = View.VISIBLE
        musicImageView.visibility = View.VISIBLE
        layout_home_menu.visibility = View.VISIBLE
        border.visibility = View.VISIBLE
        // Showing the chrome clears the reopen-on-back flag; the awards branch sets it again
        // afterwards.
        openMenu = false
    }

    private fun showSignInDialog() {
        if (userSettings.isFirstOpening() && (wasConsentScreenShowed || wasHelpScreenShowed)) {
            if (!wasSignInDialogShowed) {
                wasSignInDialogShowed = true
                signIn()
                // The first opening ends with this sign-in offer.
                userSettings.setFirstOpening(false)
            }
        }
    }

    override fun onDestroy() {
        // The service is stopped and the flag cleared only if it was started, so a later instance
        // does not stop it twice.
        if (rockMyWorldUtil.IS_SERVICE_STARTED) {
            val rocker = rockMyWorldUtil.rocker
            rocker.stop()
            rocker.killService()
            rockMyWorldUtil.IS_SERVICE_STARTED = false
        }
        super.onDestroy()
    }

    override fun showSettingsMenuItems(items: ArrayList<SimpleSettingsViewModel>) {
        drawerMenuRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Menu item clicks reach the presenter only while the drawer is open.
        adapter = SettingsRecyclerViewAdapter(items) { action: SettingsAction, position: Int ->
            if (isMenuOpen) presenter?.eventListener(action, position)
        }
        drawerMenuRecyclerView.adapter = adapter
    }

    override fun openMyAwards() {
        // inclusive false keeps the dashboard on the stack, so back from awards returns to it.
        navigate(R.id.myAwardsFragment, false)
    }

    override fun openFacebook(uri: String) {
        val facebookIntent = Intent(Intent.ACTION_VIEW)
        facebookIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Tries the app link first; if no installed activity handles it, the same intent is
        // retried with the web address passed in.
        facebookIntent.data = Uri.parse(CYTELIX_FITNESS_FACEBOOK_APP_URL)
        if (!showActivity(facebookIntent)) {
            facebookIntent.data = Uri.parse(uri)
            showActivity(facebookIntent)
        }
    }

    override fun openTwitter(uri: String) {
        val twitterIntent = Intent(Intent.ACTION_VIEW)
        twitterIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        twitterIntent.data = Uri.parse(uri)
        showActivity(twitterIntent)
    }

    override fun openInstagram(uri: String) {
        val instagramIntent = Intent(Intent.ACTION_VIEW)
        instagramIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        instagramIntent.data = Uri.parse(uri)
        showActivity(instagramIntent)
    }

    override fun openGooglePlay(uri: String) {
        val googlePlayIntent = Intent(Intent.ACTION_VIEW)
        googlePlayIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        googlePlayIntent.data = Uri.parse(uri)
        showActivity(googlePlayIntent)
    }

    override fun openMoreApps() {
        // These entries start separate activities instead of using the home navigation host, so
        // the drawer and workout checks in navigate do not apply to them.
        startActivity(Intent(this, FitnessPlansActivity::class.java))
    }

    override fun openForum() {
        navigate(R.id.forumFragment, false)
    }

    override fun openSettings() {
        navigate(R.id.settingsFragment, false)
    }

    override fun openFaq() {
        startActivity(Intent(this, FaqActivity::class.java))
    }

    override fun openConsent() {
        navigate(R.id.consentManagementFragment, false)
    }

    private fun showActivity(intent: Intent?): Boolean {
        // Starts the intent only when an activity resolves it and reports the result, so callers
        // can fall back. A null intent counts as not resolved.
        if (intent?.resolveActivity(this.packageManager) != null) {
            startActivity(intent)
            return true
        }
        return false
    }

    override fun openIntro() {
        val homeFragment =
            supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as? NavHostFragment

        if (homeFragment != null) {
            // The help intro opens only while the dashboard is the current screen, or when the
            // host has no child yet. This avoids using the dashboard action from another screen.
            if (homeFragment.childFragmentManager.fragments.isNotEmpty()) {
                if (homeFragment.childFragmentManager.fragments[0] is DashboardFragment) {
                    openHelpFragment()
                }
            } else {
                openHelpFragment()
            }
        }
    }

    private fun openHelpFragment() {
        val args = Bundle()
        // The help screen reads this flag to know it was opened as the intro.
        args.putBoolean("isIntro", true)
        findNavController(R.id.homeFragmentContainer).navigate(
            R.id.action_dashboardFragment_to_helpFragment,
            args
        )
    }

    override fun openAchievements() {
        Achievements.startAchievementsScreen(this)
    }

    private fun navigate(id: Int, inclusive: Boolean) {
        // Every drawer destination is placed directly above the dashboard, because the stack is
        // popped back to it, keeping the dashboard, before navigating. For example, awards, then
        // settings, then back returns to the dashboard.
        val controller = findNavController(R.id.homeFragmentContainer)
        if (WorkoutActiveStateManager.isWorkoutActive()) {
            val destination = controller.currentDestination
            if (destination != null && destination.id == R.id.workoutFragment) {
                // wait for the workout screen to confirm closing before navigating away; one
                // waiting observer at a time, dropped once it has acted
                WorkoutActiveStateManager.getWorkoutActiveActionLiveData().removeObservers(this)
                // Only an action equal to CONFIRM_CLOSE_WORKOUT acts. Any other value, or null,
                // keeps the observer waiting.
                WorkoutActiveStateManager.getWorkoutActiveActionLiveData().observe(this) { action: Int? ->
                    if (action != null) {
                        if (action == WorkoutActiveStateManager.CONFIRM_CLOSE_WORKOUT) {
                            WorkoutActiveStateManager.getWorkoutActiveActionLiveData().removeObservers(this)
                            // The drawer is opened here, but the destination listener closes it
                            // again on the navigation that follows.
                            openMenu()
                            controller.popBackStack(R.id.dashboardFragment, inclusive)
                            controller.navigate(id)
                            // Resetting the action keeps a stale confirmation from firing a later
                            // observer.
                            WorkoutActiveStateManager.resetWorkoutActiveActionState()
                        }
                    }
                }
                // Asks the workout screen to confirm; navigation happens only in the observer
                // above.
                WorkoutActiveStateManager.requestCloseWorkout()
                return
            }
        }
        controller.popBackStack(R.id.dashboardFragment, inclusive)
        controller.navigate(id)
    }

    private fun setMusicPlayerFragmentVisibility() {
        // Toggles the music panel; opening it needs the read-storage permission, which is
        // requested when missing.
        if (musicFragmentContainer.visibility == View.VISIBLE) {
            musicFragmentContainer.visibility = View.GONE
        } else {
            // When permission is missing, the panel stays hidden until onRequestPermissionsResult
            // calls this method again after a grant.
            if (checkReadStoragePermission()) musicFragmentContainer.visibility = View.VISIBLE else requestReadStoragePermission()
        }
    }

    private fun checkReadStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private val REQUEST_CODE_EXTERNAL_STORAGE = 1

    private fun requestReadStoragePermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            REQUEST_CODE_EXTERNAL_STORAGE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // An empty result array means the request was interrupted and is treated as a denial,
            // so the message is shown.
            REQUEST_CODE_EXTERNAL_STORAGE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The panel is hidden at this point, so this call opens it.
                setMusicPlayerFragmentVisibility()
            } else {
                val message = getString(R.string.alert_storage_permission)
                showMessage(message)
            }
        }
    }

    override fun onBackPressed() {
        // Back first closes an open drawer without popping. Only a back press with the drawer
        // closed leaves the screen, and it then reopens the drawer when openMenu is set.
        if (isMenuOpen) {
            closeMenu()
        } else {
            if (openMenu) {
                super.onBackPressed()
                openMenu()
            } else super.onBackPressed()
        }
    }

    private val RC_GOOGLE_SIGN_IN = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The sign-in result goes to the authentication manager only when it carries data; a
        // cancelled or empty result is ignored.
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            if (data != null) {
                authenticationManager.handleActivityResult(data)
            }
        }

        // if attempt to enable notification from Reminder screen was unsuccessful then exit Reminder Screen
        when (requestCode) {
            NotificationPermissionManager.REQUEST_CODE_ENABLE_NOTIFICATION -> {
                val navController = findNavController(R.id.homeFragmentContainer)
                val destination = navController.currentDestination
                if (destination != null && destination.id == R.id.reminderFragment) {
                    if (!NotificationPermissionManager.isNotificationEnabled(this)) {
                        navController.navigateUp()
                    }
                }
            }
        }
    }

    override fun showMessage(message: String) {
        if (!isShowingAlertDialog) {
            // Either dialog button clears the guard. If the factory returns null, the guard stays
            // false and the message is dropped.
            val alertDialog = DialogFactory.createSimpleAlertDialog(this,
                message, object : DialogListener {
                    override fun onPositiveResult() {
                        isShowingAlertDialog = false
                    }

                    override fun onNegativeResult() {
                        isShowingAlertDialog = false
                    }
                })
            this.alertDialog = alertDialog
            if (this.alertDialog != null) {
                isShowingAlertDialog = true
                this.alertDialog?.show()
            }
        }
    }

    override fun closeMusicPlayer() {
        musicFragmentContainer.visibility = View.GONE
    }

    fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    internal fun showPromoHolidayBanner(checkIfAlreadyDisplayed: Boolean) {
        // With checkIfAlreadyDisplayed, the updater's record of an earlier display suppresses the
        // dialog. Without it, the updater alone decides through its asynchronous callback.
        val promoHolidayUpdater = BannerPromoHolidayUpdater(this)
        if (checkIfAlreadyDisplayed && promoHolidayUpdater.alreadyDisplayed()) {
            return
        }

        promoHolidayUpdater.isBannerPromoHolidayRequired { isPromoHolidayRequired: Boolean ->
            if (isPromoHolidayRequired) {
                val promoHolidayDialogFragment = PromoHolidayDialogFragment.getInstance(
                    "pushups",
                    DefaultSubsConfigParser
                )
                // Claiming the promo opens the subscription screen from this activity.
                promoHolidayDialogFragment.setClaimListener {
                    startActivity(Intent(this@HomeActivity, SubscriptionActivity::class.java))
                }
                promoHolidayDialogFragment.show(supportFragmentManager, "")
            }
        }
    }

    /**
     * Registered when the activity is built, because result launchers must be registered before
     * the activity starts. It runs the same sync and unchecked promo banner as the non-tips path
     * in onCreate, whatever result the tips screen returns.
     */
    private val promoBannerResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        initialSyncSubscription {
            showPromoHolidayBanner(false)
        }
    }
}
