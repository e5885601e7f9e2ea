/*
 * Holds typed references to the season tab layout: a FrameLayout root and one TextView. Both
 * inflate overloads build R.layout.season_tab_layout and hand the new view to bind. bind looks up
 * the text view and either returns a binding or throws, naming the missing id. Callers that
 * already have the view can call bind directly.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class SeasonTabLayoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final TextView numberView;

  public SeasonTabLayoutBinding(FrameLayout rootView, TextView numberView) {
    this.rootView = rootView;
    this.numberView = numberView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root, which bind
    // casts. A non-null parent still supplies the layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.season_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonTabLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports that view's name.
    int id;
    missingId: {
      id = R.ViewIds.numberView;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a FrameLayout; any other root type throws
      // ClassCastException.
      return new SeasonTabLayoutBinding((FrameLayout) rootView, numberView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
