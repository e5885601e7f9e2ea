/*
 * Gives typed access to the eight views with ids in the creator_info_dialog layout under its
 * ConstraintLayout root, including two RecyclerViews, a NestedScrollView and a close ImageView. A
 * holder is built by inflate, an optional attach, then bind. bind searches for each view in a
 * fixed order and returns a holder only once all eight are found. A layout edit that removes or
 * renames any of these ids, or changes a view's class, fails in bind at runtime, not at compile
 * time.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class CreatorInfoDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout awardsContainer;

  @NonNull
  public final RecyclerView awardsList;

  @NonNull
  public final FrameLayout bottomInfoContainer;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout gradient;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView tagsRecycler;

  @NonNull
  public final FrameLayout topInfoContainer;

  /**
   * Takes the references as bind found them; a direct caller must pass non-null views in this
   * exact parameter order.
   */
  public CreatorInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout awardsContainer, @NonNull RecyclerView awardsList,
      @NonNull FrameLayout bottomInfoContainer, @NonNull ImageView btnClose,
      @NonNull FrameLayout gradient, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView tagsRecycler, @NonNull FrameLayout topInfoContainer) {
    this.rootView = rootView;
    this.awardsContainer = awardsContainer;
    this.awardsList = awardsList;
    this.bottomInfoContainer = bottomInfoContainer;
    this.btnClose = btnClose;
    this.gradient = gradient;
    this.scrollView = scrollView;
    this.tagsRecycler = tagsRecycler;
    this.topInfoContainer = topInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only attaches when attachToParent is true, and then parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.creator_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorInfoDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If btnClose is missing, the first three lookups succeed and break leaves the block with id
    // set to R.ViewIds.btnClose. The views from gradient to topInfoContainer are then never
    // searched.
    missingId: {
      id = R.ViewIds.awardsContainer;
      FrameLayout awardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (awardsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.awardsList;
      RecyclerView awardsList = ViewBindings.findChildViewById(rootView, id);
      if (awardsList == null) {
        break missingId;
      }

      id = R.ViewIds.bottomInfoContainer;
      FrameLayout bottomInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // R.ViewIds.gradient is the same id that carousel_item uses for a Group; here the view found
      // must be a FrameLayout, or the typed assignment throws ClassCastException.
      id = R.ViewIds.gradient;
      FrameLayout gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.tagsRecycler;
      RecyclerView tagsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.topInfoContainer;
      FrameLayout topInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (topInfoContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new CreatorInfoDialogBinding((ConstraintLayout) rootView, awardsContainer, awardsList,
          bottomInfoContainer, btnClose, gradient, scrollView, tagsRecycler, topInfoContainer);
    }
    // Runs only after a break, so the message names the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
