/*
 * Helpers shared by the music tests. They provide an activity hosting the music navigation graph,
 * hooks that give every media file a fixed length and record each MediaPlayer created, and a
 * manual service bind. The rest are main-looper idling, a forced RecyclerView layout and an
 * in-memory content provider for MediaStore audio. recordMediaPlayers has to run before any player
 * is created, and bindMusicService before anything binds to the service. click and the idle
 * helpers run queued main-looper work, which is how posted UI updates and delayed playback steps
 * reach the assertions.
 */
package com.cytelix.challenge.music

import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.koin.ExerciseSoundPlayerSingle
import com.cytelix.challenge.koin.LocalMusicBuilderSingle
import com.cytelix.challenge.koin.MusicPlayerPresenterFactory
import com.cytelix.challenge.koin.MusicPlayerSingle
import com.cytelix.challenge.koin.MusicSettingsSingle
import com.cytelix.challenge.koin.MusicSharedPrefHelperSingle
import com.cytelix.challenge.koin.ResourceProviderSingle
import com.cytelix.challenge.koin.RockMyWorldUtilSingle
import com.cytelix.challenge.koin.SelectMixGenrePresenterFactory
import com.cytelix.challenge.koin.SelectMixPresenterFactory
import com.cytelix.challenge.koin.SharedPrefHelperSingle
import com.cytelix.challenge.koin.UserSettingsSingle
import com.cytelix.challenge.music.ui.main.MusicPlayerContract
import com.cytelix.challenge.music.ui.main.MusicPlayerFragment
import com.cytelix.challenge.music.ui.selectgenre.SelectMixGenreContract
import com.cytelix.challenge.music.ui.selectmix.SelectMixContract
import com.cytelix.challenge.music.util.localmusic.MusicPlayerService
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Hosts the music graph the way HomeActivity's musicFragmentContainer does. */
class MusicTestActivity : AppCompatActivity(), MusicPlayerFragment.MusicPlayerFragmentCallback {
    /**
     * Set once closeMusicPlayer is called and never reset, so it tells whether the player asked
     * its host to close at any point.
     */
    var closedByPlayer = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so it is in force when the fragments inflate
        // their layouts.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
        val host = NavHostFragment.create(R.navigation.music_navigation)
        // commitNow makes the nav host and its start destination exist when onCreate returns; as
        // the primary navigation fragment, the host receives back presses.
        supportFragmentManager.beginTransaction().replace(CONTAINER, host).setPrimaryNavigationFragment(host).commitNow()
    }

    override fun closeMusicPlayer() {
        closedByPlayer = true
    }

    /**
     * Returns null when the nav controller has no destination yet.
     */
    fun destination() = (supportFragmentManager.findFragmentById(CONTAINER) as NavHostFragment).navController.currentDestination?.id

    fun click(id: Int) {
        findViewById<View>(id).performClick()
        // Runs the work the click posted on the main looper, so the UI reflects it before the
        // caller asserts.
        idle()
    }

    fun text(id: Int) = findViewById<TextView>(id).text.toString()

    companion object {
        // A generated id held in the companion, so every instance of the activity uses the same
        // container id.
        val CONTAINER = View.generateViewId()
    }
}

/** Every media file lasts 2 s; the shadows of the players made from now on are collected. */
fun recordMediaPlayers(): List<ShadowMediaPlayer> {
    val players = mutableListOf<ShadowMediaPlayer>()
    // MediaInfo(2000, 0) gives every data source a 2000 ms duration and no preparation delay, so a
    // track ends 2 s after it starts.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
    // Players are appended as created, so first() is the earliest and last() the most recent.
    ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
    return players
}

/** The system's part of binding: MusicPlayerService's binder is handed to whoever binds it. */
fun bindMusicService(app: Application) {
    // Creates one service instance whose onBind binder is returned to any bindService call for
    // this component, so the app connects to this instance instead of creating its own.
    val service = Robolectric.buildService(MusicPlayerService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicPlayerService::class.java), service.onBind(Intent()))
}

/**
 * idle runs only the tasks already due; idleFor advances the clock by millis and runs the tasks
 * that fall due on the way, e.g. 3500 ms crosses a 2 s track end.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The row's view, after a layout pass. */
fun RecyclerView.row(position: Int): View {
    // A RecyclerView in a test gets no layout pass on its own, so it has no view holders; an exact
    // 1080 x 4000 layout creates the rows that fit, and a position outside them yields null and
    // throws at !!.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The device's MediaStore audio table, in memory. */
class TestMediaProvider : ContentProvider() {
    /**
     * Created on first use as an in-memory database; the column names match MediaStore's _id,
     * title and is_music so the app's queries find them.
     */
    private val db by lazy {
        SQLiteDatabase.create(null).apply { execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, is_music INTEGER)") }
    }

    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        db.query("audio", projection, selection, selectionArgs, null, null, sortOrder)
    /**
     * Returns the given uri with the new row id appended.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("audio", null, values))
    override fun getType(uri: Uri): String? = null
    /**
     * Delete and update change nothing and report zero rows.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
