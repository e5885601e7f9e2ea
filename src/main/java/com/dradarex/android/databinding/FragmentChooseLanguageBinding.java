/*
 * Holds typed references to the root ConstraintLayout of the fragment_choose_language layout and
 * nine of its children, so callers use fields instead of doing their own lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds every child by id and calls
 * the constructor only when all nine are present; the constructor stores them in final fields. A
 * missing child makes bind throw NullPointerException, so bind never returns a partly filled
 * binding, and getRoot hands back the same view that bind received.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dradarex.android.R;

public final class FragmentChooseLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final FrameLayout buttonContainer;

  /**
   * Declared as plain View, so whatever view type sits under this id is accepted.
   */
  @NonNull
  public final View darkView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final ImageView languagesGradient;

  @NonNull
  public final ScrollView languagesScrollView;

  @NonNull
  public final ImageView leftOverlay;

  @NonNull
  public final ImageView topOverlay;

  public FragmentChooseLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomOverlay, @NonNull FrameLayout buttonContainer,
      @NonNull View darkView, @NonNull FlexboxLayout flexboxLayout,
      @NonNull FrameLayout headerContainer, @NonNull ImageView languagesGradient,
      @NonNull ScrollView languagesScrollView, @NonNull ImageView leftOverlay,
      @NonNull ImageView topOverlay) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.buttonContainer = buttonContainer;
    this.darkView = darkView;
    this.flexboxLayout = flexboxLayout;
    this.headerContainer = headerContainer;
    this.languagesGradient = languagesGradient;
    this.languagesScrollView = languagesScrollView;
    this.leftOverlay = leftOverlay;
    this.topOverlay = topOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached, and the inflater has no parent to build its
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run, so if bind throws, the root stays attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed; with darkView
    // and topOverlay both absent, the break at darkView reports darkView.
    missingId: {
      id = R.ViewIds.bottomOverlay;
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.buttonContainer;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.ViewIds.darkView;
      View darkView = ViewBindings.findChildViewById(rootView, id);
      if (darkView == null) {
        break missingId;
      }

      id = R.ViewIds.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.ViewIds.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.ViewIds.languagesGradient;
      ImageView languagesGradient = ViewBindings.findChildViewById(rootView, id);
      if (languagesGradient == null) {
        break missingId;
      }

      id = R.ViewIds.languagesScrollView;
      ScrollView languagesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (languagesScrollView == null) {
        break missingId;
      }

      id = R.ViewIds.leftOverlay;
      ImageView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.topOverlay;
      ImageView topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      // The cast comes after every lookup has succeeded, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view error.
      return new FragmentChooseLanguageBinding((ConstraintLayout) rootView, bottomOverlay,
          buttonContainer, darkView, flexboxLayout, headerContainer, languagesGradient,
          languagesScrollView, leftOverlay, topOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
