/*
 * Wraps the tv_container layout, whose FrameLayout root is the only view it exposes; inflate
 * expands it unattached, adds it to the parent only when asked, and binds it.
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

public final class TvContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public TvContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvContainerBinding bind(@NonNull View rootView) {
    // Explicit check because the NonNull annotation alone does not stop a null root at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TvContainerBinding((FrameLayout) rootView);
  }
}
