/*
 * Gives typed access to the bottom_sheet_dialog layout, whose only bound view is its root
 * FrameLayout, exposed both as rootView and as dialogContainer. inflate loads it detached and
 * optionally attaches it, and bind wraps the view.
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

public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogContainer;

  public BottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogContainer) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard, and it reports
    // a null view by the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than looked up, so a non-FrameLayout root throws ClassCastException
    // here.
    FrameLayout dialogContainer = (FrameLayout) rootView;

    return new BottomSheetDialogBinding((FrameLayout) rootView, dialogContainer);
  }
}
