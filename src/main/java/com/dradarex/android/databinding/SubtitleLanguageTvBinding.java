/*
 * Binds the TV subtitle language row from R.layout.subtitle_language_tv: a ConstraintLayout root,
 * a language TextView and a selected ImageView. Unlike the other subtitle row it has no tap view.
 * bind therefore resolves just two children, language first, and throws naming whichever is
 * missing first.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class SubtitleLanguageTvBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView language;

  @NonNull
  public final ImageView selected;

  public SubtitleLanguageTvBinding(ConstraintLayout rootView,
      TextView language, ImageView selected) {
    this.rootView = rootView;
    this.language = language;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleLanguageTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleLanguageTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root itself. With a parent it
    // still builds matching layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.subtitle_language_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleLanguageTvBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports that view's name.
    int id;
    missingId: {
      id = R.ViewIds.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.ViewIds.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      return new SubtitleLanguageTvBinding((ConstraintLayout) rootView, language, selected);
    }
    // Only reached through a break, so id always names a view for which findChildViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
