/*
 * Fills the languages dialog: the activity builds the recycler list from the JSON with a
 * DialogActionLambda bound to this dialog, then a divider decoration is added.
 */
package app.languages

import android.app.AlertDialog
import com.dradarex.android.R
import com.dradarex.android.databinding.LanguagesDialogBinding
import com.dradarex.android.ui.languages.LanguagesDividerItemDecoration
import com.dradarex.android.ui.languages.LanguagesFragment
import com.dradarex.android.ui.main.BaseActivity
import app.creator.DialogActionLambda
import org.json.JSONObject

class LanguagesDialogSetup(
    private val activity: BaseActivity,
    private val binding: LanguagesDialogBinding,
    private val json: JSONObject,
    private val fragment: LanguagesFragment,
    private val dialog: AlertDialog
) {
    fun setup() {
        activity.createList(
            binding.recyclerView,
            false,
            json,
            DialogActionLambda(json, activity, dialog,1)
        )
        // The second argument uses integer math on one dp in pixels; for example 3px per dp gives
        // 3 * 3 / 4 = 2px, and 1px per dp gives 0.
        binding.recyclerView.addItemDecoration(
            LanguagesDividerItemDecoration(
                fragment.dpToPx(12),
                fragment.dpToPx(1) * 3 / 4,
                fragment.requireContext().getColor(R.color.languages_delimiter_color)
            )
        )
    }

}
