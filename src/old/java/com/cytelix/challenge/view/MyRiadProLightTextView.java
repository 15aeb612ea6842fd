/*
 * A TextView whose typeface comes from the asset path in AppConfig.customFontMyriadProLight;
 * setBoldFont runs after super in each of the three constructors.
 */
package com.cytelix.challenge.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cytelix.challenge.utils.AppConfig;

public class MyRiadProLightTextView extends TextView {

    public MyRiadProLightTextView(Context context) {
        super(context);
        setBoldFont(context);
    }

    public MyRiadProLightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBoldFont(context);
    }

    public MyRiadProLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBoldFont(context);
    }

    /**
     * A new Typeface is built from assets per call; it is public, so callers may reapply it after
     * changing the typeface.
     */
    public void setBoldFont(Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), AppConfig.customFontMyriadProLight);
        setTypeface(myTypeface);
    }
}
