/*
 * On every focus change, gained or lost, it first sets the views context's colour data for the new
 * state, then rebuilds the button's view from the yes/no JSON resource and the configuration value
 * getJsonConfigValue reads from that JSON.
 */
package exit

import android.view.View
import android.widget.FrameLayout
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.R
import com.dradarex.android.ui.exit.ExitAppFragment
import com.dradarex.android.utils.getJsonConfigValue

/**
 * Redraws a yes/no button (index 0 no, 1 yes) in its focused gradient or its translucent colour
 * as focus comes and goes.
 */
class ExitFocusChangeListener(
    private val fragment: ExitAppFragment,
    private val viewsContext: ViewsContext,
    private val index: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        with(fragment) { viewsContext.addColorData(hasFocus) }
        val json = fragment.getString(R.string.yes_no_button_exit_tv_json)
        // The cast requires the listener to sit on a FrameLayout; any other view type throws
        // ClassCastException here.
        FastAdd.createFastAddView(view as FrameLayout, viewsContext, json, getJsonConfigValue(fragment.activity, json))
    }
}
