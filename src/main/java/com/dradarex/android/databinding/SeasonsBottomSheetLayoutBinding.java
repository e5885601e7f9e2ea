/*
 * Wraps the root ConstraintLayout of the seasons bottom sheet layout, with no child views to look
 * up. inflate builds R.layout.seasons_bottom_sheet_layout, adds it to the parent when asked, and
 * passes it to bind, which only checks for null and casts.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dradarex.android.R;

public final class SeasonsBottomSheetLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public SeasonsBottomSheetLayoutBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonsBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonsBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seasons_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonsBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected with a message naming the parameter, even though it is annotated @NonNull.
    // Casting null would succeed, so without this check the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SeasonsBottomSheetLayoutBinding((ConstraintLayout) rootView);
  }
}
