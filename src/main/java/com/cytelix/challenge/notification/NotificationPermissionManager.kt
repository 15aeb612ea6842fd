package com.cytelix.challenge.notification

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.settings.SharedPrefHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

object NotificationPermissionManager : KoinComponent {

    private val sharedPrefHelper: SharedPrefHelper by inject()

    const val REQUEST_CODE_ENABLE_NOTIFICATION = 555

    /**
     * Is notification enabled
     *
     * @param context The context of activity
     *
     * @return [Boolean] True if notification is enabled
     */
    fun isNotificationEnabled(context: Context): Boolean {

        val isNotificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()

        Timber.i("Notification enabled: $isNotificationEnabled")

        return isNotificationEnabled

    }

    /**
     * Show general warning letting the user know that notification is disabled. Display Settings and Dismiss
     * buttons.
     *
     * @param activity The activity that the warning is being displayed from
     * @param title The title of the warning
     * @param message The message of the warning
     * @param onCancel Callback to run when activity is canceled
     */
    fun showNotificationsBlockedWarning(
            activity: FragmentActivity,
            title: String?,
            message: String?,
            onCancel: (() -> Unit)? = null
    ) {

        // A null title or message falls back to the default string resource.
        val newTitle = title ?: activity.getString(R.string.notification_permission_check_alert_title)

        val newMessage = message
                ?: activity.getString(R.string.notification_permission_check_alert_text)

        showAlertDialog(
                activity,
                newTitle,
                newMessage,
                activity.getString(R.string.settings),
                activity.getString(R.string.text_dismiss),
                positiveOnClickListener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog?.dismiss()
                    // Both buttons mark the check as done, so
                    // PushNotificationManager.isNotificationEnabled reports true afterwards even
                    // if notifications stay off.
                    PushNotificationManager.markAsChecked()
                    // The result comes back to the activity's onActivityResult with
                    // REQUEST_CODE_ENABLE_NOTIFICATION.
                    showSettings(
                            activity,
                            REQUEST_CODE_ENABLE_NOTIFICATION
                    )
                },
                negativeOnClickListener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog?.dismiss()
                    PushNotificationManager.markAsChecked()
                    onCancel?.invoke()
                }
        )
    }

    /**
     * Shows the alert dialog with positive and negative callbacks
     *
     * @param activity Activity dialog is being shown in
     * @param title Title of the warning dialog
     * @param message Message of the warning dialog
     * @param okButton Text of ok button for dialog
     * @param cancelButton Text of cancel button for dialog
     * @param positiveOnClickListener Callback run when "ok" is clicked
     * @param negativeOnClickListener Callback run when "cancel" is clicked
     *
     */
    fun showAlertDialog(
            activity: Activity?,
            title: String?,
            message: String?,
            okButton: String?,
            cancelButton: String?,
            positiveOnClickListener: DialogInterface.OnClickListener?,
            negativeOnClickListener: DialogInterface.OnClickListener?
    ) {

        // Does nothing when the activity is null, finishing or destroyed, since a dialog cannot be
        // attached to it.
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {

            val builder = AlertDialog.Builder(activity)

            builder.setTitle(title)
                    .setMessage(message)

            builder.setPositiveButton(okButton, positiveOnClickListener)
            builder.setNegativeButton(cancelButton, negativeOnClickListener)

            val alertDialog = builder.create()
            // The dialog is not cancelable, so back or an outside tap cannot close it. The user
            // must press one of the two buttons, and both call markAsChecked.
            alertDialog.setCancelable(false)

            showNotificationsBlockedWarning(activity, alertDialog)
        }

    }

    private fun showNotificationsBlockedWarning(activity: Activity, alertDialog: AlertDialog) {

        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one. The dialog is shown 50 ms later, after the current message is handled.
        Handler().postDelayed({

            // The activity may finish during the delay, so its state is checked again before the
            // dialog is shown.
            if (!activity.isFinishing && !activity.isDestroyed) {
                try {
                    alertDialog.show()
                } catch (exception: RuntimeException) {
                    // A failed show is only logged. The user sees no dialog and the check is not
                    // marked.
                    Timber.e(exception.localizedMessage)
                }
            }
        }, 50)

    }

    /**
     * Shows the notification settings for our app.
     *
     * @param activity The activity that the settings are being displayed from
     */
    fun showSettings(activity: Activity, requestCode: Int) {

        val intent = Intent()

        // Opens the app details screen, from which the user can reach notification settings.
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS

        val uri = Uri.fromParts("package", "com.cytelix.challenge.pushups", null)

        intent.data = uri

        activity.startActivityForResult(intent, requestCode)
    }

    object PushNotificationManager {

        /**
         * A missing value reads as false, meaning the warning has never been answered.
         */
        private const val PUSH_NOTIFICATION_PERMISSION_CHECK = "push_notification_permission_checked"

        /**
         * We count the notification settings as being checked if it is actually enabled or if we have previously shown the user a message saying we recommend
         * that they enable it.
         *
         * @param context The context of the activity that is asking if it is enabled.
         */
        fun isNotificationEnabled(context: Context): Boolean {

            // True when notifications are actually enabled, or when the user has answered the
            // warning at least once.
            return NotificationPermissionManager.isNotificationEnabled(context)
                    || sharedPrefHelper.getBoolean(PUSH_NOTIFICATION_PERMISSION_CHECK, false)
        }

        /**
         * Marks notification settings as checked.
         */
        fun markAsChecked() {

            sharedPrefHelper.setBoolean(PUSH_NOTIFICATION_PERMISSION_CHECK, true)
        }
    }


}
