/*
 * A TextView that takes its typeface from the asset path in
 * AppConfig.customFontBankGothicBoldMedium; all three constructors apply it right after super, so
 * XML attributes are read before the font is set.
 */
package com.cytelix.challenge.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cytelix.challenge.utils.AppConfig;

public class BankGothicBoldMediumTextView extends TextView {

    public BankGothicBoldMediumTextView(Context context) {
        super(context);
        setBoldFont(context);
    }

    public BankGothicBoldMediumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBoldFont(context);
    }

    public BankGothicBoldMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBoldFont(context);
    }

    /**
     * A new Typeface is made from assets on every call, so each view reads the file again.
     */
    public void setBoldFont(Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), AppConfig.customFontBankGothicBoldMedium);
        setTypeface(myTypeface);
    }
}
