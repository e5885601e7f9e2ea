/*
 * Accepts view id assignments and popup menu item click reports, then drops them, keeping no
 * state.
 */
package app.div.impl;

import android.view.View;

import com.yandex.div.core.DivAutoLogger;

/** DivAutoLogger that ignores all calls. */
public final class NoOpDivAutoLogger implements DivAutoLogger {
    @Override public void setId(View view, String id) {}
    @Override public void logPopupMenuItemClick(View anchor, int index, String itemId) {}
}
