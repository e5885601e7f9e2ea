/*
 * Binds one subtitle language row: a ConstraintLayout root with a language TextView, a selected
 * ImageView and a plain tapView. inflate builds R.layout.subtitle_language_layout and passes it to
 * bind, which looks up the three children in a fixed order. The first child not found stops the
 * lookup and is the one named in the thrown NullPointerException.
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

public final class SubtitleLanguageLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView language;

  @NonNull
  public final ImageView selected;

  /**
   * Typed only as View, so bind accepts any view type under the tapView id.
   */
  @NonNull
  public final View tapView;

  public SubtitleLanguageLayoutBinding(ConstraintLayout rootView,
      TextView language, ImageView selected, View tapView) {
    this.rootView = rootView;
    this.language = language;
    this.selected = selected;
    this.tapView = tapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subtitle_language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleLanguageLayoutBinding bind(@NonNull View rootView) {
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

      // Example: if language and selected exist but tapView does not, id is left at tapView's id
      // and the message names it.
      id = R.ViewIds.tapView;
      View tapView = ViewBindings.findChildViewById(rootView, id);
      if (tapView == null) {
        break missingId;
      }

      // All three lookups succeeded to reach here, so every field passed to the constructor is
      // non-null, matching the @NonNull annotations.
      return new SubtitleLanguageLayoutBinding((ConstraintLayout) rootView, language, selected,
          tapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
