/*
 * Renders each Category as a row in a dropdown list. The row whose title equals the text currently
 * shown by dropdownView is marked selected: its background is visible and its text is white, while
 * other rows have gray text.
 */
package com.dradarex.android.ui.languages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import com.dradarex.android.R
import com.dradarex.android.data.models.Category

class LanguagesAdapter(context: Context, items: List<Category>, val dropdownView: View) :
    ArrayAdapter<Category>(context, 0, items) {

    val inflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when one is passed in, inflating item_language only when it is
        // null.
        val rowView = convertView ?: inflater.inflate(R.layout.item_language, parent, false)

        getItem(position)?.let { item ->
            val tvLanguage = rowView.findViewById<TextView>(R.id.languageTitle)
            val selectedBg = rowView.findViewById<FrameLayout>(R.id.selectedLanguageBackground)

            tvLanguage.text = item.title

            // Only a TextView dropdownView can match; any other view type gives null, so no row is
            // selected.
            val isSelected = item.title == (dropdownView as? TextView)?.text?.toString()
            selectedBg.visibility = if (isSelected) View.VISIBLE else View.GONE

            tvLanguage.setTextColor(
                context.getColor(
                    if (isSelected) R.color.text_white else R.color.text_gray
                )
            )
        }

        return rowView
    }
}
