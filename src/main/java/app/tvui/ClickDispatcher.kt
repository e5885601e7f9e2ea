/*
 * Routes a View click to one behavior chosen by the integer type given at construction: types 0
 * through 12 each have a branch, and any other value falls to the sign-up branch. The two untyped
 * constructor arguments carry what that branch needs and are cast on each click, so a caller must
 * pair each type with arguments of the matching classes or the cast throws. Most branches reach
 * into the target object with run or apply and either invoke its callbacks or open a PopupWindow.
 * The popups hand dismissal and item clicks to DropdownDismissListener and
 * DropdownItemClickListener. The subtitle branch builds focusable rows wired to MultiClickListener
 * and FocusChangeHandler.
 */
package app.tvui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.hideKeyboard
import com.tordanor.stpanalytix.STPAnalytixUVO
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentKeyboardBinding
import com.dradarex.android.databinding.FragmentSignUpBinding
import com.dradarex.android.databinding.SubtitleLanguageTvBinding
import com.dradarex.android.data.models.Category
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.TagContent
import com.dradarex.android.ui.base.lists_utils.LinearListAdapter
import com.dradarex.android.ui.creator.CreatorFragment
import com.dradarex.android.ui.creator.GenresAdapter
import com.dradarex.android.ui.details.EpisodesAdapter
import com.dradarex.android.ui.favourites.SuggestionSignInFragment
import com.dradarex.android.ui.keyboard.KeyView
import com.dradarex.android.ui.keyboard.KeyboardFragment
import com.dradarex.android.ui.languages.LanguagesAdapter
import com.dradarex.android.ui.languages.LanguagesFragment
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.ui.player.PlayerTvFragment
import com.dradarex.android.ui.search.SearchFragment
import com.dradarex.android.ui.sign_up.SignUpFragment
import app.creator.DropdownDismissListener
import app.creator.DropdownItemClickListener
import app.details.actions.MultiClickListener
import app.favourites.FocusChangeHandler
import org.json.JSONArray

/**
 * All three constructor values are read-only vals, so one instance behaves the same on every click
 * it receives.
 */
