/*
 * Drives the music panel in MusicTestActivity against an in-memory MediaStore holding three music
 * rows and one non-music row. It also checks MusicPlayerService directly for the no-song, restart
 * and destroy cases. setUp's order matters: players are recorded before any MediaPlayer exists,
 * and the permission and provider are in place before the service lists songs. bindMusicService
 * comes last, so a later bind from the activity receives that service's binder. Player states are
 * read from the recorded shadows, and the test takes the first one as the bound service's player.
 */
package com.cytelix.challenge.music

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.music.util.localmusic.MusicPlayerService
import com.cytelix.challenge.music.util.localmusic.Song
import com.cytelix.challenge.music.util.settings.MusicSettingsSharedPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior
import org.robolectric.shadows.ShadowMediaPlayer.State

/** J17: the music panel plays the device's songs through MusicPlayerService. */
@RunWith(RobolectricTestRunner::class)
class MusicPanelTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Live list filled by the create listener in creation order, so later players show up in it
     * without re-reading.
     */
    private lateinit var players: List<org.robolectric.shadows.ShadowMediaPlayer>

    @Before
    fun setUp() {
        players = recordMediaPlayers()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Registers TestMediaProvider under the MediaStore authority, so inserts and queries on
        // MediaStore URIs reach its in-memory table.
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        // The rows go in out of title order and the ringtone has IS_MUSIC 0, so a music query
        // sorted by title should give Song A, Song B, Song C.
        listOf("Song C" to 1, "Song A" to 1, "Ringtone" to 0, "Song B" to 1).forEach { (title, isMusic) ->
            app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Audio.Media.TITLE, title)
                put(MediaStore.Audio.Media.IS_MUSIC, isMusic)
            })
        }
        bindMusicService(app)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun localSongsPlayPauseSkipShuffleAndStop() {
        // setup() runs the activity through create, start and resume, so the music fragment's
        // views exist for findViewById.
        val activity = Robolectric.buildActivity(MusicTestActivity::class.java).setup().get()
        val servicePlayer = players.first()
        val play = activity.findViewById<ImageView>(R.id.playImageView)

        activity.click(R.id.playListImageView)
        val options = activity.findViewById<RecyclerView>(R.id.playlistOptionsRecyclerView)
        // Four playlist options; as used below, row 0 holds the shuffle switch, row 1 is None and
        // row 3 is all music.
        assertEquals(4, options.adapter!!.itemCount)

        // All music: the songs (not the ringtone) sorted by title, from the first
        options.row(3).performClick()
        assertEquals("Song A", activity.text(R.id.songTitleTextView))
        assertEquals(State.STARTED, servicePlayer.state)
        assertTrue(play.isSelected)

        // Tapping play while a song is started pauses it, and the button's selected state follows
        // playback.
        activity.click(R.id.playImageView)
        assertEquals(State.PAUSED, servicePlayer.state)
        assertFalse(play.isSelected)

        // Skipping after a pause plays again, and the title follows
        activity.click(R.id.forwardImageView)
        assertEquals("Song B", activity.text(R.id.songTitleTextView))
        assertEquals(State.STARTED, servicePlayer.state)
        // From Song B, the first backward gives Song A and the second wraps to the last song, Song
        // C.
        activity.click(R.id.backwardImageView)
        activity.click(R.id.backwardImageView)
        assertEquals("Song C", activity.text(R.id.songTitleTextView))

        options.row(0).findViewById<SwitchCompat>(R.id.switchOption).performClick()
        // The shuffle switch's state is stored in MusicSettingsSharedPref, which a new instance
        // reads back here.
        assertTrue(MusicSettingsSharedPref().isShuffleAllowed())
        activity.click(R.id.forwardImageView)
        // With shuffle on, forward from Song C is expected to land on a different song among the
        // three.
        assertNotEquals("Song C", activity.text(R.id.songTitleTextView))

        // None stops the music
        options.row(1).performClick()
        // None returns the service's player to IDLE and hides the song details.
        assertEquals(State.IDLE, servicePlayer.state)
        assertFalse(play.isSelected)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.songDetailsLayout).visibility)

        activity.click(R.id.playlistBackTextView)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.musicPlaylistLayout).visibility)
        // Back from the playlist hides it and calls closeMusicPlayer on the hosting activity.
        assertTrue(activity.closedByPlayer)
    }

    /**
     * Builds a separate service instance, not the bound one, so its player is the last recorded
     * and holds no songs.
     */
    private fun service() = Robolectric.buildService(MusicPlayerService::class.java).create()

    @Test
    fun withNoSongsSkippingDoesNothingAndNothingIsPlaying() {
        // With no songs, next and previous must not throw, and the current song has an empty
        // title.
        val service = service().get().apply { next(); previous() }
        assertEquals("", service.getCurrentlyPlaying().title)
    }

    @Test
    fun playAfterPauseAndStopStartsTheSongAgain() {
        val service = service().get()
        // EMULATE makes the shadow treat calls a real MediaPlayer would refuse in its current
        // state as errors, so reaching STARTED shows that play after stop goes through states a
        // real player accepts.
        players.last().setInvalidStateBehavior(InvalidStateBehavior.EMULATE)
        service.apply { init(arrayListOf(Song(1, "Song C"))); play(); pause(); stop(); play() }
        assertEquals(State.STARTED, players.last().state)
    }

    @Test
    fun destroyedServiceReleasesItsPlayer() {
        service().destroy()
        // END is the state after release(), so destroying the service must release its player.
        assertEquals(State.END, players.last().state)
    }
}
