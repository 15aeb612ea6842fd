/*
 * Builds display strings and icon ids for workout rows from raw values. Labels join a localized
 * word from resources with a number. The shared client's distance unit picks between miles and
 * kilometers. When kilometers is set, run workouts are turned into kilometer copies before
 * display.
 */
package com.cytelix.achievements.presentation.current

import android.content.Context
import android.text.format.DateFormat
import com.cytelix.achievements.R
import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.api.AppSource
import com.cytelix.achievements.api.AppType
import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.domain.entities.runs.RunWorkout
import com.cytelix.achievements.presentation.DistanceUnit
import java.util.Calendar

object WorkoutDataFormatter {

    fun toWeek(context: Context, week: Int) = "${context.getString(R.string.text_week)} ${week}"

    fun toDay(context: Context, day: Int) = "${context.getString(R.string.text_day)} ${day}"

    /**
     * The pattern is fixed to month/day/year for every locale, and the Calendar uses the device's
     * default time zone, so the same timestamp can show a different day elsewhere.
     */
    fun toCompletionDate(completionDate: Long) = DateFormat.format(
        "MM/dd/yyyy",
        Calendar.getInstance().apply {
            timeInMillis = completionDate
        }
    ).toString()

    fun toMiles(context: Context, distance: Double) =
        "${String.format("%.2f", distance)} ${context.getString(R.string.text_mi)}"

    fun toKilometers(context: Context, distance: Double) =
        "${String.format("%.2f", distance)} ${context.getString(R.string.text_kilometers)}"

    fun toCalories(context: Context, calories: Double) =
        "${String.format("%.2f", calories)} ${context.getString(R.string.text_cals)}"

    fun toRun(context: Context, runs: Int) = "${runs} ${context.getString(R.string.tab_layout_title_runs)}"

    fun toDistance(context: Context, distance: Double): String {
        // This when has no else, so a new DistanceUnit value needs its own branch before this
        // compiles.
        return when (Achievements.achievementClient.distanceUnit) {
            DistanceUnit.MILES -> toMiles(context, distance)
            DistanceUnit.KILOMETERS -> toKilometers(context, distance)
        }
    }

    fun getListConvertedByDistanceUnit(list: List<Workout>): List<Workout> {
        return when (Achievements.achievementClient.distanceUnit) {
            DistanceUnit.KILOMETERS -> changeMilesToKilometers(list)
            else -> list
        }
    }

    fun changeMilesToKilometers(list: List<Workout>): List<Workout> {
        val result = mutableListOf<Workout>()
        list.forEach {
            // A null source falls to the else branch and is kept as is. A RUNS workout is cast to
            // RunWorkout and copied, so 5.0 becomes 8.0467 and the input list is left unchanged.
            if (it.source?.type == AppType.RUNS) {
                val runWorkout = it as RunWorkout
                result.add(runWorkout.copy(distance = runWorkout.distance * 1.60934))
            } else {
                result.add(it)
            }
        }
        return result
    }

    /**
     * Null and any source not listed map to -1, so callers get -1 instead of a drawable id.
     */
    fun getAppSourceIcon(source: AppSource?) = when (source) {
        AppSource.C25K -> R.drawable.c25k_icon
        AppSource.C10K -> R.drawable.c10k_icon
        AppSource.C13K -> R.drawable.c13k_icon
        AppSource.C26K -> R.drawable.c26k_icon
        AppSource.PULLUPS -> R.drawable.ic_achievements_challenge_pullups
        AppSource.PUSHUPS -> R.drawable.ic_achievements_challenge_pushups
        AppSource.SITUPS -> R.drawable.ic_achievements_challenge_situps
        AppSource.SQUATS -> R.drawable.ic_achievements_challenge_squats
        AppSource.SEVEN_MINUTES -> R.drawable.ic_seven_minutes
        AppSource.RUNSPACE -> R.drawable.runspace_icon
        else -> -1
    }
}
