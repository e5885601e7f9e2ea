/*
 * Routes focus changes from views on many screens through one listener: the constructor stores a
 * type code with a target and an extra object, and onFocusChange casts both to the classes that
 * code expects. It then restyles views, records the focused container in DataHolder or sets the
 * next focus target. Codes 0 to 9 each have a branch, and every other value falls through to the
 * VerifyTvFragment branch. A wrong pairing of code and objects is not caught at construction; it
 * fails with ClassCastException at the first focus change.
 */
package app.favourites

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentLiveTvBinding
import com.dradarex.android.databinding.FragmentPlayerTvBinding
import com.dradarex.android.databinding.FragmentProfileBinding
import com.dradarex.android.databinding.PlayerEpisodeTvBinding
import com.dradarex.android.databinding.SubtitleLanguageTvBinding
import com.dradarex.android.ui.favourites.SuggestionSignInFragment
import com.dradarex.android.ui.home.HomeTvFragment
import com.dradarex.android.ui.languages.LanguagesFragment
import com.dradarex.android.ui.live.LiveTvFragment
import com.dradarex.android.ui.logout.profile.ProfileFragment
import com.dradarex.android.ui.logout.profile.ProfileTvFragment
import com.dradarex.android.ui.player.PlayerTvFragment
import com.dradarex.android.ui.sign_up.VerifyTvFragment
import com.dradarex.android.utils.getGridViewId
import com.dradarex.android.utils.getListViewId
import com.dradarex.android.utils.setTvBorderVisibility

// Focus listener shared by several screens; [type] selects which screen's handling runs.
class FocusChangeHandler : View.OnFocusChangeListener {
    /**
     * Any value outside 0 to 9, negative values included, selects the VerifyTvFragment branch.
     */
    val type: Int
    /**
     * Held as Any, so its class is checked only by the cast in onFocusChange; code 8 expects the
     * binding here and the fragment in [extra], the reverse of the other branches.
     */
    val target: Any
    val extra: Any

