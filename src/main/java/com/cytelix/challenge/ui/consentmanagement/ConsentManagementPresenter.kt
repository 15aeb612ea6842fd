/*
 * Holds the consent rows built by ConsentManagementOptionsFactory and turns the view's taps into
 * row updates and stored answers. getConsentListItems must run first because it replaces items,
 * and every other method indexes or walks that list. Positions from the view therefore refer to
 * the list of the latest call. Each answer goes through setAccepted, which writes the status to
 * UserSettings and, for the services the view can switch, tells the view to turn that service on
 * or off.
 */
package com.cytelix.challenge.ui.consentmanagement

import com.cytelix.challenge.ui.settings.UserSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConsentManagementPresenter(view: ConsentManagementContract.View) :
    ConsentManagementContract.Presenter(view), KoinComponent {

    private val userSettings: UserSettings by inject()
    private var items = ArrayList<BaseConsentViewModel>()

    override fun getConsentListItems(): ArrayList<BaseConsentViewModel> {
        items = ConsentManagementOptionsFactory.getConsentManagementItems()
        return items
    }

    override fun onItemSelected(position: Int) {
        // One row is expanded at a time.
        items.forEachIndexed { index, item ->
            val current = index == position && !item.isCurrent
            // Only rows whose flag actually flips are redrawn. For example, with row 2 expanded
            // and row 4 tapped, row 2 turns false, row 4 turns true, and two notifications go out.
            // Tapping row 2 again instead turns it false and leaves the others alone.
            if (item.isCurrent != current) {
                item.isCurrent = current
                view?.notifyItemChanged(index)
            }
        }
    }

    /**
     * The safe cast skips the header row, but the row is redrawn anyway.
     */
    override fun onItemAccepted(position: Int, isAccept: Boolean) {
        (items[position] as? SoftwareConsentViewModel)?.let { setAccepted(it, isAccept) }
        view?.notifyItemChanged(position)
    }

    override fun acceptAll() {
        items.filterIsInstance<SoftwareConsentViewModel>().forEach { setAccepted(it, true) }
    }

    override fun declineUnaccepted() {
        // A row the user already answered keeps its answer. A row never chosen gets false, so it
        // is stored as declined, and afterwards every software row is marked as chosen.
        items.filterIsInstance<SoftwareConsentViewModel>().forEach { setAccepted(it, it.wasSelected && it.isAccept) }
    }

    /** Stores the answer and switches the service on or off to match. */
    private fun setAccepted(item: SoftwareConsentViewModel, isAccept: Boolean) {
        item.wasSelected = true
        item.isAccept = isAccept
        val status = if (isAccept) ConsentManagementAcceptType.ACCEPTED.value else ConsentManagementAcceptType.DECLINED.value
        when (item.id) {
            ConsentManagementOptionsFactory.FIREBASE_CRASHLYTICS_ID -> {
                userSettings.setCrashlyticsAcceptStatus(status)
                view?.enableCrashlytics(isAccept)
            }
            ConsentManagementOptionsFactory.FIREBASE_ANALYTICS_ID -> {
                userSettings.setAnalyticsAcceptStatus(status)
                view?.enableAnalytics(isAccept)
            }
            ConsentManagementOptionsFactory.FIREBASE_PERFORMANCE_ID -> {
                userSettings.setPerformanceAcceptStatus(status)
                view?.enablePerformance(isAccept)
            }
            ConsentManagementOptionsFactory.FLURRY_ID -> {
                userSettings.setFlurryAcceptStatus(status)
                view?.enableFlurry(isAccept)
            }
            // For this id only the stored answer changes, because the view has no switch for it.
            ConsentManagementOptionsFactory.APPIRATER_ID -> userSettings.setAppiraterAcceptStatus(status)
        }
    }
}
