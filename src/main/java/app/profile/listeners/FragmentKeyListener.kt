/*
 * Handles key presses for three screens. The integer type picks the behaviour, and the untyped
 * target is cast to match it on every event, so a mismatched pair throws ClassCastException only
 * when a key arrives. Type 0 edits the birth date field of a profile binding on backspace. Type 1
 * moves focus inside a SearchFragment on D-pad down. Any other type moves focus from the email
 * field to the password field of a TV sign-in binding. Only the type 0 backspace branch returns
 * true; every other path leaves the event to the default handling.
 */
package app.profile.listeners

import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import com.dradarex.android.databinding.FragmentProfileBinding
import com.dradarex.android.databinding.FragmentSignInTvBinding
import com.dradarex.android.ui.search.SearchFragment
import com.dradarex.android.utils.getListViewId

class FragmentKeyListener(private val target: Any, private val type: Int) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        when (type) {
            0 -> {
                val target = target as FragmentProfileBinding
                // 67 is the value of KeyEvent.KEYCODE_DEL, and only the press counts, not the
                // release.
                val pressInBackspace = keyCode == 67 && event.action == KeyEvent.ACTION_DOWN
                if (pressInBackspace) {
                    val position = target.editBirthDate.selectionStart
                    // With the cursor at 0 there is nothing to delete, yet the press is still
                    // consumed below.
                    if (position != 0) {
                        val content = target.editBirthDate.text.toString()
                        // At positions 3 and 6 the separator before the cursor is removed as well
                        val newContent = when (position) {
                            // For text "12/3" with the cursor at 3, this keeps "1" and appends
                            // "3", giving "13", so the two characters before the cursor go
                            // together.
                            3, 6 -> {
                                if (position == content.length) content.substring(
                                    0,
                                    position - 2
                                )
                                else content.substring(0, position - 2) + content.substring(
                                    position,
                                    content.length
                                )
                            }
                            else -> {
                                if (position == content.length) content.substring(0, position - 1)
                                else content.substring(0, position - 1) + content.substring(position, content.length)
                            }
                        }
                        target.editBirthDate.setText(newContent)
                        when (position) {
                            // The cursor moves back by as many characters as the substring cut
                            // above removed, so it sits where the deleted text began.
                            3, 6 -> target.editBirthDate.setSelection(position - 2)
                            else -> target.editBirthDate.setSelection(position - 1)
                        }
                    }
                }
                // Returning true stops the field's own delete handling from also removing a
                // character.
                return pressInBackspace
            }
            1 -> {
                val target = this@FragmentKeyListener.target as SearchFragment
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    var targetView: View
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (target.binding.categoriesStack.childCount == 0) return false
                        // focusedCardIndexes.first picks the row in categoriesStack, and together
                        // with second it gives the list view id looked up inside that row.
                        val focusedIndex = target.viewModel.focusedCardIndexes
                        val linearLayout = target.binding.categoriesStack.getChildAt(focusedIndex.first)
                        targetView = linearLayout.findViewById(getListViewId(focusedIndex.first, focusedIndex.second)) ?: return false
                    } else if (event.action == KeyEvent.ACTION_UP) {
                        // On key release, focus goes to the first recommended item, but only while
                        // that list is visible.
                        targetView = if (target.binding.recommendedList.isVisible) {
                            target.binding.recommendedList.getChildAt(0) ?: return false
                        } else return false
                    } else return false

                    targetView.requestFocus()
                }
                // Returns false even after moving focus, so the framework still handles the key as
                // well.
                return false
            }
            else -> {
                val target = target as FragmentSignInTvBinding
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // Focus jumps to the password field only while the email cursor is not at the
                    // end of the text.
                    if (target.editEmail.selectionStart != target.editEmail.text.length) {
                        target.editPassword.requestFocus()
                    }
                }
            }
        }

        return false
    }
}
