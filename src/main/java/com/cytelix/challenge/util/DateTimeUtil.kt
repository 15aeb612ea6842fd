package com.cytelix.challenge.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Done dates are stored as the text of a millisecond time stamp.
 */
object DateTimeUtil {

    fun currentDate(): String = System.currentTimeMillis().toString()

    /** "MMMM d, yyyy" for a stored time stamp; a date kept as text by the old version is shown as it is. */
    fun convertMillisToDate(millis: String): String {
        val time = millis.toLongOrNull() ?: return millis
        return SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(Date(time))
    }

    /** 75 gives "01:15". */
    fun convertSecondToString(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
