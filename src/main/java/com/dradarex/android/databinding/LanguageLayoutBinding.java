/*
 * Holds the views of language_layout, a FrameLayout root and one TextView. Both inflate methods
 * end in bind, which finds the TextView by id and throws when it is absent, so every instance has
 * both views set.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

/**
 * Binds language_layout: one language tag label inside its frame.
 */
public final class LanguageLayoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final TextView language;

  public LanguageLayoutBinding(FrameLayout rootView, TextView language) {
    this.rootView = rootView;
    this.language = language;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // to it afterwards with addView.
    View root = inflater.inflate(R.layout.language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageLayoutBinding bind(@NonNull View rootView) {
    int id = R.ViewIds.language;
    TextView language = ViewBindings.findChildViewById(rootView, id);
    // A missing child throws NullPointerException naming the resource id, so no binding is ever
    // built with a null view.
    if (language == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast needs the layout's root to be a FrameLayout.
    return new LanguageLayoutBinding((FrameLayout) rootView, language);
  }
}
