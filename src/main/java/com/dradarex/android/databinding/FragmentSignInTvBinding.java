/*
 * Binds the views of the TV sign-in layout to typed fields in the same way. inflate builds the
 * layout and calls bind, and bind looks up each required child by id, then either builds the
 * binding or throws naming the first missing view. The root is stored twice, in rootLayout and in
 * rootView, and getRoot returns rootLayout.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

/**
 * Has fourteen final fields: twelve views found by id and two that both hold the layout root. An
 * instance exists only after all twelve lookups succeed.
 */
public final class FragmentSignInTvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final ImageView leftOverlay;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Despite the name, getRoot does not return this field; bind fills it and rootLayout with the
   * same cast root, so when built by bind they refer to one object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout signInContainer;

  @NonNull
  public final FrameLayout signInText;

  @NonNull
  public final FrameLayout signUpContainer;

  @NonNull
  public final ImageView topOverlay;

  /**
   * Stores the arguments as given. The first parameter is what getRoot returns and the tenth is
   * kept in rootView, so a caller other than bind could pass them different views.
   */
  public FragmentSignInTvBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView bottomOverlay, @NonNull EditText editEmail,
      @NonNull EditText editPassword, @NonNull TextView emailTitle,
      @NonNull ImageView headerLogo, @NonNull ImageView leftOverlay,
      @NonNull TextView passwordTitle, @NonNull ProgressBar progressView,
      @NonNull ConstraintLayout rootView, @NonNull FrameLayout signInContainer,
      @NonNull FrameLayout signInText, @NonNull FrameLayout signUpContainer,
      @NonNull ImageView topOverlay) {
    this.rootLayout = rootLayout;
    this.bottomOverlay = bottomOverlay;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.emailTitle = emailTitle;
    this.headerLogo = headerLogo;
    this.leftOverlay = leftOverlay;
    this.passwordTitle = passwordTitle;
    this.progressView = progressView;
    this.rootView = rootView;
    this.signInContainer = signInContainer;
    this.signInText = signInText;
    this.signUpContainer = signUpContainer;
    this.topOverlay = topOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSignInTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater is never asked to attach, so
   * bind receives the layout root and not the parent.
   */
  @NonNull
  public static FragmentSignInTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a ConstraintLayout; otherwise the cast after the progressView lookup throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentSignInTvBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go in alphabetical field order, so with signInText and topOverlay both missing,
      // only signInText is reported.
      id = R.ViewIds.bottomOverlay;
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.ViewIds.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.ViewIds.emailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.ViewIds.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.ViewIds.leftOverlay;
      ImageView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.passwordTitle;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.ViewIds.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // A cast, not a lookup, so id still holds progressView's id; this value is what ends up
      // stored in rootView.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.signInContainer;
      FrameLayout signInContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInContainer == null) {
        break missingId;
      }

      id = R.ViewIds.signInText;
      FrameLayout signInText = ViewBindings.findChildViewById(rootView, id);
      if (signInText == null) {
        break missingId;
      }

      id = R.ViewIds.signUpContainer;
      FrameLayout signUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (signUpContainer == null) {
        break missingId;
      }

      id = R.ViewIds.topOverlay;
      ImageView topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      // The cast root goes to the rootLayout parameter and the local rootLayout goes to rootView,
      // so both fields end up as the same object.
      return new FragmentSignInTvBinding((ConstraintLayout) rootView, bottomOverlay, editEmail,
          editPassword, emailTitle, headerLogo, leftOverlay, passwordTitle, progressView, rootLayout,
          signInContainer, signInText, signUpContainer, topOverlay);
    }
    // Reached only through a break; id names the lookup that returned null, and it is converted to
    // its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
