/*
 * Shows a description above two embedded videos and loads them only when the device reports a
 * network with internet capability. Without one, both WebViews are hidden and an alert explains
 * why, while the description still shows. Each WebView gets its clients and its script and zoom
 * settings before the watch link is rewritten into an embed link and loaded.
 */
package com.cytelix.challenge.ui.howto

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.cytelix.challenge.R
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener

import kotlinx.android.synthetic.main.fragment_video_pager.view.*

/** Keeps its description in its arguments, so the system can create it again after a restart. */
class VideoPagerFragment() : Fragment() {

    constructor(description: String) : this() {
        arguments = Bundle().apply { putString("description", description) }
    }

    // Read from the arguments on each access; requireArguments throws if the fragment was made
    // with the empty constructor and was given no arguments.
    private val description get() = requireArguments().getString("description")

    private val VIDEO_1 = "https://www.youtube.com/watch?v=brsunpE46P4"
    private val VIDEO_2 = "https://www.youtube.com/watch?v=2L2lnxIcNmo"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_video_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().descriptionTextView.text = description

        // The check runs once, when the view is created, so a connection that comes back later
        // doesn't load the videos.
        if (checkInternetConnection()) {
            requireView().firstVideoWebView.apply {
                setupWebView(this, VIDEO_1)
            }

            requireView().secondVideoWebView.apply {
                setupWebView(this, VIDEO_2)
            }
        } else {
            showNoInternetConnectionState()
        }
    }

    private fun setupWebView(webView: WebView, videoUrl: String) {
        webView.apply {
            webChromeClient = WebChromeClient()
            // Setting a WebViewClient keeps link loads inside this WebView instead of handing them
            // to another app.
            webViewClient = WebViewClient()

            settings.apply {
                javaScriptEnabled = true
                // Pinch zoom works, but the on-screen zoom buttons stay hidden.
                builtInZoomControls = true
                displayZoomControls = false
            }

            loadUrl(setupVideoUrl(videoUrl))
        }
    }

    // Turns a YouTube watch link into its embeddable form
    private fun setupVideoUrl(videoUrl: String): String {
        // For example, .../watch?v=abc&t=30 becomes .../embed/abc?start=30, and a link with none
        // of the three patterns is returned unchanged.
        var updatedVideoUrl = videoUrl
        if (updatedVideoUrl.contains("watch?v=")) {
            updatedVideoUrl = updatedVideoUrl.replace("watch?v=", "embed/")
        }
        if (updatedVideoUrl.contains("&t=")) {
            updatedVideoUrl = updatedVideoUrl.replace("&t=", "?start=")
        }
        if (updatedVideoUrl.contains("&feature=youtu.be")) {
            updatedVideoUrl = updatedVideoUrl.replace("&feature=youtu.be", "")
        }

        return updatedVideoUrl
    }

    private fun checkInternetConnection(): Boolean {
        // Returns false when the fragment has no activity or the service isn't a
        // ConnectivityManager.
        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false

        // From API 23 the active network must declare internet capability. Older versions use the
        // deprecated NetworkInfo and need it both available and connected, and no active network
        // gives false on either path.
        return  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.activeNetwork?.let {
                connectivityManager.getNetworkCapabilities(it)?.let {
                    it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                } ?: false
            } ?: false
        } else {
            connectivityManager.activeNetworkInfo?.let {
                it.isAvailable && it.isConnected
            } ?: false
        }
    }

    private fun showNoInternetConnectionState() {
        requireView().firstVideoWebView.visibility = View.GONE
        requireView().secondVideoWebView.visibility = View.GONE

        // The dialog is skipped if the fragment has no context, and the empty DialogListener
        // overrides nothing.
        context?.let { context ->
            DialogFactory.createSimpleAlertDialog(
                context,
                context.getString(R.string.how_to_no_internet_connection_message),
                object : DialogListener {}
            ).show()
        }
    }
}