    constructor(
        type: Int,
        target: Any,
        extra: Any
    ) {
        this.type = type
        this.target = target
        this.extra = extra
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val data = this;
        when (data.type) {
            0 -> {
                val fragment = data.target as SuggestionSignInFragment
                val viewsContext = data.extra as ViewsContext
                if (hasFocus) {
                    // Written only when focus is gained, so losing focus leaves the last recorded
                    // id in DataHolder.
                    DataHolder.pageFocusId = R.id.signInContainer
                }
                // Runs on both gain and loss, so the colours switch back when focus leaves.
                fragment.applyColors(
                    viewsContext,
                    hasFocus
                )
            }

            1 -> {
                val view = data.target as HomeTvFragment
                val context = data.extra as ViewsContext
                // Colour data is pushed on every change, while the focus bookkeeping below runs
                // only on gain.
                view.putDataViewModel.putTvColorData(context, hasFocus = hasFocus)
                if (hasFocus) {
                    // Moving down from this view goes to the first list (index 0) built from the
                    // fragment's listIdPrefix, and this is set again on each gain.
                    v.nextFocusDownId = getListViewId(
                        0,
                        view.listIdPrefix
                    )
                    DataHolder.pageFocusId = R.id.buttonContainer
                    // The indexes are reset to (-1, -1) before onButtonsFocused is called, so that
                    // call already sees the reset pair.
                    view.viewModel.focusedCardIndexes = Pair(-1, -1)
                    view.onButtonsFocused()
                }
            }

            2 -> {
                val lang = data.target as LanguagesFragment
                val viewsContext = data.extra as ViewsContext
                if (hasFocus) {
                    lang.canFocusSelectedLanguage = false
                    DataHolder.pageFocusId = R.id.selectedLanguage
                    // When availableContent holds no value yet, the down target is left as it was.
                    val it = lang.viewModel.availableContent.value
                    if (it != null) {
                        // With multiple content types, down goes to the list id at index 0;
                        // otherwise it goes to the grid id, and both ids are derived from
                        // sortOrder.
                        v.nextFocusDownId = if (lang.hasMultipleContentTypes(
                                it
                            )
                        ) {
                            getListViewId(
                                0,
                                lang.sortOrder
                            )
                        } else {
                            getGridViewId(
                                lang.sortOrder
                            )
                        }
                    }
                }
                // Sent on both gain and loss: the text colour is #F5F5F5 when focused and #B3B3B3
                // otherwise, and the two icon keys always get getVisibility of opposite flags.
                viewsContext.addData(
                    mapOf(
                        "gradient_visibility" to lang.getVisibility(hasFocus),
                        "genre_text_color" to if (hasFocus) "#F5F5F5" else "#B3B3B3",
                        "unfocused_icon_visibility" to lang.getVisibility(hasFocus.not()),
                        "focused_icon_visibility" to lang.getVisibility(hasFocus)
                    )
                )
            }

            3 -> {
                val fragment = data.target as LiveTvFragment
                val binding = data.extra as FragmentLiveTvBinding
                // Colour data follows every change, but the side bar and its gradient are only
                // hidden on loss; this branch never makes them visible again.
                fragment.putDataViewModel.putTvColorData(fragment.viewsContext, hasFocus = hasFocus)
                if (!hasFocus) {
                    binding.sideBar.visibility = View.GONE
                    binding.sideBarGradient.visibility = View.GONE
                }
            }

            4 -> {
                val fragment = data.target as LiveTvFragment
                val program = data.extra as LinearLayout
                v.setBackgroundResource(
                    if (hasFocus) {
                        R.drawable.live_program_details_focused_background
                    } else {
                        R.drawable.live_program_details_background
                    }
                )
                // The view-context colours are updated along with the drawable above, so both
                // backgrounds follow the same flag.
                fragment.putDataViewModel.changeLiveProgramDetailsBg(fragment.viewsContext, hasFocus)
                if (hasFocus) {
                    // If tvActivity is null, the nav bar call is skipped.
                    fragment.tvActivity?.changeNavBarEnable(false)
                    val goLiveView = fragment.goLiveFocusView
                    // The down target is set on the program layout passed as [extra], not on v,
                    // and becomes 0 when goLiveFocusView is null.
                    program.nextFocusDownId = goLiveView?.id ?: 0
                }
            }

            5 -> {
                val fragment = data.target as ProfileFragment
                val binding = data.extra as FragmentProfileBinding
                // editFirstName is always the field restyled, whatever view v is.
                val textView = binding.editFirstName
                fragment.setFieldBackground(
                    textView,
                    if (hasFocus) {
                        R.drawable.bg_sign_in_field_light
                    } else {
                        R.drawable.bg_sign_in_field
                    }
                )
            }

            6 -> {
                val profileFragment = data.target as ProfileTvFragment
                val viewsContext = data.extra as ViewsContext
                // A disabled submit wins over focus: while submitEnabled is false the disabled
                // JSON is used even when focused. The resource id is resolved to its string before
                // setupSaveButton gets it.
                profileFragment.setupSaveButton(
                    viewsContext, (if (profileFragment.submitEnabled.not()) {
                        R.string.submit_button_disabled_tv_json
                    } else if (hasFocus) {
                        R.string.submit_button_focused_tv_json
                    } else {
                        R.string.submit_button_default_tv_json
                    }).let { profileFragment.getString(it) }
                )
            }

            7 -> {
                val context = data.target as Context
                val binding =
                    data.extra as PlayerEpisodeTvBinding
                // The border follows focus, while the gradient and duration do the opposite: they
                // are hidden when focused and visible otherwise.
                context.setTvBorderVisibility(binding.externalCard, hasFocus)
                binding.gradient.visibility = if (hasFocus) View.GONE else View.VISIBLE
                binding.duration.visibility = if (hasFocus) View.GONE else View.VISIBLE
            }

            8 -> {
                // Here [target] is the binding and [extra] the fragment, reversed from the other
                // branches.
                val timeCircle = data.target as FragmentPlayerTvBinding
                val frag = data.extra as PlayerTvFragment
                timeCircle.timeCircle.visibility = if (hasFocus) View.VISIBLE else View.GONE
                // Called on both gain and loss, so any focus movement here restarts the hide
                // countdown.
                frag.restartHideControllersTimer()
            }

            9 -> {
                val fragment = data.target as PlayerTvFragment
                val languageBinding =
                    data.extra as SubtitleLanguageTvBinding
                // requireContext throws IllegalStateException if the fragment is not attached when
                // focus changes.
                languageBinding.language.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        if (hasFocus) {
                            R.color.focused_language_text_color
                        } else {
                            R.color.default_language_text_color
                        }
                    )
                )
                // The selected icon swaps drawables with focus, matching the text colour above.
                languageBinding.selected.setBackgroundResource(
                    if (hasFocus) {
                        R.drawable.selected_icon_focused_tv
                    } else {
                        R.drawable.selected_icon_tv
                    }
                )
            }

            else -> {
                // Unlike code 6, there is no disabled state here; focus alone picks the focused or
                // default JSON, resolved to a string before rebuildSignInButton gets it.
                val fragment = data.target as VerifyTvFragment
                val viewsContext = data.extra as ViewsContext
                fragment.rebuildSignInButton(
                    viewsContext, if (hasFocus) {
                        R.string.submit_button_focused_tv_json
                    } else {
                        R.string.submit_button_default_tv_json
                    }.let { fragment.getString(it) }
                )
            }
        }
    }
}
