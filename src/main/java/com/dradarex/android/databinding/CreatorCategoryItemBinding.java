/*
 * Binds the creator_category_item layout. The layout has no child views with ids to look up, so
 * the holder keeps only its FrameLayout root.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradarex.android.R;

public final class CreatorCategoryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public CreatorCategoryItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same inflate-then-bind path as the other bindings: attaching happens only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.creator_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorCategoryItemBinding bind(@NonNull View rootView) {
    // bind does no view lookups. Its only checks are this null test, which throws
    // NullPointerException with the message rootView, and the FrameLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CreatorCategoryItemBinding((FrameLayout) rootView);
  }
}
