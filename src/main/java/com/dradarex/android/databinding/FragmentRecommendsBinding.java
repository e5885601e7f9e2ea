/*
 * Holds typed references to the root ConstraintLayout of the fragment_recommends layout and six of
 * its children, one of which is also wrapped as a nested ViewHeaderBinding. The inflate methods
 * build the view tree and pass its root to bind. bind looks up each child once and either
 * constructs the binding or throws naming the first missing ID. The final fields never change
 * after construction.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class FragmentRecommendsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout gradient;

  @NonNull
  public final ViewHeaderBinding header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final FrameLayout recommendedContainer;

  @NonNull
  public final FrameLayout remoteLayout;

  public FragmentRecommendsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout gradient,
      @NonNull ViewHeaderBinding header, @NonNull RecyclerView list,
      @NonNull ProgressBar progressView, @NonNull FrameLayout recommendedContainer,
      @NonNull FrameLayout remoteLayout) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.header = header;
    this.list = list;
    this.progressView = progressView;
    this.recommendedContainer = recommendedContainer;
    this.remoteLayout = remoteLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without layout params from a parent,
    // so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so it returns the layout's own root rather
    // than the parent, which is what bind needs; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_recommends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // id is overwritten before every lookup, so after a break it holds the first ID that failed;
    // the lookup order decides which ID is reported when several are missing.
    missingId: {
      id = R.id.gradient;
      FrameLayout gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewHeaderBinding binding_header = ViewHeaderBinding.bind(header);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recommendedContainer;
      FrameLayout recommendedContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendedContainer == null) {
        break missingId;
      }

      id = R.id.remoteLayout;
      FrameLayout remoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (remoteLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, and only
      // after every child was found.
      return new FragmentRecommendsBinding((ConstraintLayout) rootView, gradient, binding_header, list,
          progressView, recommendedContainer, remoteLayout);
    }
    // For example, with list absent, id still holds R.id.list and the message ends with a name in
    // package:type/entry form ending in id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
