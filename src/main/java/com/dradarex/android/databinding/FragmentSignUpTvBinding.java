/*
 * Binds the TV sign-up layout to typed references for its three input fields, their titles,
 * overlays, logo and sign-in/sign-up containers. Both inflate methods hand the inflated root to
 * bind. Bind checks 13 children in a fixed order and throws a NullPointerException naming the
 * first one that is missing. The root itself is cast to ConstraintLayout and stored in two fields,
 * root and rootView, which therefore point to the same view. getRoot reads root rather than
 * rootView.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class FragmentSignUpTvBinding implements ViewBinding {
  /**
   * The value getRoot returns; bind passes the same cast view here as it does to rootView.
   */
  public final ConstraintLayout root;

  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final TextView confirmPasswordTitle;

  @NonNull
  public final EditText editConfirmPassword;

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

  /**
   * Despite the name, getRoot does not read this field; bind stores in it the same cast root that
   * it stores in root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout signInContainer;

  @NonNull
  public final FrameLayout signUpContainer;

  @NonNull
  public final FrameLayout signUpText;

  @NonNull
  public final ImageView topOverlay;

  /**
   * The first and eleventh parameters both receive the root when called from bind. No argument is
   * checked here.
   */
  public FragmentSignUpTvBinding(ConstraintLayout root,
      ImageView bottomOverlay, TextView confirmPasswordTitle,
      EditText editConfirmPassword, EditText editEmail,
      EditText editPassword, TextView emailTitle, ImageView headerLogo,
      ImageView leftOverlay, TextView passwordTitle,
      ConstraintLayout rootView, FrameLayout signInContainer,
      FrameLayout signUpContainer, FrameLayout signUpText,
      ImageView topOverlay) {
    this.root = root;
    this.bottomOverlay = bottomOverlay;
    this.confirmPasswordTitle = confirmPasswordTitle;
    this.editConfirmPassword = editConfirmPassword;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.emailTitle = emailTitle;
    this.headerLogo = headerLogo;
    this.leftOverlay = leftOverlay;
    this.passwordTitle = passwordTitle;
    this.rootView = rootView;
    this.signInContainer = signInContainer;
    this.signUpContainer = signUpContainer;
    this.signUpText = signUpText;
    this.topOverlay = topOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSignUpTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent, and uses
    // the parent only to build layout params.
    View root = inflater.inflate(R.layout.fragment_sign_up_tv, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpTvBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor to the error path with id still set to the failed lookup,
    // so only the first missing view in this order is reported.
    missingId: {
      id = R.id.bottomOverlay;
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTitle;
      TextView confirmPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTitle == null) {
        break missingId;
      }

      id = R.id.editConfirmPassword;
      EditText editConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      // This lookup uses header_logo, which maps to the headerLogo field.
      id = R.id.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.leftOverlay;
      ImageView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.passwordTitle;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      // The cast runs only after the first nine lookups pass, so a root that is not a
      // ConstraintLayout and also lacks an earlier view fails with the missing-view exception
      // first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.signInContainer;
      FrameLayout signInContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInContainer == null) {
        break missingId;
      }

      id = R.id.signUpContainer;
      FrameLayout signUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (signUpContainer == null) {
        break missingId;
      }

      id = R.id.signUpText;
      FrameLayout signUpText = ViewBindings.findChildViewById(rootView, id);
      if (signUpText == null) {
        break missingId;
      }

      id = R.id.topOverlay;
      ImageView topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      // The same root is passed twice: once cast inline for root, and once as rootLayout for
      // rootView.
      return new FragmentSignUpTvBinding((ConstraintLayout) rootView, bottomOverlay,
          confirmPasswordTitle, editConfirmPassword, editEmail, editPassword, emailTitle, headerLogo,
          leftOverlay, passwordTitle, rootLayout, signInContainer, signUpContainer, signUpText,
          topOverlay);
    }
    // For example, if signUpText is missing, the message ends with the app package followed by
    // ":id/signUpText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
