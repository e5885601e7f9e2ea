/*
 * Routes one view click to one of many handlers, chosen by the integer kind fixed at construction.
 * Each branch casts the untyped target to the type it needs and calls that type's own logic. The
 * branches cover player track menus, Facebook button and dialog clicks, date picker and text field
 * icons, closing a dialog on outside touch, and app fragment navigation. The listener keeps only
 * its two constructor values, and each click reads current state from the target. A target that
 * does not match its kind throws ClassCastException only when the view is clicked, not when the
 * listener is built.
 */
package app.dispatch

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.R
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookButtonBase
import com.facebook.appevents.InternalAppEventsLogger
import com.facebook.internal.WebDialog
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.datepicker.MaterialDatePicker
import com.dradarex.android.databinding.FragmentProfileBinding
import com.dradarex.android.ui.base.lists_utils.LinearListAdapter
import com.dradarex.android.ui.creator.CreatorFragment
import com.dradarex.android.ui.creator.CreatorInfoFragment
import com.dradarex.android.ui.details.DetailsFragment
import com.dradarex.android.ui.details.DetailsTvFragment
import com.dradarex.android.ui.details.MovieInfoFragment
import com.dradarex.android.ui.grid.CategoryFragment
import com.dradarex.android.ui.grid.SeeAllContentFragment
import com.dradarex.android.ui.live.LiveTvFragment
import com.dradarex.android.ui.onboarding.ChooseLanguageTvFragment
import com.dradarex.android.ui.onboarding.ChooseLanguageViewModel
import com.dradarex.android.ui.sign_in.SignInTvFragment
import com.dradarex.android.ui.sign_up.SignUpFragment
import com.dradarex.android.ui.sign_up.SignUpTvFragment
import com.dradarex.android.ui.sign_up.SignUpViewModel
import com.dradarex.android.ui.sign_up.VerifyTvFragment
import com.dradarex.android.ui.tv_shows.SelectSeasonFragment
import dialogs.CancelOnTouchOutsideDialog

