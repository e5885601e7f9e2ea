/*
 * Binds the epg_board_times layout, a ConstraintLayout holding a date area, a times list, and
 * previous and next scroll buttons. inflate builds the tree from the layout resource and passes it
 * to bind, which resolves five child views by ID and stores them with the root. Each lookup must
 * succeed before the next one runs. The first missing view stops the search and is named in a
 * NullPointerException.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

/**
 * Holds the root and its five children; every field is final and set once by the constructor.
 */
public final class EpgBoardTimesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dateLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView nextScrollButton;

  @NonNull
  public final ImageView prevScrollButton;

  @NonNull
  public final RecyclerView timesList;

  public EpgBoardTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dateLayout, @NonNull TextView dateTextView,
      @NonNull ImageView nextScrollButton, @NonNull ImageView prevScrollButton,
      @NonNull RecyclerView timesList) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateTextView = dateTextView;
    this.nextScrollButton = nextScrollButton;
    this.prevScrollButton = prevScrollButton;
    this.timesList = timesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgBoardTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgBoardTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, the root is added to
    // parent just after this line, and parent must then be non-null.
    View root = inflater.inflate(R.layout.epg_board_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgBoardTimesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it identifies the failing view.
    // For example, if dateLayout and dateTextView resolve but nextScrollButton does not, the
    // message names nextScrollButton and the last two IDs are never looked up.
    missingId: {
      id = R.ViewIds.dateLayout;
      FrameLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.ViewIds.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.ViewIds.nextScrollButton;
      ImageView nextScrollButton = ViewBindings.findChildViewById(rootView, id);
      if (nextScrollButton == null) {
        break missingId;
      }

      id = R.ViewIds.prevScrollButton;
      ImageView prevScrollButton = ViewBindings.findChildViewById(rootView, id);
      if (prevScrollButton == null) {
        break missingId;
      }

      id = R.ViewIds.timesList;
      RecyclerView timesList = ViewBindings.findChildViewById(rootView, id);
      if (timesList == null) {
        break missingId;
      }

      return new EpgBoardTimesBinding((ConstraintLayout) rootView, dateLayout, dateTextView,
          nextScrollButton, prevScrollButton, timesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
