/*
 * Binds the creator_layout layout, whose root FrameLayout is itself the view held as creatorLogo.
 * bind therefore does no child search and passes the same object as both rootView and creatorLogo.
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

public final class CreatorLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout creatorLogo;

  public CreatorLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout creatorLogo) {
    this.rootView = rootView;
    this.creatorLogo = creatorLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.creator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorLayoutBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // creatorLogo is the root cast again, not a child lookup, so both fields always point to one
    // view. A root of any other class throws ClassCastException.
    FrameLayout creatorLogo = (FrameLayout) rootView;

    return new CreatorLayoutBinding((FrameLayout) rootView, creatorLogo);
  }
}
