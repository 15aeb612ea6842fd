package com.cytelix.challenge.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Share intents that send an image to one social app. Each is null when that app is not
 * installed; the receiving app may read the image Uri.
 */
class SocialMediaShare(private val context: Context) {

    fun shareOnFacebook(uri: Uri): Intent? = shareImage(FACEBOOK_PACKAGE, uri)

    fun shareOnInstagram(uri: Uri): Intent? = shareImage(INSTAGRAM_PACKAGE, uri)

    fun shareOnTwitter(uri: Uri): Intent? = shareImage(TWITTER_PACKAGE, uri)

    private fun shareImage(packageName: String, uri: Uri): Intent? {
        if (!isAppInstalled(packageName)) return null
        return Intent(Intent.ACTION_SEND)
            .setPackage(packageName)
            .setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    private fun isAppInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        const val FACEBOOK_PACKAGE = "com.facebook.katana"
        const val INSTAGRAM_PACKAGE = "com.instagram.android"
        const val TWITTER_PACKAGE = "com.twitter.android"
    }
}
