/*
 * Hosts an active workout. It reads the workout id from the arguments, asks the injected presenter
 * to load it, and then renders what the presenter pushes back through the View callbacks as a
 * title, counters, a progress bar and an exercise list. Back presses, the end and done buttons,
 * and close requests observed from WorkoutActiveStateManager all go to the presenter instead of
 * being handled here. A bound MusicPlayerService changes playback volume, and isBound guards each
 * use of the player because the binding arrives asynchronously after onStart.
 */
package com.cytelix.challenge.ui.workout

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cytelix.challenge.music.util.MusicPlayer
import com.cytelix.challenge.music.util.VolumeType
import com.cytelix.challenge.music.util.localmusic.MusicPlayerService
import com.cytelix.challenge.music.util.localmusic.Song
import com.cytelix.challenge.ui.base.BaseFragment
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnButton
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnTextView
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdCnTextView
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdRomanTextView
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.WorkoutViewModel
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class WorkoutFragment : BaseFragment<WorkoutContract.Presenter>(), WorkoutContract.View{

    /**
     * Inject our presenter.
     */
    override val presenter by inject<WorkoutContract.Presenter> { parametersOf(this) }

    private val resourceProvider by inject<ResourceProvider>()

    private val TAG = WorkoutFragment::class.java.canonicalName
    /**
     * Stays null until getWorkoutId runs, and showFinishScreen forwards it only if it is set.
     */
    private var workoutId: Int? = null
    private val adapter = ExerciseRecyclerViewAdapter()

    /**
     * Music player service binding state.
     */

    private var isBound = false
    /**
     * Assigned only in onServiceConnected, so reading it before that throws
     * UninitializedPropertyAccessException; isBound is checked before each use.
     */
    private lateinit var localMusicPlayer : MusicPlayer<Song>

    private val connection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Assumes the service returns a MusicPlayerBinder; any other binder type throws
            // ClassCastException here.
            val binder = service as MusicPlayerService.MusicPlayerBinder
            localMusicPlayer = binder.getService()
            isBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Only clears the flag, so later volume calls are skipped even though localMusicPlayer
            // still holds its last reference.
            isBound = false
        }
    }

    override fun onStart() {
        super.onStart()
        // BIND_AUTO_CREATE starts the service if needed, and the result arrives later through
        // connection instead of here.
        Intent(context, MusicPlayerService::class.java).also { intent ->
            activity?.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onDestroy() {
        // The volume is set back to LOUD while the player is still reachable, which means before
        // the unbind below.
        if (isBound) localMusicPlayer.changeVolume(VolumeType.LOUD)
        activity?.unbindService(connection)
        isBound = false
        // Clears the active-workout state that getWorkoutId set.
        WorkoutActiveStateManager.resetWorkoutActiveState()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(com.cytelix.challenge.R.layout.fragment_workout, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it is removed on destroy. Because
        // it is enabled from the start, every back press goes to the presenter instead of popping
        // the screen.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
               presenter?.endWorkout()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "Workout started")
        // Runs first because it may already leave the screen when there are no arguments.
        getWorkoutId() // this will get also the workout to show
        setRecyclerView()

        requireView().findViewById<DIN1451StdEngschriftCnButton>(com.cytelix.challenge.R.id.endButton).setOnClickListener {
            presenter?.endWorkout()
        }
        requireView().findViewById<DIN1451StdEngschriftCnButton>(com.cytelix.challenge.R.id.doneButton).setOnClickListener {
            presenter?.doneWorkout()
        }
        // Observing with viewLifecycleOwner drops the observer together with the view. Only
        // REQUEST_CLOSE_WORKOUT is acted on, and it ends the workout with the warning text.
        WorkoutActiveStateManager.workoutActiveActionLiveData.observe(viewLifecycleOwner) {
            if (it == WorkoutActiveStateManager.REQUEST_CLOSE_WORKOUT){
                val message = resourceProvider.getString(com.cytelix.challenge.R.string.warning_end_workout_info_dialog) // show different message
                presenter?.endWorkout(message = message)
            }
        }
    }

    private fun getWorkoutId(){
        // getInt returns 0 for a missing key, so workoutId is null only when arguments itself is
        // null.
        workoutId = arguments?.getInt("id")
        // With an id, the workout is loaded and marked active; otherwise the fragment navigates
        // back right away.
        workoutId?.let {
            presenter?.readWorkout(it)
            WorkoutActiveStateManager.setWorkoutActiveState(it)
        } ?: navigateBackToDashboardScreen()
    }

    private fun setRecyclerView(){
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(com.cytelix.challenge.R.id.workoutRecyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(com.cytelix.challenge.R.id.workoutRecyclerView).adapter = adapter
    }

    override fun showWorkout(workoutViewModel: WorkoutViewModel){
        Log.i(TAG, "Show workout : $workoutViewModel")
        // For 12 exercises the counter reads the "of" string followed by 12, and 12 becomes the
        // bar maximum, so progress 3 fills a quarter of the bar.
        val stringOf = resourceProvider.getString(com.cytelix.challenge.R.string.of)
        requireView().findViewById<HelveticaNeueLTStdRomanTextView>(com.cytelix.challenge.R.id.titleTextView).text = workoutViewModel.title
        requireView().findViewById<HelveticaNeueLTStdCnTextView>(com.cytelix.challenge.R.id.totalExercisesTextView).text =  "$stringOf ${workoutViewModel.totalExercises}"
        requireView().findViewById<ProgressBar>(com.cytelix.challenge.R.id.progressBar).max = workoutViewModel.totalExercises
        // The counter and bar restart at zero each time a workout is shown.
        setCompletedProgress(0)
        adapter.exerciseViewModels = workoutViewModel.exerciseViewModels
        // The whole list is replaced, so a full refresh is used instead of per-item notifications.
        adapter.notifyDataSetChanged()

    }

    override fun changeExerciseStatus(position: Int, status: Int) {
        // Mutates the adapter's view model in place, and an out-of-range position throws.
        adapter.exerciseViewModels[position].status = status
        adapter.notifyItemChanged(position)
        requireView().findViewById<RecyclerView>(com.cytelix.challenge.R.id.workoutRecyclerView)
            ?.scrollToPosition(position)
    }

    override fun setCompletedProgress(value: Int) {
        requireView().findViewById<DIN1451StdEngschriftCnTextView>(com.cytelix.challenge.R.id.completedExercisesTextView).text = value.toString()
        requireView().findViewById<ProgressBar>(com.cytelix.challenge.R.id.progressBar).progress = value
    }

    override fun showFinishScreen() {
        Log.i(TAG, "Open Finish Screen")
        val bundle = Bundle()
        // The id is only added when known, so the finish screen may receive an empty bundle.
        workoutId?.let { bundle.putInt("id", it) }
        findNavController().navigate(
            com.cytelix.challenge.R.id.action_workoutFragment_to_finishFragment,
            bundle
        )
    }

    override fun navigateBackToDashboardScreen() {
        // Pops back first and then confirms the close to WorkoutActiveStateManager.
        findNavController().navigateUp()
        WorkoutActiveStateManager.confirmCloseWorkout()
    }

    override fun showAlertDialog(message: String, listener: DialogListener) {
        // Nothing is shown when the fragment has no context or the factory returns null.
        context?.let { DialogFactory.createAlertDialog(it, message, listener)?.show() }
    }

    override fun changeMusicVolume(volumeType: VolumeType) {
        // Ignored until the service connection has arrived.
        if (isBound) localMusicPlayer.changeVolume(volumeType)
    }

    override fun exerciseProgressChanged(position: Int) {
        // non-null payload so only the progress part of the item is rebound
        adapter.notifyItemChanged(position, "")
    }
}
