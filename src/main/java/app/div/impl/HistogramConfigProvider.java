/*
 * Returns one of two objects from get, picked by the type fixed at construction.
 */
package app.div.impl;

import com.yandex.div.histogram.HistogramConfiguration;

import javax.inject.Provider;

/** Provides a histogram dependency chosen by the type passed in. */
public final class HistogramConfigProvider implements Provider {
    public final int type;

    public HistogramConfigProvider(int type) {
        this.type = type;
    }

    @Override
    public Object get() {
        // Type 0 gives the shared default configuration; any other value, such as 3, builds a new
        // HistogramComponent(1) on each call.
        switch (type) {
            case 0:
                return HistogramConfiguration.DEFAULT;
            default:
                return new histogram.HistogramComponent(1);
        }
    }
}
