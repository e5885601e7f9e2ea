/*
 * Collects the root ConstraintLayout of fragment_choose_language_tv and eight of its children,
 * among them a nested ConstraintLayout and a RecyclerView, into final fields. inflate builds the
 * tree from that layout and passes the root to bind. bind looks up each child by id and calls the
 * constructor only once all eight are found. The first absent child ends bind with a
 * NullPointerException naming its resource, and getRoot returns the root that bind was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class FragmentChooseLanguageTvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout genresTitle;

  @NonNull
  public final ImageView leftOverlay;

  /**
   * A second ConstraintLayout inside the root; it is found by id like any other child and is a
   * different object from rootView.
   */
  @NonNull
  public final ConstraintLayout recyclerLayout;

  @NonNull
  public final ImageView recyclerOverlay;

  @NonNull
  public final ImageView topOverlay;

  @NonNull
  public final RecyclerView verticalRecycler;

  public FragmentChooseLanguageTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomOverlay, @NonNull FrameLayout container,
      @NonNull FrameLayout genresTitle, @NonNull ImageView leftOverlay,
      @NonNull ConstraintLayout recyclerLayout, @NonNull ImageView recyclerOverlay,
      @NonNull ImageView topOverlay, @NonNull RecyclerView verticalRecycler) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.container = container;
    this.genresTitle = genresTitle;
    this.leftOverlay = leftOverlay;
    this.recyclerLayout = recyclerLayout;
    this.recyclerOverlay = recyclerOverlay;
    this.topOverlay = topOverlay;
    this.verticalRecycler = verticalRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseLanguageTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseLanguageTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the parent, if any, only supplies layout
    // params; addView below needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_language_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLanguageTvBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order below, which decides what is reported when several views are
    // missing: if both genresTitle and verticalRecycler are absent, genresTitle is named.
    missingId: {
      id = R.ViewIds.bottomOverlay;
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.ViewIds.genresTitle;
      FrameLayout genresTitle = ViewBindings.findChildViewById(rootView, id);
      if (genresTitle == null) {
        break missingId;
      }

      id = R.ViewIds.leftOverlay;
      ImageView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.recyclerLayout;
      ConstraintLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.ViewIds.recyclerOverlay;
      ImageView recyclerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.topOverlay;
      ImageView topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.verticalRecycler;
      // The generic lookup casts at this assignment, so a view of another type under this id
      // throws ClassCastException instead of breaking out.
      RecyclerView verticalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (verticalRecycler == null) {
        break missingId;
      }

      return new FragmentChooseLanguageTvBinding((ConstraintLayout) rootView, bottomOverlay,
          container, genresTitle, leftOverlay, recyclerLayout, recyclerOverlay, topOverlay,
          verticalRecycler);
    }
    // Only reached through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
