/*
 * Binds the program_info_dialog layout, whose root is a LinearLayout. bind looks up five required
 * children in field order: a header container, two FrameLayout info containers, a program icon and
 * a ScrollView. It then hands them to the constructor. inflate creates the tree and delegates to
 * bind, so both entry points apply the same checks. The binding is immutable and only holds
 * references, so swapping content inside the containers is left to the code that uses it.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class ProgramInfoDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * This container and programInfoContainer are both FrameLayout. The binding treats them as two
   * separate required children, each looked up by its own ID.
   */
  @NonNull
  public final FrameLayout noEpgProgramInfoContainer;

  @NonNull
  public final ImageView programIcon;

  @NonNull
  public final FrameLayout programInfoContainer;

  @NonNull
  public final ScrollView programInfoScrollView;

  public ProgramInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout headerContainer, @NonNull FrameLayout noEpgProgramInfoContainer,
      @NonNull ImageView programIcon, @NonNull FrameLayout programInfoContainer,
      @NonNull ScrollView programInfoScrollView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.noEpgProgramInfoContainer = noEpgProgramInfoContainer;
    this.programIcon = programIcon;
    this.programInfoContainer = programInfoContainer;
    this.programInfoScrollView = programInfoScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params and left detached, so this method returns
    // the dialog root. It is attached next only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.program_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramInfoDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // id is set before each lookup, so the break leaves it on the first child that is missing. The
    // remaining children are not searched.
    missingId: {
      id = R.ViewIds.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.ViewIds.noEpgProgramInfoContainer;
      FrameLayout noEpgProgramInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (noEpgProgramInfoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.programIcon;
      ImageView programIcon = ViewBindings.findChildViewById(rootView, id);
      if (programIcon == null) {
        break missingId;
      }

      id = R.ViewIds.programInfoContainer;
      FrameLayout programInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (programInfoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.programInfoScrollView;
      ScrollView programInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (programInfoScrollView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException.
      return new ProgramInfoDialogBinding((LinearLayout) rootView, headerContainer,
          noEpgProgramInfoContainer, programIcon, programInfoContainer, programInfoScrollView);
    }
    // Only a failed lookup reaches this point, and the message carries the resource name of that
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
