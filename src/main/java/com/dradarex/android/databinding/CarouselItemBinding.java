/*
 * Holds typed references to the views of the carousel_item layout so callers avoid repeated id
 * lookups. Callers either call inflate, which inflates the layout, adds it to a parent if asked
 * and passes the root to bind, or call bind directly on a view that is already inflated. bind
 * looks up the eight child views in a fixed order and builds the holder only when all of them are
 * found. Otherwise it throws with the resource name of the first missing id. The fields are final
 * and set once in the constructor, so the holder does not change after it is created.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class CarouselItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final FrameLayout creatorContainer;

  @NonNull
  public final Group gradient;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout infoContainerTv;

  @NonNull
  public final ImageView leftOverlay;

  @NonNull
  public final ImageView topOverlay;

  @NonNull
  public final FrameLayout topTextContainer;

  /**
   * Stores the references as given, with no checks of its own; bind is the path that makes sure
   * none of them is null.
   */
  public CarouselItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomOverlay,
      @NonNull FrameLayout creatorContainer, @NonNull Group gradient, @NonNull ImageView imageView,
      @NonNull FrameLayout infoContainerTv, @NonNull ImageView leftOverlay,
      @NonNull ImageView topOverlay, @NonNull FrameLayout topTextContainer) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.creatorContainer = creatorContainer;
    this.gradient = gradient;
    this.imageView = imageView;
    this.infoContainerTv = infoContainerTv;
    this.leftOverlay = leftOverlay;
    this.topOverlay = topOverlay;
    this.topTextContainer = topTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching happens separately below, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A labelled block lets each failed lookup jump straight to the error path with break; only a
    // full match reaches the return inside it. For example, if imageView is absent, the block is
    // left after four lookups with id equal to R.ViewIds.imageView, and the last four views are
    // never searched.
    missingId: {
      id = R.ViewIds.bottomOverlay;
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.creatorContainer;
      FrameLayout creatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (creatorContainer == null) {
        break missingId;
      }

      id = R.ViewIds.gradient;
      Group gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.ViewIds.infoContainerTv;
      FrameLayout infoContainerTv = ViewBindings.findChildViewById(rootView, id);
      if (infoContainerTv == null) {
        break missingId;
      }

      id = R.ViewIds.leftOverlay;
      ImageView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.topOverlay;
      ImageView topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.topTextContainer;
      FrameLayout topTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (topTextContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException.
      return new CarouselItemBinding((ConstraintLayout) rootView, bottomOverlay, creatorContainer,
          gradient, imageView, infoContainerTv, leftOverlay, topOverlay, topTextContainer);
    }
    // Reached only through break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
