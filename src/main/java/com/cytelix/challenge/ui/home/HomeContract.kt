package com.cytelix.challenge.ui.home

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.util.settings.SettingsAction
import com.cytelix.challenge.util.settings.SimpleSettingsViewModel

/**
 * Contract between [HomeActivity] and [HomePresenter].
 */
class HomeContract {

    /**
     * The presenter calls these through a nullable view, so a call is skipped when no view is
     * attached.
     */
    interface View : BaseView {

        /**
         * Redirects users to Achievements
         */
        fun openAchievements()

        /**
         * Opens consent management.
         */
        fun openConsent()

        /**
         * Redirects users to Facebook.
         */
        fun openFacebook(uri: String)

        /**
         * Opens the FAQ.
         */
        fun openFaq()

        /**
         * Opens the forum.
         */
        fun openForum()

        /**
         * Redirects users to Google Play.
         */
        fun openGooglePlay(uri: String)

        /**
         * Redirects users to Instagram.
         */
        fun openInstagram(uri: String)

        /**
         * Opens the intro.
         */
        fun openIntro()

        /**
         * Redirects users to More Apps
         */
        fun openMoreApps()

        /**
         * Redirects users to My Awards
         */
        fun openMyAwards()

        /**
         * Redirects users to "Settings" screen
         */
        fun openSettings()

        /**
         * Redirects users to Twitter.
         */
        fun openTwitter(uri: String)

        /**
         * Shows the given text to the user.
         */
        fun showMessage(message: String)

        /**
         * Receives the Home settings menu items built by the presenter.
         */
        fun showSettingsMenuItems(items: ArrayList<SimpleSettingsViewModel>)

        /**
         * Signs the user in.
         */
        fun signIn()

        /**
         * Signs the user out.
         */
        fun signOut()

    }

    /**
     * Each presenter is created with the view it drives.
     */
    abstract class Presenter(view: View) : BasePresenter<View>(view) {

        /**
         * Handles a tapped settings menu item.
         */
        abstract fun eventListener(action: SettingsAction, position: Int)

        /**
         * Prepares Home screen Settings menu.
         */
        abstract fun getSettingsListItems()

        /**
         * Checks if app is opening for the first time. If it is, the intro will be opened.
         * Otherwise, consent will be opened again if it was modified.
         */
        abstract fun checkIfFirstOpening(isNotificationEnabled: Boolean)

    }
}
