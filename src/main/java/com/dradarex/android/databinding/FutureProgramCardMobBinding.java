/*
 * Wraps one inflated future program card layout. inflate creates the views from the layout
 * resource and can attach them to a parent. bind looks up the four required children by ID and
 * fails at once if any is absent. The finished object exposes the root and those children as final
 * fields.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

/**
 * Binds future_program_card_mob: the collapsed group with the title and start time of a program
 * still to come.
 */
public final class FutureProgramCardMobBinding implements ViewBinding {
  /**
   * This is the inflated root returned by getRoot; bind casts the view it receives to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout collapsedGroup;

  @NonNull
  public final TextView collapsedText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView startTime;

  /**
   * The constructor only stores views that have already been found and does no lookups itself, so
   * bind is the normal way to build one.
   */
  public FutureProgramCardMobBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout collapsedGroup, @NonNull TextView collapsedText,
      @NonNull TextView title, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.collapsedGroup = collapsedGroup;
    this.collapsedText = collapsedText;
    this.title = title;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes are not applied, and the view is never
   * attached.
   */
  @NonNull
  public static FutureProgramCardMobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FutureProgramCardMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done below when requested.
    View root = inflater.inflate(R.layout.future_program_card_mob, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FutureProgramCardMobBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // The labeled block lets each failed lookup break past the return straight to the error code,
    // with id still holding that lookup's ID.
    missingId: {
      // Lookups run in field order, so if several views are absent, collapsedGroup is reported
      // before startTime.
      id = R.ViewIds.collapsedGroup;
      LinearLayout collapsedGroup = ViewBindings.findChildViewById(rootView, id);
      if (collapsedGroup == null) {
        break missingId;
      }

      id = R.ViewIds.collapsedText;
      TextView collapsedText = ViewBindings.findChildViewById(rootView, id);
      if (collapsedText == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new FutureProgramCardMobBinding((ConstraintLayout) rootView, collapsedGroup,
          collapsedText, title, startTime);
    }
    // id holds the first missing ID, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example one ending in id/title when only
    // title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
