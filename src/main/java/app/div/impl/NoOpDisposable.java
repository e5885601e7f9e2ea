package app.div.impl;

import com.yandex.div.core.Disposable;

/** Disposable whose close does nothing. */
public final class NoOpDisposable implements Disposable {
    /**
     * There is nothing to release, so repeated calls have no effect.
     */
    @Override public void close() {}
}
