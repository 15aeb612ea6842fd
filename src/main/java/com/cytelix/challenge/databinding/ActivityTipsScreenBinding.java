/*
 * Holds typed references to the views of the activity_tips_screen layout, among them a TabLayout
 * with a ViewPager2 and an email field. inflate builds the tree from that layout and hands it to
 * bind, and bind can also be called on a tree the caller already has. bind finds each view by id
 * in a fixed order, throws at the first one that is missing, and otherwise passes all of them to
 * the private constructor. As a result, every field of a built instance refers to a view in that
 * tree.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cytelix.challenge.R;

public final class ActivityTipsScreenBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final ImageView facebookImageView;

  @NonNull
  public final ImageView facebookPhotoImageView;

  @NonNull
  public final ImageView instagramImageView;

  @NonNull
  public final TextView joinCommunityTextView;

  @NonNull
  public final TabLayout moreAppsTabLayout;

  @NonNull
  public final ViewPager2 moreAppsViewPager;

  @NonNull
  public final TextView readMoreTextView;

  @NonNull
  public final TextView registerTextView;

  @NonNull
  public final TextView titleTextView1;

  @NonNull
  public final TextView titleTextView2;

  @NonNull
  public final ImageView twitterImageView;

  /**
   * bind fills this from the view with id view, which must be a ScrollView, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView view;

  @NonNull
  public final TextView cytelixTextView;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ActivityTipsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextView descriptionTextView,
      @NonNull EditText emailEditText, @NonNull ImageView facebookImageView,
      @NonNull ImageView facebookPhotoImageView, @NonNull ImageView instagramImageView,
      @NonNull TextView joinCommunityTextView, @NonNull TabLayout moreAppsTabLayout,
      @NonNull ViewPager2 moreAppsViewPager, @NonNull TextView readMoreTextView,
      @NonNull TextView registerTextView, @NonNull TextView titleTextView1,
      @NonNull TextView titleTextView2, @NonNull ImageView twitterImageView, @NonNull ScrollView view,
      @NonNull TextView cytelixTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.descriptionTextView = descriptionTextView;
    this.emailEditText = emailEditText;
    this.facebookImageView = facebookImageView;
    this.facebookPhotoImageView = facebookPhotoImageView;
    this.instagramImageView = instagramImageView;
    this.joinCommunityTextView = joinCommunityTextView;
    this.moreAppsTabLayout = moreAppsTabLayout;
    this.moreAppsViewPager = moreAppsViewPager;
    this.readMoreTextView = readMoreTextView;
    this.registerTextView = registerTextView;
    this.titleTextView1 = titleTextView1;
    this.titleTextView2 = titleTextView2;
    this.twitterImageView = twitterImageView;
    this.view = view;
    this.cytelixTextView = cytelixTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no parent layout params and is not attached; the caller must
   * place getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivityTipsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false and attaches with addView afterwards, so parent supplies
   * layout params either way. Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityTipsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tips_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order matters for error reporting: if both emailEditText and twitterImageView are
   * absent, the message names emailEditText, the earlier of the two.
   */
  @NonNull
  public static ActivityTipsScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the constructor call and goes to the error path. The block itself ends in
    // return, so control never falls out of it normally.
    missingId: {
      // Most ids come from com.cytelix.challenge.pushups.R, a few from com.cytelix.challenge.R.
      // Each must exist inside activity_tips_screen.
      id = com.cytelix.challenge.pushups.R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.facebookImageView;
      ImageView facebookImageView = ViewBindings.findChildViewById(rootView, id);
      if (facebookImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.facebookPhotoImageView;
      ImageView facebookPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (facebookPhotoImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.instagramImageView;
      ImageView instagramImageView = ViewBindings.findChildViewById(rootView, id);
      if (instagramImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.joinCommunityTextView;
      TextView joinCommunityTextView = ViewBindings.findChildViewById(rootView, id);
      if (joinCommunityTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.moreAppsTabLayout;
      TabLayout moreAppsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsTabLayout == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.moreAppsViewPager;
      ViewPager2 moreAppsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsViewPager == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.readMoreTextView;
      TextView readMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (readMoreTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.registerTextView;
      TextView registerTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView1;
      TextView titleTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView1 == null) {
        break missingId;
      }

      id = R.id.titleTextView2;
      TextView titleTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView2 == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.twitterImageView;
      ImageView twitterImageView = ViewBindings.findChildViewById(rootView, id);
      if (twitterImageView == null) {
        break missingId;
      }

      id = R.id.view;
      ScrollView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.cytelixTextView;
      TextView cytelixTextView = ViewBindings.findChildViewById(rootView, id);
      if (cytelixTextView == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException, not the missing-view message.
      return new ActivityTipsScreenBinding((ConstraintLayout) rootView, closeImageView,
          descriptionTextView, emailEditText, facebookImageView, facebookPhotoImageView,
          instagramImageView, joinCommunityTextView, moreAppsTabLayout, moreAppsViewPager,
          readMoreTextView, registerTextView, titleTextView1, titleTextView2, twitterImageView,
          view, cytelixTextView);
    }
    // id still holds the value set just before the failed lookup, so getResourceName yields that
    // view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
