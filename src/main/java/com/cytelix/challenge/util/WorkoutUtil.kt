package com.cytelix.challenge.util

import android.content.Context
import com.cytelix.challenge.database.DatabaseUtils
import com.cytelix.challenge.database.Workout
import org.xmlpull.v1.XmlPullParser

class WorkoutUtil(private val context: Context) {

    /** The push-ups of a workout: the sum of its space-separated sets, "10 12 8" gives 30. */
    fun countPushups(interval: String): Int =
        interval.split(" ").filter { it.isNotBlank() }.sumOf { it.trim().toInt() }

    /**
     * The challenge plan from the asset exercise.xml: one <exercise> per day with week, day,
     * rest_value (seconds), intervals, award_icon (a drawable name) and award_name. Week 1 day 1
     * is the current workout (status 1), the rest are not reached yet (status 0).
     */
    fun readPlan(): ArrayList<Workout> {
        val workouts = ArrayList<Workout>()
        val fields = HashMap<String, String>()
        context.assets.open(PLAN_FILE).use { input ->
            val parser = android.util.Xml.newPullParser()
            parser.setInput(input, null)
            var text = ""
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.TEXT -> text = parser.text.trim()
                    XmlPullParser.START_TAG -> text = ""
                    XmlPullParser.END_TAG -> if (parser.name == DatabaseUtils.KEY_EXERCISE) {
                        workouts.add(createWorkout(fields))
                        fields.clear()
                    } else {
                        fields[parser.name] = text
                    }
                }
            }
        }
        return workouts
    }

    private fun createWorkout(fields: Map<String, String>): Workout {
        val week = fields.getValue(DatabaseUtils.KEY_WEEK).toInt()
        val day = fields.getValue(DatabaseUtils.KEY_DAY).toInt()
        return Workout(
            status = if (week == 1 && day == 1) 1 else 0,
            week = week,
            day = day,
            interval = fields.getValue(DatabaseUtils.KEY_INTERVALS),
            doneDate = "",
            award = fields.getValue(DatabaseUtils.KEY_AWARD_ICON),
            achievedAwardName = fields.getValue(DatabaseUtils.KEY_AWARD_NAME),
            appType = "0",
            restValue = fields.getValue(DatabaseUtils.KEY_REST_VALUE).toDouble(),
            isUnlocked = 1
        )
    }

    companion object {
        const val PLAN_FILE = "exercise.xml"
    }
}
