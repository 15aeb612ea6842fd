/*
 * Shows the end-of-workout screen. The workout id from the fragment arguments goes to the
 * presenter, which calls back showWorkoutFinish with the texts and award icon. In onStart the
 * fragment binds to MusicPlayerService; the bound player is used by changeMusicVolume and set back
 * to LOUD in onDestroy, and isBound guards every use of that lateinit player. Done and back run
 * the presenter's rating flow before navigating up, while Restart opens the workout screen again
 * with the same id. Sharing copies the message to the clipboard, may show a notice dialog first,
 * and starts the share intent for a result; the request code of that result picks which
 * "like/follow us" dialog follows.
 */
package com.cytelix.challenge.ui.finish

import android.app.AlertDialog
import android.content.ClipData
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.cytelix.challenge.R
import com.cytelix.challenge.music.util.MusicPlayer
import com.cytelix.challenge.music.util.VolumeType
import com.cytelix.challenge.music.util.localmusic.MusicPlayerService
import com.cytelix.challenge.music.util.localmusic.Song
import com.cytelix.challenge.rater.FirebaseEventTracker
import com.cytelix.challenge.ui.base.BaseFragment
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.util.FinishWorkoutViewModel
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.SocialMediaShare
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener
import com.cytelix.rateme.AppRater

import kotlinx.android.synthetic.main.fragment_workout_finish.*

