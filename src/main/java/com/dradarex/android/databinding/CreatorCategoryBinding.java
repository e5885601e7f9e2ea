/*
 * Wraps the creator_category layout, a ConstraintLayout root that holds a RecyclerView and a
 * FrameLayout. The layout is inflated and attached only if requested. bind then looks up list
 * before relatedCategories and throws, naming the first id it cannot find.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class CreatorCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout relatedCategories;

  /**
   * The constructor takes relatedCategories first and the root second, which differs from the
   * order the fields are declared in. Anyone building the holder directly must pass the arguments
   * in exactly this sequence, as bind does.
   */
  public CreatorCategoryBinding(@NonNull FrameLayout relatedCategories,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
    this.relatedCategories = relatedCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view becomes its child only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.creator_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorCategoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run list and then relatedCategories. id holds the one tried last, and that is the
    // one reported on failure.
    missingId: {
      id = R.ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.ViewIds.relatedCategories;
      FrameLayout relatedCategories = ViewBindings.findChildViewById(rootView, id);
      if (relatedCategories == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new CreatorCategoryBinding(relatedCategories, (ConstraintLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
