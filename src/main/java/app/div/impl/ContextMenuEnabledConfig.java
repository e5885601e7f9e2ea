package app.div.impl;

import com.yandex.div.core.DivViewConfig;

/** Enables the context menu for div views. */
public final class ContextMenuEnabledConfig implements DivViewConfig {
    @Override
    public boolean isContextMenuEnabled() {
        // This answer is constant, so nothing at runtime switches the context menu off here.
        return true;
    }
}
