/*
 * Binds the creator_category_chip layout, a FrameLayout root with one TextView called category.
 * With only one required view, bind checks that single lookup inline and does not use the labelled
 * block the larger bindings use.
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

public final class CreatorCategoryChipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView category;

  public CreatorCategoryChipBinding(@NonNull FrameLayout rootView, @NonNull TextView category) {
    this.rootView = rootView;
    this.category = category;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorCategoryChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorCategoryChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the attach decision below stays with the caller; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.creator_category_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorCategoryChipBinding bind(@NonNull View rootView) {
    // A missing category view throws NullPointerException with a message that ends in that id's
    // resource name.
    int id = R.ViewIds.category;
    TextView category = ViewBindings.findChildViewById(rootView, id);
    if (category == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root must be a FrameLayout, or the cast throws.
    return new CreatorCategoryChipBinding((FrameLayout) rootView, category);
  }
}
