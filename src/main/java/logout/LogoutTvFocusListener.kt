/*
 * Tracks focus on the TV settings rows. Index 0 is the profile row, 1 the preferred-language row,
 * and any other index the logout row. Each index pairs a container id with a text-color string
 * resource. On every focus change, LogoutTvFragment.putTextColor receives the focus flag, the
 * views context and that resource string.
 */
package logout

import android.view.View

import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.logout.LogoutTvFragment

class LogoutTvFocusListener(
    private val fragment: LogoutTvFragment,
    private val context: ViewsContext,
    private val index: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (index) {
            0 -> {
                // pageFocusId is written only when focus is gained. Losing focus does not clear
                // it, so it keeps the last container recorded.
                if (hasFocus) {
                    DataHolder.pageFocusId = R.id.profileContainer
                }
                LogoutTvFragment.putTextColor(
                    hasFocus,
                    context,
                    fragment.getString(R.string.profile_text_color)
                )
            }

            1 -> {
                if (hasFocus) {
                    DataHolder.pageFocusId = R.id.prefLangContainer
                }
                LogoutTvFragment.putTextColor(
                    hasFocus,
                    context,
                    fragment.getString(R.string.pref_lang_text_color)
                )
            }

            else -> {
                if (hasFocus) {
                    DataHolder.pageFocusId = R.id.logoutContainer
                }
                LogoutTvFragment.putTextColor(
                    hasFocus,
                    context,
                    fragment.getString(R.string.logout_text_color)
                )
            }
        }
    }
}
