/*
 * Renders each TagContent as a dropdown row showing its title, and highlights the row whose title
 * matches the text currently shown in dropdownView. Highlighted rows show the background and use
 * white text; all others hide it and use gray text.
 */
package com.dradarex.android.ui.creator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import com.dradarex.android.R
import com.dradarex.android.domain.models.TagContent

class GenresAdapter(context: Context, items: List<TagContent>,private val dropdownView: View) : ArrayAdapter<TagContent>(context, 0, items) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when one is given, so each row is inflated at most once.
        val view = convertView ?: inflater.inflate(R.layout.item_language, parent, false)

        getItem(position)?.let { language ->

            val languageText = view.findViewById<TextView>(R.id.languageTitle)
            val languageBackground = view.findViewById<FrameLayout>(R.id.selectedLanguageBackground)
            languageText.text = language.title

            // If dropdownView is not a TextView, or its text is null, the right side becomes null.
            if (language.title == (dropdownView as? TextView)?.text?.toString()) {
                languageBackground.visibility = View.VISIBLE
                languageText.setTextColor(context.getColor(R.color.text_white))
            } else {
                // Both branches set visibility and color because a recycled row still carries the
                // state of the item it showed before.
                languageBackground.visibility = View.GONE
                languageText.setTextColor(context.getColor(R.color.text_gray))
            }

        }

        return view
    }

}
