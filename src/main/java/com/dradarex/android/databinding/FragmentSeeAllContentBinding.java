/*
 * Wraps the inflated "see all" content layout in an object holding typed references to its six
 * required child views. The inflate overloads create the view tree and pass its root to bind. bind
 * resolves each id in turn and either constructs the binding or throws, naming the first view it
 * could not find.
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

public final class FragmentSeeAllContentBinding implements ViewBinding {
  /**
   * bind casts the incoming root to ConstraintLayout, so any other root class fails before
   * construction.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final FrameLayout gradient;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final FrameLayout remoteLayout;

  @NonNull
  public final FrameLayout textContainer;

  /**
   * No null checks are made here; the guarantee that every view exists comes only from bind.
   */
  public FragmentSeeAllContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull FrameLayout gradient, @NonNull RecyclerView list,
      @NonNull ProgressBar progressView, @NonNull FrameLayout remoteLayout,
      @NonNull FrameLayout textContainer) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.gradient = gradient;
    this.list = list;
    this.progressView = progressView;
    this.remoteLayout = remoteLayout;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeAllContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeAllContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches by itself, so the returned view is the layout root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_see_all_content, parent, false);
    // When attaching, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeeAllContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw below can name whichever view was missing.
    int id;
    missingId: {
      id = R.ViewIds.backBtn;
      // A view with this id but a different class fails with ClassCastException at this
      // assignment.
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        // Leaves the labeled block at once; later ids are not checked, so only the first missing
        // view in this order is reported.
        break missingId;
      }

      id = R.ViewIds.gradient;
      FrameLayout gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.ViewIds.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.ViewIds.remoteLayout;
      FrameLayout remoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (remoteLayout == null) {
        break missingId;
      }

      id = R.ViewIds.textContainer;
      FrameLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      return new FragmentSeeAllContentBinding((ConstraintLayout) rootView, backBtn, gradient, list,
          progressView, remoteLayout, textContainer);
    }
    // Turns the failing id into its resource name, giving a message that points at the layout
    // entry missing from the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
