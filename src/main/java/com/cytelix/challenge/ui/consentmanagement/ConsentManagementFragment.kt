/*
 * Shows a list of consent options, passes each choice to an injected presenter, and implements the
 * view callbacks that refresh rows and switch Crashlytics, Analytics, Performance and Flurry
 * collection on or off. onViewCreated builds the RecyclerView from the presenter's items, then
 * wires the accept-all, continue and close controls. Each of those controls records a decision
 * with the presenter and then navigates up. Tapping a terms link in a row opens a confirmation
 * dialog and, once confirmed, a view intent for the link.
 */
package com.cytelix.challenge.ui.consentmanagement

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.cytelix.challenge.R
import com.cytelix.challenge.flurry.FlurryEventManager
import com.cytelix.challenge.ui.base.BaseBackNavigationFragment
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class ConsentManagementFragment : BaseBackNavigationFragment<ConsentManagementContract.Presenter?>(),
    ConsentManagementContract.View,
    KoinComponent {
    @Suppress("PrivatePropertyName")
    private val TAG = ConsentManagementFragment::class.java.canonicalName
    /**
     * Koin creates the presenter lazily, on first access, with this fragment passed as its
     * parameter.
     */
    override val presenter: ConsentManagementContract.Presenter by inject {
        parametersOf(
            this
        )
    }
    private val resourceProvider: ResourceProvider by inject()
    /**
     * This is assigned in setupRecyclerView during onViewCreated, so a call to notifyItemChanged
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var optionsAdapter: ConsentManagementOptionsAdapter
    private var alertDialog: AlertDialog? = null
    /**
     * This is true from showing a dialog until one of its buttons is pressed, and while it is
     * true, showTerms does nothing.
     */
    private var showingAlertDialog = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_consent_management, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers find their views through requireView, which works here because onCreateView
        // has already returned the layout.
        setupRecyclerView()
        initializeViews()
    }

    private fun initializeViews() {
        // The accept-all text calls acceptAll, while the continue text and the close icon both
        // call declineUnaccepted, so those two leave the screen the same way.
        requireView().findViewById<TextView>(R.id.acceptAllAndContinueTextView)
            .setOnClickListener {
                presenter?.acceptAll()
                navigateUp()
            }
        requireView().findViewById<TextView>(R.id.continueTextView).setOnClickListener {
            presenter?.declineUnaccepted()
            navigateUp()
        }
        requireView().findViewById<ImageView>(R.id.closeConsentImageView)
            .setOnClickListener {
                presenter?.declineUnaccepted()
                navigateUp()
            }
    }

    private fun navigateUp() {
        findNavController().navigateUp()
    }

    private fun setupRecyclerView() {
        // The elvis fallback gives the adapter an empty list whenever the call yields null, so the
        // screen still builds with no rows.
        val consentListItems = presenter?.getConsentListItems() ?: arrayListOf()
        requireView().findViewById<RecyclerView>(R.id.consentRecyclerView).layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        // Row events arrive by position: selection and accept toggles go to the presenter, while a
        // terms link is handled locally by showTerms.
        optionsAdapter =
            ConsentManagementOptionsAdapter(
                consentListItems,
                object : ConsentManagementOptionsAdapter.ConsentManagementItemListener {
                    override fun onItemSelected(position: Int) {
                        presenter?.onItemSelected(position)
                    }

                    override fun onItemAccepted(
                        position: Int,
                        value: Boolean
                    ) {
                        presenter?.onItemAccepted(position, value)
                    }

                    override fun showTermsUrl(position: Int, url: String) {
                        showTerms(url)
                    }
                })
        requireView().findViewById<RecyclerView>(R.id.consentRecyclerView).adapter = optionsAdapter
    }

    /**
     * Redraws only the row at this position rather than rebinding the whole list.
     */
    override fun notifyItemChanged(position: Int) {
        optionsAdapter.notifyItemChanged(position)
    }

    override fun enableCrashlytics(enable: Boolean) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enable)
    }

    override fun enableAnalytics(enable: Boolean) {
        // context is null once the fragment is detached, and in that case the Analytics setting is
        // not applied. Crashlytics and Performance use process-wide instances and need no context.
        context?.let { FirebaseAnalytics.getInstance(it).setAnalyticsCollectionEnabled(enable) }
    }

    override fun enablePerformance(enable: Boolean) {
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = enable
    }

    override fun enableFlurry(enable: Boolean) {
        // Flurry is initialised when enabled and its session ended when declined; a declined
        // consent also keeps FlurryEventManager.startSession from starting it again.
        if (enable) {
            context?.let { FlurryEventManager.init(it) }
        } else {
            context?.let { FlurryEventManager.endSession(it) }
        }
    }

    private fun showTerms(url: String) {
        // The message joins the first text, the app name and the second text with single spaces
        // between them.
        val alertDialogMessage = resourceProvider.getString(R.string.redirecting_alert_dialog_text_1)
            .plus(" ").plus(resourceProvider.getString(R.string.app_name)).plus(" ")
            .plus(resourceProvider.getString(R.string.redirecting_alert_dialog_text_2))
        // This prevents a second dialog from stacking on top of the first when the link is tapped
        // repeatedly.
        if (!showingAlertDialog) {
            // Without a context, alertDialog becomes null, so no dialog is shown and the flag
            // stays false.
            alertDialog = context?.let {
                DialogFactory.createAlertDialog(it,
                    alertDialogMessage,
                    object :
                        DialogListener {
                        override fun onPositiveResult() {
                            showingAlertDialog = false
                            val viewIntent =
                                Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse(url)
                                )

                            val activityName: ComponentName? =
                                context?.packageManager?.let { viewIntent.resolveActivity(it) }

                            // resolveActivity returns null when no installed activity can handle
                            // the URL, and starting the intent in that case would throw
                            // ActivityNotFoundException.
                            if (activityName != null) {
                                startActivity(viewIntent)
                            }
                        }

                        override fun onNegativeResult() {
                            showingAlertDialog = false
                        }
                    })
            }
            alertDialog?.let {
                // The flag is set only when a dialog actually exists, and both listener callbacks
                // clear it again.
                showingAlertDialog = true
                it.show()
            }
        }
    }
}
