/*
 * A TextView whose typeface is loaded from the asset path in AppConfig.customFontForzaBold; each
 * of the three constructors calls setBoldFont after super, covering both inflation and direct
 * construction.
 */
package com.cytelix.challenge.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cytelix.challenge.utils.AppConfig;

public class ForzaBoldTextView extends TextView {

    public ForzaBoldTextView(Context context) {
        super(context);
        setBoldFont(context);
    }

    public ForzaBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBoldFont(context);
    }

    public ForzaBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBoldFont(context);
    }

    /**
     * No Typeface is cached, so each instance loads the asset anew.
     */
    public void setBoldFont(Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), AppConfig.customFontForzaBold);
        setTypeface(myTypeface);
    }
}
