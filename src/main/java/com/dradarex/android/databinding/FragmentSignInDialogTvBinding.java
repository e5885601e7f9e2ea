/*
 * Binds the TV sign-in dialog layout in the same way: both inflate overloads inflate unattached,
 * optionally add the root to the parent, and then call bind. bind checks five required children in
 * order and throws naming the first missing id; it builds the binding only when all are found.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class FragmentSignInDialogTvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final FrameLayout cancelContainer;

  @NonNull
  public final FrameLayout loginOrRegister;

  @NonNull
  public final FrameLayout movieTitle;

  @NonNull
  public final FrameLayout signInContainer;

  /**
   * Stores references as given; only bind guarantees that none is null.
   */
  public FragmentSignInDialogTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttons, @NonNull FrameLayout cancelContainer,
      @NonNull FrameLayout loginOrRegister, @NonNull FrameLayout movieTitle,
      @NonNull FrameLayout signInContainer) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cancelContainer = cancelContainer;
    this.loginOrRegister = loginOrRegister;
    this.movieTitle = movieTitle;
    this.signInContainer = signInContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInDialogTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInDialogTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.fragment_sign_in_dialog_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInDialogTvBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which goes into the error below.
    int id;
    missingId: {
      // Checked in field order. If both buttons and movieTitle were absent, the error would name
      // buttons, since it is looked up first.
      id = R.NavigationIds.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.NavigationIds.cancelContainer;
      FrameLayout cancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = R.NavigationIds.loginOrRegister;
      FrameLayout loginOrRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginOrRegister == null) {
        break missingId;
      }

      id = R.NavigationIds.movieTitle;
      FrameLayout movieTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      id = R.NavigationIds.signInContainer;
      FrameLayout signInContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentSignInDialogTvBinding((ConstraintLayout) rootView, buttons, cancelContainer,
          loginOrRegister, movieTitle, signInContainer);
    }
    // Converts the missing int id to its resource name for the message; an id unknown to these
    // resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
