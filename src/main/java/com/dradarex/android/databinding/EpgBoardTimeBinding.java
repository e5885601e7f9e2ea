/*
 * Wraps the epg_board_time layout, whose LinearLayout root holds a single timeView text view.
 * inflate builds the tree and passes it to bind, which finds timeView below the root. If timeView
 * is absent, bind fails with a NullPointerException naming the ID.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class EpgBoardTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView timeView;

  public EpgBoardTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgBoardTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgBoardTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, so the view
    // is added at most once.
    View root = inflater.inflate(R.layout.epg_board_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgBoardTimeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the constructor call and reaches the error path with id still set to
    // timeView's ID.
    missingId: {
      id = R.ViewIds.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new EpgBoardTimeBinding((LinearLayout) rootView, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
