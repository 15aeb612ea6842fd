/*
 * Checks the Zen music panel. A non-subscriber is sent to SubscriptionActivity; a subscriber loads
 * the recent mixes, plays them, keeps favourites, picks genres and mixes, and hears exercise
 * sounds lower the music. Subscription state lives on the shared AppSubscriptionStateProvider, so
 * it is set before the activity is built and reset to false in tearDown. Playback timing rests on
 * the 2 s media length from recordMediaPlayers: tests move the main-looper clock with idleFor to
 * get past the delayed start and across track ends.
 */
package com.cytelix.challenge.music

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.rockmyrun.sdk.models.Mix
import com.cytelix.challenge.R
import com.cytelix.challenge.music.ui.main.MusicPlayerContract
import com.cytelix.challenge.music.ui.main.MusicPlayerPresenter
import com.cytelix.challenge.music.ui.main.MusicPlayingOptionViewModel
import com.cytelix.challenge.music.ui.main.RockMyWorldRecyclerViewAdapter
import com.cytelix.challenge.music.ui.selectgenre.GenreRecyclerViewAdapter
import com.cytelix.challenge.music.ui.selectmix.SelectMixRecyclerViewAdapter
import com.cytelix.challenge.music.util.rockmyworld.RockMyWorldUtil
import com.cytelix.challenge.music.util.settings.MusicSettingsSharedPref
import com.cytelix.challenge.settingsarea.idleUntil
import com.cytelix.challenge.soundplayer.ExerciseSoundPlayer
import com.cytelix.challenge.ui.subscription.AppSubscriptionStateProvider
import com.cytelix.challenge.ui.subscription.SubscriptionActivity
import com.cytelix.challenge.ui.subscription.SubscriptionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State

