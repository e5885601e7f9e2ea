/*
 * Gives the QR-code layout typed access to its ConstraintLayout root and thirteen child views,
 * among them overlays, delimiters, a logo, the QR image, text frames, a button row and sign-in and
 * sign-up containers. Both inflate overloads end in bind, which finds each child by id in a fixed
 * order and returns an instance only when all thirteen are found. The first missing child stops
 * the lookups and raises NullPointerException with that view's resource name. The root itself is
 * cast, not looked up, so it must be a ConstraintLayout.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class FragmentTvQrCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomDelimiter;

  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final ImageView leftOverlay;

  @NonNull
  public final TextView orText;

  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final FrameLayout scanQrCodeText;

  @NonNull
  public final FrameLayout signInContainer;

  @NonNull
  public final FrameLayout signInText;

  @NonNull
  public final FrameLayout signUpContainer;

  @NonNull
  public final View topDelimiter;

  @NonNull
  public final ImageView topOverlay;

  public FragmentTvQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDelimiter, @NonNull ImageView bottomOverlay,
      @NonNull LinearLayout buttons, @NonNull ImageView headerLogo, @NonNull ImageView leftOverlay,
      @NonNull TextView orText, @NonNull ImageView qrCodeView,
      @NonNull FrameLayout scanQrCodeText, @NonNull FrameLayout signInContainer,
      @NonNull FrameLayout signInText, @NonNull FrameLayout signUpContainer,
      @NonNull View topDelimiter, @NonNull ImageView topOverlay) {
    this.rootView = rootView;
    this.bottomDelimiter = bottomDelimiter;
    this.bottomOverlay = bottomOverlay;
    this.buttons = buttons;
    this.headerLogo = headerLogo;
    this.leftOverlay = leftOverlay;
    this.orText = orText;
    this.qrCodeView = qrCodeView;
    this.scanQrCodeText = scanQrCodeText;
    this.signInContainer = signInContainer;
    this.signInText = signInText;
    this.signUpContainer = signUpContainer;
    this.topDelimiter = topDelimiter;
    this.topOverlay = topOverlay;
  }

  /**
   * Returns the root passed at construction, typed as ConstraintLayout rather than ViewBinding's
   * View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, and parent only supplies its layout params; attaching
    // is done by addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_tv_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure, and id is set before each one. If bottomDelimiter and
    // buttons are both absent, bottomDelimiter is checked first and is the only one reported.
    missingId: {
      id = R.ViewIds.bottomDelimiter;
      View bottomDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (bottomDelimiter == null) {
        break missingId;
      }

      id = R.ViewIds.bottomOverlay;
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.ViewIds.headerLogo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.ViewIds.leftOverlay;
      ImageView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.orText;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.ViewIds.qrCodeView;
      ImageView qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      id = R.ViewIds.scanQrCodeText;
      FrameLayout scanQrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeText == null) {
        break missingId;
      }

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

      id = R.ViewIds.topDelimiter;
      View topDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (topDelimiter == null) {
        break missingId;
      }

      id = R.ViewIds.topOverlay;
      ImageView topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups succeeded. Several parameters share a type
      // (ImageView or FrameLayout), so swapping two of them here would still compile but would
      // bind the wrong view.
      return new FragmentTvQrCodeBinding((ConstraintLayout) rootView, bottomDelimiter, bottomOverlay,
          buttons, headerLogo, leftOverlay, orText, qrCodeView, scanQrCodeText, signInContainer,
          signInText, signUpContainer, topDelimiter, topOverlay);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
