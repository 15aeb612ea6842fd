/*
 * Shows a labelled bar: a text view holding the number is sized by layout weight against a weight
 * sum, and its background can be recoloured. The constructor inflates the layout into this
 * LinearLayout, and each setter then works on one of its child views.
 */
package com.cytelix.challenge.ui.percentageview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cytelix.challenge.R
import kotlinx.android.synthetic.main.percentage_view.view.*

class PercentageCustomView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.percentage_view, this, true)
    }

    fun setMax(max: Int) {
        percentageLinearLayout.weightSum = max.toFloat()
    }

    fun setPercentage(percentage: Int) {
        // A width of 0 leaves the size to the weight, measured against the parent's weight sum;
        // weight 40 against a sum of 100 takes 40 of 100 parts of the row.
        percentageTextView.layoutParams = LayoutParams(
            0, LayoutParams.MATCH_PARENT, percentage.toFloat()
        )
        percentageTextView.text = percentage.toString()
    }

    fun setPercentageColor(percentageColor: Int) {
        // mutate() gives this view its own copy; drawables from one resource share their state.
        val background = percentageTextView.background.mutate() as GradientDrawable
        background.setColor(percentageColor)
        percentageTextView.background = background
    }

    fun setName(name: String) {
        percentageNameTextView.text = name
    }
}
