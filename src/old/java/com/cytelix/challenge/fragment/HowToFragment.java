/*
 * Shows a four-page introduction in a ViewPager. Each page is an image, a RadioGroup below it
 * follows and drives the current page, and a tip text changes with the page. Page selection works
 * both ways: checking a radio button moves the pager, and selecting a page checks the matching
 * button. On the last page the skip button is hidden, and a centred get-started button is added to
 * the main layout and slid in. Leaving that page removes the button again. Both buttons cast the
 * host to MainActivity and call startHomePage, so the fragment must live inside that activity.
 */
package com.cytelix.challenge.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytelix.challenge.R;
import com.cytelix.challenge.activity.MainActivity;
import com.cytelix.challenge.utils.Utils;

/**
 * The How To Fragment will show the specific page in the How To Module.
 */

public class HowToFragment extends Fragment {
    /**
     * Page count shared by the adapter and the indexer. The image and tip switches only handle
     * positions 0 to 3, so a larger value would give pages with no image or tip.
     */
    private int NR_OF_PAGES = 4;

    private ViewPager viewPager;
    private TextView titleText;
    private TextView tipsText;
    private Button skipButton;
    private Button makePlanButton;
    private RadioGroup pageIndexer;
    private View inflaterView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflaterView = inflater.inflate(R.layout.fragment_how_to, container, false);
        // The inflated view is kept in a field because initializeItems and the page listener look
        // up views in it later.
        initializeItems();
        return inflaterView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The skip button drops in from 100 pixels above its place and bounces for 700 ms. This
        // works here because initializeItems, called from onCreateView, has already found the
        // button.
        Animation animation = new TranslateAnimation(0, 0, -100, 0);
        animation.setDuration(700);

        animation.setInterpolator(new BounceInterpolator());
        skipButton.startAnimation(animation);
        super.onViewCreated(view, savedInstanceState);
    }

    private void initializeItems() {
        skipButton = (Button) inflaterView.findViewById(R.id.buttonSkip);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).startHomePage();
            }
        });
        // Built in code rather than taken from the layout, and only attached to the main layout by
        // showMakePlanButton on the last page.
        makePlanButton = new Button(getActivity().getBaseContext());
        makePlanButton.setBackgroundResource(R.drawable.orange_button);
        makePlanButton.setText(getString(R.string.get_started));
        makePlanButton.setTextColor(Color.WHITE);
        makePlanButton.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams butonParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        butonParam.setMargins(0, 45, 0, 0);
        makePlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).startHomePage();
            }
        });

        titleText = (TextView) inflaterView.findViewById(R.id.textTitle);
        titleText.setText(getString(R.string.how_to));

        tipsText = (TextView) inflaterView.findViewById(R.id.textTip);
        tipsText.setText(getString(R.string.how_to_description_first));

        viewPager = (ViewPager) inflaterView.findViewById(R.id.viewPager);
        viewPager.setAdapter(new ImagesPageAdapter());
        pageIndexer = (RadioGroup) inflaterView.findViewById(R.id.pageIndexer);

        // Radio buttons beyond the page count are hidden. Each remaining one moves the pager to
        // its own index when checked, which is captured in the final page_nr.
        for (int i = 0; i < pageIndexer.getChildCount(); i++) {
            RadioButton index = (RadioButton) pageIndexer.getChildAt(i);
            final int page_nr = i;
            if (i >= NR_OF_PAGES) {
                index.setVisibility(View.GONE);
            }
            index.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        viewPager.setCurrentItem(page_nr);
                    }
                }
            });
        }

        viewPager.setOnPageChangeListener(pageChangeListener);
    }


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            ((RadioButton) pageIndexer.getChildAt(position)).setChecked(true);
            // Checking the matching radio button calls setCurrentItem again with the same page.
            // The get-started button is removed on every selection so it exists only on the last
            // page and is never added twice, since showMakePlanButton adds it again there.
            if (makePlanButton != null)
                ((RelativeLayout) inflaterView.findViewById(R.id.main)).removeView(makePlanButton);

            // Visible by default; only case 3 hides it again.
            skipButton.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    skipButton.setVisibility(View.VISIBLE);
                    tipsText.setText(getString(R.string.how_to_description_first));
                    break;
                case 1:
                    skipButton.setVisibility(View.VISIBLE);
                    tipsText.setText(getString(R.string.how_to_description_second));
                    break;
                case 2:
                    skipButton.setVisibility(View.VISIBLE);
                    tipsText.setText(getString(R.string.how_to_description_third));
                    break;
                // Last page: the skip button gives way to the get-started button.
                case 3:
                    skipButton.setVisibility(View.INVISIBLE);
                    tipsText.setText(getString(R.string.how_to_description_fourth));
                    showMakePlanButton();

                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * Supplies one ImageView per page, picked by position, and adds it to the pager itself.
     * isViewFromObject relies on the returned object being that same view.
     */
    private class ImagesPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return NR_OF_PAGES;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ImageView image = new ImageView(getActivity().getBaseContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setLayoutParams(new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            image.setImageBitmap(null);
            image.destroyDrawingCache();

            switch (position) {
                case 0:
                    image.setImageResource(R.drawable.how_to_image_1);
                    break;
                case 1:
                    image.setImageResource(R.drawable.how_to_image_2);
                    break;
                case 2:
                    image.setImageResource(R.drawable.how_to_image_3);
                    break;
                case 3:
                    image.setImageResource(R.drawable.how_to_image_4);
                    break;
            }

            ((ViewPager) container).addView(image);
            return image;
        }

        /**
         * Removes the view that instantiateItem returned for the page the pager drops.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((ImageView) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((ImageView) object);
        }
    }

    /**
     * Sizes the button to half the screen width, with a height of a quarter of that. For example,
     * a screen 1080 pixels wide gives a 540 by 135 button, centred by a left margin of (1080 -
     * 540) / 2 = 270.
     */
    private void showMakePlanButton() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int fullscreenwidth = metrics.widthPixels;
        int buttonWidth = fullscreenwidth / 4 * 2;
        int buttonHeight = buttonWidth / 4;

        int size = Utils.getAdHeight(getActivity());

        RelativeLayout.LayoutParams buttonParam =
                new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        // Places the button's top so it sits above the page indexer and tip text, overlapping them
        // by half its own height, and stays clear of the ad area measured by Utils.getAdHeight.
        // The heights read here are only meaningful once those views have been laid out.
        buttonParam.topMargin = ((RelativeLayout) inflaterView.findViewById(R.id.main)).getHeight() -
                (pageIndexer.getHeight() + tipsText.getHeight() +
                        buttonHeight / 2) - size;


        buttonParam.leftMargin = (fullscreenwidth - buttonWidth) / 2;

        ((RelativeLayout) inflaterView.findViewById(R.id.main))
                .addView(makePlanButton, buttonParam);

        // Observer used for the slide-in animation of the button
        ViewTreeObserver vto = makePlanButton.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the slide-in animation starts only once,
                // after the button's first layout pass rather than on every later layout.
                makePlanButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                makePlanButton.startAnimation(AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.slide_in));

            }
        });
    }
}
