package com.cytelix.challenge.settingsarea

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import com.cytelix.challenge.R
import com.cytelix.challenge.util.dialog.LegalDisclaimerDialog
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegalDisclaimerDialogTest {

    @Before
    fun setUp() = startSettingsAreaKoin()

    @After
    fun tearDown() = stopSettingsAreaKoin()

    @Test
    fun showsPrivacyLinkAndVersionAndTenTapsGiveTheTokenToCopy() {
        val host = ScreenHost.launch()
        val dialog = LegalDisclaimerDialog(host).apply { show() }
        idle()
        assertEquals("https://www.workout-company.example/privacy-policy",
            dialog.findViewById<TextView>(R.id.privacyPolicyTextView).text.toString())
        val version = dialog.findViewById<TextView>(R.id.appVersionTextView)
        assertEquals("V.1.0", version.text.toString())

        val before = ShadowAlertDialog.getLatestAlertDialog()
        repeat(9) { version.performClick() }
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog())
        version.performClick()
        idle()
        val tokenDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertNotSame(before, tokenDialog)

        tokenDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(FirebaseMessaging.getInstance().token.result, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
