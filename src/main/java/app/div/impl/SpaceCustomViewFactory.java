package app.div.impl;

import android.widget.Space;

import com.yandex.div.core.DivCustomViewFactory;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivCustom;

/** Creates an empty Space for a custom div; the listener is not notified. */
public final class SpaceCustomViewFactory implements DivCustomViewFactory {
    @Override
    public void create(DivCustom data, Div2View divView,
                       OnViewCreatedListener creationListener) {
        // The Space is discarded and the listener is never called, so no view is delivered.
        new Space(divView.getContext());
    }
}
