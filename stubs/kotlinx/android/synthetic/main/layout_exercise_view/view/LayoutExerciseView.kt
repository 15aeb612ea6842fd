/* Stand-in for the views of layout layout_exercise_view under a view, as the Kotlin Android Extensions would generate them. */
package kotlinx.android.synthetic.main.layout_exercise_view.view

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnTextView
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdCnTextView
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdMdCnTextView
import com.cytelix.challenge.R

/**
 * Each property finds the view with its id under the receiver view by calling findViewById again
 * on every read, and returns it as the declared widget type.
 */
val View.layoutExerciseCompleted: ConstraintLayout get() = findViewById(R.id.layoutExerciseCompleted)
val View.completedTitleTextView: HelveticaNeueLTStdMdCnTextView get() = findViewById(R.id.completedTitleTextView)
val View.completedValueTextView: DIN1451StdEngschriftCnTextView get() = findViewById(R.id.completedValueTextView)
val View.layoutExerciseCurrentRest: ConstraintLayout get() = findViewById(R.id.layoutExerciseCurrentRest)
val View.currentRestTimeProgressBar: ProgressBar get() = findViewById(R.id.currentRestTimeProgressBar)
val View.currentRestValueTextView: DIN1451StdEngschriftCnTextView get() = findViewById(R.id.currentRestValueTextView)
val View.currentRestTimeRemindingTextView: HelveticaNeueLTStdCnTextView get() = findViewById(R.id.currentRestTimeRemindingTextView)
val View.layoutExerciseCurrentSet: ConstraintLayout get() = findViewById(R.id.layoutExerciseCurrentSet)
val View.currentSetValueTextView: DIN1451StdEngschriftCnTextView get() = findViewById(R.id.currentSetValueTextView)
val View.currentSetDoneTextView: DIN1451StdEngschriftCnTextView get() = findViewById(R.id.currentSetDoneTextView)
val View.layoutExerciseCurrentWarmUp: ConstraintLayout get() = findViewById(R.id.layoutExerciseCurrentWarmUp)
val View.currentWarmUpTimeProgressBar: ProgressBar get() = findViewById(R.id.currentWarmUpTimeProgressBar)
val View.currentWarmUpValueTextView: DIN1451StdEngschriftCnTextView get() = findViewById(R.id.currentWarmUpValueTextView)
val View.currentWarmUpTimeRemindingTextView: HelveticaNeueLTStdCnTextView get() = findViewById(R.id.currentWarmUpTimeRemindingTextView)
val View.layoutExerciseIncompleteRest: ConstraintLayout get() = findViewById(R.id.layoutExerciseIncompleteRest)
val View.incompleteRestValueTextView: DIN1451StdEngschriftCnTextView get() = findViewById(R.id.incompleteRestValueTextView)
val View.layoutExerciseIncompleteSet: ConstraintLayout get() = findViewById(R.id.layoutExerciseIncompleteSet)
val View.incompleteSetStatusTextView: HelveticaNeueLTStdMdCnTextView get() = findViewById(R.id.incompleteSetStatusTextView)
val View.incompleteSetValueTextView: DIN1451StdEngschriftCnTextView get() = findViewById(R.id.incompleteSetValueTextView)
