/*
 * A TextView whose typeface is loaded from the asset path in AppConfig.customFontDin1451;
 * setBoldFont runs at the end of each of the three constructors.
 */
package com.cytelix.challenge.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cytelix.challenge.utils.AppConfig;

public class Din1451TextView extends TextView {

    public Din1451TextView(Context context) {
        super(context);
        setBoldFont(context);
    }

    public Din1451TextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBoldFont(context);
    }

    public Din1451TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBoldFont(context);
    }

    /**
     * Every call creates a new Typeface from assets and applies it, replacing any typeface set
     * before.
     */
    public void setBoldFont(Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), AppConfig.customFontDin1451);
        setTypeface(myTypeface);
    }
}
