/*
 * Moves D-pad focus between the first name, surname and birthday fields and on to the gender
 * options, with type choosing which field's rules apply.
 */
package app.profile.listeners

import android.view.KeyEvent
import android.view.View
import com.dradarex.android.databinding.FragmentProfileTvBinding

class ProfileTvKeyListener(
    private val binding: FragmentProfileTvBinding,
    private val type: Int
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        when (type) {
            0 -> { // firstName
                // A null event fails the action check, so nothing moves; DOWN moves on only when
                // the cursor is not at the end, e.g. text "abc" with selectionStart 1 moves, while
                // selectionStart 3 does not.
                if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (binding.editName.selectionStart != binding.editName.text.length) {
                        binding.editSurname.requestFocus()
                    }
                }
                // Returning false leaves the key unconsumed, so default focus handling still runs
                // after any requestFocus here.
                return false
            }
            1 -> { // lastName
                if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    binding.editName.requestFocus()
                } else if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (binding.editSurname.selectionStart != binding.editSurname.text.length) {
                        binding.editBirthday.requestFocus()
                    }
                }
                return false
            }
            else -> { // birthday
                if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // Unlike the last name field, UP leaves birthday only when the cursor is past
                    // position 0.
                    if (binding.editBirthday.selectionStart > 0) {
                        binding.editSurname.requestFocus()
                    }
                } else if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (binding.editBirthday.selectionStart != binding.editBirthday.text.length) {
                        binding.maleGender.requestFocus()
                    }
                }
                return false
            }
        }
    }
}
