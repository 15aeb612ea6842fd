/*
 * Runs the settings screen as the view half of a presenter pair. Koin builds the presenter with
 * this fragment as its parameter. Once the view exists, the fragment asks the presenter for the
 * menu rows and receives them in showSettingsMenuItems. Taps on rows go back to the presenter
 * through eventListener. The other overrides are view operations the presenter can call: opening
 * screens and dialogs, restoring or managing subscriptions, and sending feedback. Moves between
 * screens go through one helper that can pop back to a destination instead of stacking a new copy.
 */
package com.cytelix.challenge.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.cytelix.challenge.R
import com.cytelix.challenge.notification.NotificationTopicManager
import com.cytelix.challenge.ui.base.BaseBackNavigationFragment
import com.cytelix.challenge.ui.home.SettingsRecyclerViewAdapter
import com.cytelix.challenge.ui.subscription.AppSubscriptionStateProvider
import com.cytelix.challenge.ui.subscription.SubscriptionState
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener
import com.cytelix.challenge.util.dialog.LegalDisclaimerDialog
import com.cytelix.challenge.util.settings.SimpleSettingsViewModel
import com.cytelix.challenge.util.settings.SwitchButtonSettingsViewModel
import com.cytelix.subscription.SubscriptionManager
import com.cytelix.subscription.core.PurchaseData
import kotlinx.android.synthetic.main.fragment_settings.*
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SettingsFragment : BaseBackNavigationFragment<SettingsContract.Presenter>(), SettingsContract.View {

    /**
     * This is assigned only in showSettingsMenuItems, so setListItemSwitchValue before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SettingsRecyclerViewAdapter

    /**
     * parametersOf(this) hands this fragment to the presenter as its View.
     */
    override val presenter: SettingsContract.Presenter by inject { parametersOf(this) }
    private val resourceProvider: ResourceProvider by inject()
    private val userSettings: UserSettings by inject()

    /**
     * This flag is set once the reset warning is shown and cleared in either button callback, so
     * repeated requests show only one dialog.
     */
    private var isShowingAlertDialog: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter?.getSettingsListItems()

        closeImage.setOnClickListener { activity?.onBackPressed() }
    }

    override fun showSettingsMenuItems(items: ArrayList<SimpleSettingsViewModel>) {
        settingsRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Each row action goes to the presenter along with the row's adapter position.
        adapter = SettingsRecyclerViewAdapter(items) { action, position ->
            presenter?.eventListener(action, position)
        }
        settingsRecyclerView.adapter = adapter
    }

    override fun openLegalDisclaimer() {
        context?.let { LegalDisclaimerDialog(it).show() }
    }

    override fun openConsentManagement() {
        navigate(R.id.consentManagementFragment, false)
    }

    override fun restorePurchases() {
        context?.let { context ->
            SubscriptionManager.restoreSubs(
                context,
                FirebaseAuth.getInstance().currentUser?.uid
            ) { restoredSubs ->
                if (restoredSubs.isNotEmpty()) {
                    // subscribed user
                    NotificationTopicManager.subscribeToTopic("subscribed_user_topic_android")
                    showMessage(resourceProvider.getString(R.string.alert_subscription_synchronization_successfully))
                } else {
                    // new User
                    NotificationTopicManager.subscribeToTopic("new_user_topic_android")
                    showMessage(resourceProvider.getString(R.string.alert_no_active_subscription))

                }
                // The app-wide subscription state is updated after the message, using the same
                // non-empty test.
                AppSubscriptionStateProvider.updateState(
                    SubscriptionState(
                        restoredSubs.isNotEmpty()
                    )
                )
            }
        }
    }

    override fun showResetProgressWarning() {
        // This return stops a second warning from being stacked on one that is already open.
        if (isShowingAlertDialog) return


        context?.let { context ->
            val title = context.getString(R.string.warning)
            val message = context.getString(R.string.reset_warning_message)
            val positiveButtonText = context.getString(R.string.yes)
            val negativeButtonText = context.getString(R.string.no)

            val alertDialog =
                DialogFactory.createAlertDialogWitTitleAndButtons(
                    context,
                    title,
                    message,
                    positiveButtonText,
                    negativeButtonText,
                    object : DialogListener {
                        override fun onPositiveResult() {
                            // Only a positive answer asks the presenter to reset progress.
                            presenter?.resetProgress()
                            isShowingAlertDialog = false
                        }

                        override fun onNegativeResult() {
                            isShowingAlertDialog = false
                        }
                    }
                )

            alertDialog.show()
            isShowingAlertDialog = true
        }
    }

    override fun resetProgress() {
        // true pops back to an existing dashboard entry when there is one, rather than pushing a
        // new copy.
        navigate(R.id.dashboardFragment, true)
    }

    /**
     * The item at position must be a SwitchButtonSettingsViewModel, or the cast throws; an index
     * outside the list throws as well.
     */
    override fun setListItemSwitchValue(position: Int, value: Boolean) = adapter.items[position].let {
            (it as SwitchButtonSettingsViewModel).setSwitchValue(value)
        }


    override fun showMessage(message: String) {
        context?.let {
            // Both callbacks are empty because the dialog only informs. With no context the chain
            // gives null and ?.run skips show().
            DialogFactory.createSimpleAlertDialog(it, message, object : DialogListener {
                override fun onPositiveResult() {
                }

                override fun onNegativeResult() {
                }
            })
        }?.run { show() }
    }

    override fun sendFeedback(subject: String, email: String) {

        // The body lists the app name and version, the device model and maker, and the Android
        // release, one per line.
        val message = "App Name: ${resourceProvider.getString(R.string.app_name)} " +
                "\nApp Version: ${resourceProvider.getVersionName()} " +
                "\nDevice Model: ${Build.MODEL} ${Build.MANUFACTURER} " +
                "\nOS Version: Android ${Build.VERSION.RELEASE}"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // FLAG_ACTIVITY_NEW_TASK starts the chooser or handler in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // EXTRA_EMAIL expects an array of addresses, so the single email is wrapped.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_TEXT, message)

        // This throws ActivityNotFoundException if no installed app handles ACTION_SEND with
        // text/plain.
        startActivity(intent)
    }

    override fun openHowToNegative() {
        navigate(R.id.howToNegativeFragment, false)
    }

    override fun openHowTo() {
        navigate(R.id.howToFragment, false)
    }

    override fun openHelp() {
        navigate(R.id.helpFragment, false)
    }

    override fun openReminders() {
        navigate(R.id.reminderFragment, false)
    }

    override fun cancelSubscription() {
        // requireContext throws IllegalStateException if the fragment is not attached when this
        // runs.
        SubscriptionManager.restoreSubs(requireContext(), FirebaseAuth.getInstance().uid
        ) { purchaseDataList ->

            // Redirect to subscription management page if available.
            val url = if (purchaseDataList.isEmpty() || !hasActiveSubscription(purchaseDataList[0]))
                "https://play.google.com/store/account/subscriptions"
            else
                "https://play.google.com/store/account/subscriptions?sku=${purchaseDataList[0].purchasedItemId}&package=${purchaseDataList[0].appId}"

            // Only the first restored purchase is checked. An empty list, or a first entry with a
            // blank item id or app id, opens the general subscriptions page. Otherwise the link
            // carries that entry's purchasedItemId and appId.
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /**
     * This is true only when both the item id and the app id are non-empty strings.
     */
    private fun hasActiveSubscription(purchaseData: PurchaseData): Boolean {
        return purchaseData.purchasedItemId.isNotEmpty() && purchaseData.appId.isNotEmpty()
    }

    private fun navigate(id: Int, shouldPop: Boolean) {
        // shouldPop goes back to the destination when it is on the back stack.
        if (shouldPop && findNavController().popBackStack(id, false)) return
        // This is reached when shouldPop is false or popBackStack found no such destination and
        // returned false, so a new copy is pushed.
        findNavController().navigate(id)

    }
}
