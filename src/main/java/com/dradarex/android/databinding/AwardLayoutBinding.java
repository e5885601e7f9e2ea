/*
 * Gives typed access to the award_layout views. inflate loads the layout detached, optionally
 * attaches it, and passes the root to bind. bind finds the image and text children by ID, reuses
 * the root itself as awardLayout, and throws with the resource name of whichever child is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class AwardLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView awardImage;

  @NonNull
  public final LinearLayout awardLayout;

  @NonNull
  public final TextView awardText;

  public AwardLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView awardImage,
      @NonNull LinearLayout awardLayout, @NonNull TextView awardText) {
    this.rootView = rootView;
    this.awardImage = awardImage;
    this.awardLayout = awardLayout;
    this.awardText = awardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.award_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error below.
    int id;
    missingId: {
      id = R.id.awardImage;
      ImageView awardImage = ViewBindings.findChildViewById(rootView, id);
      if (awardImage == null) {
        break missingId;
      }

      // awardLayout is the root cast to LinearLayout, not a lookup, so it and rootView are the
      // same object and this step cannot break out of the block.
      LinearLayout awardLayout = (LinearLayout) rootView;

      id = R.id.awardText;
      TextView awardText = ViewBindings.findChildViewById(rootView, id);
      if (awardText == null) {
        break missingId;
      }

      // Both LinearLayout arguments are the same view; a root of another class has already failed
      // with ClassCastException at the awardLayout cast above, before awardText is checked.
      return new AwardLayoutBinding((LinearLayout) rootView, awardImage, awardLayout, awardText);
    }
    // If only awardText is absent, id is R.id.awardText here because the image check already
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
