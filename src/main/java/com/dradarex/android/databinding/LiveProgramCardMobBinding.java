/*
 * Binds the live_program_card_mob layout, rooted in a ConstraintLayout, to five children. Its
 * collapsedGroup is a LinearLayout rather than a ConstraintLayout Group, and it has no
 * programInfoLayout, startLeftTimeCircle or startTime, so code handling both program card bindings
 * must not assume the same field types or set. Creation runs inflate, then bind, which verifies
 * each child before calling the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class LiveProgramCardMobBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout collapsedGroup;

  @NonNull
  public final TextView collapsedText;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final ImageView liveCircle;

  @NonNull
  public final TextView title;

  public LiveProgramCardMobBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout collapsedGroup, @NonNull TextView collapsedText,
      @NonNull TextView leftTime, @NonNull ImageView liveCircle, @NonNull TextView title) {
    this.rootView = rootView;
    this.collapsedGroup = collapsedGroup;
    this.collapsedText = collapsedText;
    this.leftTime = leftTime;
    this.liveCircle = liveCircle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveProgramCardMobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveProgramCardMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns this layout's root; it is then added by hand when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.live_program_card_mob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveProgramCardMobBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.ViewIds.collapsedGroup;
      // The cast to LinearLayout applies only once a view is found; a view with this id but of
      // another type throws ClassCastException instead of the missing-view message.
      LinearLayout collapsedGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsedGroup == null) {
        break missingId;
      }

      id = R.ViewIds.collapsedText;
      TextView collapsedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (collapsedText == null) {
        break missingId;
      }

      id = R.ViewIds.leftTime;
      TextView leftTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.ViewIds.liveCircle;
      ImageView liveCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveCircle == null) {
        break missingId;
      }

      // title is looked up last, so when several children are missing the message names the
      // earliest in this order, for example collapsedText before title.
      id = R.ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LiveProgramCardMobBinding((ConstraintLayout) rootView, collapsedGroup,
          collapsedText, leftTime, liveCircle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
