/*
 * A TextView whose typeface comes from the asset path in
 * AppConfig.customFontHelveticaNeueCondensed; all three constructors apply it after super, so any
 * typeface from XML attributes is overridden.
 */
package com.cytelix.challenge.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cytelix.challenge.utils.AppConfig;

public class HelveticaNeueCondensedTextView extends TextView {

    public HelveticaNeueCondensedTextView(Context context) {
        super(context);
        setBoldFont(context);
    }

    public HelveticaNeueCondensedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBoldFont(context);
    }

    public HelveticaNeueCondensedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBoldFont(context);
    }

    /**
     * Each call creates a new Typeface from the asset and applies it, so each view instance loads
     * the file again.
     */
    public void setBoldFont(Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), AppConfig.customFontHelveticaNeueCondensed);
        setTypeface(myTypeface);
    }
}