import org.jetbrains.anko.clipboardManager
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class FinishWorkoutFragment : BaseFragment<FinishWorkoutContract.Presenter>(), FinishWorkoutContract.View {

    /**
     * The presenter is injected with this fragment as its parameter so it can call the View
     * methods below.
     */
    override val presenter: FinishWorkoutContract.Presenter by inject { parametersOf(this) }
    private val socialMediaShare: SocialMediaShare by inject()
    private val resourceProvider: ResourceProvider by inject()
    private val userSettings: UserSettings by inject()
    /**
     * Holds the latest dialog built by startShare or any of the three follow-up dialogs; each new
     * dialog overwrites it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Assigned only in onServiceConnected, so reading it earlier throws
     * UninitializedPropertyAccessException; every access is behind an isBound check for that
     * reason.
     */
    private lateinit var localMusicPlayer: MusicPlayer<Song>

    /**
     * Stays null only when the fragment has no arguments; a bundle without "id" gives 0 from
     * getInt.
     */
    private var workoutId: Int? = null
    /**
     * These request codes tell onActivityResult which network the share went to, so they must stay
     * distinct.
     */
    private val FACEBOOK_SHARE_REQUEST_CODE = 1
    private val TWITTER_SHARE_REQUEST_CODE = 2
    private val INSTAGRAM_SHARE_REQUEST_CODE = 3
    /**
     * True from onServiceConnected until onServiceDisconnected or onDestroy.
     */
    private var isBound = false
    private val TAG = FinishWorkoutFragment::class.java.canonicalName

    /**
     * With BIND_AUTO_CREATE the service is created if needed, but the connection callback arrives
     * later, so the player is not usable right after this call.
     */
    override fun onStart() {
        super.onStart()
        val intent = Intent(context, MusicPlayerService::class.java)
        activity?.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Volume is restored to LOUD while the connection still exists, before unbinding drops it.
     */
    override fun onDestroy() {
        if (isBound) {
            localMusicPlayer.changeVolume(VolumeType.LOUD)
        }
        activity?.unbindService(connection)
        isBound = false
        super.onDestroy()
    }

    /**
     * Defines callbacks for music player service binding, passed to bindService()
     */
    private val connection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast assumes the service's onBind returns a MusicPlayerBinder; any other binder
            // throws ClassCastException.
            val binder = service as MusicPlayerService.MusicPlayerBinder
            localMusicPlayer = binder.getService()
            isBound = true
        }

        // Only clears the flag; the old player reference is kept but no longer used, because every
        // access checks isBound.
        override fun onServiceDisconnected(arg0: ComponentName) {
            isBound = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Synthetic view references such as headerTitleTextView are not valid after this point, so
        // the presenter is told the view is gone.
        presenter?.onViewDetached()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start and registered with this fragment as lifecycle owner, so it
        // replaces the default back action while the fragment is started and is removed when the
        // fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter?.stopSound()
                navigateBackToDashboardScreen()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_workout_finish, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "FinishFragment started")
        initializeWorkout()
        initializeViews()
    }

    private fun initializeViews() {
        // Navigation is deferred until the rating LiveData emits, so stopSound still runs before
        // the screen is actually left.
        doneButton.setOnClickListener {
            navigateBackToDashboardScreen()
            presenter?.stopSound()
        }
        restartButton.setOnClickListener {
            redoWorkout()
            presenter?.stopSound()
        }
        // Taps only notify the presenter; it answers through shareOnFacebook, shareOnInstagram or
        // shareOnTwitter with the image uri and the message.
        facebookShareImageView.setOnClickListener { presenter?.shareOnFacebook() }
        instagramShareImageView.setOnClickListener { presenter?.shareOnInstagram() }
        twitterShareImageView.setOnClickListener { presenter?.shareOnTwitter() }
    }

    private fun initializeWorkout() {
        // For example, arguments without an "id" key give 0, and readWorkout(0) is called; the
        // screen is left at once only when arguments itself is null.
        workoutId = arguments?.getInt("id")
        workoutId?.let {
            presenter?.readWorkout(it)
        } ?: navigateBackToDashboardScreen()
    }

    private fun navigateBackToDashboardScreen() {
        // navigateUp returns a Boolean, which is why showRating's callback type is () -> Boolean;
        // the result is not used.
        showRating { findNavController().navigateUp() }
    }

    private fun showRating(onRatingFinished: () -> Boolean) {
        // The observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed.
        // It is registered before startRatingFlow, so the value that call produces reaches it.
        presenter?.isRatingRequiredLiveData?.observe(viewLifecycleOwner, Observer {
            if (!it) {
                Timber.i("Rating is not required")
                onRatingFinished()
                return@Observer
            }
            // If the activity is gone, neither the rating dialog nor the navigation happens.
            activity?.let {
                Timber.i("Rating is required")
                AppRater().showRating(it,
                        getString(R.string.app_name),
                        null,
                        R.color.colorCharacter) { action ->
                    when (action) {
                        // Only CLOSE runs the callback; LIKE and DISLIKE just record an event, so
                        // the screen is left only after the dialog is closed.
                        AppRater.RatingAction.CLOSE -> onRatingFinished()
                        AppRater.RatingAction.LIKE -> FirebaseEventTracker.trackEvent(it, "category_rate_dialog", "like")
                        AppRater.RatingAction.DISLIKE -> FirebaseEventTracker.trackEvent(it, "category_rate_dialog", "dislike")
                        else -> {
                        }
                    }
                }
            }
        })
        presenter?.startRatingFlow()
    }

    private fun redoWorkout() {
        // When workoutId is null, the workout screen receives an empty bundle.
        val bundle = Bundle()
        workoutId?.let {
            bundle.putInt("id", it)
        }
        findNavController().navigate(R.id.action_finishFragment_to_workoutFragment, bundle)
    }

    /**
     * Called by the presenter after readWorkout; award is a drawable resource id, not an index.
     */
    override fun showWorkoutFinish(workoutViewModel: FinishWorkoutViewModel) {
        headerTitleTextView.text = workoutViewModel.title
        messageTextView.text = workoutViewModel.message
        awardNameTextView.text = workoutViewModel.achievedAwardName
        dateTextView.text = workoutViewModel.doneDate
        iconImageView.setImageResource(workoutViewModel.award)
    }

    override fun shareOnFacebook(uri: Uri, message: String) {
        // When the helper returns no intent, nothing happens, not even the clipboard copy.
        val intent = socialMediaShare.shareOnFacebook(uri)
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
     * Prevents stacking dialogs after repeated taps or results. It is set only once a dialog is
     * shown, and either button clears it.
     */
    private var isShowingAlertDialog = false

    /**
     * The message is copied first, so the clipboard holds it even when the notice is disabled. If
     * a dialog is already open, or context is null so no dialog is built, the share intent is not
     * started.
     */
    private fun startShare(intent: Intent, message: String, requestCode: Int) {
        copyShareTextToClipboard(message)
        if (userSettings.isCopyToClipboardDialogAllowed()){
            if (!isShowingAlertDialog) {
                alertDialog = context?.let {
                    DialogFactory.createAlertDialogWitTitleAndButtons(it, resourceProvider.getString(R.string.info),
                            resourceProvider.getString(R.string.alert_message_copied_to_clipboard),
                            resourceProvider.getString(R.string.thanks),
                            resourceProvider.getString(R.string.never_show_this),
                            object : DialogListener {
                                // Either button starts the share, so the notice never blocks
                                // sharing once it is shown.
                                override fun onPositiveResult() { //ok
                                    isShowingAlertDialog = false
                                    startActivityForResult(intent, requestCode)
                                }

                                override fun onNegativeResult() { //never show this
                                    isShowingAlertDialog = false
                                    // Turns off the notice for later shares, so the next one goes
                                    // straight to the else branch.
                                    userSettings.setCopyToClipboardDialogAllow(false)
                                    startActivityForResult(intent, requestCode)

                                }
                            })
                }
                alertDialog?.apply {
                    isShowingAlertDialog = true
                    // Not cancelable, so the user must press a button, and that is the only path
                    // that clears the flag.
                    setCancelable(false)
                    show()
                }
            }
        } else {
            startActivityForResult(intent, requestCode)
        }
    }

    private fun copyShareTextToClipboard(text: String) {
        val clipboardManager = context?.clipboardManager
        // The label is only a description of the clip; the text is what gets pasted.
        val clipData = ClipData.newPlainText("label", text)
        clipboardManager?.setPrimaryClip(clipData)
    }

    /**
     * Runs after a Facebook share returns. It is skipped while another dialog is open or after the
     * user has chosen "no thanks".
     */
    private fun showLikeUsOnFacebook() {
        if (!isShowingAlertDialog && userSettings.isLikeUsOnFacebookDialogAllowed()) {
            alertDialog = context?.let {
                DialogFactory.createAlertDialogWitTitleAndButtons(it,
                        resourceProvider.getString(R.string.text_like_us),
                        resourceProvider.getString(R.string.text_like_on_facebook_message),
                        resourceProvider.getString(R.string.text_like),
                        resourceProvider.getString(R.string.text_no_thanks),
                        object : DialogListener {
                            override fun onPositiveResult() { //ok
                                isShowingAlertDialog = false
                                openFacebook()
                            }

                            override fun onNegativeResult() { //no, thanks
                                isShowingAlertDialog = false
                                // Declining stores the choice, so this dialog never appears again;
                                // accepting leaves it allowed.
                                userSettings.setLikeUsOnFacebookDialogAllow(false)
                            }
                        })
            }
            alertDialog?.apply {
                isShowingAlertDialog = true
                setCancelable(false)
                show()
            }
        }
    }

    private fun showFollowUsOnInstagram() {
        // Same flow as the Facebook dialog, using the Instagram permission flag and link.
        if (!isShowingAlertDialog && userSettings.isFollowUsOnInstagramDialogAllowed()) {
            alertDialog = context?.let {
                DialogFactory.createAlertDialogWitTitleAndButtons(it,
                        resourceProvider.getString(R.string.text_follow_us),
                        resourceProvider.getString(R.string.text_follow_on_instagram_message),
                        resourceProvider.getString(R.string.text_follow),
                        resourceProvider.getString(R.string.text_no_thanks),
                        object : DialogListener {
                            override fun onPositiveResult() { //ok
                                isShowingAlertDialog = false
                                openInstagram()
                            }

                            override fun onNegativeResult() { //no, thanks
                                isShowingAlertDialog = false
                                userSettings.setFollowUsOnInstagramDialogAllow(false)
                            }
                        })
            }
            alertDialog?.apply {
                isShowingAlertDialog = true
                setCancelable(false)
                show()
            }
        }
    }

    private fun showFollowUsOnTwitter() {
        // Same flow as the Facebook dialog, using the Twitter permission flag and link.
        if (!isShowingAlertDialog && userSettings.isFollowUsOnTwitterDialogAllowed()) {
            alertDialog = context?.let {
                DialogFactory.createAlertDialogWitTitleAndButtons(it,
                        resourceProvider.getString(R.string.text_follow_us),
                        resourceProvider.getString(R.string.text_follow_on_twitter_message),
                        resourceProvider.getString(R.string.text_follow),
                        resourceProvider.getString(R.string.text_no_thanks),
                        object : DialogListener {
                            override fun onPositiveResult() { //ok
                                isShowingAlertDialog = false
                                openTwitter()
                            }

                            override fun onNegativeResult() { //no, thanks
                                isShowingAlertDialog = false
                                userSettings.setFollowUsOnTwitterDialogAllow(false)
                            }
                        })
            }
            alertDialog?.apply {
                isShowingAlertDialog = true
                setCancelable(false)
                show()
            }
        }

    }

    /**
     * Tries to open Facebook app first, and the website second.
     */
    private fun openFacebook() {
        val facebookIntent = Intent(Intent.ACTION_VIEW)
        // FLAG_ACTIVITY_NEW_TASK lets the target app or browser open in its own task.
        facebookIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        //try the app first
        facebookIntent.data = Uri.parse("fb://page/100000000000000")

        // false means no installed activity handles the fb: scheme, so the web address is tried
        // with the same intent.
        if (!showActivity(facebookIntent)) {
            //try the website
            facebookIntent.data = Uri.parse("https://facebook.com/exampleapp")
            showActivity(facebookIntent)
        }

    }

    private fun openInstagram() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse("https://instagram.com/exampleapp")
        // There is no fallback here; if nothing resolves the link, the dialog just closes.
        showActivity(intent)
    }

    private fun openTwitter() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse("https://twitter.com/exampleapp")
        showActivity(intent)
    }

    /**
     * Checks if App can handle the given intent. This method will try to launch the given intent
     * when possible and will return the status of such request.
     */
    private fun showActivity(intent: Intent): Boolean {
        // Resolving first avoids ActivityNotFoundException. A null context also counts as
        // unresolved and returns false.
        val componentName = context?.packageManager?.let { intent.resolveActivity(it) }
        if (componentName != null) {
            startActivity(intent)
            return true
        } else {
            return false
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode and data are ignored, so the follow-up dialog appears whether the share
        // finished or was cancelled.
        if (requestCode == FACEBOOK_SHARE_REQUEST_CODE) {
            showLikeUsOnFacebook()
        } else if (requestCode == INSTAGRAM_SHARE_REQUEST_CODE) {
            showFollowUsOnInstagram()
        } else if (requestCode == TWITTER_SHARE_REQUEST_CODE) {
            showFollowUsOnTwitter()
        }
    }

    /**
     * Called by the presenter; while the service is unbound, the request is silently dropped.
     */
    override fun changeMusicVolume(volumeType: VolumeType) {
        if (isBound) {
            localMusicPlayer.changeVolume(volumeType)
        }
    }

}
