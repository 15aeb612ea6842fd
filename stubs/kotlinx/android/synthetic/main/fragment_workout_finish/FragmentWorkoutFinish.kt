/* Stand-in for the views of layout fragment_workout_finish in a fragment's view, as the Kotlin Android Extensions would generate them. */
package kotlinx.android.synthetic.main.fragment_workout_finish

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnButton
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdItalicTextView
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdMdTextView
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdRomanTextView

/**
 * Each access looks the view up again through requireView, which throws when the fragment has no
 * view. The extensions' generated accessors cache views and give null in that case.
 */
val Fragment.doneButton: DIN1451StdEngschriftCnButton get() = requireView().findViewById(R.id.doneButton)
val Fragment.restartButton: DIN1451StdEngschriftCnButton get() = requireView().findViewById(R.id.restartButton)
val Fragment.facebookShareImageView: ImageView get() = requireView().findViewById(R.id.facebookShareImageView)
val Fragment.instagramShareImageView: ImageView get() = requireView().findViewById(R.id.instagramShareImageView)
val Fragment.twitterShareImageView: ImageView get() = requireView().findViewById(R.id.twitterShareImageView)
val Fragment.headerTitleTextView: HelveticaNeueLTStdRomanTextView get() = requireView().findViewById(R.id.headerTitleTextView)
val Fragment.messageTextView: HelveticaNeueLTStdRomanTextView get() = requireView().findViewById(R.id.messageTextView)
val Fragment.awardNameTextView: HelveticaNeueLTStdMdTextView get() = requireView().findViewById(R.id.awardNameTextView)
val Fragment.dateTextView: HelveticaNeueLTStdItalicTextView get() = requireView().findViewById(R.id.dateTextView)
val Fragment.iconImageView: ImageView get() = requireView().findViewById(R.id.iconImageView)
