/*
 * Each view sets its face in init, which runs after the superclass constructor has applied the
 * layout attributes, so the face replaces any font those attributes set. Most faces are created
 * once at file level and shared by every instance. @JvmOverloads provides the
 * context-and-attributes constructor that layout inflation calls.
 */
package com.cytelix.challenge.ui.generic.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

/*
 * Text views in the app's type faces, named after the fonts they stand for; each uses the system
 * family closest to it, so no font file is shipped.
 */
private val condensed = Typeface.create("sans-serif-condensed", Typeface.NORMAL)
private val condensedBold = Typeface.create("sans-serif-condensed", Typeface.BOLD)
private val medium = Typeface.create("sans-serif-medium", Typeface.NORMAL)
private val mediumCondensed = Typeface.create("sans-serif-condensed-medium", Typeface.NORMAL)

class DIN1451StdEngschriftCnTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    // Both DIN classes use the same bold condensed face, so a text view and a button of that kind
    // look alike.
    init { typeface = condensedBold }
}

class DIN1451StdEngschriftCnButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {
    init { typeface = condensedBold }
}

class HelveticaNeueLTStdCnTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init { typeface = condensed }
}

class HelveticaNeueLTStdMdCnTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /**
     * This uses the condensed-medium family, unlike the plain medium face of the next class.
     */
    init { typeface = mediumCondensed }
}

class HelveticaNeueLTStdMdTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init { typeface = medium }
}

class HelveticaNeueLTStdItalicTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /**
     * Unlike the others, the italic face is created again on every construction instead of being
     * shared.
     */
    init { typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC) }
}

class HelveticaNeueLTStdRomanTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /**
     * This is the plain sans-serif face with no style applied.
     */
    init { typeface = Typeface.SANS_SERIF }
}
