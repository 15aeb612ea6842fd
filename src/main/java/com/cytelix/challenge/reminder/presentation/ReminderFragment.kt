/*
 * Shows a reminder editor made of an alarm switch, a row of repeat-on days, hour and minute wheels
 * built from snapping RecyclerViews, and AM/PM toggles. The presenter drives it: after the
 * listeners are set, initData leads the presenter to call back into the show and set methods of
 * this View. The value under each wheel's snap point counts as the selection. When the view is
 * destroyed, and notifications are enabled and all three adapters exist, the current days, hour
 * and minute go to createReminder.
 */
package com.cytelix.challenge.reminder.presentation

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.cytelix.challenge.R
import com.cytelix.challenge.notification.NotificationPermissionManager
import com.cytelix.challenge.reminder.entities.DayOfWeek
import com.cytelix.challenge.reminder.entities.DayTime
import com.cytelix.challenge.reminder.entities.Time
import com.cytelix.challenge.ui.base.BaseBackNavigationFragment
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class ReminderFragment : BaseBackNavigationFragment<ReminderContract.Presenter>(),
    ReminderContract.View, KoinComponent {

    /**
     * Koin passes this fragment to the presenter as a parameter, so the presenter can call the
     * View methods below.
     */
    override val presenter: ReminderContract.Presenter by inject {
        parametersOf(this@ReminderFragment)
    }
    private lateinit var daysAdapter: RepeatOnDaysAdapter
    private lateinit var hoursAdapter: TimeAdapter
    private lateinit var minutesAdapter: TimeAdapter

    /**
     * Each layout manager pairs with the snap helper of the same list. getSelectedHourPosition and
     * getSelectedMinutePosition ask the helper for the snapped view in these managers, so these
     * must be the managers set on the lists.
     */
    private val hoursLinearLayoutManager = LinearLayoutManager(context)
    private val minutesLinearLayoutManager = LinearLayoutManager(context)

    /**
     * A LinearSnapHelper makes a list settle with one item at the center, and that item is the
     * selected hour or minute.
     */
    private val hoursSnapHelper = LinearSnapHelper()
    private val minutesSnapHelper = LinearSnapHelper()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_reminder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before initData. The switch listener is then in place when the
        // presenter sets the stored status, so a change of state made there is also reported
        // through updateReminderStatus.
        setClickListeners()
        presenter?.initData()
        checkNotificationEnabled()
    }

    /**
     * Checks only while an activity is attached. If notifications are blocked, it shows a warning
     * whose callback leaves the screen, so nothing is saved.
     */
    private fun checkNotificationEnabled() {
        activity?.let { safeActivity ->
            if (!NotificationPermissionManager.isNotificationEnabled(safeActivity)) {
                NotificationPermissionManager.showNotificationsBlockedWarning(
                    safeActivity,
                    safeActivity.getString(R.string.notification_permission_check_alert_title),
                    safeActivity.getString(R.string.notification_permission_check_alert_text_reminders)
                ) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * The reminder is saved as the view goes away, on the back arrow or the warning's callback.
     * The isInitialized checks stop lateinit access from throwing if the presenter never supplied
     * the lists.
     */
    override fun onDestroyView() {
        activity?.let { safeActivity ->
            if (NotificationPermissionManager.isNotificationEnabled(safeActivity)
                && ::daysAdapter.isInitialized && ::minutesAdapter.isInitialized && ::hoursAdapter.isInitialized
            ) {
                // toList passes a new list holding the same DayOfWeek objects, whose active flags
                // the days adapter has toggled in place.
                presenter?.createReminder(
                    daysAdapter.dataSet.toList(),
                    getSelectedHour(),
                    getSelectedMinute()
                )
            }
        }
        // Called last, so the lists are read while the view still exists.
        super.onDestroyView()
    }

    private fun getSelectedMinute(): Time {
        // If no item is snapped, for example before layout, this falls back to the first minute.
        val selectedMinutePosition = getSelectedMinutePosition() ?: 0
        return minutesAdapter.dataSet[selectedMinutePosition]
    }

    private fun getSelectedHour(): Time {
        // With no snapped item this falls back to index 9 of the hours list. The index must be
        // smaller than the list size.
        val selectedHourPosition = getSelectedHourPosition() ?: 9
        return hoursAdapter.dataSet[selectedHourPosition]
    }

    private fun setClickListeners() {
        // Navigating up destroys the view, which triggers the save in onDestroyView.
        requireView().findViewById<ImageView>(R.id.imgViewBack).setOnClickListener {
            findNavController().navigateUp()
        }
        requireView().findViewById<View>(R.id.layoutAlarmStatus)
            .findViewById<SwitchMaterial>(R.id.switchAlarm).setOnCheckedChangeListener { _, isChecked ->
                presenter?.updateReminderStatus(isChecked)
            }

        val timeViewContainer: View = requireView().findViewById<View>(R.id.timeLayout)
        val anteMeridiemText: TextView = timeViewContainer.findViewById(R.id.timeAM)
        val postMeridiemText: TextView = timeViewContainer.findViewById(R.id.timePM)

        // Both labels route through the same methods the presenter uses, so the styling and the
        // presenter's state stay in step.
        anteMeridiemText.setOnClickListener {
            setCurrentDayTimeAM()
        }
        postMeridiemText.setOnClickListener {
            setCurrentDayTimePM()
        }
    }

    override fun setReminderStatus(isAllowed: Boolean) {
        // Setting isChecked fires the switch listener when the value changes.
        requireView().findViewById<View>(R.id.layoutAlarmStatus)
            .findViewById<SwitchMaterial>(R.id.switchAlarm).isChecked = isAllowed
    }

    override fun showDaysOfWeek(days: List<DayOfWeek>) {
        // Each call replaces the adapter. The fragment later reads dataSet from whichever adapter
        // is current.
        daysAdapter = RepeatOnDaysAdapter(days)
        requireView().findViewById<View>(R.id.repeatOnDaysLayout)
            .findViewById<RecyclerView>(R.id.rvDaysOfWeek).apply {
                adapter = daysAdapter
            }
    }

    override fun showHours(hours: List<Time>) {
        hoursAdapter = TimeAdapter(hours)
        requireView().findViewById<View>(R.id.timeLayout).findViewById<RecyclerView>(R.id.rvHours)
            .apply {
                layoutManager = hoursLinearLayoutManager
                adapter = hoursAdapter
                hoursSnapHelper.attachToRecyclerView(this)
                // post defers work until the list has its adapter and has been laid out. Only then
                // does the presenter get asked for the stored position and the arrows get wired,
                // so an arrow never reads hoursAdapter before it exists.
                post {
                    presenter?.getSelectedHourPosition()
                    setHourArrowClickListeners()
                }
            }
    }


    override fun showMinutes(minutes: List<Time>) {
        minutesAdapter = TimeAdapter(minutes)
        requireView().findViewById<View>(R.id.timeLayout).findViewById<RecyclerView>(R.id.rvMinutes)
            .apply {
                layoutManager = minutesLinearLayoutManager
                adapter = minutesAdapter
                minutesSnapHelper.attachToRecyclerView(this)
                post {
                    presenter?.getSelectedMinutePosition()
                    setMinuteArrowClickListeners()
                }
            }
    }

    override fun showSelectedHour(position: Int) {
        // Scrolling smoothly lets the snap helper settle the target at the center, where
        // getSelectedHourPosition finds it.
        requireView().findViewById<View>(R.id.timeLayout).findViewById<RecyclerView>(R.id.rvHours)
            .smoothScrollToPosition(position)
    }

    override fun showSelectedMinute(position: Int) {
        requireView().findViewById<View>(R.id.timeLayout).findViewById<RecyclerView>(R.id.rvMinutes)
            .smoothScrollToPosition(position)
    }

    override fun showSelectedDayTime(dayTime: DayTime) {
        if (dayTime == DayTime.PM) setCurrentDayTimePM() else setCurrentDayTimeAM()
    }

    /**
     * Each arrow moves one step from the snapped position and keeps it within 0 and size minus 1.
     * With 60 minutes, up at 0 and down at 59 do nothing, and with no snapped item a click is
     * ignored.
     */
    private fun setMinuteArrowClickListeners() {
        requireView().findViewById<ImageView>(R.id.upArrowMinute).setOnClickListener {
            val currentPosition = getSelectedMinutePosition()
            if (currentPosition != null && currentPosition > 0) {
                showSelectedMinute(position = currentPosition - 1)
            }
        }
        requireView().findViewById<ImageView>(R.id.downArrowMinute).setOnClickListener {
            val currentPosition = getSelectedMinutePosition()
            if (currentPosition != null && currentPosition < minutesAdapter.dataSet.size - 1) {
                showSelectedMinute(position = currentPosition + 1)
            }
        }
    }

    private fun setHourArrowClickListeners() {
        requireView().findViewById<ImageView>(R.id.upArrowHour).setOnClickListener {
            val currentPosition = getSelectedHourPosition()
            if (currentPosition != null && currentPosition > 0) {
                showSelectedHour(position = currentPosition - 1)
            }
        }
        requireView().findViewById<ImageView>(R.id.downArrowHour).setOnClickListener {
            val currentPosition = getSelectedHourPosition()
            if (currentPosition != null && currentPosition < hoursAdapter.dataSet.size - 1) {
                showSelectedHour(position = currentPosition + 1)
            }
        }
    }


    /**
     * Finds the view the snap helper would center and maps it back to its adapter position.
     * Returns null when nothing is snapped or the view has no holder in the list.
     */
    private fun getSelectedHourPosition(): Int? {
        val selectedView = hoursSnapHelper.findSnapView(hoursLinearLayoutManager)
        return selectedView?.let {
            requireView().findViewById<RecyclerView>(R.id.rvHours)
                .findContainingViewHolder(selectedView)?.adapterPosition
        }
    }

    private fun getSelectedMinutePosition(): Int? {
        val selectedView = minutesSnapHelper.findSnapView(minutesLinearLayoutManager)
        return selectedView?.let {
            requireView().findViewById<RecyclerView>(R.id.rvMinutes)
                .findContainingViewHolder(selectedView)?.adapterPosition
        }
    }

    /**
     * Tells the presenter first, then highlights AM with the filled border and white text and
     * resets PM to the plain style. setCurrentDayTimePM mirrors this.
     */
    private fun setCurrentDayTimeAM() {
        presenter?.updateSelectedDayTime(DayTime.AM)
        val anteMeridiemText =
            requireView().findViewById<View>(R.id.timeLayout).findViewById<TextView>(R.id.timeAM)
        anteMeridiemText.background =
            getDrawableResource(R.drawable.reminder_rounded_border_color)
        anteMeridiemText.setTextColor(Color.WHITE)
        val postMeridiemText =
            requireView().findViewById<View>(R.id.timeLayout).findViewById<TextView>(R.id.timePM)
        postMeridiemText.background =
            getDrawableResource(R.drawable.reminder_rounded_border_white)
        postMeridiemText.setTextColor(
            ContextCompat.getColor(
                postMeridiemText.context,
                R.color.reminder_time_color
            )
        )
    }

    private fun setCurrentDayTimePM() {
        presenter?.updateSelectedDayTime(DayTime.PM)
        val postMeridiemText =
            requireView().findViewById<View>(R.id.timeLayout).findViewById<TextView>(R.id.timePM)
        postMeridiemText.background =
            getDrawableResource(R.drawable.reminder_rounded_border_color)
        postMeridiemText.setTextColor(Color.WHITE)
        val anteMeridiemText =
            requireView().findViewById<View>(R.id.timeLayout).findViewById<TextView>(R.id.timeAM)
        anteMeridiemText.background =
            getDrawableResource(R.drawable.reminder_rounded_border_white)
        anteMeridiemText.setTextColor(
            ContextCompat.getColor(
                anteMeridiemText.context,
                R.color.reminder_time_color
            )
        )
    }

    /**
     * Returns null once the fragment is detached, which leaves the label with no background.
     */
    private fun getDrawableResource(drawableRes: Int): Drawable? {
        return context?.let { nonNullableContext ->
            ContextCompat.getDrawable(nonNullableContext, drawableRes)
        }
    }

}
