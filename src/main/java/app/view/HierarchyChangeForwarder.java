/*
 * Watches a CoordinatorLayout's child additions and removals and passes each event on to the
 * layout's own hierarchy listener. That listener may be null, in which case the event is only
 * handled here.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout layout;

    public HierarchyChangeForwarder(CoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // An added child is only forwarded and does not trigger a child-change pass.
        if (layout.mOnHierarchyChangeListener != null) layout.mOnHierarchyChangeListener.onChildViewAdded(parent, child);
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        // A removal first makes the layout run its child-change pass with event code 2, and only
        // then notifies the listener.
        layout.onChildViewsChanged(2);
        if (layout.mOnHierarchyChangeListener != null) layout.mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
    }
}
