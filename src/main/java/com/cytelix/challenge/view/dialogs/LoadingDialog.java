/*
 * Builds a full-screen dialog with a transparent window that shows the loading layout, tints its
 * spinner white and returns it unshown, so callers must show and dismiss it themselves.
 */
package com.cytelix.challenge.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import androidx.core.content.ContextCompat;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.cytelix.challenge.R;

public class LoadingDialog {

    public static Dialog getLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.App_Dialog);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A colour of 0 has zero alpha, so only the layout's own views are visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The content must be set before the lookup below, or findViewById would find no progress
        // bar.
        dialog.setContentView(R.layout.layout_loading);

        ProgressBar progressBar = dialog.findViewById(R.id.progress_bar);
        // SRC_IN keeps the spinner's shape and alpha but paints it white.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, android.R.color.white), PorterDuff.Mode.SRC_IN);
        return dialog;
    }
}
