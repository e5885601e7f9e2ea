/*
 * Gives the TV verification layout typed access to its ConstraintLayout root and two FrameLayout
 * containers, one for sign-in and one for verification. Both inflate overloads inflate detached
 * and then call bind, which looks up the containers by id, signInContainer first. bind builds the
 * binding only when both are found and otherwise throws NullPointerException naming the missing
 * one.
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

public final class FragmentVerifyTvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout signInContainer;

  @NonNull
  public final FrameLayout verifyContainer;

  public FragmentVerifyTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout signInContainer, @NonNull FrameLayout verifyContainer) {
    this.rootView = rootView;
    this.signInContainer = signInContainer;
    this.verifyContainer = verifyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_verify_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyTvBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup keeps the failing id available after the break. If both
    // containers are missing, only signInContainer is reported.
    missingId: {
      id = R.ViewIds.signInContainer;
      FrameLayout signInContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInContainer == null) {
        break missingId;
      }

      id = R.ViewIds.verifyContainer;
      FrameLayout verifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentVerifyTvBinding((ConstraintLayout) rootView, signInContainer,
          verifyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
