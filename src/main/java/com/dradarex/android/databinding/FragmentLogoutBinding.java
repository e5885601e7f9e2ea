/*
 * Binds the logout layout's two required children, progressView and settingsContainer, to final
 * fields. Either inflate overload inflates fragment_logout and passes the root to bind. bind looks
 * up both views in order and either builds the binding or throws naming the first missing id.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class FragmentLogoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final FrameLayout settingsContainer;

  public FragmentLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressView, @NonNull FrameLayout settingsContainer) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.settingsContainer = settingsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The root is added to parent below only when attachToParent is
    // true, and a null parent with true throws at that addView.
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // progressView is checked first, so when both views are missing the error names
      // progressView.
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.settingsContainer;
      FrameLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      // Runs only when both lookups succeed; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new FragmentLogoutBinding((ConstraintLayout) rootView, progressView, settingsContainer);
    }
    // id still holds the id of the lookup that returned null, and getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
