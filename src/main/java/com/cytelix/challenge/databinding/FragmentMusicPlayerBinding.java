/*
 * Binds the music player layout: a ConstraintLayout root with playback control images, song
 * details, guidelines and two overlay views. It also has two included sublayouts, each wrapped in
 * its own binding class. bind walks fifteen children in field order and stops at the first missing
 * one. For the two included roots it calls the nested binding's bind before going on, so both
 * nested bindings are fully built before this holder is constructed. The inflate overloads inflate
 * the layout and hand its root to bind; after that every reference stays fixed.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class FragmentMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backwardImageView;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View controllerBackgroundView;

  @NonNull
  public final View darkenedLockView;

  @NonNull
  public final ImageView forwardImageView;

  @NonNull
  public final Guideline guidelineHorizontal30;

  @NonNull
  public final Guideline guidelineVertical12;

  @NonNull
  public final Guideline guidelineVertical88;

  /**
   * Holds a nested binding built from the view found under musicPlaylistLayout's id, not the view
   * itself.
   */
  @NonNull
  public final LayoutMusicPlaylistBinding musicPlaylistLayout;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final ImageView playListImageView;

  @NonNull
  public final LinearLayout songDetailsLayout;

  @NonNull
  public final ImageView songImageView;

  @NonNull
  public final TextView songTitleTextView;

  @NonNull
  public final ImageView zenMusicImageView;

  /**
   * Like musicPlaylistLayout, this holds the binding that LayoutZenMusicBinding.bind builds on the
   * view with this id.
   */
  @NonNull
  public final LayoutZenMusicBinding zenMusicLayout;

  private FragmentMusicPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backwardImageView, @NonNull View controllerBackgroundView,
      @NonNull View darkenedLockView, @NonNull ImageView forwardImageView,
      @NonNull Guideline guidelineHorizontal30, @NonNull Guideline guidelineVertical12,
      @NonNull Guideline guidelineVertical88,
      @NonNull LayoutMusicPlaylistBinding musicPlaylistLayout, @NonNull ImageView playImageView,
      @NonNull ImageView playListImageView, @NonNull LinearLayout songDetailsLayout,
      @NonNull ImageView songImageView, @NonNull TextView songTitleTextView,
      @NonNull ImageView zenMusicImageView, @NonNull LayoutZenMusicBinding zenMusicLayout) {
    this.rootView = rootView;
    this.backwardImageView = backwardImageView;
    this.controllerBackgroundView = controllerBackgroundView;
    this.darkenedLockView = darkenedLockView;
    this.forwardImageView = forwardImageView;
    this.guidelineHorizontal30 = guidelineHorizontal30;
    this.guidelineVertical12 = guidelineVertical12;
    this.guidelineVertical88 = guidelineVertical88;
    this.musicPlaylistLayout = musicPlaylistLayout;
    this.playImageView = playImageView;
    this.playListImageView = playListImageView;
    this.songDetailsLayout = songDetailsLayout;
    this.songImageView = songImageView;
    this.songTitleTextView = songTitleTextView;
    this.zenMusicImageView = zenMusicImageView;
    this.zenMusicLayout = zenMusicLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates and then attaches separately, so bind receives the inflated root itself. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order. For example, if forwardImageView (the fourth) is missing, the
    // first three were found, id holds forwardImageView's id, and neither included layout is ever
    // bound.
    missingId: {
      id = com.cytelix.challenge.pushups.R.id.backwardImageView;
      ImageView backwardImageView = ViewBindings.findChildViewById(rootView, id);
      if (backwardImageView == null) {
        break missingId;
      }

      id = R.id.controllerBackgroundView;
      View controllerBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (controllerBackgroundView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.darkenedLockView;
      View darkenedLockView = ViewBindings.findChildViewById(rootView, id);
      if (darkenedLockView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.forwardImageView;
      ImageView forwardImageView = ViewBindings.findChildViewById(rootView, id);
      if (forwardImageView == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal30;
      Guideline guidelineHorizontal30 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal30 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical12;
      Guideline guidelineVertical12 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical12 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical88;
      Guideline guidelineVertical88 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical88 == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.musicPlaylistLayout;
      View musicPlaylistLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicPlaylistLayout == null) {
        break missingId;
      }
      // The included view is bound only after its null check. Nothing here catches exceptions, so
      // any exception thrown inside the nested bind passes straight out of this method.
      LayoutMusicPlaylistBinding binding_musicPlaylistLayout = LayoutMusicPlaylistBinding.bind(musicPlaylistLayout);

      id = com.cytelix.challenge.pushups.R.id.playImageView;
      ImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.playListImageView;
      ImageView playListImageView = ViewBindings.findChildViewById(rootView, id);
      if (playListImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.songDetailsLayout;
      LinearLayout songDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (songDetailsLayout == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.songImageView;
      ImageView songImageView = ViewBindings.findChildViewById(rootView, id);
      if (songImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.songTitleTextView;
      TextView songTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (songTitleTextView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.zenMusicImageView;
      ImageView zenMusicImageView = ViewBindings.findChildViewById(rootView, id);
      if (zenMusicImageView == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.zenMusicLayout;
      View zenMusicLayout = ViewBindings.findChildViewById(rootView, id);
      if (zenMusicLayout == null) {
        break missingId;
      }
      // Last step before construction: all fifteen lookups have succeeded by now, so a failure
      // here can only come from the nested bind.
      LayoutZenMusicBinding binding_zenMusicLayout = LayoutZenMusicBinding.bind(zenMusicLayout);

      // The nested bindings, not the raw included views, go into their field slots. The cast to
      // ConstraintLayout throws ClassCastException for any other root type.
      return new FragmentMusicPlayerBinding((ConstraintLayout) rootView, backwardImageView,
          controllerBackgroundView, darkenedLockView, forwardImageView, guidelineHorizontal30,
          guidelineVertical12, guidelineVertical88, binding_musicPlaylistLayout, playImageView,
          playListImageView, songDetailsLayout, songImageView, songTitleTextView, zenMusicImageView,
          binding_zenMusicLayout);
    }
    // id names the first absent child, and getResourceName turns it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
