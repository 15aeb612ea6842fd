/*
 * Runs the music player screen. It drives two backends: local songs played through a bound
 * service, and streamed mixes controlled entirely through the presenter. onStart binds the service
 * and onDestroy stops playback and unbinds; until the binding callback fires, every local action
 * is skipped by the isBound check. Two panels, the playlist options and the mix list with its
 * recent and favorite tabs, are shown one at a time over a click-swallowing overlay.
 * currentMusicPlayerType decides which backend each play, pause, skip or stop reaches, and while
 * music is active a one-second timer chain keeps refreshing the song title and artwork.
 */
package com.cytelix.challenge.music.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.rockmyrun.sdk.models.Mix
import com.cytelix.challenge.R
import com.cytelix.challenge.music.util.CurrentMusicViewModel
import com.cytelix.challenge.music.util.MusicPlayer
import com.cytelix.challenge.music.util.MusicPlayerType
import com.cytelix.challenge.music.util.PlaylistOptionsType
import com.cytelix.challenge.music.util.RockMyWorldPlaylistType
import com.cytelix.challenge.music.util.localmusic.MusicPlayerService
import com.cytelix.challenge.music.util.localmusic.Song
import com.cytelix.challenge.music.util.settings.MusicSettings
import com.cytelix.challenge.ui.base.BaseFragment
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.subscription.AppSubscriptionStateProvider
import com.cytelix.challenge.ui.subscription.SubscriptionActivity
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import timber.log.Timber

/**
 * Acts as the View side of MusicPlayerContract. The hosting activity must implement
 * MusicPlayerFragmentCallback, because onViewCreated casts it without a type check.
 */
