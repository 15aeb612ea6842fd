/*
 * Shows the user's awards in a list with a count of completed exercises, and runs the share flow
 * for completed awards. Once the view exists the presenter is asked for workouts and answers
 * through showAwards, and list taps go back to the presenter as an action and position. Each share
 * copies the message to the clipboard, may show a notice, then starts the share activity with a
 * request code per network. When that activity returns, onActivityResult uses the code to offer a
 * like or follow dialog; alertDialog and isShowingAlertDialog are shared by every dialog path, and
 * a new dialog is built only while the flag is false.
 */
package com.cytelix.challenge.ui.myawards

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseBackNavigationFragment
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnTextView
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdRomanTextView
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.util.FinishWorkoutViewModel
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.SocialMediaShare
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener
import com.cytelix.challenge.util.myawards.MyAwardsAction
import java.util.ArrayList
import org.jetbrains.anko.clipboardManager
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MyAwardsFragment : BaseBackNavigationFragment<MyAwardsContract.Presenter>(),
    MyAwardsContract.View {
    /**
     * parametersOf(this) hands this fragment to the presenter's definition, giving the presenter
     * the View it calls back into.
     */
    override val presenter: MyAwardsContract.Presenter by inject {
        parametersOf(this)
    }
    private val socialMediaShare: SocialMediaShare by inject()
    private val resourceProvider: ResourceProvider by inject()
    private val userSettings: UserSettings by inject()
    /**
     * Holds the latest dialog so onDestroyView can dismiss it; the flag is set just before show
     * and cleared by each dialog button and by onDestroyView.
     */
    private var alertDialog: AlertDialog? = null
    private var isShowingAlertDialog: Boolean = false
    /**
     * These three codes must stay distinct, because onActivityResult tells the networks apart only
     * by the request code.
     */
    private val FACEBOOK_SHARE_REQUEST_CODE = 1
    private val TWITTER_SHARE_REQUEST_CODE = 2
    private val INSTAGRAM_SHARE_REQUEST_CODE = 3

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_awards, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // showAwards reaches its views through view!!, so the workouts are requested only once the
        // view exists.
        presenter?.readWorkouts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A dialog still showing goes with the view, so it keeps no destroyed screen alive.
        alertDialog?.dismiss()
        // Clearing the flag here lets a later view show dialogs again; a flag left true would
        // block every later dialog and any share that waits on the clipboard notice.
        isShowingAlertDialog = false
    }

    /**
     * Rebuilds the list with a vertical layout manager and a new adapter on each call;
     * completedExercise is shown as plain text, so 12 shows as "12".
     */
    override fun showAwards(items: ArrayList<FinishWorkoutViewModel>, completedExercise: Int, title: String) {
        view!!.findViewById<RecyclerView>(R.id.myAwardsRecyclerView).layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // The adapter gets only this lambda, not the presenter, and the action and position pass
        // through unchanged.
        val eventListener: (MyAwardsAction, Int) -> Unit = { myAwardsAction, position ->
            presenter?.eventListener(myAwardsAction, position)
        }

        view!!.findViewById<RecyclerView>(R.id.myAwardsRecyclerView).adapter =
            MyAwardsRecyclerViewAdapter(items, eventListener)
        view!!.findViewById<DIN1451StdEngschriftCnTextView>(R.id.totalPerformedCounterTextView).text =
            completedExercise.toString()
        view!!.findViewById<HelveticaNeueLTStdRomanTextView>(R.id.headerTitleTextView).text = title
    }

    override fun shareOnFacebook(uri: Uri, message: String) {
        val intent = socialMediaShare.shareOnFacebook(uri)
        // If no intent comes back, the share is dropped: nothing is copied and no dialog or
        // activity starts.
        intent?.let {
            startShare(it, message, FACEBOOK_SHARE_REQUEST_CODE)
        }
    }

    override fun shareOnInstagram(uri: Uri, message: String) {
        val intent = socialMediaShare.shareOnInstagram(uri)
        intent?.let {
            startShare(it, message, INSTAGRAM_SHARE_REQUEST_CODE)
        }

    }

    override fun shareOnTwitter(uri: Uri, message: String) {
        val intent = socialMediaShare.shareOnTwitter(uri)
        intent?.let {
            startShare(it, message, TWITTER_SHARE_REQUEST_CODE)
        }
    }

    /**
     * The clipboard is filled first, so the text is ready whether or not the notice appears; while
     * the notice is allowed, the launch is deferred to the dialog's buttons.
     */
    private fun startShare(intent: Intent, message: String, requestCode: Int) {
        copyShareTextToClipboard(message)
        when {
            userSettings.isCopyToClipboardDialogAllowed() -> {
                if (!isShowingAlertDialog) {
                    // With no context, alertDialog becomes null, so the block below is skipped and
                    // no share activity starts.
                    alertDialog = context?.let {
                        DialogFactory.createAlertDialogWitTitleAndButtons(
                            it,
                            resourceProvider.getString(R.string.info),
                            resourceProvider.getString(R.string.alert_message_copied_to_clipboard),
                            resourceProvider.getString(R.string.thanks),
                            resourceProvider.getString(R.string.never_show_this),
                            object : DialogListener {
                                // Both buttons launch the share; the negative one also turns the
                                // notice off, so later shares launch at once through the else
                                // branch.
                                override fun onPositiveResult() {
                                    isShowingAlertDialog = false
                                    startActivityForResult(intent, requestCode)
                                }

                                override fun onNegativeResult() {
                                    isShowingAlertDialog = false
                                    userSettings.setCopyToClipboardDialogAllow(false)
                                    startActivityForResult(intent, requestCode)
                                }
                            })
                    }
                    // The dialog cannot be cancelled, so its two buttons are the only way out, and
                    // both of them clear the flag.
                    alertDialog?.let {
                        isShowingAlertDialog = true
                        it.setCancelable(false)
                        it.show()
                    }
                }
            }
            else -> startActivityForResult(intent, requestCode)
        }
    }

    private fun copyShareTextToClipboard(message: String) {
        // The anko clipboardManager extension needs a context; without one, no copy happens.
        // "label" is only the clip's description.
        val clipboard: ClipboardManager? = context?.clipboardManager
        val clip = ClipData.newPlainText("label", message)
        clipboard?.primaryClip = clip
    }

    /**
     * Offered after a Facebook share returns. "Like" opens the page but keeps the setting on, so
     * the dialog comes back after the next share, and only "No thanks" stores the opt-out.
     */
    private fun showLikeUsOnFacebook() {
        when {
            !isShowingAlertDialog && userSettings.isLikeUsOnFacebookDialogAllowed() -> {
                alertDialog = context?.let {
                    DialogFactory.createAlertDialogWitTitleAndButtons(
                        it,
                        resourceProvider.getString(R.string.text_like_us),
                        resourceProvider.getString(R.string.text_like_on_facebook_message),
                        resourceProvider.getString(R.string.text_like),
                        resourceProvider.getString(R.string.text_no_thanks),
                        object : DialogListener {
                            override fun onPositiveResult() {
                                isShowingAlertDialog = false
                                openFacebook()
                            }

                            override fun onNegativeResult() {
                                isShowingAlertDialog = false
                                userSettings.setLikeUsOnFacebookDialogAllow(false)
                            }
                        })
                }
                alertDialog?.let {
                    isShowingAlertDialog = true
                    it.setCancelable(false)
                    it.show()
                }
            }
        }
    }

    /**
     * Same flow as showLikeUsOnFacebook, after an Instagram share; only the negative button stops
     * it from appearing again.
     */
    private fun showFollowUsOnInstagram() {
        when {
            !isShowingAlertDialog && userSettings.isFollowUsOnInstagramDialogAllowed() -> {
                alertDialog = context?.let {
                    DialogFactory.createAlertDialogWitTitleAndButtons(
                        it,
                        resourceProvider.getString(R.string.text_follow_us),
                        resourceProvider.getString(R.string.text_follow_on_instagram_message),
                        resourceProvider.getString(R.string.text_follow),
                        resourceProvider.getString(R.string.text_no_thanks),
                        object : DialogListener {
                            override fun onPositiveResult() {
                                isShowingAlertDialog = false
                                openInstagram()
                            }

                            override fun onNegativeResult() {
                                isShowingAlertDialog = false
                                userSettings.setFollowUsOnInstagramDialogAllow(false)
                            }
                        })
                }
                alertDialog?.let {
                    isShowingAlertDialog = true
                    it.setCancelable(false)
                    it.show()
                }
            }
        }
    }

    /**
     * Same flow, after a Twitter share; declining stores the opt-out through
     * setFollowUsOnTwitterDialogAllow(false).
     */
    private fun showFollowUsOnTwitter() {
        when {
            !isShowingAlertDialog && userSettings.isFollowUsOnTwitterDialogAllowed() -> {
                alertDialog = context?.let {
                    DialogFactory.createAlertDialogWitTitleAndButtons(
                        it,
                        resourceProvider.getString(R.string.text_follow_us),
                        resourceProvider.getString(R.string.text_follow_on_twitter_message),
                        resourceProvider.getString(R.string.text_follow),
                        resourceProvider.getString(R.string.text_no_thanks),
                        object : DialogListener {
                            override fun onPositiveResult() {
                                isShowingAlertDialog = false
                                openTwitter()
                            }

                            override fun onNegativeResult() {
                                isShowingAlertDialog = false
                                userSettings.setFollowUsOnTwitterDialogAllow(false)
                            }
                        })
                }
                alertDialog?.let {
                    isShowingAlertDialog = true
                    it.setCancelable(false)
                    it.show()
                }
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is set on each of the three open intents, and only this one has a
     * second link to fall back on.
     */
    private fun openFacebook() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse("fb://page/123456789012345")
        // Fall back to the browser when the Facebook app can't handle the link
        if (!showActivity(intent)) {
            intent.data = Uri.parse("https://facebook.com/exampleapp")
            showActivity(intent)
        }
    }

    /**
     * There is no fallback here: if nothing can handle the link, showActivity returns false and
     * nothing opens.
     */
    private fun openInstagram() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse("https://instagram.com/examplegram")
        showActivity(intent)
    }

    private fun openTwitter() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse("https://twitter.com/exampleapp")
        showActivity(intent)
    }

    /**
     * The intent is resolved against the package manager before startActivity, so a link no app
     * can handle, or a missing context, gives false instead of starting anything.
     */
    private fun showActivity(intent: Intent): Boolean {
        val packageManager: PackageManager? = context?.packageManager
        val componentName: ComponentName? = packageManager?.let { intent.resolveActivity(it) }
        return when {
            componentName != null -> {
                startActivity(intent)
                true
            }
            else -> false
        }
    }

    /**
     * resultCode is ignored, so the follow-up dialog is offered whether the share finished or was
     * cancelled; requestCode 3 leads to showFollowUsOnInstagram, and any other code does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == FACEBOOK_SHARE_REQUEST_CODE -> showLikeUsOnFacebook()
            requestCode == INSTAGRAM_SHARE_REQUEST_CODE -> showFollowUsOnInstagram()
            requestCode == TWITTER_SHARE_REQUEST_CODE -> showFollowUsOnTwitter()
        }
    }
}
