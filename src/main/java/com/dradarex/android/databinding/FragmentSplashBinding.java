/*
 * Binds the splash layout, whose root must be a ConstraintLayout holding a FrameLayout with ID
 * remoteLayout. Bind casts the root, stores it as both rootView and constraint, and checks for the
 * one child. It throws a NullPointerException if remoteLayout is absent.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class FragmentSplashBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final FrameLayout remoteLayout;

  /**
   * The parameters come in a different order from the fields (remoteLayout first), so callers must
   * match this order, not the order of the fields.
   */
  public FragmentSplashBinding(FrameLayout remoteLayout, ConstraintLayout rootView,
      ConstraintLayout constraint) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.remoteLayout = remoteLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type fails with ClassCastException
    // before remoteLayout is checked.
    ConstraintLayout constraint = (ConstraintLayout) rootView;

    int id = R.id.remoteLayout;
    FrameLayout remoteLayout = ViewBindings.findChildViewById(rootView, id);
    if (remoteLayout == null) {
      // The message carries the full resource name of remoteLayout, such as the app package
      // followed by ":id/remoteLayout".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentSplashBinding(remoteLayout, (ConstraintLayout) rootView, constraint);
  }
}
