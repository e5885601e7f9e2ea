/*
 * Gives the future program card layout typed access to its ConstraintLayout root and seven
 * children: a constraint Group, four TextViews, an ImageView and a LinearLayout. Both inflate
 * overloads inflate detached, attach by hand when asked, and then call bind. bind finds each child
 * by id in a fixed order and returns an instance only when all seven are found. Otherwise it
 * throws NullPointerException naming the first missing view. The root is cast, so it must be a
 * ConstraintLayout.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class FutureProgramCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
   * references, so changing it shows or hides several card views at once.
   */
  @NonNull
  public final Group collapsedGroup;

  @NonNull
  public final TextView collapsedText;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView dateStartTimeCircle;

  @NonNull
  public final LinearLayout programInfoLayout;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView title;

  public FutureProgramCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group collapsedGroup, @NonNull TextView collapsedText, @NonNull TextView date,
      @NonNull ImageView dateStartTimeCircle, @NonNull LinearLayout programInfoLayout,
      @NonNull TextView startTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.collapsedGroup = collapsedGroup;
    this.collapsedText = collapsedText;
    this.date = date;
    this.dateStartTimeCircle = dateStartTimeCircle;
    this.programInfoLayout = programInfoLayout;
    this.startTime = startTime;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FutureProgramCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FutureProgramCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is always inflated detached, and parent only supplies layout params; with
    // attachToParent true, a null parent fails on addView.
    View root = inflater.inflate(R.layout.future_program_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FutureProgramCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Group is looked up like any other view, so its id must be declared in the layout as a
      // Group, or the assignment throws ClassCastException.
      id = R.ViewIds.collapsedGroup;
      Group collapsedGroup = ViewBindings.findChildViewById(rootView, id);
      if (collapsedGroup == null) {
        break missingId;
      }

      id = R.ViewIds.collapsedText;
      TextView collapsedText = ViewBindings.findChildViewById(rootView, id);
      if (collapsedText == null) {
        break missingId;
      }

      id = R.ViewIds.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.ViewIds.dateStartTimeCircle;
      ImageView dateStartTimeCircle = ViewBindings.findChildViewById(rootView, id);
      if (dateStartTimeCircle == null) {
        break missingId;
      }

      id = R.ViewIds.programInfoLayout;
      LinearLayout programInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (programInfoLayout == null) {
        break missingId;
      }

      id = R.ViewIds.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven lookups succeeded. collapsedText, date, startTime and title are all TextView, so
      // reordering these arguments would compile but bind the wrong text views.
      return new FutureProgramCardBinding((ConstraintLayout) rootView, collapsedGroup,
          collapsedText, date, dateStartTimeCircle, programInfoLayout, startTime, title);
    }
    // getResourceName converts the id from the failing step into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
