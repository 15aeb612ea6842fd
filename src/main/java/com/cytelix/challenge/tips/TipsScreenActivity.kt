/*
 * Tip screen that shows a random image with a collapsible description, social links and an email
 * sign-up. On create it loads the image and text, wires the buttons and refreshes the saved
 * more-apps plist on a background thread. A valid email is subscribed through the Mailchimp SDK,
 * and the work status is observed. When that work finishes, the sign-up views are hidden and a
 * pager of more apps is built from the saved plist. When it fails, the user is told and the field
 * is cleared.
 */
package com.cytelix.challenge.tips

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.mailchimp.sdk.api.model.Contact
import com.mailchimp.sdk.api.model.ContactStatus
import com.mailchimp.sdk.core.MailchimpSdkConfiguration
import com.mailchimp.sdk.core.work.WorkStatus
import com.mailchimp.sdk.main.Mailchimp
import com.cytelix.challenge.R
import com.cytelix.challenge.tips.facebookimages.getRandomImage
import com.cytelix.challenge.ui.base.BaseActivity
import com.cytelix.challenge.ui.moreapps.App
import com.cytelix.challenge.ui.moreapps.MoreAppsManager
import com.cytelix.challenge.ui.moreapps.PersistentUtils
import com.cytelix.challenge.ui.moreapps.UtilsMoreApps
import com.cytelix.challenge.ui.moreapps.plistparser.Array
import com.cytelix.challenge.ui.moreapps.plistparser.Dict
import com.cytelix.challenge.ui.moreapps.plistparser.PListXMLHandler
import com.cytelix.challenge.ui.moreapps.plistparser.PListXMLParser

import kotlinx.android.synthetic.main.activity_tips_screen.*
import kotlin.concurrent.thread