/** Click listener that runs the click handler selected by [kind] on [target]. */
class DispatchClickListener(val target: Any, val kind: Int) : View.OnClickListener {
  /**
   * Only kinds 3 and 4 use v: kind 3 finds the NavController that owns it, and kind 4 passes it on
   * to the button's own listener.
   */
  override fun onClick(v: View) {
    // Each branch expects one target type. Any kind not listed, including negative values and 24,
    // falls to the last branch, which needs a SelectSeasonFragment.
    when (kind) {
      0 -> {
        val playerControlView = (target as androidx.media3.ui.c_2).m
        val player = playerControlView.q0
        // The branch acts only when q0 is set and reports command 29 as available. Otherwise the
        // click does nothing and r stays open.
        if (player != null && player.isCommandAvailable(29)) {
          val trackSelectionParameters = playerControlView.q0.trackSelectionParameters
          // Clears the overrides for track type 1 and re-enables that type. The localized auto
          // label then goes into slot 1 of m.l, so the list shows it.
          Util.castNonNull(playerControlView.q0).setTrackSelectionParameters(
            trackSelectionParameters.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build())
          val autoText = playerControlView.resources.getString(R.string.exo_track_selection_auto)
          playerControlView.m.l[1] = autoText
          playerControlView.r.dismiss()
        }
      }
      1 -> {
        val holder = target as androidx.media3.ui.f_2
        val bindingAdapterPosition = holder.bindingAdapterPosition
        val playerControlView = holder.w
        val anchorView = playerControlView.G
        val shownView: View
        val adapter: RecyclerView.Adapter<*>
        // Position 0 opens adapter n and position 1 opens adapter p, both anchored on G.
        // checkNotNull throws if G is null. Any other position, NO_POSITION (-1) included, only
        // dismisses r.
        if (bindingAdapterPosition == 0) {
          shownView = Assertions.checkNotNull(anchorView)
          adapter = playerControlView.n
        } else {
          if (bindingAdapterPosition != 1) {
            playerControlView.r.dismiss()
            return
          }
          shownView = Assertions.checkNotNull(anchorView)
          adapter = playerControlView.p
        }
        playerControlView.c(adapter, shownView)
      }
      2 -> {
        val playerControlView = (target as androidx.media3.ui.i_2).m
        val player = playerControlView.q0
        if (player != null && player.isCommandAvailable(29)) {
          val trackSelectionParameters = playerControlView.q0.trackSelectionParameters
          // Works like kind 0 but for track type 3. Instead of a label, it resets text
          // preferences: ignored flags become -3, there is no preferred language, and role flags
          // become 0.
          playerControlView.q0.setTrackSelectionParameters(
            trackSelectionParameters.buildUpon().clearOverridesOfType(3)
              .setIgnoredTextSelectionFlags(-3).setPreferredTextLanguage(null)
              .setPreferredTextRoleFlags(0).build())
          playerControlView.r.dismiss()
        }
      }
      // target must be a NavDirections. Navigation uses the controller found from the clicked
      // view.
      3 -> Navigation.findNavController(v).navigate(target as NavDirections)
      4 -> {
        val base = target as FacebookButtonBase
        // There are two crash-shield levels. If the class is flagged, nothing runs. If only this
        // button is flagged, event logging is skipped but the click is still forwarded. Any
        // throwable goes to the handler instead of propagating.
        if (!CrashShieldHandler.isObjectCrashing(FacebookButtonBase::class.java)) {
          try {
            val context = base.context
            if (!CrashShieldHandler.isObjectCrashing(base)) {
              try {
                InternalAppEventsLogger.createInstance(context, null).logEventImplicitly(base.i)
              } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, base)
              }
            }
            // k is used before j. When both are null, the click ends here, after logging.
            val listener = base.k ?: base.j ?: return
            listener.onClick(v)
          } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, FacebookButtonBase::class.java)
          }
        }
      }
      5 -> (target as WebDialog).cancel()
      6 -> (target as DeviceAuthDialog).q()
      7 -> {
        val popup = target as ToolTipPopup
        // If ToolTipPopup is flagged as crashing, the click leaves the popup open.
        if (!CrashShieldHandler.isObjectCrashing(ToolTipPopup::class.java)) {
          try {
            popup.dismiss()
          } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ToolTipPopup::class.java)
          }
        }
      }
      8 -> {
        val picker = target as MaterialDatePicker<*>
        // Z0 is enabled only when the selector reports a complete selection. This is read before
        // the mode flips.
        picker.Z0.isEnabled = picker.dateSelector.isSelectionComplete
        picker.X0.toggle()
        // The mode flips between 1 and 0: M0=0 becomes 1, M0=1 becomes 0, and any other value,
        // such as 2, becomes 1.
        val inputMode = if (picker.M0 != 1) 1 else 0
        picker.M0 = inputMode
        // The content description follows the new mode: mode 1 gets the calendar-input string and
        // mode 0 gets the text-input string.
        val description = picker.X0.context.getString(
          if (inputMode == 1) com.google.android.material.R.string.mtrl_picker_toggle_to_calendar_input_mode
          else com.google.android.material.R.string.mtrl_picker_toggle_to_text_input_mode)
        picker.X0.contentDescription = description
        picker.q()
      }
      9 -> {
        val dialog = target as CancelOnTouchOutsideDialog
        // A non-cancelable dialog, or one that is not showing, ignores the click.
        if (dialog.cancelable && dialog.isShowing) {
          // Reads the theme's close-on-touch-outside flag once and caches it.
          if (!dialog.canceledOnTouchOutsideSet) {
            val array = dialog.context.obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
            // Defaults to true when the theme does not define the attribute.
            dialog.canceledOnTouchOutside = array.getBoolean(0, true)
            // The array is recycled right after its single read and is not used again.
            array.recycle()
            dialog.canceledOnTouchOutsideSet = true
          }
          if (dialog.canceledOnTouchOutside) {
            dialog.cancel()
          }
        }
      }
      10 -> {
        val delegate = target as com.google.android.material.textfield.c_2
        val editText = delegate.i
        // Nothing happens when i is null. A null Editable is skipped by the safe call, and q()
        // still runs.
        if (editText != null) {
          editText.text?.clear()
          delegate.q()
        }
      }
      11 -> (target as com.google.android.material.textfield.i_2).u()
      12 -> {
        val delegate = target as com.google.android.material.textfield.r
        val textView = delegate.f
        if (textView != null) {
          // selectionEnd is -1 when the field has no selection. The check below then skips
          // restoring it.
          val selectionEnd = textView.selectionEnd
          val current = delegate.f
          // A field masked by PasswordTransformationMethod becomes plain text. Any other
          // transformation, or none, gets the password mask.
          val hasPasswordTransformation = current != null && current.transformationMethod is PasswordTransformationMethod
          delegate.f.transformationMethod = if (!hasPasswordTransformation) PasswordTransformationMethod.getInstance() else null
          // Puts the cursor back at the saved end after the transformation is swapped.
          if (selectionEnd >= 0) {
            delegate.f.setSelection(selectionEnd)
          }
          delegate.q()
        }
      }
      // Pops the back stack of the NavController that owns the image view.
      13 -> (target as ImageView).findNavController().popBackStack()
      14 -> (target as LinearListAdapter).seeAll()
      15 -> (target as CreatorFragment).navigateBack()
      16 -> (target as CreatorInfoFragment).navigateBack()
      17 -> (target as DetailsFragment).navigateBack()
      18 -> {
        val fragment = target as DetailsTvFragment
        // The flag is set before the season screen is pushed. The show is passed under the
        // "tv_show" key.
        fragment.seasonSelectionOpened = true
        fragment.navigationController.navigate(com.dradarex.android.R.id.navigation_select_season_tv, bundleOf("tv_show" to fragment.tvShow))
      }
      19 -> (target as MovieInfoFragment).navigateBack()
      20 -> (target as CategoryFragment).navigateBack()
      21 -> (target as SeeAllContentFragment).navigateBack()
      // The channel and program are read from the view model at click time, not when the listener
      // is built.
      22 -> (target as LiveTvFragment).let { it.openFullScreenPlayer(it.liveViewModel.selectedChannel, it.liveViewModel.liveProgram) }
      // Clearing the birth date means setting empty text on the field.
      23 -> (target as FragmentProfileBinding).editBirthDate.setText("")
      // 24, ChooseLanguageTvFragment's container click, moved into that fragment's container listener.
      // navigateBack runs before the new destination is pushed. initLazy must hold a Number, or
      // the cast throws.
      25 -> (target as SignInTvFragment).let { it.navigateBack(); it.navigationController.navigate(com.dradarex.android.R.id.navigation_sign_up_tv, bundleOf("fragment_id" to (it.initLazy.value as Number).toInt())) }
      // Email and password are read as strings at click time. The cast throws if the lazy value is
      // not a SignUpViewModel.
      26 -> (target as SignUpFragment).let { (it.signUpViewModel.value as SignUpViewModel).requestSignUp(it.binding.editEmail.text.toString(), it.binding.editPassword.text.toString()) }
      // Uses the same order and Number rule as kind 25, but goes to sign-in with verifyFragmentId.
      27 -> (target as SignUpTvFragment).let { it.navigateBack(); it.navigationController.navigate(com.dradarex.android.R.id.navigation_sign_in_tv, bundleOf("fragment_id" to (it.verifyFragmentId.value as Number).toInt())) }
      // Unlike kinds 25 and 27, this does not call navigateBack. It only pushes sign-in with
      // fragmentId.
      28 -> (target as VerifyTvFragment).let { it.navigationController.navigate(com.dradarex.android.R.id.navigation_sign_in_tv, bundleOf("fragment_id" to (it.fragmentId.value as Number).toInt())) }
      else -> (target as SelectSeasonFragment).navigateBack()
    }
  }
}
