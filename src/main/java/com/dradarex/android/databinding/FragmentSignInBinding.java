/*
 * Gives typed access to the children of the sign-in layout's view tree. Each child is looked up by
 * id once and held in a final field, so callers reach views without searching again. Both inflate
 * overloads end in the three-argument one, which inflates the layout unattached, optionally adds
 * it to the parent, and then calls bind. bind can also be given a root that is already inflated.
 * It checks twenty-six required children in a fixed order and builds the binding only when every
 * one is found; otherwise it throws, naming the first missing id.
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

public final class FragmentSignInBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. getRoot returns it as the top of the tree,
   * and every other field is a descendant found under it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each view field from here on holds the child whose id bind looked up for it. None is null on
   * an instance built by bind, because the constructor runs only after every lookup has returned a
   * view.
   */
  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final View centerView;

  @NonNull
  public final ImageView crossedEye;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final FrameLayout emptyErrorMessageEmail;

  @NonNull
  public final FrameLayout emptyErrorMessagePassword;

  @NonNull
  public final ImageView errorLineEmail;

  @NonNull
  public final ImageView errorLinePassword;

  @NonNull
  public final ImageView eye;

  @NonNull
  public final FrameLayout frameEye;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final FrameLayout invalidFormatMessageEmail;

  @NonNull
  public final FrameLayout invalidFormatMessagePassword;

  @NonNull
  public final View leftDelimiter;

  @NonNull
  public final ImageView leftOverlay;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final FrameLayout remoteLayout;

  @NonNull
  public final View rightDelimiter;

  @NonNull
  public final FrameLayout signUpContainer;

  @NonNull
  public final FrameLayout socialLoginContainer;

  @NonNull
  public final FrameLayout submitContainer;

  @NonNull
  public final FrameLayout tooLongMessagePassword;

  @NonNull
  public final ImageView topOverlay;

  public FragmentSignInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomOverlay,
      @NonNull View centerView, @NonNull ImageView crossedEye, @NonNull EditText editEmail,
      @NonNull EditText editPassword, @NonNull TextView emailTitle,
      @NonNull FrameLayout emptyErrorMessageEmail, @NonNull FrameLayout emptyErrorMessagePassword,
      @NonNull ImageView errorLineEmail, @NonNull ImageView errorLinePassword, @NonNull ImageView eye,
      @NonNull FrameLayout frameEye, @NonNull ImageView headerLogo,
      @NonNull FrameLayout invalidFormatMessageEmail,
      @NonNull FrameLayout invalidFormatMessagePassword, @NonNull View leftDelimiter,
      @NonNull ImageView leftOverlay, @NonNull TextView passwordTitle,
      @NonNull ProgressBar progressView, @NonNull FrameLayout remoteLayout,
      @NonNull View rightDelimiter, @NonNull FrameLayout signUpContainer,
      @NonNull FrameLayout socialLoginContainer, @NonNull FrameLayout submitContainer,
      @NonNull FrameLayout tooLongMessagePassword, @NonNull ImageView topOverlay) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.centerView = centerView;
    this.crossedEye = crossedEye;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.emailTitle = emailTitle;
    this.emptyErrorMessageEmail = emptyErrorMessageEmail;
    this.emptyErrorMessagePassword = emptyErrorMessagePassword;
    this.errorLineEmail = errorLineEmail;
    this.errorLinePassword = errorLinePassword;
    this.eye = eye;
    this.frameEye = frameEye;
    this.headerLogo = headerLogo;
    this.invalidFormatMessageEmail = invalidFormatMessageEmail;
    this.invalidFormatMessagePassword = invalidFormatMessagePassword;
    this.leftDelimiter = leftDelimiter;
    this.leftOverlay = leftOverlay;
    this.passwordTitle = passwordTitle;
    this.progressView = progressView;
    this.remoteLayout = remoteLayout;
    this.rightDelimiter = rightDelimiter;
    this.signUpContainer = signUpContainer;
    this.socialLoginContainer = socialLoginContainer;
    this.submitContainer = submitContainer;
    this.tooLongMessagePassword = tooLongMessagePassword;
    this.topOverlay = topOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no parent supplies layout params for the inflated root.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the layout root itself is returned; with true the
    // parent would be returned instead, and bind would then search and cast the wrong view. A
    // non-null parent still provides layout params here. Attaching, when asked for, happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is the same whether or not the root was attached, so one bind path serves both
    // cases.
    return bind(root);
  }

  /**
   * Resolves every field from rootView and either returns a complete binding or throws; it never
   * returns a partial or null result.
   */
  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which goes into the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absence. If both editEmail and eye were
      // missing, the error would name editEmail, since it is checked fifth and eye eleventh.
      id = R.NavigationIds.bottomOverlay;
      // findChildViewById returns null when no view with this id is found, and that null is what
      // triggers the break.
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.NavigationIds.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.NavigationIds.crossedEye;
      ImageView crossedEye = ViewBindings.findChildViewById(rootView, id);
      if (crossedEye == null) {
        break missingId;
      }

      id = R.NavigationIds.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.NavigationIds.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.NavigationIds.emailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.NavigationIds.emptyErrorMessageEmail;
      FrameLayout emptyErrorMessageEmail = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorMessageEmail == null) {
        break missingId;
      }

      id = R.NavigationIds.emptyErrorMessagePassword;
      FrameLayout emptyErrorMessagePassword = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorMessagePassword == null) {
        break missingId;
      }

      id = R.NavigationIds.errorLineEmail;
      ImageView errorLineEmail = ViewBindings.findChildViewById(rootView, id);
      if (errorLineEmail == null) {
        break missingId;
      }

      id = R.NavigationIds.errorLinePassword;
      ImageView errorLinePassword = ViewBindings.findChildViewById(rootView, id);
      if (errorLinePassword == null) {
        break missingId;
      }

      id = R.NavigationIds.eye;
      ImageView eye = ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
        break missingId;
      }

      id = R.NavigationIds.frameEye;
      FrameLayout frameEye = ViewBindings.findChildViewById(rootView, id);
      if (frameEye == null) {
        break missingId;
      }

      // This id is spelled header_logo while the field is headerLogo, so renaming the field leaves
      // the lookup unchanged.
      id = R.NavigationIds.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.NavigationIds.invalidFormatMessageEmail;
      FrameLayout invalidFormatMessageEmail = ViewBindings.findChildViewById(rootView, id);
      if (invalidFormatMessageEmail == null) {
        break missingId;
      }

      id = R.NavigationIds.invalidFormatMessagePassword;
      FrameLayout invalidFormatMessagePassword = ViewBindings.findChildViewById(rootView, id);
      if (invalidFormatMessagePassword == null) {
        break missingId;
      }

      id = R.NavigationIds.leftDelimiter;
      View leftDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (leftDelimiter == null) {
        break missingId;
      }

      id = R.NavigationIds.leftOverlay;
      ImageView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.NavigationIds.passwordTitle;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.NavigationIds.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.NavigationIds.remoteLayout;
      FrameLayout remoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (remoteLayout == null) {
        break missingId;
      }

      id = R.NavigationIds.rightDelimiter;
      View rightDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (rightDelimiter == null) {
        break missingId;
      }

      id = R.NavigationIds.signUpContainer;
      FrameLayout signUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (signUpContainer == null) {
        break missingId;
      }

      id = R.NavigationIds.socialLoginContainer;
      FrameLayout socialLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginContainer == null) {
        break missingId;
      }

      id = R.NavigationIds.submitContainer;
      FrameLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitContainer == null) {
        break missingId;
      }

      id = R.NavigationIds.tooLongMessagePassword;
      FrameLayout tooLongMessagePassword = ViewBindings.findChildViewById(rootView, id);
      if (tooLongMessagePassword == null) {
        break missingId;
      }

      id = R.NavigationIds.topOverlay;
      ImageView topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups have succeeded. The cast throws
      // ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentSignInBinding((ConstraintLayout) rootView, bottomOverlay, centerView,
          crossedEye, editEmail, editPassword, emailTitle, emptyErrorMessageEmail,
          emptyErrorMessagePassword, errorLineEmail, errorLinePassword, eye, frameEye, headerLogo,
          invalidFormatMessageEmail, invalidFormatMessagePassword, leftDelimiter, leftOverlay,
          passwordTitle, progressView, remoteLayout, rightDelimiter, signUpContainer,
          socialLoginContainer, submitContainer, tooLongMessagePassword, topOverlay);
    }
    // getResourceName turns the int id into its full resource name so the message is readable; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers always get either every view or an exception, never a binding
    // with gaps.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
