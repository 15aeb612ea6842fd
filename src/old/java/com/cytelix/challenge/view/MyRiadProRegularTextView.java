/*
 * A TextView whose typeface is loaded from the asset path in AppConfig.customFontMyriadProRegular;
 * each of the three constructors applies it after super, so XML and code-built views match.
 */
package com.cytelix.challenge.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cytelix.challenge.utils.AppConfig;

public class MyRiadProRegularTextView extends TextView {

    public MyRiadProRegularTextView(Context context) {
        super(context);
        setBoldFont(context);
    }

    public MyRiadProRegularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBoldFont(context);
    }

    public MyRiadProRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBoldFont(context);
    }

    /**
     * Creates a fresh Typeface from the asset on every call and sets it, replacing the current
     * one.
     */
    public void setBoldFont(Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), AppConfig.customFontMyriadProRegular);
        setTypeface(myTypeface);
    }
}
