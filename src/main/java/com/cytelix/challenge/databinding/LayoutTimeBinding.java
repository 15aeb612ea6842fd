/*
 * Gives typed access to a layout whose ConstraintLayout root holds two RecyclerViews, four arrow
 * ImageViews, two FrameLayouts and three TextViews. Callers get an instance from an inflate
 * overload, which inflates the layout and passes the root to bind, or from bind on an already
 * inflated view. bind looks up all eleven children in a fixed order and throws on the first one it
 * cannot find, so a returned binding has every field set. No other state is kept, and calling bind
 * again on the same root builds a new binding that points at the same views.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

public final class LayoutTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downArrowHour;

  @NonNull
  public final ImageView downArrowMinute;

  @NonNull
  public final FrameLayout hourBackground;

  @NonNull
  public final FrameLayout minuteBackground;

  @NonNull
  public final RecyclerView rvHours;

  @NonNull
  public final RecyclerView rvMinutes;

  @NonNull
  public final TextView timeAM;

  @NonNull
  public final TextView timePM;

  @NonNull
  public final TextView tvSetTime;

  @NonNull
  public final ImageView upArrowHour;

  @NonNull
  public final ImageView upArrowMinute;

  /**
   * Private so that instances come only from bind, after all eleven lookups have succeeded.
   */
  private LayoutTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView downArrowHour,
      @NonNull ImageView downArrowMinute, @NonNull FrameLayout hourBackground,
      @NonNull FrameLayout minuteBackground, @NonNull RecyclerView rvHours,
      @NonNull RecyclerView rvMinutes, @NonNull TextView timeAM, @NonNull TextView timePM,
      @NonNull TextView tvSetTime, @NonNull ImageView upArrowHour,
      @NonNull ImageView upArrowMinute) {
    this.rootView = rootView;
    this.downArrowHour = downArrowHour;
    this.downArrowMinute = downArrowMinute;
    this.hourBackground = hourBackground;
    this.minuteBackground = minuteBackground;
    this.rvHours = rvHours;
    this.rvMinutes = rvMinutes;
    this.timeAM = timeAM;
    this.timePM = timePM;
    this.tvSetTime = tvSetTime;
    this.upArrowHour = upArrowHour;
    this.upArrowMinute = upArrowMinute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns this layout's root, which bind needs;
    // the view is added to parent afterwards. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first; on a null result the break skips the return, and the throw
    // below reports that last id, so the message names the first missing view.
    missingId: {
      id = com.cytelix.challenge.pushups.R.id.downArrowHour;
      ImageView downArrowHour = ViewBindings.findChildViewById(rootView, id);
      if (downArrowHour == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.downArrowMinute;
      ImageView downArrowMinute = ViewBindings.findChildViewById(rootView, id);
      if (downArrowMinute == null) {
        break missingId;
      }

      // Ids here come from two R classes, com.cytelix.challenge.R and
      // com.cytelix.challenge.pushups.R. Whichever is used must carry the id the inflated layout
      // actually assigns, or the lookup returns null.
      id = R.id.hourBackground;
      FrameLayout hourBackground = ViewBindings.findChildViewById(rootView, id);
      if (hourBackground == null) {
        break missingId;
      }

      id = R.id.minuteBackground;
      FrameLayout minuteBackground = ViewBindings.findChildViewById(rootView, id);
      if (minuteBackground == null) {
        break missingId;
      }

      // bind only locates the two lists; nothing here sets an adapter or layout manager on them,
      // so that is left to whoever uses the binding.
      id = com.cytelix.challenge.pushups.R.id.rvHours;
      RecyclerView rvHours = ViewBindings.findChildViewById(rootView, id);
      if (rvHours == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.rvMinutes;
      RecyclerView rvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (rvMinutes == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.timeAM;
      TextView timeAM = ViewBindings.findChildViewById(rootView, id);
      if (timeAM == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.timePM;
      TextView timePM = ViewBindings.findChildViewById(rootView, id);
      if (timePM == null) {
        break missingId;
      }

      id = R.id.tvSetTime;
      TextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.upArrowHour;
      ImageView upArrowHour = ViewBindings.findChildViewById(rootView, id);
      if (upArrowHour == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.upArrowMinute;
      ImageView upArrowMinute = ViewBindings.findChildViewById(rootView, id);
      if (upArrowMinute == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutTimeBinding((ConstraintLayout) rootView, downArrowHour, downArrowMinute,
          hourBackground, minuteBackground, rvHours, rvMinutes, timeAM, timePM, tvSetTime,
          upArrowHour, upArrowMinute);
    }
    // Converts the failing id into its resource name so the exception text says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
