/*
 * Serves as one pre-draw listener for three kinds of target, chosen by the mode fixed at
 * construction. Mode 0 makes a CoordinatorLayout run its child-change pass, and mode 1 invalidates
 * a GhostViewPort and ends its pending view transition. Any other mode checks a RotationTracker's
 * view for a rotation change. Every branch returns true, so the frame that triggered the callback
 * always draws.
 */
package app.view;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.GhostViewPort;

import widget.RotationTracker;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	public final int mode;
	/**
	 * The target is cast to the class that matches the mode, so a mismatched pair fails with
	 * ClassCastException on the first pre-draw.
	 */
	public final Object target;

	public PreDrawListener(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final boolean onPreDraw() {
		switch (mode) {
			case 0:
				((CoordinatorLayout) target).onChildViewsChanged(0);
				return true;

			case 1: {
				GhostViewPort T = (GhostViewPort) target;
				T.postInvalidateOnAnimation();
				if (T.mStartParent != null && T.mStartView != null) {
					T.mStartParent.endViewTransition(T.mStartView);
					T.mStartParent.postInvalidateOnAnimation();
					// Clearing both references makes the transition end only once, even though the
					// listener runs before every frame.
					T.mStartParent = null;
					T.mStartView = null;
				}
				return true;
			}

			default: {
				RotationTracker T = (RotationTracker) target;
				float v= T.view.getRotation();
				// The callback fires only when the rotation differs from the last value seen, and
				// the stored value is updated before the callback runs.
				if (T.lastRotation != v) {
					T.lastRotation =v
					;
					T.onRotationChanged();
				}
				return true;
			}
		}
	}
}
