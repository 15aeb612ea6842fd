/*
 * Runs a three-page introduction where a ViewPager of help images, a RadioGroup page indexer and a
 * title/tip text pair stay in step as the user swipes or taps an indicator. onCreateView inflates
 * the layout, hides the host activity's navigation bar and wires every view in initializeItems;
 * the page listener then updates the texts per page. On the last page the skip button is hidden
 * and a 'Make your plan' button is added to the main layout and slid in. Both buttons leave
 * through MainActivity.startHomePage, so the host activity must be a MainActivity.
 */
package com.cytelix.challenge.fragment;

import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytelix.challenge.R;
import com.cytelix.challenge.activity.MainActivity;
import com.cytelix.challenge.utils.Logger;
import com.cytelix.challenge.utils.PersistentUtils;

public class HelpFragment extends Fragment {

	private ViewPager viewPager;
	private RadioGroup pageIndexer;
	private TextView titleText;
	private TextView tipsText;
	private Button skipButton;
	
	/**
	 * Root of the inflated layout; every findViewById here and the main RelativeLayout lookups go
	 * through it, so it must be set before initializeItems runs.
	 */
	private View inflaterView;
	/**
	 * Created in code once per view and only attached to the layout while the last page is shown;
	 * it is detached again on every page change.
	 */
	private Button makePlanButton;

	public final static String ITEM2 = "NoEBa9Y0VZs+uyENUwc+q+MuIvNHMJcfMBtz1LLn5ehdWc6ajmLRafn6G13oQXqC" + "YiHYWKXWUt9jMIqCqLf7DSmaBvZjOhLu7KHupGWivezO5LQR5X27zbuRT9cHoU/"; 
	public final static String ITEM4 = "7JV5fz84JFUvyabwcGQJZqOWULl/raYyR1lRxP8xqfl5vyI+BU1oeaKmCoK3MZUA2fp8960/" + "H2/BImTop+";
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated with attachToRoot false because the fragment manager adds the returned view to
		// the container itself.
		inflaterView = inflater.inflate(R.layout.fragment_help, container, false);
		
		/* Hide navigation bar */
		getActivity().findViewById(R.id.layout_navigation_bar).setVisibility(View.GONE);
		
		/* Initialize layout items */
		initializeItems();
		
