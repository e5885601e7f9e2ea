/*
 * Binds the sign-up layout to typed references so callers reach its fields, error messages, eye
 * toggles, containers and progress view without their own lookups. The two inflate methods feed
 * the inflated root into bind, and bind looks up 36 child views in a fixed order. If every lookup
 * succeeds, bind passes them all to the constructor, which stores them in final fields. If any
 * lookup returns null, bind stops at the first missing view and throws a NullPointerException
 * naming that view's resource. The root is not looked up; bind casts it to ConstraintLayout and
 * uses it for two of the fields.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

/**
 * Instances are meant to come from inflate or bind, which check every view before the constructor
 * runs; all fields are final, so a binding keeps the same views for its whole life.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; when built through bind it is the
   * same object as parentContainer.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final View centerView;

  @NonNull
  public final ImageView confirmEye;

  @NonNull
  public final TextView confirmPasswordTitle;

  @NonNull
  public final ImageView crossedConfirmEye;

  @NonNull
  public final ImageView crossedEye;

  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final FrameLayout emptyErrorMessageConfirm;

  @NonNull
  public final FrameLayout emptyErrorMessageEmail;

  @NonNull
  public final FrameLayout emptyErrorMessagePassword;

  @NonNull
  public final ImageView errorLineConfirm;

  @NonNull
  public final ImageView errorLineEmail;

  @NonNull
  public final ImageView errorLinePassword;

  @NonNull
  public final ImageView eye;

  @NonNull
  public final FrameLayout frameConfirmEye;

  @NonNull
  public final FrameLayout frameEye;

  /**
   * Filled from the resource ID header_logo, whose name differs from this field's.
   */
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
  public final FrameLayout matchMessageConfirm;

  /**
   * Not a separate child: bind stores the cast root here, so this and rootView refer to one view.
   */
  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final View rightDelimiter;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout signInContainer;

  @NonNull
  public final FrameLayout socialLoginContainer;

  @NonNull
  public final FrameLayout submitContainer;

  @NonNull
  public final FrameLayout tooLongMessageEmail;

  @NonNull
  public final FrameLayout tooLongMessagePassword;

  @NonNull
  public final FrameLayout tooShortMessagePassword;

  @NonNull
  public final ImageView topOverlay;

  public FragmentSignUpBinding(ConstraintLayout rootView, ImageView bottomOverlay,
      View centerView, ImageView confirmEye,
      TextView confirmPasswordTitle, ImageView crossedConfirmEye,
      ImageView crossedEye, EditText editConfirmPassword,
      EditText editEmail, EditText editPassword, TextView emailTitle,
      FrameLayout emptyErrorMessageConfirm, FrameLayout emptyErrorMessageEmail,
      FrameLayout emptyErrorMessagePassword, ImageView errorLineConfirm,
      ImageView errorLineEmail, ImageView errorLinePassword, ImageView eye,
      FrameLayout frameConfirmEye, FrameLayout frameEye,
      ImageView headerLogo, FrameLayout invalidFormatMessageEmail,
      FrameLayout invalidFormatMessagePassword, View leftDelimiter,
      ImageView leftOverlay, FrameLayout matchMessageConfirm,
      ConstraintLayout parentContainer, TextView passwordTitle,
      ProgressBar progressView, View rightDelimiter,
      ScrollView scrollView, FrameLayout signInContainer,
      FrameLayout socialLoginContainer, FrameLayout submitContainer,
      FrameLayout tooLongMessageEmail, FrameLayout tooLongMessagePassword,
      FrameLayout tooShortMessagePassword, ImageView topOverlay) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.centerView = centerView;
    this.confirmEye = confirmEye;
    this.confirmPasswordTitle = confirmPasswordTitle;
    this.crossedConfirmEye = crossedConfirmEye;
    this.crossedEye = crossedEye;
    this.editConfirmPassword = editConfirmPassword;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.emailTitle = emailTitle;
    this.emptyErrorMessageConfirm = emptyErrorMessageConfirm;
    this.emptyErrorMessageEmail = emptyErrorMessageEmail;
    this.emptyErrorMessagePassword = emptyErrorMessagePassword;
    this.errorLineConfirm = errorLineConfirm;
    this.errorLineEmail = errorLineEmail;
    this.errorLinePassword = errorLinePassword;
    this.eye = eye;
    this.frameConfirmEye = frameConfirmEye;
    this.frameEye = frameEye;
    this.headerLogo = headerLogo;
    this.invalidFormatMessageEmail = invalidFormatMessageEmail;
    this.invalidFormatMessagePassword = invalidFormatMessagePassword;
    this.leftDelimiter = leftDelimiter;
    this.leftOverlay = leftOverlay;
    this.matchMessageConfirm = matchMessageConfirm;
    this.parentContainer = parentContainer;
    this.passwordTitle = passwordTitle;
    this.progressView = progressView;
    this.rightDelimiter = rightDelimiter;
    this.scrollView = scrollView;
    this.signInContainer = signInContainer;
    this.socialLoginContainer = socialLoginContainer;
    this.submitContainer = submitContainer;
    this.tooLongMessageEmail = tooLongMessageEmail;
    this.tooLongMessagePassword = tooLongMessagePassword;
    this.tooShortMessagePassword = tooShortMessagePassword;
    this.topOverlay = topOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching: the parent is used only to build the root's layout
    // params. If it attached here, the inflater would return the parent, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view bound later by a caller.
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so that after a break it still names the view
    // that was missing.
    int id;
    // A break out of this labelled block skips the constructor call and falls through to the error
    // path. Lookups run in the order written, so only the first missing view is reported, even if
    // several are absent.
    missingId: {
      id = R.id.bottomOverlay;
      // The lookup looks inside rootView for a view with this ID, and the generic result is
      // assigned to the declared type without a cast.
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.confirmEye;
      ImageView confirmEye = ViewBindings.findChildViewById(rootView, id);
      if (confirmEye == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTitle;
      TextView confirmPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTitle == null) {
        break missingId;
      }

      id = R.id.crossedConfirmEye;
      ImageView crossedConfirmEye = ViewBindings.findChildViewById(rootView, id);
      if (crossedConfirmEye == null) {
        break missingId;
      }

      id = R.id.crossedEye;
      ImageView crossedEye = ViewBindings.findChildViewById(rootView, id);
      if (crossedEye == null) {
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

      id = R.id.emptyErrorMessageConfirm;
      FrameLayout emptyErrorMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorMessageConfirm == null) {
        break missingId;
      }

      id = R.id.emptyErrorMessageEmail;
      FrameLayout emptyErrorMessageEmail = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorMessageEmail == null) {
        break missingId;
      }

      id = R.id.emptyErrorMessagePassword;
      FrameLayout emptyErrorMessagePassword = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorMessagePassword == null) {
        break missingId;
      }

      id = R.id.errorLineConfirm;
      ImageView errorLineConfirm = ViewBindings.findChildViewById(rootView, id);
      if (errorLineConfirm == null) {
        break missingId;
      }

      id = R.id.errorLineEmail;
      ImageView errorLineEmail = ViewBindings.findChildViewById(rootView, id);
      if (errorLineEmail == null) {
        break missingId;
      }

      id = R.id.errorLinePassword;
      ImageView errorLinePassword = ViewBindings.findChildViewById(rootView, id);
      if (errorLinePassword == null) {
        break missingId;
      }

      id = R.id.eye;
      ImageView eye = ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.frameConfirmEye;
      FrameLayout frameConfirmEye = ViewBindings.findChildViewById(rootView, id);
      if (frameConfirmEye == null) {
        break missingId;
      }

      id = R.id.frameEye;
      FrameLayout frameEye = ViewBindings.findChildViewById(rootView, id);
      if (frameEye == null) {
        break missingId;
      }

      // The lookup uses header_logo, which maps to the headerLogo field.
      id = R.id.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.invalidFormatMessageEmail;
      FrameLayout invalidFormatMessageEmail = ViewBindings.findChildViewById(rootView, id);
      if (invalidFormatMessageEmail == null) {
        break missingId;
      }

      id = R.id.invalidFormatMessagePassword;
      FrameLayout invalidFormatMessagePassword = ViewBindings.findChildViewById(rootView, id);
      if (invalidFormatMessagePassword == null) {
        break missingId;
      }

      id = R.id.leftDelimiter;
      View leftDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (leftDelimiter == null) {
        break missingId;
      }

      id = R.id.leftOverlay;
      ImageView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.matchMessageConfirm;
      FrameLayout matchMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (matchMessageConfirm == null) {
        break missingId;
      }

      // Runs only after the 23 lookups above succeed. If the root is not a ConstraintLayout, this
      // throws ClassCastException rather than the missing-view exception.
      ConstraintLayout parentContainer = (ConstraintLayout) rootView;

      id = R.id.passwordTitle;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rightDelimiter;
      View rightDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (rightDelimiter == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signInContainer;
      FrameLayout signInContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInContainer == null) {
        break missingId;
      }

      id = R.id.socialLoginContainer;
      FrameLayout socialLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginContainer == null) {
        break missingId;
      }

      id = R.id.submitContainer;
      FrameLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitContainer == null) {
        break missingId;
      }

      id = R.id.tooLongMessageEmail;
      FrameLayout tooLongMessageEmail = ViewBindings.findChildViewById(rootView, id);
      if (tooLongMessageEmail == null) {
        break missingId;
      }

      id = R.id.tooLongMessagePassword;
      FrameLayout tooLongMessagePassword = ViewBindings.findChildViewById(rootView, id);
      if (tooLongMessagePassword == null) {
        break missingId;
      }

      id = R.id.tooShortMessagePassword;
      FrameLayout tooShortMessagePassword = ViewBindings.findChildViewById(rootView, id);
      if (tooShortMessagePassword == null) {
        break missingId;
      }

      id = R.id.topOverlay;
      ImageView topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The same cast root is passed both as rootView
      // and as parentContainer.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, bottomOverlay, centerView,
          confirmEye, confirmPasswordTitle, crossedConfirmEye, crossedEye, editConfirmPassword,
          editEmail, editPassword, emailTitle, emptyErrorMessageConfirm, emptyErrorMessageEmail,
          emptyErrorMessagePassword, errorLineConfirm, errorLineEmail, errorLinePassword, eye,
          frameConfirmEye, frameEye, headerLogo, invalidFormatMessageEmail,
          invalidFormatMessagePassword, leftDelimiter, leftOverlay, matchMessageConfirm,
          parentContainer, passwordTitle, progressView, rightDelimiter, scrollView, signInContainer,
          socialLoginContainer, submitContainer, tooLongMessageEmail, tooLongMessagePassword,
          tooShortMessagePassword, topOverlay);
    }
    // getResourceName gives the full package:type/entry form. For example, if editEmail is absent,
    // id still equals R.id.editEmail, and the message ends with the app package followed by
    // ":id/editEmail".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller must catch that type to recover from a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