/** J18: Zen music (the local catalogue of the RockMyRun stand-in), for subscribers. */
@RunWith(RobolectricTestRunner::class)
class ZenMusicTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var players: List<ShadowMediaPlayer>
    /**
     * Set by openZenMusic or by the test itself before any helper that reads it.
     */
    private lateinit var activity: MusicTestActivity

    @Before
    fun setUp() {
        players = recordMediaPlayers()
        bindMusicService(app)
    }

    @After
    fun tearDown() {
        // The provider's state outlives the test, so it is put back to non-subscriber for the next
        // one.
        AppSubscriptionStateProvider.updateState(SubscriptionState(false))
        stopKoin()
    }

    /** The Zen music panel of a subscriber, once the recent mixes are loaded. */
    private fun openZenMusic(): RecyclerView {
        // Set before the activity is built so the panel sees a subscriber from its first check.
        AppSubscriptionStateProvider.updateState(SubscriptionState(true))
        activity = Robolectric.buildActivity(MusicTestActivity::class.java).setup().get()
        activity.click(R.id.zenMusicImageView)
        val list = activity.findViewById<RecyclerView>(R.id.zenMusicRecyclerView)
        // The mixes arrive through later looper work, so the list is empty until idleUntil has run
        // it.
        idleUntil { list.adapter!!.itemCount > 0 }
        return list
    }

    private fun RecyclerView.mixes() = (adapter as RockMyWorldRecyclerViewAdapter).items.map { it.mix }

    /**
     * Builds the title the panel shows for a track, e.g. artist X and title Y give "X - Y".
     */
    private fun titleOf(mix: Mix, track: Int) = mix.trackListing[track].let { "${it.trackArtist} - ${it.trackTitle}" }

    /**
     * Assumes the mix player is the most recently created MediaPlayer.
     */
    private fun playingMixPlayer() = players.last()

    @Test
    fun withoutSubscriptionTheSubscriptionScreenOpens() {
        activity = Robolectric.buildActivity(MusicTestActivity::class.java).setup().get()
        activity.click(R.id.zenMusicImageView)
        // The subscription screen is started for a result, and the Zen layout stays hidden.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.zenMusicLayout).visibility)
    }

    @Test
    fun subscriberPlaysAMixAndKeepsItAsFavourite() {
        val list = openZenMusic()
        assertEquals(RockMyWorldUtil.NUMBER_OF_MIXES, list.adapter!!.itemCount)

        val mix = list.mixes()[0]
        list.row(0).performClick()
        assertEquals(titleOf(mix, 0), activity.text(R.id.songTitleTextView))
        // 3000 ms gets past the delayed start, so the mix's player has started.
        idleFor(3000)
        assertEquals(State.STARTED, playingMixPlayer().state)
        // The first track (2 s) ends: the next one plays and its title shows
        idleFor(3500)
        assertEquals(titleOf(mix, 1), activity.text(R.id.songTitleTextView))
        // Row 0 marks the mix it holds as now playing.
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.nowPlayingTextView).visibility)

        list.row(0).findViewById<View>(R.id.favoriteImageView).performClick()
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // Tab 1 lists the favourites, which now hold only the mix marked on row 0, and the same
        // mix is stored in the music settings.
        assertEquals(listOf(mix), list.mixes())
        assertEquals(listOf(mix), MusicSettingsSharedPref().getFavoritePlaylist())
    }

    @Test
    fun fetchedRecentMixesAreHandedToTheList() {
        var notified = false
        // A view that only records whether the presenter notified the Zen list, so the presenter
        // is tested without any UI.
        val presenter = MusicPlayerPresenter(object : MusicPlayerContract.View {
            override fun showPlaylistOptions(items: ArrayList<MusicPlayingOptionViewModel>) {}
            override fun showMessage(message: String) {}
            override fun notifyRockMyWorldRecyclerViewAdapter() { notified = true }
            override fun notifyCurrentMix(position: Int) {}
        })
        presenter.setupRockMyWorldPlaylist()
        idleUntil { notified }
        // The recent playlist holds NUMBER_OF_MIXES mixes once loading has finished.
        assertEquals(RockMyWorldUtil.NUMBER_OF_MIXES, presenter.getRecentPlaylist().size)
    }

    @Test
    fun pauseBeforeTheDelayedStartHoldsAndSkipsAreLimitedToSixAnHour() {
        val list = openZenMusic()
        list.row(1).performClick()
        // Pause comes before the delayed start fires.
        activity.click(R.id.playImageView)
        idleFor(3500)
        // After 3500 ms the player is prepared but not started, because the pause held it.
        assertEquals(State.PREPARED, playingMixPlayer().state)
        activity.click(R.id.playImageView)
        assertEquals(State.STARTED, playingMixPlayer().state)

        // Six forward skips pass without any dialog; the seventh shows the no-more-skip message.
        repeat(6) { activity.click(R.id.forwardImageView) }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        activity.click(R.id.forwardImageView)
        assertEquals(app.getString(R.string.alert_zen_power_no_more_skip_message),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    @Test
    fun chosenGenreLeadsToItsMixesAndTheChosenMixPlays() {
        openZenMusic()
        activity.click(R.id.selectGenresTextView)
        assertEquals(R.id.selectGenreFragment, activity.destination())
        val genres = activity.findViewById<RecyclerView>(R.id.genreRecyclerView)
        idleUntil { genres.adapter!!.itemCount > 0 }
        val genreItems = (genres.adapter as GenreRecyclerViewAdapter).items
        // Genres come in this order; the image of "Hip-Hop & Rap" is the drawable named after it.
        assertEquals(listOf("Pop", "Rock", "Hip-Hop & Rap", "Electronic"), genreItems.map { it.name })
        assertEquals(R.drawable.genre_image_hip_hop___rap, genreItems[2].image)

        genres.row(1).performClick()
        activity.click(R.id.seeStationsTextView)
        assertEquals(R.id.selectMixFragment, activity.destination())
        val mixes = activity.findViewById<RecyclerView>(R.id.mixesRecyclerView)
        idleUntil { mixes.adapter!!.itemCount > 0 }
        val found = (mixes.adapter as SelectMixRecyclerViewAdapter).items.map { it.mix }
        assertEquals(4, found.size)
        // The Rock genre gives four mixes, each listing Rock among its genres.
        assertTrue(found.all { "Rock" in it.genre })

        mixes.row(1).performClick()
        idle()
        assertEquals(R.id.musicFragment, activity.destination())
        // The chosen mix becomes the first entry of the recent playlist.
        assertEquals(found[1], MusicSettingsSharedPref().getRecentPlaylist()[0])
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.zenMusicLayout).visibility)
        // Back on musicFragment, the Zen panel shows the chosen mix's first track before playback
        // starts.
        assertEquals(titleOf(found[1], 0), activity.text(R.id.songTitleTextView))
        idleFor(3000)
        assertEquals(State.STARTED, playingMixPlayer().state)
    }

    @Test
    fun exerciseSoundsLowerTheZenMusicWhileTheyPlay() {
        // Fetched from the global Koin context, so it is the same instance the panel uses.
        val sounds = GlobalContext.get().get<ExerciseSoundPlayer>()
        val list = openZenMusic()
        list.row(0).performClick()
        idleFor(3000)

        sounds.playSound(R.raw.beep) { }
        // While an exercise sound plays, the mix's left volume is lowered to 0.2.
        assertEquals(0.2f, playingMixPlayer().leftVolume, 0.001f)
        // The beep, then the sound (2 s each)
        idleFor(4500)
        // After 4500 ms the two 2 s clips are over, and the volume is back to 1.0.
        assertEquals(1.0f, playingMixPlayer().leftVolume, 0.001f)
    }
}
