/*
 * Shows the workout dashboard: a vertical list of workouts plus two exercise counters, driven by a
 * presenter that Koin builds with this fragment as its view. Once the view exists, the list gets
 * its layout manager and adapter, and then the presenter is asked to read workouts. The presenter
 * answers through showWorkouts, setDashboardCounter, openWorkoutScreen or showSkipAlertDialog. A
 * flag shared by the dialog buttons and onDestroyView keeps at most one skip dialog open at a
 * time.
 */
package com.cytelix.challenge.ui.dashboard

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseFragment
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnTextView
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.util.DashboardWorkoutViewModel
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class DashboardFragment : BaseFragment<DashboardContract.Presenter>(), DashboardContract.View {

    companion object {
        /**
         * Bundle key under which openWorkoutScreen stores the workout id, so the workout screen
         * must read the id with this same key.
         */
        const val id: String = "id"
    }

    private var alertDialog: AlertDialog? = null
    /**
     * Set when a skip dialog is shown and cleared by either button or by onDestroyView; while it
     * is true, showSkipAlertDialog does nothing.
     */
    private var isShowingAlertDialog = false
    private val TAG = DashboardFragment::class.java.canonicalName
    /**
     * parametersOf(this) hands this fragment to the presenter so it can call the view methods
     * below.
     */
    override val presenter: DashboardContract.Presenter by inject { parametersOf(this) }
    private val userSettings: UserSettings by inject()

    /**
     * Created once per fragment instance, so it keeps its last items across recreated views until
     * showWorkouts replaces them.
     */
    private val dashboardRecyclerViewAdapter = DashboardRecyclerViewAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i(TAG, "Dashboard started")
        return inflater.inflate(R.layout.fragment_dashboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.dashboardRecyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.dashboardRecyclerView).adapter = dashboardRecyclerViewAdapter
        // Called after the adapter is attached, so results from the presenter land in a list that
        // is ready to draw them.
        presenter?.readWorkouts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A dialog still showing goes with the view, so it keeps no destroyed screen alive.
        alertDialog?.dismiss()
        // Cleared here too, so a view created later can show a skip dialog again.
        isShowingAlertDialog = false
    }

    override fun showWorkouts(dashboardWorkouts: ArrayList<DashboardWorkoutViewModel>, currentPosition: Int, maxExerciseToPerform: Int) {
        Log.i(TAG, "Show Workouts")
        // Assigns the list reference itself, and notifyDataSetChanged then rebinds every row
        // because no finer change is reported.
        dashboardRecyclerViewAdapter.items = dashboardWorkouts
        dashboardRecyclerViewAdapter.maxExerciseToPerform = maxExerciseToPerform
        dashboardRecyclerViewAdapter.notifyDataSetChanged()
        // If the view is already gone this scroll is skipped; with currentPosition 3, the list
        // scrolls so row 3 is visible.
        view?.findViewById<RecyclerView>(R.id.dashboardRecyclerView)?.scrollToPosition(currentPosition)
    }

    override fun openWorkoutScreen(workoutId: Int) {
        Log.i(TAG, "Open Workout Screen")
        val bundle = Bundle().apply { putInt(DashboardFragment.id, workoutId) }
        findNavController().navigate(R.id.action_dashboardFragment_to_workoutFragment, bundle)
    }

    override fun showSkipAlertDialog(message: String, dashboardWorkoutViewModel: DashboardWorkoutViewModel) {
        Log.i(TAG, "Show skip AlertDialog")
        // A second request while a dialog is open is dropped, even when it is for a different
        // workout.
        if (!isShowingAlertDialog) {
            // Context is null when the fragment is detached; then no dialog is built and the flag
            // stays false.
            alertDialog = context?.let {
                DialogFactory.createAlertDialog(it, message, object : DialogListener {
                    override fun onPositiveResult() {
                        isShowingAlertDialog = false
                        // The workout is skipped only through the positive button, using the model
                        // captured when the dialog was requested.
                        presenter?.onWorkoutSkipped(dashboardWorkoutViewModel)
                    }

                    override fun onNegativeResult() {
                        isShowingAlertDialog = false
                    }

                })
            }
            if (alertDialog != null) {
                isShowingAlertDialog = true
                alertDialog!!.show()
            }
        }
    }

    /**
     * Both text views are looked up on every call, and each write is skipped when the view no
     * longer exists.
     */
    override fun setDashboardCounter(allExercise: Int, performedExercises: Int) {
        view?.findViewById<DIN1451StdEngschriftCnTextView>(R.id.totalPushupsPerformedValueTextView)?.text =
            allExercise.toString()
        view?.findViewById<DIN1451StdEngschriftCnTextView>(R.id.pushupsPerformedValueTextView)?.text =
            performedExercises.toString()
    }

}
