/*
 * Holds typed references to the views of the content_home layout, among them guidelines, an
 * AdView, an overlay and a FragmentContainerView. inflate builds the tree and calls bind, which
 * looks up each child by id, throws at the first one missing, and otherwise builds the instance.
 * layoutHomeContent is the root itself, so the root is reachable both through getRoot and through
 * that field.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.cytelix.challenge.R;

public final class ContentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineHorizontal12;

  @NonNull
  public final Guideline guidelineVertical10;

  @NonNull
  public final Guideline guidelineVertical90;

  @NonNull
  public final AdView homeAdView;

  /**
   * The same object as rootView. bind sets it by casting the root rather than by searching,
   * because the child search does not consider the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutHomeContent;

  @NonNull
  public final ImageView menuImageView;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View menuOverlay;

  @NonNull
  public final FragmentContainerView musicFragmentContainer;

  @NonNull
  public final ImageView musicImageView;

  private ContentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontal12, @NonNull Guideline guidelineVertical10,
      @NonNull Guideline guidelineVertical90, @NonNull AdView homeAdView,
      @NonNull ConstraintLayout layoutHomeContent, @NonNull ImageView menuImageView,
      @NonNull View menuOverlay, @NonNull FragmentContainerView musicFragmentContainer,
      @NonNull ImageView musicImageView) {
    this.rootView = rootView;
    this.guidelineHorizontal12 = guidelineHorizontal12;
    this.guidelineVertical10 = guidelineVertical10;
    this.guidelineVertical90 = guidelineVertical90;
    this.homeAdView = homeAdView;
    this.layoutHomeContent = layoutHomeContent;
    this.menuImageView = menuImageView;
    this.menuOverlay = menuOverlay;
    this.musicFragmentContainer = musicFragmentContainer;
    this.musicImageView = musicImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it after inflating
   * with attachToRoot false.
   */
  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order: the three guidelines, then homeAdView, then the rest. The first absent
   * id is the one reported.
   */
  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.guidelineHorizontal12;
      Guideline guidelineHorizontal12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal12 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical10;
      Guideline guidelineVertical10 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical10 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical90;
      Guideline guidelineVertical90 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical90 == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.homeAdView;
      AdView homeAdView = ViewBindings.findChildViewById(rootView, id);
      if (homeAdView == null) {
        break missingId;
      }

      // There is no null check here, since rootView is the root itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, which stops bind before the
      // later lookups.
      ConstraintLayout layoutHomeContent = (ConstraintLayout) rootView;

      id = com.cytelix.challenge.pushups.R.id.menuImageView;
      ImageView menuImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.menuOverlay;
      View menuOverlay = ViewBindings.findChildViewById(rootView, id);
      if (menuOverlay == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.musicFragmentContainer;
      FragmentContainerView musicFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicFragmentContainer == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.musicImageView;
      ImageView musicImageView = ViewBindings.findChildViewById(rootView, id);
      if (musicImageView == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts give the same object, so rootView and
      // layoutHomeContent refer to the same view.
      return new ContentHomeBinding((ConstraintLayout) rootView, guidelineHorizontal12,
          guidelineVertical10, guidelineVertical90, homeAdView, layoutHomeContent, menuImageView,
          menuOverlay, musicFragmentContainer, musicImageView);
    }
    // id holds the id of the lookup that failed, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
