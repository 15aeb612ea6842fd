/*
 * Gives one month row typed handles on its nested workouts list, month label and month total.
 * inflate creates the row and hands its root to bind. bind finds the three views by id and returns
 * them together, or throws naming the first id it could not find.
 */
package com.cytelix.achievements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.achievements.R;

/**
 * Typed references to the views of item_month_achievements, one month row.
 */
public final class ItemMonthAchievementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A list nested inside each month row.
   */
  @NonNull
  public final RecyclerView rvMonthWorkouts;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthTotal;

  /**
   * Private; instances exist only after bind has found every view.
   */
  private ItemMonthAchievementsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMonthWorkouts, @NonNull TextView tvMonth, @NonNull TextView tvMonthTotal) {
    this.rootView = rootView;
    this.rvMonthWorkouts = rvMonthWorkouts;
    this.tvMonth = tvMonth;
    this.tvMonthTotal = tvMonthTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row root itself. attachToParent true then adds
    // it to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_month_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthAchievementsBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the failed lookup, which the message after the block reports.
    missingId: {
      id = R.id.rvMonthWorkouts;
      RecyclerView rvMonthWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthWorkouts == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvMonthTotal;
      TextView tvMonthTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTotal == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMonthAchievementsBinding((LinearLayout) rootView, rvMonthWorkouts, tvMonth, tvMonthTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
