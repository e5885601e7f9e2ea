/*
 * Fills the languages dialog list from json through the activity and adds divider lines to it. The
 * callback passed to createList takes the first object of the "p5" array and hands it to
 * handleAction as a LANGUAGES_DIALOG action. It then dismisses the dialog whether or not "p5"
 * exists. The dividers use 12 dp of padding, a line three quarters of the 1 dp pixel size, and the
 * languages delimiter color.
 */
package app.creator

import android.app.AlertDialog
import app.callbacks.ActionType
import com.dradarex.android.R
import com.dradarex.android.databinding.LanguagesDialogBinding
import com.dradarex.android.ui.creator.CreatorFragment
import com.dradarex.android.ui.languages.LanguagesDividerItemDecoration
import com.dradarex.android.ui.main.BaseActivity
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Coroutine body that fills the languages dialog list and adds its dividers. */
class LanguagesDialogSetupLambda(
    private val activity: BaseActivity,
    private val binding: LanguagesDialogBinding,
    private val json: JSONObject,
    private val fragment: CreatorFragment,
    private val dialog: AlertDialog,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val recyclerView = binding.recyclerView
        activity.createList(recyclerView, false, json, {
            val p5 = json.optJSONArray("p5")
            if (p5 != null) {
                // optJSONObject returns null for an empty array or a non-object entry, and that
                // null is passed on to handleAction.
                val firstItem = p5.optJSONObject(0)
                activity.handleAction(firstItem, ActionType.LANGUAGES_DIALOG)
            }
            dialog.dismiss()
        })

        val pxPadding = fragment.dpToPx(12)
        val pxLineWidth = fragment.dpToPx(1) * 3 / 4
        val colorDelimiter = fragment.requireContext().getColor(R.color.languages_delimiter_color)
        val languagesDecorator = LanguagesDividerItemDecoration(pxPadding, pxLineWidth, colorDelimiter)
        binding.recyclerView.addItemDecoration(languagesDecorator)
    }
}