class TipsScreenActivity : BaseActivity() {
    /**
     * Stays empty when getRandomImage returns null, and the text view then shows nothing.
     */
    private var description = ""
    /**
     * Tracks whether the full description is shown. It starts collapsed to match
     * setFacebookImageAndText.
     */
    private var isExpanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tips_screen)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setFacebookImageAndText()
        initializeButtons()
        // Refreshes the saved more-apps plist (at most every 48 h) for the list shown after sign-up.
        thread { UtilsMoreApps.requestMoreAppsPlist(applicationContext) }
    }

    private fun initializeButtons() {
        registerTextView.setOnClickListener {
            registerEmail()
        }
        facebookImageView.setOnClickListener {
            openFacebook()
        }
        instagramImageView.setOnClickListener {
            openInstagram()
        }
        twitterImageView.setOnClickListener {
            openTwitter()
        }
        readMoreTextView.setOnClickListener { expandDescription() }
        closeImageView.setOnClickListener { finish() }
    }

    private fun setFacebookImageAndText() {
        val facebookImage = getRandomImage(this)
        facebookImage?.let {
            Glide.with(this).load(it.image.url).into(facebookPhotoImageView)
            description = it.description
        }
        // Longer text is cut to 100 characters plus "...". For example, a 150-character
        // description shows its first 100 characters with the ellipsis, and "read more" becomes
        // visible.
        if (description.length > 100) {
            val shortDescription = description.take(100) + "..."
            descriptionTextView.text = shortDescription
            readMoreTextView.visibility = View.VISIBLE
        } else {
            descriptionTextView.text = description
            // INVISIBLE keeps the link's space in the layout while hiding it.
            readMoreTextView.visibility = View.INVISIBLE
        }
    }

    private fun expandDescription() {
        // Toggles between the 100-character preview and the full text, and swaps the link label to
        // match.
        if (isExpanded) {
            isExpanded = false
            readMoreTextView.text = getString(R.string.read_more)
            val shortDescription = description.take(100) + "..."
            descriptionTextView.text = shortDescription
        } else {
            isExpanded = true
            readMoreTextView.text = getString(R.string.read_less)
            descriptionTextView.text = description
        }
    }

    private fun registerEmail() {
        hideSoftKeyboard()
        val email = emailEditText.text.toString()
        if (isValidEmailAddress(email)) {
            // The configuration is built, and Mailchimp is initialized, on every valid submit.
            val configuration = MailchimpSdkConfiguration.Builder(this, "YOUR_MAILCHIMP_SDK_KEY")
                .isDebugModeEnabled(false)
                .isAutoTaggingEnabled(true)
                .build()

            Mailchimp.initialize(configuration)
            val contact = Contact.Builder(email)
                    .setContactStatus(ContactStatus.SUBSCRIBED)
                    .build()
            val mailchimpSdk = Mailchimp.sharedInstance()
            // The returned id names the background work, and its status is then observed.
            val id = mailchimpSdk.createOrUpdateContact(contact)
            // The observer is bound to this activity's lifecycle and may be called for several
            // statuses. Only the final ones are acted on.
            mailchimpSdk.getStatusByIdLiveData(id).observe(this, { status -> registerEmailStatus(status) })
        } else {
            Toast.makeText(applicationContext, getString(R.string.text_invalid_email), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Statuses other than FINISHED and FAILED are ignored, so nothing changes while the work is
     * pending.
     */
    private fun registerEmailStatus(status: WorkStatus) {
        if (status == WorkStatus.FINISHED) {
            Toast.makeText(applicationContext, getString(R.string.text_signup_successful), Toast.LENGTH_SHORT).show()
            emailEditText.text.clear()
            closeRegisterLayout()
            displayMoreApps()
        }

        if (status == WorkStatus.FAILED) {
            Toast.makeText(applicationContext, getString(R.string.text_signup_failed), Toast.LENGTH_SHORT).show()
            emailEditText.text.clear()
        }
    }

    private fun hideSoftKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var token: IBinder? = null
        // With no focused view there is no window token, and the keyboard is left as it is.
        if (currentFocus != null) {
            token = currentFocus?.windowToken
        }
        if (token != null) {
            imm.hideSoftInputFromWindow(
                token,
                0
            )
        }
    }

    private fun closeRegisterLayout() {
        joinCommunityTextView.visibility = View.GONE
        emailEditText.visibility = View.GONE
        registerTextView.visibility = View.GONE
        facebookImageView.visibility = View.GONE
        instagramImageView.visibility = View.GONE
        twitterImageView.visibility = View.GONE
    }

    private fun displayMoreApps() {
        // The pager and tabs are shown even when the app list is empty. In that case they stay
        // without an adapter.
        moreAppsViewPager.visibility = View.VISIBLE
        moreAppsTabLayout.visibility = View.VISIBLE
        val appsList = getMoreApps()
        if (appsList.isNotEmpty()) {
            moreAppsViewPager.adapter = MoreAppsAdapter(this, appsList)

            // The mediator keeps tabs in step with pager pages. The empty configuration gives each
            // tab no text or icon.
            TabLayoutMediator(moreAppsTabLayout, moreAppsViewPager) { _, _ -> }.attach()
        }
    }

    /**
     * Any exception or error during parsing is caught and logged, and an empty list is returned,
     * the same as when the saved value is empty.
     */
    private fun getMoreApps(): ArrayList<App> {
        try {
            val parser = PListXMLParser()
            parser.setHandler(PListXMLHandler())
            val plistString = PersistentUtils.getSavedMoreApps(this)
            if (plistString != "") {
                parser.parse(plistString)
                val plist = parser.handler.plist
                // The plist root is cast to Dict. A different root type throws, and the throw
                // lands in the catch below.
                val mainArray: Array = (plist.rootElement as Dict).getConfigurationArray("apps")
                val bundlesArray: Array = (plist.rootElement as Dict).getConfigurationArray("bundles")
                val moreAppsManager = MoreAppsManager(this, mainArray, bundlesArray)
                return moreAppsManager.apps
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        return arrayListOf()
    }

    private fun isValidEmailAddress(email: String): Boolean {
        // An empty field is rejected before the address pattern is tried.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun openFacebook() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The Facebook app link is tried first. If no app handles it, the same intent is retried
        // with the web page.
        intent.data = Uri.parse("fb://page/1234567890")
        if (!showActivity(intent)) {
            intent.data = Uri.parse("https://facebook.com/examplefitness")
            showActivity(intent)
        }
    }

    private fun openInstagram() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse("https://instagram.com/examplefitness")
        showActivity(intent)
    }

    private fun openTwitter() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse("https://twitter.com/examplefitness")
        showActivity(intent)
    }

    /**
     * Reports whether an activity was found and started, so callers can fall back to another URI.
     */
    private fun showActivity(intent: Intent): Boolean {
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            return true
        }
        return false
    }
}
