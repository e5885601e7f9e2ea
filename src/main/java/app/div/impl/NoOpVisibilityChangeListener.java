package app.div.impl;

import com.yandex.div.core.DivVisibilityChangeListener;

import java.util.Map;

/** Visibility listener that ignores all changes. */
public final class NoOpVisibilityChangeListener implements DivVisibilityChangeListener {
    /**
     * The map is never read, so null or empty maps are accepted.
     */
    @Override
    public void onViewsVisibilityChanged(Map changedViews) {
    }
}
