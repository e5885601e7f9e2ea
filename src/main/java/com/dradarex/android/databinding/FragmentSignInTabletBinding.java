/*
 * Binds the views of the tablet sign-in layout to typed, final fields so callers can reach them
 * without doing their own lookups. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up each required child by id in a fixed order and stops at the first one it
 * cannot find. When every lookup succeeds, bind passes the views to the constructor, which only
 * stores them; when one fails, no binding is created and an exception names that view's resource.
 * The layout root must be a ConstraintLayout, because bind casts it twice.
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
 * Instances are immutable holders: every field is final and set once by the constructor, and bind
 * creates an instance only after each child lookup has returned a non-null view.
 */
public final class FragmentSignInTabletBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind stores the same object here and in
   * constraint.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final ImageView buttonLineEmail;

  @NonNull
  public final ImageView buttonLinePassword;

  @NonNull
  public final View centerView;

  /**
   * Not looked up by id: bind fills it with the root cast to ConstraintLayout, so it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraint;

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
  public final ConstraintLayout signLayout;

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

  /**
   * Stores each argument in the field of the same name without checking it; the NonNull
   * annotations are not enforced at runtime, so callers other than bind must supply real views
   * themselves.
   */
  public FragmentSignInTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomOverlay, @NonNull ImageView buttonLineEmail,
      @NonNull ImageView buttonLinePassword, @NonNull View centerView,
      @NonNull ConstraintLayout constraint, @NonNull ImageView crossedEye,
      @NonNull EditText editEmail, @NonNull EditText editPassword, @NonNull TextView emailTitle,
      @NonNull FrameLayout emptyErrorMessageEmail, @NonNull FrameLayout emptyErrorMessagePassword,
      @NonNull ImageView errorLineEmail, @NonNull ImageView errorLinePassword,
      @NonNull ImageView eye, @NonNull FrameLayout frameEye, @NonNull ImageView headerLogo,
      @NonNull FrameLayout invalidFormatMessageEmail,
      @NonNull FrameLayout invalidFormatMessagePassword, @NonNull View leftDelimiter,
      @NonNull ImageView leftOverlay, @NonNull TextView passwordTitle,
      @NonNull ProgressBar progressView, @NonNull FrameLayout remoteLayout,
      @NonNull View rightDelimiter, @NonNull ConstraintLayout signLayout,
      @NonNull FrameLayout signUpContainer, @NonNull FrameLayout socialLoginContainer,
      @NonNull FrameLayout submitContainer, @NonNull FrameLayout tooLongMessagePassword,
      @NonNull ImageView topOverlay) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.buttonLineEmail = buttonLineEmail;
    this.buttonLinePassword = buttonLinePassword;
    this.centerView = centerView;
    this.constraint = constraint;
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
    this.signLayout = signLayout;
    this.signUpContainer = signUpContainer;
    this.socialLoginContainer = socialLoginContainer;
    this.submitContainer = submitContainer;
    this.tooLongMessagePassword = tooLongMessagePassword;
    this.topOverlay = topOverlay;
  }

  /**
   * Returns the layout root, which is also the object held in constraint.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params from the XML are
   * not resolved against a parent container.
   */
  @NonNull
  public static FragmentSignInTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView, and a null parent would throw before bind runs.
   */
  @NonNull
  public static FragmentSignInTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. Here parent only shapes the root's
    // layout params. Attaching happens separately below, so bind receives the layout root and not
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_sign_in_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one fresh from inflate. The
   * view must be a ConstraintLayout, or the casts throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static FragmentSignInTabletBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it with
    // break; reaching the return at its end means every lookup succeeded.
    missingId: {
      // Lookups run in alphabetical order of field name, so when several ids are missing only the
      // first in that order is reported. For example, if editEmail and topOverlay are both absent,
      // the error names editEmail and topOverlay is never searched.
      id = R.ViewIds.bottomOverlay;
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.buttonLineEmail;
      ImageView buttonLineEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonLineEmail == null) {
        break missingId;
      }

      id = R.ViewIds.buttonLinePassword;
      ImageView buttonLinePassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinePassword == null) {
        break missingId;
      }

      id = R.ViewIds.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      // Only a cast, so id keeps the value from the centerView lookup, and this step cannot take
      // the missing-view path.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.ViewIds.crossedEye;
      ImageView crossedEye = ViewBindings.findChildViewById(rootView, id);
      if (crossedEye == null) {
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

      id = R.ViewIds.emptyErrorMessageEmail;
      FrameLayout emptyErrorMessageEmail = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorMessageEmail == null) {
        break missingId;
      }

      id = R.ViewIds.emptyErrorMessagePassword;
      FrameLayout emptyErrorMessagePassword = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorMessagePassword == null) {
        break missingId;
      }

      id = R.ViewIds.errorLineEmail;
      ImageView errorLineEmail = ViewBindings.findChildViewById(rootView, id);
      if (errorLineEmail == null) {
        break missingId;
      }

      id = R.ViewIds.errorLinePassword;
      ImageView errorLinePassword = ViewBindings.findChildViewById(rootView, id);
      if (errorLinePassword == null) {
        break missingId;
      }

      id = R.ViewIds.eye;
      ImageView eye = ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
        break missingId;
      }

      id = R.ViewIds.frameEye;
      FrameLayout frameEye = ViewBindings.findChildViewById(rootView, id);
      if (frameEye == null) {
        break missingId;
      }

      // Uses the id header_logo but stores the view as headerLogo, so if this view is missing the
      // error message names header_logo.
      id = R.ViewIds.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.ViewIds.invalidFormatMessageEmail;
      FrameLayout invalidFormatMessageEmail = ViewBindings.findChildViewById(rootView, id);
      if (invalidFormatMessageEmail == null) {
        break missingId;
      }

      id = R.ViewIds.invalidFormatMessagePassword;
      FrameLayout invalidFormatMessagePassword = ViewBindings.findChildViewById(rootView, id);
      if (invalidFormatMessagePassword == null) {
        break missingId;
      }

      id = R.ViewIds.leftDelimiter;
      View leftDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (leftDelimiter == null) {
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

      id = R.ViewIds.remoteLayout;
      FrameLayout remoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (remoteLayout == null) {
        break missingId;
      }

      id = R.ViewIds.rightDelimiter;
      View rightDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (rightDelimiter == null) {
        break missingId;
      }

      id = R.ViewIds.signLayout;
      ConstraintLayout signLayout = ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.ViewIds.signUpContainer;
      FrameLayout signUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (signUpContainer == null) {
        break missingId;
      }

      id = R.ViewIds.socialLoginContainer;
      FrameLayout socialLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginContainer == null) {
        break missingId;
      }

      id = R.ViewIds.submitContainer;
      FrameLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitContainer == null) {
        break missingId;
      }

      id = R.ViewIds.tooLongMessagePassword;
      FrameLayout tooLongMessagePassword = ViewBindings.findChildViewById(rootView, id);
      if (tooLongMessagePassword == null) {
        break missingId;
      }

      id = R.ViewIds.topOverlay;
      ImageView topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many parameters share a type such as
      // FrameLayout or ImageView, so swapping two would still compile but would bind the wrong
      // views.
      return new FragmentSignInTabletBinding((ConstraintLayout) rootView, bottomOverlay,
          buttonLineEmail, buttonLinePassword, centerView,
          constraint, crossedEye, editEmail, editPassword, emailTitle, emptyErrorMessageEmail,
          emptyErrorMessagePassword, errorLineEmail, errorLinePassword, eye, frameEye, headerLogo,
          invalidFormatMessageEmail, invalidFormatMessagePassword, leftDelimiter, leftOverlay,
          passwordTitle, progressView, remoteLayout, rightDelimiter, signLayout, signUpContainer,
          socialLoginContainer, submitContainer, tooLongMessagePassword, topOverlay);
    }
    // Reached only through a break, with id holding the lookup that returned null. getResourceName
    // turns that id into its full resource name for the message, and it throws
    // Resources.NotFoundException instead if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this NullPointerException, carrying the resource name, when the layout lacks a
    // required view, rather than getting a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
