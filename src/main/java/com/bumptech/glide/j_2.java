/*
 * Binds a view as a Glide target whose ready, failed and a callbacks all do nothing, so loads
 * change nothing on it.
 */
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class j_2 extends CustomViewTarget<View, Object> {

  /**
   * hint is not kept; only the view reaches the superclass.
   */
  public j_2(View view, int hint) {
    super(view);
  }

  @Override
  public void onResourceReady(Object resource, Transition transition) {}

  @Override
  public void onLoadFailed(Drawable errorDrawable) {}

  @Override
  public void a() {}
}
