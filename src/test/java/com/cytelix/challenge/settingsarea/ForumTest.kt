/*
 * Checks the forum destination: the page its WebView loads and how its WebChromeClient handles a
 * file chooser. imageChooserParams is a fixed request for one file of any image type, shared with
 * another test. The test answers the chooser twice through the same callback. The first time it
 * cancels the dialog; the second time it picks an item and returns a result to the host activity.
 * The callback must receive exactly one answer each time.
 */
package com.cytelix.challenge.settingsarea

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cytelix.challenge.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** What the forum page's image input asks for (also used by the home screen's forum camera test). */
val imageChooserParams = object : WebChromeClient.FileChooserParams() {
    // MODE_OPEN asks for a single existing file, and createIntent gives a plain ACTION_GET_CONTENT
    // request.
    override fun getMode() = MODE_OPEN
    override fun getAcceptTypes() = arrayOf("image/*")
    override fun isCaptureEnabled() = false
    override fun getTitle(): CharSequence? = null
    override fun getFilenameHint(): String? = null
    override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
}

@RunWith(RobolectricTestRunner::class)
class ForumTest {


    @After
    fun tearDown() = stopSettingsAreaKoin()

    @Test
    fun loadsTheForumAndAnswersTheFileChooserAlsoOnCancel() {
        val host = ScreenHost.launch()
        host.navController.navigate(R.id.forumFragment)
        idle()
        val webView = host.screen.requireView().findViewById<WebView>(R.id.forumWebView)
        assertEquals("https://community.example", shadowOf(webView).lastLoadedUrl)

        val answers = mutableListOf<Array<Uri>?>()
        val callback = ValueCallback<Array<Uri>> { answers.add(it) }
        val chrome = shadowOf(webView).webChromeClient!!

        // A WebView expects each accepted chooser request to be answered; cancelling the dialog
        // must still deliver null, or the page could not open the chooser again.
        chrome.onShowFileChooser(webView, callback, imageChooserParams)
        ShadowAlertDialog.getLatestAlertDialog().cancel()
        idle()
        assertEquals(listOf<Array<Uri>?>(null), answers)

        chrome.onShowFileChooser(webView, callback, imageChooserParams)
        // The item at index 1 is the one that starts the content picker, as the next assertion on
        // the started intent shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        idle()
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val picked = Uri.parse("content://media/picked/1")
        // Feeding the result back through the host activity is what makes the screen answer the
        // callback with the picked Uri.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        idle()
        // Two answers in all: null from the cancel, then an array holding only the picked Uri.
        assertEquals(2, answers.size)
        assertArrayEquals(arrayOf(picked), answers[1])
    }
}
