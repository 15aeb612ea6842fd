/*
 * Builds one page of a bundle as a view tree: a full-size FrameLayout holding a centred container
 * sized to the page, with a background image and a progress bar on top. Button coordinates come
 * from the page data in an 800 by 1280 design space and are scaled to the actual page size. The
 * buttons are only created once the BitmapManager reports the background as loaded, so a page
 * whose background never loads shows just the progress bar. getView returns the outer layout for
 * the caller to place.
 */
package com.cytelix.challenge.more_apps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cytelix.challenge.R;
import com.cytelix.challenge.utils.BitmapManager;

import java.util.ArrayList;

public class BundlePageCreator {

    private float pageHeight;
    private float pageWidth;

    private static final int DEFAULT_PAGE_WIDTH = 800;
    private static final int DEFAULT_PAGE_HEIGHT = 1280;

    private ArrayList<Alert> alerts;

    private FrameLayout parentLayout;

    /**
     * Constructor that handle the bundle page creation.
     *
     * @param context - current context.
     * @param bm      - bitmap manager used for loading/setting a bitmap.
     * @param width   - designed width of the page.
     * @param height  - designed height of the page.
     * @param data    - the data used for create the page.
     */
    public BundlePageCreator(final Context context, final BitmapManager bm,
                             int width, float height, final BundlePage data) {

        pageWidth = width;
        pageHeight = height;
        // compute the resize factor for the page
        float dif = DEFAULT_PAGE_HEIGHT - pageHeight;
        float percent = 100 * dif / DEFAULT_PAGE_HEIGHT;
        dif = DEFAULT_PAGE_WIDTH * percent / 100;
        pageWidth = DEFAULT_PAGE_WIDTH - dif;

        parentLayout = new FrameLayout(context);
        // generate the page container
        ViewGroup.LayoutParams paramsApp =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        parentLayout.setLayoutParams(paramsApp);

        final FrameLayout container = new FrameLayout(context);
        // The container has the scaled page size and is centred, so any leftover space in the
        // parent stays around the page.
        FrameLayout.LayoutParams paramsContainer = new FrameLayout.LayoutParams((int) pageWidth, (int) pageHeight);
        paramsContainer.gravity = Gravity.CENTER;
        container.setLayoutParams(paramsContainer);

        // generate the background image
        ImageView imgBackground = new ImageView(context);
        imgBackground.setTag(data.getBackgroundUrl());
        LayoutInflater inflator = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ProgressBar progressBar = (ProgressBar) inflator
                .inflate(R.layout.item_progress_dialog, null);
        FrameLayout.LayoutParams paramsProgressBar = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        paramsProgressBar.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams paramsImage = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        container.addView(imgBackground, paramsImage);
        container.addView(progressBar, paramsProgressBar);

        // load the bitmap and after that display the buttons
        bm.displayImage(data.getBackgroundUrl(), imgBackground,
                new BitmapManager.ImageManager() {
                    @Override
                    public void imageLoaded() {
                        // Buttons are added after the background so they draw over it. Each one
                        // opens its linkUrl with ACTION_VIEW when tapped; a button with a null or
                        // empty linkUrl gets no click listener.
                        progressBar.setVisibility(View.GONE);
                        // construct the buttons
                        for (int i = 0; i < data.getButtons().size(); i++) {
                            final BundleButton b = data.getButtons().get(i);
                            ImageView img = new ImageView(context);
                            if (b.getLinkUrl() != null && b.getLinkUrl().length() > 0) {
                                img.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        context.startActivity(new Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(b.getLinkUrl())));
                                    }
                                });
                            }
                            FrameLayout.LayoutParams params = getParamsRelativeToScreen(b.getPosX(), b.getPosY(), b.getWidth(), b.getHeight());
                            container.addView(img, params);
                            img.setTag(b.getImageUrl());
                            bm.displayImage(data.getButtons().get(i).getImageUrl(), img, null);
                        }
                    }

                });

        alerts = new ArrayList<>();
        parentLayout.addView(container, paramsContainer);
    }

    /**
     * Maps a rectangle from the 800 by 1280 design space onto the page, truncating to whole
     * pixels. With a 600 by 960 page, a button at posX 400 with width 200 gets a left margin of
     * 300 and a width of 150.
     */
    private FrameLayout.LayoutParams getParamsRelativeToScreen(int posX, int posY, int width, int height) {
        float paramW = width * pageWidth / DEFAULT_PAGE_WIDTH;
        float paramH = height * pageHeight / DEFAULT_PAGE_HEIGHT;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) paramW, (int) paramH);

        params.topMargin = (int) (posY * pageHeight / DEFAULT_PAGE_HEIGHT);
        params.leftMargin = (int) (posX * pageWidth / DEFAULT_PAGE_WIDTH);

        return params;
    }

    /**
     * @return the constructed page.
     */
    public View getView() {
        return parentLayout;
    }

    /**
     * Remove the new tag alert.
     *
     * @param name - the name of the page.
     */
    public void removeAlert(String name) {
        // Hides the text of every alert whose name matches exactly; an unknown name changes
        // nothing.
        for (int i = 0; i < alerts.size(); i++) {
            if (alerts.get(i).getName().equals(name)) {
                alerts.get(i).getTxtAlert().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pairs a page name with the TextView that shows its new tag, so removeAlert can find the view
     * by name.
     */
    private class Alert {
        private String name;
        private TextView txtAlert;

        /**
         * Alert class used for a new tag
         *
         * @param name     - name of the page.
         * @param txtAlert - TextView that represents the alert message (NEW).
         */
        public Alert(String name, TextView txtAlert) {
            super();
            this.name = name;
            this.txtAlert = txtAlert;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public TextView getTxtAlert() {
            return txtAlert;
        }

        public void setTxtAlert(TextView txtAlert) {
            this.txtAlert = txtAlert;
        }

    }
}
