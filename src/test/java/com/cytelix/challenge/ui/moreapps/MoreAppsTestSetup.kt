package com.cytelix.challenge.ui.moreapps

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import com.cytelix.challenge.R
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * Writes a more-apps plist listing the named apps (the first one flagged new) to a local file and
 * points the "more_apps_url" setting at it.
 */
fun writeMoreAppsPlist(context: Context, vararg names: String): File {
    val apps = names.mapIndexed { i, name ->
        "<dict><key>name</key><string>$name</string>" +
            "<key>url</key><string>https://play.google.com/store/apps/details?id=example.${name.lowercase()}</string>" +
            "<key>icon</key><string>file:///android_asset/tips/tip_1.png</string>" +
            "<key>banner568</key><string>file:///android_asset/tips/tip_2.png</string>" +
            "<key>is_new</key><integer>${if (i == 0) 1 else 0}</integer></dict>"
    }.joinToString("\n")
    val file = File.createTempFile("MoreAppsData", ".plist")
    file.writeText(
        """<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE plist PUBLIC "-//Apple//DTD PLIST 1.0//EN" "http://www.apple.com/DTDs/PropertyList-1.0.dtd">
<plist version="1.0">
<dict>
<key>apps</key>
<array>
$apps
</array>
<key>bundles</key>
<array><dict><key>name</key><string>Bundle</string><key>is_new</key><integer>1</integer>
<key>iconUrl</key><string>i</string><key>backgroundUrl</key><string>b</string>
<key>buttons</key><array><dict><key>name</key><string>Go</string><key>posX</key><integer>10</integer>
<key>posY</key><integer>20</integer><key>width</key><integer>300</integer><key>height</key><integer>80</integer>
<key>imageUrl</key><string>g</string><key>linkUrl</key><string>l</string></dict></array></dict></array>
</dict>
</plist>
"""
    )
    context.getSharedPreferences(context.getString(R.string.PREFS), 0).edit()
        .putString("more_apps_url", file.toURI().toString()).commit()
    return file
}

/** Names Robolectric's networks (by default a connected mobile one) as a device does; they come without a type name. */
fun nameNetworks(context: Context) {
    context.getSystemService(ConnectivityManager::class.java).allNetworkInfo.forEach {
        ReflectionHelpers.setField(it, "mTypeName", if (it.type == ConnectivityManager.TYPE_WIFI) "WIFI" else "MOBILE")
    }
}

/** An installed store app that opens https links. */
fun installStore(context: Context) {
    val store = ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity")
    val packageManager = shadowOf(context.packageManager)
    packageManager.addActivityIfNotPresent(store)
    packageManager.addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        addDataScheme("https")
    })
}

/** Runs the main looper and its frames until the condition holds (background work and Glide post to it), at most 30 s (a cold Glide on a loaded machine can take over 10 s). */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30000
    while (!condition() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    assertTrue(condition())
}
