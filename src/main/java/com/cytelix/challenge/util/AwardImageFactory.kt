/*
 * Renders a sharing card for a finished workout off-screen and saves it as a JPEG that other apps
 * can open through a content URI. getAwardImageUrl inflates the share layout without a parent and
 * fills its texts and icon from the view model. It hands the root ConstraintLayout to
 * getAwardBitmap, which draws it into a bitmap. saveBitmap then writes that bitmap into the app's
 * external screenshots folder and wraps the file in a FileProvider URI.
 */
package com.cytelix.challenge.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.cytelix.challenge.R
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class AwardImageFactory(val context: Context) {

    fun getAwardImageUrl(workout: FinishWorkoutViewModel): Uri {
        val inflater: LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with no parent, so it is never attached to a window and must be
        // measured and laid out by hand before it can be drawn.
        val layout: View = inflater.inflate(R.layout.layout_share_image, null)

        val rootLayout = layout.findViewById<ConstraintLayout>(R.id.shareImageConstraintLayout)
        layout.findViewById<TextView>(R.id.messageTextView).text = workout.shareMessage
        layout.findViewById<TextView>(R.id.awardNameTextView).text = workout.achievedAwardName
        layout.findViewById<TextView>(R.id.dateTextView).text = workout.doneDate
        layout.findViewById<ImageView>(R.id.iconImageView).setImageResource(workout.award)

        val bitmap = getAwardBitmap(rootLayout)
        return saveBitmap(bitmap)
    }

    private fun getAwardBitmap(layout: ViewGroup): Bitmap {
        // UNSPECIFIED on both axes lets the layout take the size its content wants. Without
        // measure and layout the measured size stays zero, and createBitmap would throw for a zero
        // width or height.
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0 /*any*/, View.MeasureSpec.UNSPECIFIED))
        layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
        layout.buildDrawingCache(true)

        val bitmap = Bitmap.createBitmap(layout.measuredWidth, layout.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        layout.draw(canvas)

        return bitmap
    }

    private fun saveBitmap(bitmap: Bitmap): Uri {
        val screenshotsDir = context.getExternalFilesDir(Environment.DIRECTORY_SCREENSHOTS)
        // Every call uses the same file name, so each new image overwrites the previous one.
        val captureFile = File(screenshotsDir, "screenshot.jpg")

        try {
            FileOutputStream(captureFile).use { os: OutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                os.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The authority must match a FileProvider declared for this app, otherwise getUriForFile
        // throws.
        return FileProvider.getUriForFile(context, "com.cytelix.challenge.pushups.provider", captureFile)
    }
}
