package app.div.impl;

import com.yandex.div.core.DivPreloader;

/** Preload reference whose cancel does nothing. */
public final class NoOpPreloadReference implements DivPreloader.PreloadReference {
    /**
     * Nothing is stopped, so calling this any number of times has no effect.
     */
    @Override public void cancel() {}
}
