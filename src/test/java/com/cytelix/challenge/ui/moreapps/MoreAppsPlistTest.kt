/*
 * Checks how the more-apps plist is parsed and fetched. The first test parses a generated file
 * with PListXMLParser and passes the root dictionary's apps and bundles arrays to MoreAppsManager.
 * It then checks the names, links, images and new flags. The second test checks that
 * requestMoreAppsPlist reads from the more_apps_url setting and keeps the saved copy while it is
 * recent. It also checks that a failed retry on a stale copy returns null.
 */
package com.cytelix.challenge.ui.moreapps

import android.app.Application
import com.cytelix.challenge.ui.moreapps.plistparser.Dict
import com.cytelix.challenge.ui.moreapps.plistparser.PListXMLHandler
import com.cytelix.challenge.ui.moreapps.plistparser.PListXMLParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreAppsPlistTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun parsesAppsAndCountsAsNewOnlyUnseenAppsFlaggedNew() {
        // Squats is recorded through saveAlert before parsing. Only Situps has is_new 1 in the
        // generated file, so the expected flags are true, false, false with one new app.
        UtilsMoreAppsAlerts.saveAlert(context, "Squats")
        val file = writeMoreAppsPlist(context, "Situps", "Squats", "Pullups")
        val parser = PListXMLParser()
        parser.handler = PListXMLHandler()
        parser.parse(file.readText())
        val root = parser.handler.plist.rootElement as Dict
        val manager = MoreAppsManager(context, root.getConfigurationArray("apps"), root.getConfigurationArray("bundles"))

        assertEquals(listOf("Situps", "Squats", "Pullups"), manager.apps.map { it.name })
        assertEquals("https://play.google.com/store/apps/details?id=example.situps", manager.apps[0].url)
        assertEquals("file:///android_asset/tips/tip_2.png", manager.apps[0].panelImage)
        assertEquals(listOf(true, false, false), manager.apps.map { it.isNew })
        assertEquals(1, manager.newAppsCount)
        assertEquals(1, manager.newPagesCount)
    }

    @Test
    fun fetchesFromTheSettingThenKeepsTheSavedCopyFor48HoursAndOnFailure() {
        nameNetworks(context)
        val file = writeMoreAppsPlist(context, "Situps")
        val first = UtilsMoreApps.requestMoreAppsPlist(context)
        // The fetched text is the file's content with its line breaks removed.
        assertEquals(file.readText().replace("\n", ""), first)
        assertEquals(first, PersistentUtils.getSavedMoreApps(context))

        writeMoreAppsPlist(context, "Squats")
        // The saved copy is only seconds old, so the repointed setting is not read and the first
        // content comes back.
        assertEquals(first, UtilsMoreApps.requestMoreAppsPlist(context))

        // Two days later the download is retried; a failed one returns null and keeps the saved copy.
        PersistentUtils.saveMoreApps(context, first, System.currentTimeMillis() / 1000 - 172801)
        context.getSharedPreferences(context.getString(com.cytelix.challenge.R.string.PREFS), 0).edit()
            .putString("more_apps_url", "file:///nonexistent/MoreAppsData.plist").commit()
        // The saved time is 172801 s ago, one second past 48 × 3600 = 172800, so the download is
        // tried again against a file that doesn't exist.
        assertNull(UtilsMoreApps.requestMoreAppsPlist(context))
        assertEquals(first, PersistentUtils.getSavedMoreApps(context))
    }
}
