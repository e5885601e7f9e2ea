/*
 * Gives the sign-in suggestion layout typed access to its ConstraintLayout root and two
 * FrameLayout containers. Both inflate overloads end in bind, which also wraps a view that is
 * already inflated. bind looks up each container by id and returns an instance only when both are
 * found, so every binding it returns has non-null fields.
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

public final class FragmentSuggestionSignInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout signInContainer;

  @NonNull
  public final FrameLayout suggestionText;

  public FragmentSuggestionSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout signInContainer, @NonNull FrameLayout suggestionText) {
    this.rootView = rootView;
    this.signInContainer = signInContainer;
    this.suggestionText = suggestionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestionSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from the parent
    // without attaching it; attaching happens by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_suggestion_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestionSignInBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was not
    // found, and the exception below reports that view.
    missingId: {
      id = R.ViewIds.signInContainer;
      FrameLayout signInContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInContainer == null) {
        break missingId;
      }

      id = R.ViewIds.suggestionText;
      FrameLayout suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      return new FragmentSuggestionSignInBinding((ConstraintLayout) rootView, signInContainer,
          suggestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
