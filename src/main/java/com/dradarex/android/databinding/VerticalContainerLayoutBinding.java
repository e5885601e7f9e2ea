/*
 * Wraps R.layout.vertical_container_layout, whose top FrameLayout is also exposed as container.
 * bind does no child lookups: it null-checks the root, casts it once, and passes the same object
 * for both fields.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradarex.android.R;

public final class VerticalContainerLayoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Same object as rootView, so views added here are added directly to the root.
   */
  @NonNull
  public final FrameLayout container;

  public VerticalContainerLayoutBinding(FrameLayout rootView,
      FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vertical_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalContainerLayoutBinding bind(@NonNull View rootView) {
    // Rejects null even though the parameter is @NonNull, naming the parameter in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout container = (FrameLayout) rootView;

    return new VerticalContainerLayoutBinding(container, container);
  }
}