        return inflaterView;
    }
    
    /**
     * Initialize items
     */
    private void initializeItems() {
    	
    	/* Skip button */
    	skipButton = (Button) inflaterView.findViewById(R.id.buttonSkip);
    	// Casts the host to MainActivity, so the fragment only works inside that activity.
    	skipButton.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
			
				if (PersistentUtils.getIfItIsTheFirstInstallation(getActivity())) {
				}
				
				((MainActivity) getActivity()).startHomePage();
				
    		}
    	});
    	
    	/* 'Make your plan' button */
    	makePlanButton = new Button(getActivity().getBaseContext());
    	// Not yet added to any parent; showMakePlanButton attaches it with computed layout params
    	// when page 2 is selected.
    	makePlanButton.setBackgroundResource(R.drawable.get_started_button);
    	makePlanButton.setTextColor(Color.WHITE);
    	makePlanButton.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    	
    	makePlanButton.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			if (PersistentUtils.getIfItIsTheFirstInstallation(getActivity())) {
				}
				
				((MainActivity) getActivity()).startHomePage();
				
    		}
    	});
    	
    	
    	/* Title text */
    	titleText = (TextView) inflaterView.findViewById(R.id.textTitle);
    	titleText.setText(getString(R.string.help_title_first));
    	
    	/* Tips text */
    	tipsText = (TextView) inflaterView.findViewById(R.id.textTip);
    	// Mirrors the page-0 texts set in onPageSelected, because the listener is not called for
    	// the page shown first.
    	tipsText.setText(getString(R.string.help_tips_first_0) + "\n" + getString(R.string.help_tips_first_1));
    	
    	/* Images Viewpager */
    	viewPager = (ViewPager) inflaterView.findViewById(R.id.viewPager);
    	viewPager.setAdapter(new ImagesPageAdapter());
    	
    	/* Page indexer */
    	pageIndexer = (RadioGroup) inflaterView.findViewById(R.id.pageIndexer);
    	
    	/* Set click listener on each page indexer item */
    	for(int i=0; i<pageIndexer.getChildCount(); i++) {
    		RadioButton index = (RadioButton) pageIndexer.getChildAt(i);
    		// Copied into a final local so each anonymous listener keeps its own child index;
    		// child i selects pager page i.
    		final int page_nr = i;
    		index.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Only the newly checked button moves the pager; the unchecked button in the
					// same group also fires with isChecked false and is ignored.
					if(isChecked)
						viewPager.setCurrentItem(page_nr);
				}
			});
    	}
    	
    	/* Set page change listener */
    	viewPager.setOnPageChangeListener(pageChangeListener);
    }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		
		// Drops the skip button in from 100 pixels above its place to its final position over 700
		// ms, with a bounce at the end; skipButton is already set because onCreateView runs first.
		Animation anim = new TranslateAnimation(0, 0, -100, 0);
		anim.setDuration(700);
		anim.setInterpolator(new BounceInterpolator());
		skipButton.startAnimation(anim);
		
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		Logger.d("RRR", "destroy");
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		Logger.d("RRR", "onDetach");
		super.onDetach();
	}
	
    /**
     * Introduction images Page adapter
     */
    private class ImagesPageAdapter extends PagerAdapter {
    	
         @Override
         public int getCount() {
              // Fixed at three pages, matching the three image cases in instantiateItem and the
              // three text cases in onPageSelected.
              return 3;
         }

         @SuppressWarnings("deprecation")
		@Override
         public Object instantiateItem(View container, int position) {

        	// A fresh ImageView is built for each page the pager asks for; position 0 to 2 picks
        	// the drawable, any other position leaves it empty.
        	ImageView image = new ImageView(getActivity().getBaseContext());
        	image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        	image.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        	image.setImageBitmap(null);
    		image.destroyDrawingCache();

       		switch (position) {
       			case 0:
       				image.setImageResource(R.drawable.help_image_1);
       				break;
       				
       			case 1:
       				image.setImageResource(R.drawable.help_image_2);
       				break;
       				
       			case 2:
       				image.setImageResource(R.drawable.help_image_3);
       				break;
       		}
       		
        	((ViewPager) container).addView(image);
            
        	// The view itself is the page key, which is why isViewFromObject can compare by
        	// identity and destroyItem can cast the key back to ImageView.
        	return image;
         }

         @Override
         public void destroyItem(View container, int position, Object object) {
        	 
             ((ViewPager) container).removeView((ImageView)object);
         }

         @Override
         public boolean isViewFromObject(View view, Object object) {
             return view == ((ImageView) object);
         }
    }
    
    /**
     * Page change listener
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {   	
		
		@Override
		public void onPageSelected(int position) {
			
			/* Select current index */
			((RadioButton) pageIndexer.getChildAt(position)).setChecked(true);
			
			// Detached before anything else so that returning to page 2 can add it again; a view
			// that already has a parent cannot be added to another by addView.
			if(makePlanButton != null) {
				((RelativeLayout) inflaterView.findViewById(R.id.main)).removeView(makePlanButton);
			}
			
			// Reset on every page so that leaving page 2, where it is hidden, brings the skip
			// button back.
			skipButton.setVisibility(View.VISIBLE);
			
			switch(position) {
				case 0:
					titleText.setText(getString(R.string.help_title_first));
					tipsText.setText(getString(R.string.help_tips_first_0) + "\n" + getString(R.string.help_tips_first_1));
					break;
					
				case 1:
					titleText.setText(getString(R.string.help_title_second));
					tipsText.setText(getString(R.string.help_tips_second_0) + "\n" + getString(R.string.help_tips_second_1));
					break;
					
				case 2:
					// The skip button is replaced on this page by the 'Make your plan' button
					// added below.
					skipButton.setVisibility(View.INVISIBLE);
					titleText.setText(getString(R.string.help_title_third));
					tipsText.setText(getString(R.string.help_tips_third_0) + "\n" + getString(R.string.help_tips_third_1));
					
					/* Show make plan button */
					showMakePlanButton();
					break;
			}
		}
		
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
		
		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};
	
	/**
	 * Creates and displays 'Make your plan' button
	 */
	private void showMakePlanButton() {

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int fullscreenwidth = dm.widthPixels;
		
		// Integer division makes the button half the screen width rounded down to a multiple of
		// two, with a 4:1 aspect; for a 1080 px screen, 1080/4 = 270, times 2 gives 540 px wide
		// and 540/4 = 135 px high.
		int buttonWidth = fullscreenwidth/4*2;
		int buttonHeight = buttonWidth/4;
		
		/* Layout */
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				buttonWidth, 
				buttonHeight);
		
		// Places the button's top half a button-height above the stacked indexer and tip text,
		// measured from the bottom of the main layout; with 135 px height the offset uses 67 px.
		// These heights are only nonzero once the layout has been measured.
		params.topMargin = ((RelativeLayout) inflaterView.findViewById(R.id.main)).getHeight()
				- (pageIndexer.getHeight() + tipsText.getHeight() + buttonHeight/2);
		// Centres the button horizontally; for 1080 px width and 540 px button the left margin is
		// 270 px.
		params.leftMargin = (fullscreenwidth - buttonWidth) / 2;
		
		/* Add button, ready for animation */
		((RelativeLayout) inflaterView.findViewById(R.id.main)).addView(makePlanButton, params);
		
		/* Animation */
		ViewTreeObserver vto = makePlanButton.getViewTreeObserver(); 
		// The slide-in starts only after the next layout pass, so the button already has its size
		// and position when it animates.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
		    @SuppressWarnings("deprecation")
			@Override 
		    public void onGlobalLayout() { 
		    	// Removed on first call so the animation plays once per addition instead of on
		    	// every later layout.
		    	makePlanButton.getViewTreeObserver().removeGlobalOnLayoutListener(this); 
		    	makePlanButton.startAnimation(
		    			AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.slide_in));
		    } 
		}); 

	}
	
	 
}
