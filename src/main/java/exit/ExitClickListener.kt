/*
 * The index is fixed per button; any value other than 0 acts as yes, finishing this activity and
 * those below it that share its affinity.
 */
package exit

import android.view.View
import com.dradarex.android.ui.exit.ExitAppFragment

/**
 * Index 0 is "no": back to the screen the user came from; 1 is "yes": the app closes.
 */
class ExitClickListener(private val fragment: ExitAppFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (index == 0) fragment.navigateBack() else fragment.requireActivity().finishAffinity()
    }
}
