/*
 * Click handler for one language item on the phone screen. A click moves the selected styling from
 * the previously selected TextView to this one. It records the item id in the LongRef that
 * LanguageActionHandler reads on continue. It then rebuilds the button container from a JSON
 * config.
 */
package qc

import android.view.View
import android.widget.TextView
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.R
import com.dradarex.android.data.models.Category
import com.dradarex.android.ui.onboarding.ChooseLanguageFragment
import com.dradarex.android.utils.getJsonConfigValue
import kotlin.jvm.internal.Ref

class LanguageItemClickListener(
    val selectedLanguageView: Ref.ObjectRef<TextView?>,
    val textView: TextView,
    val selectedLanguageId: Ref.LongRef,
    val item: Category,
    val fragment: ChooseLanguageFragment,
    val viewsContext: ViewsContext
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Unselect previous
        selectedLanguageView.element?.apply {
            setBackgroundResource(R.drawable.language_unselected_bg)
            setTextColor(fragment.requireContext().getColor(R.color.text_gray))
        }

        // Select current
        textView.apply {
            setBackgroundResource(R.drawable.language_selected_bg)
            setTextColor(fragment.requireContext().getColor(R.color.language_selected_text_color))
        }

        selectedLanguageId.element = item.id
        selectedLanguageView.element = textView


        val context = fragment.requireContext()
        // Tablets get their own config file; the same name serves as both the view title and the
        // config lookup key.
        val jsonTitle = if (isTablet(context)) {
            "choose_language_screen_enabled_btn_tablet.json"
        } else {
            "choose_language_screen_enabled_btn.json"
        }
        FastAdd.createFastAddView(
            fragment.binding.buttonContainer,
            viewsContext,
            jsonTitle,
            fragment.activity.getJsonConfigValue(jsonTitle)
        )
    }
}
