/*
 * Serves as one click listener for several screens. Kind picks the handler, and first, second and
 * third carry that handler's untyped arguments, which are cast inside each branch. Because each
 * kind expects different types, a listener built with the wrong arguments fails with
 * ClassCastException only when the view is clicked. The branches cover the details favorite
 * button, switching and validating the on-screen keyboard, choosing player subtitles, showing or
 * hiding a password, and running splash actions through BaseActivity.
 */
package app.details.actions

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentKeyboardBinding
import com.dradarex.android.databinding.SubtitleLanguageTvBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.details.DetailsTvFragment
import com.dradarex.android.ui.details.SignInDialogFragment
import com.dradarex.android.ui.keyboard.InputError
import com.dradarex.android.ui.keyboard.KeyboardFragment
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.player.PlayerTvFragment
import com.dradarex.android.ui.player.models.Language
import com.dradarex.android.ui.player.models.PlayerEventType
import com.dradarex.android.ui.splash.SplashFragment
import com.dradarex.android.utils.showTvErrorSnackBar
import org.json.JSONArray

class MultiClickListener constructor (
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (kind) {
            // Favorite button
            0 -> {
                val fragment = first as DetailsTvFragment
                val viewsContext = second as ViewsContext
                val contentModel = third as ContentModel
                // Signed-in users toggle the favorite. Others get a sign-in dialog titled with the
                // content, shown in the fragment's child fragment manager.
                if (fragment.viewModel.isUserSignedIn()) {
                    fragment.toggleFavoriteState(fragment.contentType, contentModel, viewsContext)
                } else {
                    val signInDialog =
                        SignInDialogFragment.newInstance(contentModel.title)
                    signInDialog.show(fragment.childFragmentManager, null)
                }
            }
            // Keyboard letters/other symbols switch
            1 -> {
                val fragment = first as KeyboardFragment
                val editText = second as EditText
                val binding = third as FragmentKeyboardBinding

                // The flag is read as the current layout. True switches to the numbers and letters
                // layout, and false switches to the other-symbols layout. The flag is inverted at
                // the end.
                if (fragment.isCapsLocked) {
                    // D-pad neighbours are rewired so that focus moving from the edit text and the
                    // bottom-row buttons lands on keys of the layout that is about to be shown.
                    editText.nextFocusDownId = binding.key1.id
                    binding.deleteSymbolButton.nextFocusLeftId = binding.key0.id
                    binding.otherSymbols.nextFocusLeftId = binding.keyJ.id
                    binding.otherSymbols.nextFocusDownId = binding.language.id
                    binding.clearButton.nextFocusUpId = binding.keyV.id
                    binding.spaceButton.nextFocusUpId = binding.keyZ.id
                    binding.continueButton.nextFocusUpId = binding.keyLine.id
                } else {
                    editText.nextFocusDownId = binding.others11.id
                    binding.deleteSymbolButton.nextFocusLeftId = binding.others10.id
                    binding.otherSymbols.nextFocusLeftId = binding.others20.id
                    binding.otherSymbols.nextFocusDownId = binding.rightSlash.id
                    binding.clearButton.nextFocusUpId = binding.others32.id
                    binding.spaceButton.nextFocusUpId = binding.others36.id
                    binding.continueButton.nextFocusUpId = binding.others30.id
                }

                // Captured before the flip at the end, so every visibility change below uses the
                // same value.
                val isCaps = fragment.isCapsLocked

                with (fragment.binding) {
                    fragment.setGroupVisibility(numbersGroup, isCaps)
                    fragment.setGroupVisibility(lettersGroup1, isCaps)
                    fragment.setGroupVisibility(lettersGroup2, isCaps)
                    fragment.setGroupVisibility(lettersGroup3, isCaps)
                    language.visibility = (if (isCaps) View.VISIBLE else View.GONE)
                    capsButton.visibility = (if (isCaps) View.VISIBLE else View.GONE)

                    fragment.setGroupVisibility(others1Group, !isCaps)
                    fragment.setGroupVisibility(others2Group, !isCaps)
                    fragment.setGroupVisibility(others3Group, !isCaps)
                    // The label names the layout the next click switches to: other_symbols while
                    // letters show, abc_symbols while symbols show.
                    otherSymbolsText.text = fragment.getString(if (isCaps)
                        R.string.other_symbols
                    else
                        R.string.abc_symbols)
                }

                // Flipped last, so the next click takes the opposite branch above.
                fragment.isCapsLocked = !fragment.isCapsLocked
            }
            // Keyboard Continue button
            2 -> {
                val input = first as String
                val fragment = second as KeyboardFragment
                val editText = third as EditText

                // The field label in input picks the validator. Each validator receives the
                // current text and the context. An unknown label passes with no error.
                val inputError = when (input) {
                    "First Name" -> {
                        fragment.getViewModel().getFirstNameError(
                            editText.text.toString(), fragment.requireContext()
                        )
                    }
                    "Last Name" -> {
                        fragment.getViewModel().getLastNameError(
                            editText.text.toString(), fragment.requireContext()
                        )
                    }
                    "Email" -> {
                        fragment.getViewModel().getEmailError(
                            editText.text.toString(), fragment.requireContext()
                        )
                    }
                    "Birth date" -> {
                        fragment.getViewModel().getBirthdayError(
                            editText.text.toString(), fragment.requireContext()
                        )
                    }
                    "Password" -> {
                        // Sign-in and sign-up check passwords by different rules, chosen by
                        // authMode.
                        if (fragment.authMode == "sign_in") {
                            fragment.getViewModel().getPasswordSignInError(
                                editText.text.toString(), fragment.requireContext()
                            )
                        } else {
                            fragment.getViewModel().getPasswordSignUpError(
                                editText.text.toString(), fragment.requireContext()
                            )
                        }
                    }
                    "Confirm Password" -> {
                        // If no password is stored to confirm against, the input is compared with
                        // an empty string.
                        fragment.getViewModel().getConfirmPasswordError(
                            editText.text.toString(),
                            fragment.passwordToConfirm ?: "",
                            fragment.requireContext()
                        )
                    }
                    "Search" -> {
                        // Search needs at least three characters. For example, "ab" has length 2,
                        // so it is an error carrying the enter_three_symbols message, while "abc"
                        // passes with an empty message.
                        val isError = editText.text.length < 3
                        val message =
                            if (isError) fragment.getString(R.string.enter_three_symbols) else ""
                        InputError(isError, message)
                    }
                    else -> InputError(false, "")
                }
                // On an error a snack bar shows the message, commitInputAndGoBack is not called,
                // and the keyboard stays. Otherwise the input is committed.
                if (inputError.isError) {
                    showTvErrorSnackBar(
                        fragment.requireContext(),
                        fragment.activity,
                        inputError.message
                    )
                } else {
                    fragment.commitInputAndGoBack()
                }
            }
            // Player subtitle items
            3 -> {
                val fragment = first as PlayerTvFragment
                val binding = second as SubtitleLanguageTvBinding
                val language = third as Language

                // Hides every selection mark first, so afterwards only the clicked item's mark is
                // visible.
                fragment.playerViewModel.languagesBindingsTv.forEach {
                    it.selected.visibility = View.GONE
                }
                binding.selected.visibility = View.VISIBLE
                // The choice is saved even while subtitles are off. The player switches to the new
                // language only when they are on.
                fragment.playerViewModel.saveSubtitleLanguage(language.name, language.code)
                if (fragment.playerViewModel.isSubtitlesOn) {
                    fragment.setSubtitleLanguage(language.code)
                }
                // The selection is stored before the subtitle-change event is tracked.
                fragment.selectedSubtitleLanguage = language
                fragment.trackPlayerEvent(PlayerEventType.SUBTITLE_CHANGE)
            }
            // Password eye switch
            4 -> {
                val imageView = first as ImageView
                val editText = second as EditText
                val uncheckedImageView = third as ImageView

                // Uses the visible icon to tell the state. If imageView shows, the text is masked:
                // clicking removes the transformation to reveal it and shows uncheckedImageView.
                // Otherwise the text is masked again and imageView returns.
                if (imageView.visibility == View.VISIBLE) {
                    editText.transformationMethod = null
                    imageView.visibility = View.GONE
                    uncheckedImageView.visibility = View.VISIBLE
                } else {
                    editText.transformationMethod = PasswordTransformationMethod()
                    uncheckedImageView.visibility = View.GONE
                    imageView.visibility = View.VISIBLE
                }
            }
            // Splash screen action buttons
            else -> {
                // Each element of the outer array may hold its own "actions" array. Every inner
                // action is passed to the activity with a callback that ignores its results. Null
                // actions or a null activity mean nothing is handled.
                val actions = first as JSONArray?
                val activity = second as BaseActivity?
                val fragment = third as SplashFragment?

                actions?.let {
                    for (i in 0 until actions.length()) {
                        val item = actions.optJSONObject(i)
                        val actionsObj = item.optJSONArray("actions")
                        actionsObj?.let {
                            for (k in 0 until actionsObj.length()) {
                                val action = actionsObj.optJSONObject(k)
                                // The splash screen hands on no actions of its own.
                                activity?.handleAction(action) { _, _ -> }
                            }
                        }
                    }
                }
            }
        }
    }
}