class MusicPlayerFragment :
    BaseFragment<MusicPlayerContract.Presenter?>(),
    MusicPlayerContract.View {
    private val TAG = MusicPlayerFragment::class.java.canonicalName
    /**
     * Set in onViewCreated from the host activity; closeMusicPlayer reports through it.
     */
    private var musicPlayerFragmentCallback: MusicPlayerFragmentCallback? = null
    /**
     * Holds the dialog created by showMessage; isShowingAlertDialog keeps a second message from
     * opening a second dialog on top of it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Set to true only in navigateToSelectGenresLayout. Fields outlive the view, so when the view
     * is rebuilt on return, onViewCreated reopens the mix panel and startSelectedMix does not
     * start the first mix again.
     */
    private var isAlreadyCreated = false
    /**
     * Snapshot of the play button's selected state, taken just before navigating to genre
     * selection and read back only in onViewCreated.
     */
    private var isPlaying = false
    private var isShowingAlertDialog = false

    /**
     * Koin builds the presenter with this fragment passed in as its view.
     */
    override val presenter: MusicPlayerContract.Presenter? by inject { parametersOf(this) }
    private val musicSettings: MusicSettings by inject()
    private val userSettings: UserSettings by inject()
    private val resourceProvider: ResourceProvider by inject()

    /**
     * Service
     */
    private var currentMusicPlayerType: MusicPlayerType =
        MusicPlayerType.NONE
    /**
     * Assigned only in onServiceConnected. Touching it earlier throws
     * UninitializedPropertyAccessException, which is why every use sits behind isBound.
     */
    private lateinit var localMusicPlayer: MusicPlayer<Song>
    /**
     * True between onServiceConnected and either onServiceDisconnected or onDestroy.
     */
    private var isBound = false

    /**
     * RecyclerView
     */
    private lateinit var playlistOptionsRecyclerViewAdapter: PlaylistOptionsRecyclerViewAdapter
    /**
     * Both adapters are created in onViewCreated before any code that reads them runs.
     */
    private lateinit var rockMyWorldRecyclerViewAdapter: RockMyWorldRecyclerViewAdapter

    /**
     * Timer
     */
    private var songChangeListenerCountDownTimer: CountDownTimer? = null


    /**
     * Lets the host activity remove or hide this screen when the user leaves the player.
     */
    interface MusicPlayerFragmentCallback {
        fun closeMusicPlayer()
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not already running. The player reference
     * arrives later, through the connection callback.
     */
    override fun onStart() {
        super.onStart()
        val intent = Intent(context, MusicPlayerService::class.java)
        activity?.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    /**
     * The binder is cast to the service's own binder type, so the service must run in this process
     * and return MusicPlayerBinder.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as MusicPlayerService.MusicPlayerBinder
            this@MusicPlayerFragment.localMusicPlayer = binder.getService()
            isBound = true
        }

        // Called only when the service connection is lost unexpectedly. localMusicPlayer keeps its
        // old reference, but the cleared flag stops all further use.
        override fun onServiceDisconnected(arg0: ComponentName) {
            isBound = false
        }
    }

    /**
     * Local playback is stopped only when bound, because localMusicPlayer may never have been
     * assigned.
     */
    override fun onDestroy() {
        if (isBound) {
            localMusicPlayer.stop()
        }

        activity?.unbindService(connection)
        isBound = false

        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_music_player, container, false)
    }

    /**
     * Order matters here. The adapters must exist before startSelectedMix and the restore block
     * run, since playMix and setupRockMyWorldMusicLayout read both lateinit adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeViews()
        presenter?.setupRockMyWorldPlaylist()
        setupPlaylistOptionsRecyclerView()
        setupRockMyWorldRecyclerView()

        startSelectedMix()

        //Back from genre selection
        if (isAlreadyCreated) {
            view.findViewById<ImageView>(R.id.playListImageView).isSelected = false
            view.findViewById<View>(R.id.musicPlaylistLayout).visibility = View.GONE

            view.findViewById<ImageView>(R.id.zenMusicImageView).isSelected = true
            view.findViewById<View>(R.id.zenMusicLayout).visibility = View.VISIBLE

            view.findViewById<View>(R.id.darkenedLockView).visibility = View.VISIBLE

            setupRockMyWorldMusicLayout()

            // A backend was active before navigating away, so the details row is shown again and
            // the refresh loop restarts, since it was cancelled on the way out.
            if (currentMusicPlayerType != MusicPlayerType.NONE) {
                view.findViewById<LinearLayout>(R.id.songDetailsLayout).visibility = View.VISIBLE
                addSongChangeListener()
            }

            if (isPlaying) {
                view.findViewById<ImageView>(R.id.playImageView).isSelected = true
            }
        }

        // Throws ClassCastException if the host activity does not implement
        // MusicPlayerFragmentCallback.
        activity?.let {
            musicPlayerFragmentCallback = it as MusicPlayerFragmentCallback
        }
    }

    /**
     * Acts only when the "playFirstMix" argument is true and this is the first creation. It opens
     * the mix panel and plays position 0 of the selected tab; with the default tab 0, that is the
     * first recent mix.
     */
    private fun startSelectedMix() {
        if (arguments?.getBoolean("playFirstMix", false) == true) {
            if (!isAlreadyCreated) {
                val playListImageView = requireView().findViewById<ImageView>(R.id.playListImageView)
                playListImageView.isSelected = false
                requireView().findViewById<View>(R.id.musicPlaylistLayout).visibility = View.GONE

                val zenMusicImageView = requireView().findViewById<ImageView>(R.id.zenMusicImageView)
                zenMusicImageView.isSelected = true
                requireView().findViewById<View>(R.id.zenMusicLayout).visibility = View.VISIBLE

                requireView().findViewById<View>(R.id.darkenedLockView).visibility = View.VISIBLE

                setupRockMyWorldMusicLayout()
                playMix(0)
            }
        }
    }

    /**
     * Initialize views
     */
    private fun initializeViews() {
        val playListImageView = requireView().findViewById<ImageView>(R.id.playListImageView)
        playListImageView.setOnClickListener {
            setupPlayListImageView()
        }

        val zenMusicImageView = requireView().findViewById<ImageView>(R.id.zenMusicImageView)
        zenMusicImageView.setOnClickListener {
            setupZenMusicImageView()
        }

        val playImageView = requireView().findViewById<ImageView>(R.id.playImageView)
        playImageView.setOnClickListener {
            setupPlayImageView()
        }

        val backwardImageView = requireView().findViewById<ImageView>(R.id.backwardImageView)
        backwardImageView.setOnClickListener {
            setupBackwardImageView()
        }

        val forwardImageView = requireView().findViewById<ImageView>(R.id.forwardImageView)
        forwardImageView.setOnClickListener {
            setupForwardImageView()
        }

        val selectGenresTextView = requireView().findViewById<TextView>(R.id.selectGenresTextView)
        selectGenresTextView.setOnClickListener {
            navigateToSelectGenresLayout()
        }

        // Both back labels close the whole player. Neither stops playback.
        val playlistBackTextView = requireView().findViewById<TextView>(R.id.playlistBackTextView)
        playlistBackTextView.setOnClickListener {
            closeMusicPlayer()
        }

        val zenMusicBackTextView = requireView().findViewById<TextView>(R.id.zenMusicBackTextView)
        zenMusicBackTextView.setOnClickListener {
            closeMusicPlayer()
        }

        val darkenedLockView = requireView().findViewById<View>(R.id.darkenedLockView)
        darkenedLockView.setOnClickListener {
            // Consumes clicks so the views below the overlay are not reachable
        }
    }

    /**
     * Hides both panels and the overlay, then hands control to the activity. Music keeps playing.
     */
    private fun closeMusicPlayer() {
        val zenMusicImageView = requireView().findViewById<ImageView>(R.id.zenMusicImageView)
        zenMusicImageView.isSelected = false
        requireView().findViewById<View>(R.id.zenMusicLayout).visibility = View.GONE

        val playListImageView = requireView().findViewById<ImageView>(R.id.playListImageView)
        playListImageView.isSelected = false
        requireView().findViewById<View>(R.id.musicPlaylistLayout).visibility = View.GONE

        requireView().findViewById<View>(R.id.darkenedLockView).visibility = View.GONE

        musicPlayerFragmentCallback?.closeMusicPlayer()
    }

    /**
     * Navigate to SelectGenreFragment
     */
    private fun navigateToSelectGenresLayout() {
        // The timer is cancelled first. Its callback reaches setupCurrentSongDetails, which calls
        // requireView and would throw once this view is destroyed.
        cancelSongChangeListener()
        isAlreadyCreated = true
        isPlaying = requireView().findViewById<ImageView>(R.id.playImageView).isSelected
        findNavController().navigate(R.id.action_musicFragment_to_selectGenreFragment)
    }

    /**
     * Show (hide) playlist options (shuffle, local music and Zen music)
     */
    private fun setupPlayListImageView() {
        // Works as a toggle keyed on the icon's selected state. Opening this panel closes the mix
        // panel, so at most one panel and one overlay are visible.
        if (requireView().findViewById<ImageView>(R.id.playListImageView).isSelected) {
            Log.i(TAG, "Hide playlist options")
            requireView().findViewById<ImageView>(R.id.playListImageView).isSelected = false
            requireView().findViewById<View>(R.id.musicPlaylistLayout).visibility = View.GONE
            requireView().findViewById<View>(R.id.darkenedLockView).visibility = View.GONE
        } else {
            Log.i(TAG, "Display playlist options")
            requireView().findViewById<ImageView>(R.id.zenMusicImageView).isSelected = false
            requireView().findViewById<View>(R.id.zenMusicLayout).visibility = View.GONE


            requireView().findViewById<ImageView>(R.id.playListImageView).isSelected = true
            requireView().findViewById<View>(R.id.musicPlaylistLayout).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.darkenedLockView).visibility = View.VISIBLE
            // The adapter's items change only through showPlaylistOptions; this call just asks the
            // presenter for the list.
            presenter?.getPlaylistOptions()
        }
    }

    /**
     * Show (hide) Rock My World playlist
     */
    private fun setupZenMusicImageView() {
        // There are three outcomes. A subscriber toggles the mix panel. While a subscription sync
        // is running, only a message is shown. Otherwise SubscriptionActivity opens, and its
        // result comes back in onActivityResult.
        if (AppSubscriptionStateProvider.hasSubscription()) {
            if (requireView().findViewById<ImageView>(R.id.zenMusicImageView).isSelected) {
                Log.i(TAG, "Hide RMW playlist")
                requireView().findViewById<ImageView>(R.id.zenMusicImageView).isSelected = false
                requireView().findViewById<View>(R.id.zenMusicLayout).visibility = View.GONE
                requireView().findViewById<View>(R.id.darkenedLockView).visibility = View.GONE
            } else {
                Log.i(TAG, "Display RMW playlist")
                requireView().findViewById<ImageView>(R.id.playListImageView).isSelected = false
                requireView().findViewById<View>(R.id.musicPlaylistLayout).visibility = View.GONE

                requireView().findViewById<ImageView>(R.id.zenMusicImageView).isSelected = true
                requireView().findViewById<View>(R.id.zenMusicLayout).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.darkenedLockView).visibility = View.VISIBLE
                setupRockMyWorldMusicLayout()
            }
        } else if (userSettings.isSubscriptionSynchronizationInProgress()) {
            showMessage(resourceProvider.getString(R.string.text_subscription_synchronization_is_in_progress))
        } else {
            val intent = Intent(context, SubscriptionActivity::class.java)
            startActivityForResult(intent, SUBSCRIPTION_RESULT)
        }
    }

    /**
     * Request code that pairs startActivityForResult with onActivityResult.
     */
    private val SUBSCRIPTION_RESULT = 1

    /**
     * After a successful purchase, setupZenMusicImageView runs again. hasSubscription is checked
     * anew, so the panel opens without a second tap.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SUBSCRIPTION_RESULT && resultCode == Activity.RESULT_OK) {
            showMessage(resourceProvider.getString(R.string.alert_subscription_successfully))
            setupZenMusicImageView()
        }
    }

    /**
     * Play (pause) music
     */
    private fun setupPlayImageView() {
        // The button's selected state is treated as "currently playing". Pausing always deselects
        // it, even when nothing could be paused. Playing selects it only once a backend actually
        // receives the call.
        if (requireView().findViewById<ImageView>(R.id.playImageView).isSelected) {
            when (currentMusicPlayerType) {
                MusicPlayerType.LOCAL -> {
                    Log.i(TAG, "Pause local music")
                    if (isBound) {
                        localMusicPlayer.pause()
                        cancelSongChangeListener()
                    }
                }
                MusicPlayerType.ROCK_MY_WORLD -> {
                    Log.i(TAG, "Pause RMW music")
                    presenter?.pause()
                    cancelSongChangeListener()
                }
                else -> Log.i(TAG, "Not supported type to stop music")
            }

            requireView().findViewById<ImageView>(R.id.playImageView).isSelected = false
        } else {
            when (currentMusicPlayerType) {
                MusicPlayerType.LOCAL -> {
                    Log.i(TAG, "Play local music")
                    if (isBound) {
                        requireView().findViewById<ImageView>(R.id.playImageView).isSelected = true
                        localMusicPlayer.play()
                        addSongChangeListener()
                    }
                }
                MusicPlayerType.ROCK_MY_WORLD -> {
                    Log.i(TAG, "Play RMW music")
                    requireView().findViewById<ImageView>(R.id.playImageView).isSelected = true
                    presenter?.play()
                    addSongChangeListener()
                }
                else -> Log.i(TAG, "Not supported type to play music")
            }
        }
    }

    /**
     * Play the previous track
     */
    private fun setupBackwardImageView() {
        // Only local playback supports going back. For mixes, tapping back just logs.
        when (currentMusicPlayerType) {
            MusicPlayerType.LOCAL -> {
                Log.i(TAG, "Play previous local music")
                if (isBound) {
                    localMusicPlayer.previous()
                    requireView().findViewById<ImageView>(R.id.playImageView).isSelected = true
                    addSongChangeListener()
                }
            }
            else -> Log.i(TAG, "Not supported type to play previous music")
        }
    }

    /**
     * Play the next track
     */
    private fun setupForwardImageView() {
        // Skipping forward restarts the refresh loop, so the new title appears within about a
        // second.
        when (currentMusicPlayerType) {
            MusicPlayerType.LOCAL -> {
                Log.i(TAG, "Play next local music")
                if (isBound) {
                    localMusicPlayer.next()
                    requireView().findViewById<ImageView>(R.id.playImageView).isSelected = true
                    addSongChangeListener()
                }
            }
            MusicPlayerType.ROCK_MY_WORLD -> {
                Log.i(TAG, "Play next RMW music")
                requireView().findViewById<ImageView>(R.id.playImageView).isSelected = true
                presenter?.next()
                addSongChangeListener()
            }
            else -> Log.i(TAG, "Not supported type to play next music")
        }
    }

    /**
     * Setup playlist options RecyclerView
     */
    private fun setupPlaylistOptionsRecyclerView() {
        Log.i(TAG, "Setup playlist options RecyclerView")
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.playlistOptionsRecyclerView).layoutManager = layoutManager

        // Clicks are ignored until showPlaylistOptions has stored playlistOptionItems. In each
        // branch that changes the backend, stopMusic runs before currentMusicPlayerType is
        // reassigned, because stopMusic picks what to stop from the old type.
        playlistOptionsRecyclerViewAdapter = PlaylistOptionsRecyclerViewAdapter { position: Int ->
            playlistOptionItems?.let { items ->
                when (items[position].type) {
                    PlaylistOptionsType.SHUFFLE -> {
                        storeShuffleActivated(position)
                    }
                    PlaylistOptionsType.NONE -> {
                        stopMusic()
                        currentMusicPlayerType =
                            MusicPlayerType.NONE
                        playlistOptionsRecyclerViewAdapter.setChecked(position)
                    }
                    PlaylistOptionsType.ROCK_MY_WORLD -> {
                        // This option does not play anything; it opens the mix panel, or the
                        // subscription flow.
                        setupZenMusicImageView()
                    }
                    PlaylistOptionsType.ALL -> {
                        stopMusic()
                        currentMusicPlayerType =
                            MusicPlayerType.LOCAL
                        playlistOptionsRecyclerViewAdapter.setChecked(position)
                        // An option of type ALL must be a MusicPlayingAllSongsOptionViewModel,
                        // otherwise this cast throws.
                        playAllMusic(items[position] as MusicPlayingAllSongsOptionViewModel)
                    }
                    else -> {
                    }
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.playlistOptionsRecyclerView).adapter = playlistOptionsRecyclerViewAdapter
    }

    /**
     * Setup RockMyWorld music layout
     */
    private fun setupRockMyWorldMusicLayout() {
        Log.i(TAG, "Setup RMW layout")
        // Tab 0 lists recent mixes and tab 1 favorites. Any other position leaves the adapter
        // unchanged. A null presenter gives an empty list.
        when (requireView().findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition) {
            0 -> {
                val tracks = presenter?.getRecentPlaylist() ?: arrayListOf()
                setupRockMyWorldRecyclerViewAdapterItems(tracks)
            }
            1 -> {
                val tracks = presenter?.getFavoritePlaylist() ?: arrayListOf()
                setupRockMyWorldRecyclerViewAdapterItems(tracks)
            }
        }

        // After the first fill, tab changes reload the list through this listener, using the same
        // tab-to-list mapping.
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                Log.i(TAG, "TabLayout reselected")
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                Log.i(TAG, "TabLayout unselected")
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                Log.i(TAG, "TabLayout selected")
                when (tab.position) {
                    0 -> {
                        val tracks = presenter?.getRecentPlaylist() ?: arrayListOf()
                        setupRockMyWorldRecyclerViewAdapterItems(tracks)
                    }
                    1 -> {
                        val tracks = presenter?.getFavoritePlaylist() ?: arrayListOf()
                        setupRockMyWorldRecyclerViewAdapterItems(tracks)
                    }
                }
            }
        })
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    private fun setupRockMyWorldRecyclerViewAdapterItems(items: ArrayList<MixViewModel>) {
        rockMyWorldRecyclerViewAdapter.items = items
        rockMyWorldRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * Setup RockMyWorld RecyclerView
     */
    private fun setupRockMyWorldRecyclerView() {
        Log.i(TAG, "Setup RMW RecyclerView")
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.zenMusicRecyclerView).layoutManager = layoutManager

        // A heart tap passes the row's Mix to the presenter. A row tap plays that position in the
        // current tab's list.
        rockMyWorldRecyclerViewAdapter = RockMyWorldRecyclerViewAdapter(
            onFavoriteClick = { mix: Mix -> presenter?.addToFavorites(mix) }
        ) { position: Int -> playMix(position) }
        requireView().findViewById<RecyclerView>(R.id.zenMusicRecyclerView).adapter = rockMyWorldRecyclerViewAdapter
    }

    /**
     * Play a Mix
     */
    private fun playMix(position: Int) {
        // Whatever is playing is stopped first, under its old type, before this switches to mixes.
        // -1 matches no row, so no playlist option stays checked.
        Log.i(TAG, "Play mix: $position")
        stopMusic()
        currentMusicPlayerType =
            MusicPlayerType.ROCK_MY_WORLD
        playlistOptionsRecyclerViewAdapter.setChecked(-1)

        // position indexes the list of the currently selected tab. For example, position 2 on tab
        // 1 asks for the third favorite. On any other tab no presenter call is made, but the
        // screen below still shows a playing state.
        when (requireView().findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition) {
            0 -> {
                presenter?.playMix(position, RockMyWorldPlaylistType.RECENT)
            }
            1 -> {
                presenter?.playMix(position, RockMyWorldPlaylistType.FAVORITE)
            }
        }

        requireView().findViewById<ImageView>(R.id.playImageView).isSelected = true
        requireView().findViewById<LinearLayout>(R.id.songDetailsLayout).visibility = View.VISIBLE
        addSongChangeListener()
    }

    /**
     * Stop music
     */
    private fun stopMusic() {
        // INVISIBLE keeps the details row's space in the layout, so the controls do not shift.
        requireView().findViewById<LinearLayout>(R.id.songDetailsLayout).visibility = View.INVISIBLE

        when (currentMusicPlayerType) {
            MusicPlayerType.LOCAL -> {
                Log.i(TAG, "Stop local music")
                if (isBound) {
                    cancelSongChangeListener()
                    localMusicPlayer.stop()
                }
            }
            MusicPlayerType.ROCK_MY_WORLD -> {
                Log.i(TAG, "Stop RMW music")
                cancelSongChangeListener()
                presenter?.stop()
            }
            else -> Log.i(TAG, "Not supported type to stop music")
        }

        requireView().findViewById<ImageView>(R.id.playImageView).isSelected = false
    }

    /**
     * Play all local music
     */
    private fun playAllMusic(item: MusicPlayingAllSongsOptionViewModel) {
        // With no songs, the type drops back to NONE and no option stays checked, so the play
        // button does nothing until another source is chosen.
        Log.i(TAG, "Play all local music")
        if (item.songsList.isNotEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.songDetailsLayout).visibility = View.VISIBLE
            setupLocalMusicPlayer(item.songsList)
        } else {
            currentMusicPlayerType =
                MusicPlayerType.NONE
            playlistOptionsRecyclerViewAdapter.setChecked(-1)
        }
    }

    /**
     * Setup local music player
     */
    private fun setupLocalMusicPlayer(songs: ArrayList<Song>) {
        // Nothing happens until the service is bound: no songs are loaded and the button stays
        // unselected.
        if (isBound) {
            localMusicPlayer.init(songs)
            localMusicPlayer.play()
            requireView().findViewById<ImageView>(R.id.playImageView).isSelected = true
            addSongChangeListener()
        }
    }

    /**
     * Entry point of a polling loop. It refreshes the title and artwork, then arms a one-second
     * timer whose onFinish calls back here. The loop ends when the activity is gone or
     * cancelSongChangeListener runs.
     */
    private fun addSongChangeListener() {
        Timber.i("Change Listener called - activity available: ${isActivityAvailable()}")
        if (!isActivityAvailable()) return

        getCurrentSongDetails()
        scheduleNextSetup()
    }

    /**
     * Returns false when there is no activity, or when it is finishing or destroyed.
     */
    private fun isActivityAvailable(): Boolean {
        return activity?.let { !it.isDestroyed && !it.isFinishing } ?: false
    }

    /**
     * For mixes, the current mix and the list shown in the adapter go to the presenter before the
     * details are drawn. NONE logs and leaves the details untouched.
     */
    private fun getCurrentSongDetails() {
        when (currentMusicPlayerType) {
            MusicPlayerType.LOCAL -> {
                if (isBound) {
                    setupCurrentSongDetails(localMusicPlayer.getCurrentlyPlaying())
                }
            }
            MusicPlayerType.ROCK_MY_WORLD -> {
                if (presenter != null) {
                    val currentlyPlaying = presenter!!.getCurrentlyPlaying()
                    if (currentlyPlaying.currentMix != null) {
                        presenter!!.setCurrentMix(currentlyPlaying.currentMix, rockMyWorldRecyclerViewAdapter.items)
                    }

                    setupCurrentSongDetails(currentlyPlaying)
                }
            }
            else -> Log.i(TAG, "Not supported type to setup the current song details")
        }
    }

    /**
     * Checked again because this can also be reached directly from the timer chain.
     */
    private fun setupCurrentSongDetails(currentMusicViewModel: CurrentMusicViewModel) {
        if (!isActivityAvailable()) return

        val songTextView = requireView().findViewById<TextView>(R.id.songTitleTextView)
        songTextView.text = currentMusicViewModel.title

        val songImageView = requireView().findViewById<ImageView>(R.id.songImageView)
        // Glide is bound to this fragment's lifecycle. The music icon shows as a placeholder until
        // iconUrl loads.
        Glide
            .with(this)
            .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.ic_music_current_song))
            .load(currentMusicViewModel.iconUrl)
            .into(songImageView)
    }

    /**
     * Setup new countdownTimer
     */
    private fun scheduleNextSetup() {
        // Any running timer is cancelled first, so only one chain is ever active. The 100 ms
        // onTick is empty; only onFinish, after 1000 ms, matters.
        cancelSongChangeListener()
        songChangeListenerCountDownTimer = object : CountDownTimer(1000L, 100L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                addSongChangeListener()
            }
        }.start()
    }

    /**
     * cancel stops a pending onFinish. The field keeps the old timer, which scheduleNextSetup
     * replaces.
     */
    private fun cancelSongChangeListener() {
        songChangeListenerCountDownTimer?.cancel()
    }

    /**
     * Toggle the stored shuffle setting and update the switch item the user tapped
     */
    private fun storeShuffleActivated(position: Int) {
        // flipShuffleAllow returns the new stored value, which is copied into the tapped switch
        // row.
        Log.i(TAG, "Save shuffle status")
        val allow = musicSettings.flipShuffleAllow()
        (playlistOptionsRecyclerViewAdapter.items[position] as MusicPlayingSwitchOptionViewModel).switchValue = allow
    }

    /**
     * The same list the options adapter holds, kept so the click handler can read each row's type.
     */
    private var playlistOptionItems: ArrayList<MusicPlayingOptionViewModel>? = null

    /**
     * MusicPlayerContract.View methods
     */
    override fun showPlaylistOptions(items: ArrayList<MusicPlayingOptionViewModel>) {
        // Stored before updating the adapter so the click handler and the adapter see the same
        // rows.
        playlistOptionItems = items
        playlistOptionsRecyclerViewAdapter.items = items
        playlistOptionsRecyclerViewAdapter.notifyDataSetChanged()
    }

    override fun showMessage(message: String) {
        Log.i(TAG, "Show message: $message")
        // While a dialog is open, new messages are dropped. The flag is cleared only by the
        // dialog's positive or negative callback. With no context, nothing is shown and the flag
        // stays false.
        if (!isShowingAlertDialog) {
            alertDialog = context?.let { context ->
                DialogFactory.createSimpleAlertDialog(context, message, object : DialogListener {
                    override fun onPositiveResult() {
                        isShowingAlertDialog = false
                    }

                    override fun onNegativeResult() {
                        isShowingAlertDialog = false
                    }
                })
            }

            alertDialog?.let {
                isShowingAlertDialog = true
                it.show()
            }
        }
    }

    /**
     * Redraws every mix row after the presenter changes the list's data.
     */
    override fun notifyRockMyWorldRecyclerViewAdapter() {
        rockMyWorldRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * A non-null payload makes RecyclerView rebind only this row with that payload, instead of
     * running a full change animation.
     */
    override fun notifyCurrentMix(position: Int) {
        rockMyWorldRecyclerViewAdapter.notifyItemChanged(position, "")
    }

}
