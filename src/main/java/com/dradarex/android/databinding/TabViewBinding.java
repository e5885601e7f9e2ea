/*
 * Gives typed access to a tab's layout, R.layout.tab_view: a FrameLayout root and its title
 * TextView. inflate builds the layout without attaching and adds it to the parent when asked. bind
 * then finds the title view or throws, naming its id.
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

public final class TabViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleView;

  public TabViewBinding(FrameLayout rootView, TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports that view's name.
    int id;
    missingId: {
      id = R.ViewIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Returned only when the title view was found; the root must be a FrameLayout or the cast
      // throws.
      return new TabViewBinding((FrameLayout) rootView, titleView);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
