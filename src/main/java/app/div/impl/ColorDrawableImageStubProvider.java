package app.div.impl;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.yandex.div.core.Div2ImageStubProvider;

/** Supplies a plain colour drawable as the image stub. */
public final class ColorDrawableImageStubProvider implements Div2ImageStubProvider {
    @Override
    public Drawable getImageStubDrawable(int color) {
        // Each call returns a new drawable, so changing one stub leaves the others untouched.
        return new ColorDrawable(color);
    }
}