class ClickDispatcher(
        val type: Int,
        val `object`: Any?,
        val `object2`: Any?
) : View.OnClickListener {
    /**
     * The view parameter is used only by type 0; types 8 and 9 declare their own local named view,
     * which hides it.
     */
    override fun onClick(view: View) {
        when (type) {
            // 0 = Snackbar action: forwards the click, then dismisses the bar
            0 -> {
                // Both casts here are non-null, so a null snackbar or listener throws instead of
                // being skipped.
                val snackbar = `object` as Snackbar
                val snackbarListener = `object2` as View.OnClickListener
                // The forwarded listener runs while the bar is still showing, and the bar is
                // dismissed only after it returns.
                snackbarListener.onClick(view)
                snackbar.dismiss()
            }

            // 1 = passes the JSON array to its handler when present
            1 -> {
                // Only the array is cast as nullable, so a null array makes the click do nothing,
                // while the handler itself must still be non-null for the next cast.
                val cat = `object` as JSONArray?
                @Suppress("UNCHECKED_CAST")
                val nextCat = `object2` as (JSONArray) -> Unit
                if(cat != null) {
                    nextCat(cat)
                }
            }

            // 2 = LinearListAdapter category/language item click
            2 -> {
                // Type 2 expects the adapter first and the item second, which is the reverse of
                // type 3.
                val adapter = `object` as LinearListAdapter
                val catLangItem = `object2` as ListItem.CatLangItem
                adapter.run {
                    // The category's id and title are passed in that order to the adapter's
                    // openCategoryOrLanguage callback.
                    openCategoryOrLanguage.invoke(catLangItem.category.id, catLangItem.category.title)
                }
            }

            // 3 = LinearListAdapter creator item click
            3 -> {
                // Here the item comes first and the adapter second.
                val creatorItem = `object` as ListItem.CreatorItem
                val adapter = `object2` as LinearListAdapter
                adapter.run {
                    // A creator item whose creator is null makes the click do nothing.
                    creatorItem.creator?.let { creator ->
                        showCreatorDetails.invoke(creator.id)
                    }
                }
            }

            // 4 = LinearListAdapter TV show episode click
            4 -> {
                // Types 4 and 6 have the same shape, but type 4 reads onEpisodeClick from a
                // LinearListAdapter and type 6 from an EpisodesAdapter.
                val adapter = `object` as LinearListAdapter
                val episode = `object2` as Episode
                adapter.run {
                    onEpisodeClick.invoke(episode)
                }
            }

            // 5 = CreatorFragment genre dropdown (tablet)
            5 -> {
                val creatorFragment = `object` as CreatorFragment
                @Suppress("UNCHECKED_CAST")
                val genres = `object2` as List<TagContent>

                creatorFragment.run {
                    // While the popup is open, the dropdown's end drawable switches to the up
                    // arrow.
                    binding.chooseGenreDropdownTablet.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null,
                        ContextCompat.getDrawable(creatorFragment.requireContext(), R.drawable.spinner_arrow_up),
                        null
                    )

                    // Inflating with attachToRoot false lets the popup own the layout rather than
                    // the fragment's root.
                    val popupLayout = layoutInflater.inflate(R.layout.popup_languages, binding.root, false)
                    val languagesList = popupLayout.findViewById<ListView>(R.id.languagesList)
                    // The popup is as wide as the dropdown and 258dp tall, and passing true makes
                    // it focusable so it takes key input.
                    val popupWindow = PopupWindow(popupLayout, binding.chooseGenreDropdownTablet.width, dpToPx(258), true)
                    popupWindow.let { popUpWindow ->
                        popUpWindow.setBackgroundDrawable(
                            ContextCompat.getDrawable(
                                creatorFragment.requireContext(),
                                R.drawable.languages_popup_bg
                            )
                        )

                        // Both listeners in this branch receive 0, while the language dropdown in
                        // type 10 passes 1 to the same two listener classes.
                        popUpWindow.setOnDismissListener(
                            DropdownDismissListener(
                                creatorFragment,
                                0
                            )
                        )

                        // The adapter also receives the dropdown view along with the genre list.
                        val adapter = GenresAdapter(creatorFragment.requireContext(), genres, binding.chooseGenreDropdownTablet)
                        languagesList.adapter = adapter
                        // Item clicks receive the same genre list and this popup window.
                        languagesList.setOnItemClickListener(
                            DropdownItemClickListener(
                                genres,
                                creatorFragment,
                                popUpWindow,
                                0
                            )
                        )
                        // indexOf gives -1 when getNewGenre returns something not in the
                        // list; the list is then shown without moving to a selected row.
                        val selLangPos = genres.indexOf(creatorFragment.getNewGenre(genres))
                        languagesList.setSelection(selLangPos)
                        // The popup is placed by absolute screen coordinates rather than anchored
                        // to the dropdown.
                        val location = IntArray(2)
                        binding.chooseGenreDropdownTablet.getLocationOnScreen(location)
                        val x = location[0]
                        // The popup's top is set to the dropdown's bottom edge.
                        val y = location[1] + binding.chooseGenreDropdownTablet.height

                        // For example, a dropdown at screen position (120, 300) with height 60, on
                        // a screen where dpToPx(4) gives 8, puts the popup's top-start corner at
                        // (120, 368).
                        popUpWindow.showAtLocation(binding.root, Gravity.TOP or Gravity.START, x, y + dpToPx(4))
                    }
                }
            }

            // 6 = EpisodesAdapter episode click
            6 -> {
                val adapter = `object` as EpisodesAdapter
                val episode = `object2` as Episode
                adapter.run {
                    onEpisodeClick.invoke(episode)
                }
            }

            // 7 = SuggestionSignInFragment: opens the QR code screen
            7 -> {
                val self = `object` as SuggestionSignInFragment
                val colors = `object2` as ViewsContext

                self.run {
                    // The colors are applied with false before navigating.
                    applyColors(colors, false)
                    // The current destination goes along under "fragment_id" so the QR code screen
                    // gets it as an argument.
                    val arguments = bundleOf("fragment_id" to navigationController.currentDestination?.id)
                    // If there is no current destination, the bundle still holds the fragment_id
                    // key, with a null value.
                    navigationController.navigate(R.id.navigation_tv_qr_code, arguments)
                }
            }

            // 8 = KeyView key click
            8 -> {
                // This local view hides the clicked view, and its keyClickListener is called only
                // when it is set.
                val view = `object` as KeyView
                val letter = `object2` as TextView
                view.run {
                    // The key reports the text its TextView shows at click time, so it follows the
                    // current letter case.
                    keyClickListener?.onKeyClick(letter.text.toString())
                }
            }

            // 9 = KeyboardFragment caps key: toggles the letter case
            9 -> {
                val self = `object` as KeyboardFragment
                val view = `object2` as FragmentKeyboardBinding

                self.run {
                    view.apply {
                        // The icon is chosen from the case before the flip, so it ends up showing
                        // the new case: starting from upper case, it becomes lowercase_icon and
                        // isUpperCase becomes false.
                        capsIcon.setBackgroundResource(
                            if (isUpperCase) R.drawable.lowercase_icon else R.drawable.uppercase_icon
                        )

                        isUpperCase = !isUpperCase

                        // The groups are toggled after the flag has flipped, so
                        // toggleGroupLetterCase runs with the new state.
                        listOf(lettersGroup1, lettersGroup2, lettersGroup3).forEach { toggleGroupLetterCase(it) }
                    }
                }
            }

            // 10 = LanguagesFragment language dropdown
            10 -> {
                val fragment = `object` as LanguagesFragment
                @Suppress("UNCHECKED_CAST")
                val languages = `object2` as List<Category>

                fragment.run {
                    // This branch builds the same kind of popup as type 5, but for the languages
                    // list.
                    binding.languageDropdown.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.spinner_arrow_up
                        ), null
                    )
                    val popupLayout = layoutInflater.inflate(R.layout.popup_languages, binding.root, false)
                    val languagesList = popupLayout.findViewById<ListView>(R.id.languagesList)

                    // The size rules match type 5: the dropdown's width, 258dp tall, and
                    // focusable.
                    val popupWindow = PopupWindow(popupLayout, binding.languageDropdown.width, fragment.dpToPx(258), true)
                    popupWindow.let { popUpWindow ->
                        popUpWindow.setBackgroundDrawable(
                                ContextCompat.getDrawable(
                                        fragment.requireContext(),
                                        R.drawable.languages_popup_bg
                                )
                        )

                        popUpWindow.setOnDismissListener(
                                DropdownDismissListener(
                                        fragment,
                                        1
                                )
                        )

                        val adapter = LanguagesAdapter(fragment.requireContext(), languages, binding.languageDropdown)
                        languagesList.adapter = adapter
                        languagesList.setOnItemClickListener(
                                DropdownItemClickListener(
                                        languages,
                                        fragment,
                                        popUpWindow,
                                        1
                                )
                        )
                        // An item that is not in the list gives -1 here, as in the genre list.
                        val selCatPos = languages.indexOf(fragment.getNewLanguage(languages))
                        languagesList.setSelection(selCatPos)
                        // Unlike type 5, this popup is anchored under the dropdown by
                        // showAsDropDown with a 4dp downward offset, instead of being placed by
                        // computed screen coordinates.
                        popUpWindow.showAsDropDown(binding.languageDropdown, 0, fragment.dpToPx(4))
                    }
                }
            }

            // 11 = PlayerTvFragment subtitles menu: lists the available subtitle languages
            11 -> {
                val fragment = `object` as PlayerTvFragment
                val references = `object2` as ViewsContext

                fragment.run {
                    // The fixed title text is handed to the ViewsContext under the title_text key.
                    references.addData(
                        mapOf(
                            "title_text" to "Subtitles"
                        )
                    )
                    binding.settingsBackBtn.visibility = View.VISIBLE
                    binding.scrollView.visibility = View.VISIBLE
                    // Old rows are removed before new ones are built, so reopening the menu does
                    // not duplicate them.
                    binding.langContainer.removeAllViews()

                    // The bindings list is cleared together with the container, so its entries
                    // stay in step with the rows shown.
                    playerViewModel.languagesBindingsTv.clear()
                    // With no player or no current tracks, the list is empty and the menu shows no
                    // rows.
                    val tracks = playerViewModel.exoPlayer?.currentTracks?.let {
                        fragment.getLanguages(it)
                    } ?: run {
                        emptyList()
                    }

                    tracks.forEachIndexed { index, language ->
                        val languageBinding: SubtitleLanguageTvBinding = SubtitleLanguageTvBinding.bind(
                                LayoutInflater.from(fragment.requireContext()).inflate(
                                        R.layout.subtitle_language_tv,
                                        fragment.binding.langContainer,
                                        false
                                )
                        )
                        languageBinding.language.text = language.name

                        // Clicking a row goes to MultiClickListener type 3 with the fragment, the
                        // row binding and its language, and focus changes go to FocusChangeHandler
                        // type 9.
                        languageBinding.root.setOnClickListener(MultiClickListener(3, fragment,  languageBinding, language))
                        languageBinding.root.onFocusChangeListener = FocusChangeHandler(9, fragment, languageBinding)
                        languageBinding.root.isFocusable = true
                        languageBinding.root.isClickable = true
                        // Each row's id comes from PlayerTvFragment.toErrorCode(index), which lets
                        // neighboring rows refer to each other's ids before those rows exist.
                        languageBinding.root.id = PlayerTvFragment.toErrorCode(index)
                        // Left and right focus point back to the row itself, so the D-pad moves
                        // only up and down through the list.
                        languageBinding.root.nextFocusLeftId = languageBinding.root.id
                        languageBinding.root.nextFocusRightId = languageBinding.root.id
                        // With three tracks, moving up from row 0 stays on row 0, and row 1 moves
                        // up to row 0 and down to row 2.
                        languageBinding.root.nextFocusUpId =
                            if (index == 0) languageBinding.root.id else PlayerTvFragment.toErrorCode(
                                index - 1
                            )
                        // Moving down from the last row stays on that row.
                        languageBinding.root.nextFocusDownId =
                            if (index == tracks.size - 1) languageBinding.root.id else PlayerTvFragment.toErrorCode(
                                index + 1
                            )
                        // The selected mark appears only on the row whose code equals the
                        // fragment's selectedSubtitleLanguage code.
                        if (language.code == fragment.selectedSubtitleLanguage.code) languageBinding.selected.visibility = View.VISIBLE
                        if (index == 0) languageBinding.root.requestFocus()
                        if ((index) == (tracks.size - 1)) languageBinding.root.nextFocusDownId = languageBinding.root.id
                        // Bindings are added in index order, matching the order of the rows in the
                        // container.
                        playerViewModel.languagesBindingsTv.add(languageBinding)
                        fragment.binding.langContainer.addView(languageBinding.root)
                    }
                    // The subtitles text is hidden once the language rows are built.
                    binding.subtitlesText.visibility = View.GONE
                }
            }

            // 12 = SearchFragment: runs the search for the given text
            12 -> {
                val self = `object` as SearchFragment
                val query = `object2` as String

                // A search event is sent only when DataHolder.isTrackCustomAnalytics is set, and
                // it is tagged globalSearch.
                if (DataHolder.isTrackCustomAnalytics)
                    STPAnalytixUVO.sendSearchEvent(query, "globalSearch")
                // The search starts with the query first, and the field then shows the same text
                // with the clear button visible.
                self.startSearch(query)
                self.searchEdit.setText(query)
                self.binding.clearSearch.visibility =  View.VISIBLE
            }

            // SignUpFragment: hides the keyboard and clears focus from the input fields
            else -> {
                // Every type without its own branch lands here, so any unmapped value must still
                // be paired with a SignUpFragment and its binding, or the cast throws.
                val self = `object` as SignUpFragment
                val view = `object2` as FragmentSignUpBinding

                view.let { nonNullView ->
                    hideKeyboard(self.requireActivity(), nonNullView.editPassword)
                    hideKeyboard(self.requireActivity(), nonNullView.editEmail)
                    hideKeyboard(self.requireActivity(), nonNullView.editConfirmPassword)
                    nonNullView.editPassword.clearFocus()
                    nonNullView.editEmail.clearFocus()
                    nonNullView.editConfirmPassword.clearFocus()
                }
            }
        }
    }
}
