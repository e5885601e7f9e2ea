/*
 * Answers every tooltip check with yes, whatever view or tooltip is passed.
 */
package app.div.impl;

import android.view.View;

import com.yandex.div.core.DivTooltipRestrictor;
import com.yandex.div2.DivTooltip;

/** Allows every tooltip to be shown. */
public final class AlwaysShowTooltipRestrictor implements DivTooltipRestrictor {
    @Override
    public boolean canShowTooltip(View view, DivTooltip tooltip) {
        return true;
    }
}
