/*
 * Wraps the vertical_container_layout view and exposes its FrameLayout root under two names,
 * rootView and container; inflate expands it without attaching, optionally adds it to the parent,
 * then calls bind.
 */
package com.tordanor.fastadd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordanor.fastadd.R;

public final class VerticalContainerLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public VerticalContainerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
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
    if (rootView == null) {
      // A null root fails fast here, before the cast, with a NullPointerException whose message is
      // the argument name.
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: container aliases the root, so the cast throws ClassCastException
    // if the layout's root is not a FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    return new VerticalContainerLayoutBinding((FrameLayout) rootView, container);
  }
}
