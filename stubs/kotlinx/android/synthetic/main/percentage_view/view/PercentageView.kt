/* Stand-in for the views of layout percentage_view under a view, as the Kotlin Android Extensions would generate them. */
package kotlinx.android.synthetic.main.percentage_view.view

import android.view.View
import android.widget.LinearLayout
import com.cytelix.challenge.ui.generic.view.DIN1451StdEngschriftCnTextView
import com.cytelix.challenge.ui.generic.view.HelveticaNeueLTStdMdCnTextView
import com.cytelix.challenge.R

val View.percentageLinearLayout: LinearLayout get() = findViewById(R.id.percentageLinearLayout)
val View.percentageTextView: DIN1451StdEngschriftCnTextView get() = findViewById(R.id.percentageTextView)
val View.percentageNameTextView: HelveticaNeueLTStdMdCnTextView get() = findViewById(R.id.percentageNameTextView)
