/*
 * A TextView whose typeface comes from the asset path in AppConfig.customFontAvenirRoman; each
 * constructor calls setBoldFont once the TextView is set up, whichever way the view is created.
 */
package com.cytelix.challenge.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cytelix.challenge.utils.AppConfig;

public class AvenirRomanTextView extends TextView {

    public AvenirRomanTextView(Context context) {
        super(context);
        setBoldFont(context);
    }

    public AvenirRomanTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBoldFont(context);
    }

    public AvenirRomanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBoldFont(context);
    }

    /**
     * Builds a fresh Typeface on each call; calling it again later replaces any typeface set
     * since.
     */
    public void setBoldFont(Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), AppConfig.customFontAvenirRoman);
        setTypeface(myTypeface);
    }
}
