/*
 * Shows a first name, last name, birthday and gender form and validates it; the same screen serves
 * sign-up (when DataHolder.isProfile is false) and editing an existing profile. onViewCreated
 * reads the UserProfilePayload argument into the view model, sizes views for tablet or phone,
 * builds FastAdd views from JSON string resources, fills the fields and wires the listeners. Each
 * name or birthday text change runs a check that toggles error views, then updateSaveButton reads
 * those views' visibility and compares the field texts with viewModel.userInfo to enable and
 * restyle the save button, so the checks must run first. On phones a KeyboardHeightProvider
 * reports the keyboard height and layoutForKeyboard shrinks the scroll view and lifts the save
 * button, restoring the height stored in scrollViewHeight when focus leaves a field. Saving calls
 * updateProfile or register on the view model, and each login emission navigates back.
 */
package com.dradarex.android.ui.logout.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.profile.listeners.collectProfileLifecycle
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.getScreenHeight
import com.tordanor.fastadd.utils.hideKeyboard
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.dradarex.android.R
import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentProfileBinding
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getJsonConfigValue
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<ProfileViewModel>(R.layout.fragment_profile) {
    companion object {
        /**
         * Argument key under which the caller passes the UserProfilePayload that onViewCreated
         * reads into the view model.
         */
        const val USER_INFO = "user_info"

        /**
         * The oldest accepted birth year is the current year minus this, so in year Y a birthday
         * in Y-130 passes and one in Y-131 shows invalidYearsMessage.
         */
        const val DELTA_YEAR = 130
        const val MONTH_START_VALUE = 1
        const val MONTH_END_VALUE = 12
        /**
         * Substring bounds into a MM/dd/yyyy birthday: month is characters 0 until 2 and day 3
         * until 5, so "07/14/1990" yields "07" and "14"; the characters at 2 and 5 are not
         * checked.
         */
        const val MONTH_START_INDEX = 0
        const val MONTH_END_INDEX = 2
        const val DAY_START_VALUE = 1
        const val DAY_END_VALUE = 31
        const val DAY_START_INDEX = 3
        const val DAY_END_INDEX = 5
        /**
         * Shortest text checkDate tests for month and day; anything shorter counts as a format
         * error.
         */
        const val BIRTHDAY_LENGTH = 10
        const val DATE_FORMAT = "MM/dd/yyyy"

        const val LOGO_TOP_MARGIN_HORIZONTAL = 40
        const val LOGO_TOP_MARGIN_VERTICAL = 68
        const val LOGO_HEIGHT = 90
        const val LOGO_WIDTH = 190

        const val TABLET_SAVE_WIDTH = 400
        const val TABLET_SAVE_WIDTH_SIGN_UP = 448

        const val MESSAGE_MARGIN = 30
        const val ERROR_DELTA = 12
        const val SAVE_BOTTOM_MARGIN_DOWN = 30
        const val SAVE_BOTTOM_MARGIN_UP = 16
        const val SAVE_SCROLL_MARGIN = 16
        const val SCROLL_VIEW_MARGIN_TOP = 24
        /**
         * Name length limit: 81 characters or more shows a length error for the first or last
         * name.
         */
        const val INPUT_CHARACTERS_COUNT = 80

        const val SCROLLVIEW_TABLET_PROFILE_TOP_MARGIN = 24
        const val SCROLLVIEW_TABLET_FORM_TOP_HORIZONTAL_MARGIN = 56
        const val SCROLLVIEW_TABLET_FORM_TOP_VERTICAL_MARGIN = 146
        const val TABLET_ERROR_MESSAGE_MARGIN = 40
        const val KEYBOARD_DELTA = 58
        /**
         * Used both as a zero size and as a constraint target; ConstraintLayout's PARENT_ID is 0,
         * so startToStart and endToEnd set to it pin a view to the parent's edges and center it
         * horizontally.
         */
        const val ZERO_MARGIN = 0
        /**
         * Divisor for the keyboard-height filter: only heights up to half the screen height move
         * any field.
         */
        const val DOUBLE_VALUE = 2
    }

    val binding by viewBinding(FragmentProfileBinding::bind)

    val viewModel: ProfileViewModel by viewModels()

    /**
     * Resolved on first read; 0 when there is no previous back stack entry, which then selects
     * SettingsProfile in onStart.
     */
    val previousDestinationId: Int by lazy {
        findNavController().previousBackStackEntry?.destination?.id ?: 0
    }

    /**
     * Created only on phones in onViewCreated and released in onDestroyView.
     */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    /**
     * Scroll view height measured once after the first layout; layoutForKeyboard restores it when
     * the keyboard is treated as hidden.
     */
    private var scrollViewHeight = 0

    override fun onStart() {
        // Arriving from the home destination counts as the sign-in flow; any other previous
        // destination, including none, counts as settings.
        val screenRoute = if (previousDestinationId == R.id.navigation_home) {
            ScreenRoute.SignInProfile
        } else {
            ScreenRoute.SettingsProfile
        }
        PageOpenEventSender.send(screenRoute)
        super.onStart()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner and always enabled, so it receives every back press while
        // the view exists; in sign-up mode the press is consumed and nothing happens.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (DataHolder.isProfile) {
                        navigateBack()
                    }
                }
            },
        )
        // The view model keeps the loaded profile so updateSaveButton can compare the edited
        // fields against it.
        viewModel.userInfo = requireArguments().getParcelable<UserProfilePayload>(USER_INFO)!!
        val isTablet = requireContext().isTablet()
        // Sign-up and profile editing share this screen; the flag picks the button JSON, header,
        // layout and which view model call runs on save.
        val isSignUp = !DataHolder.isProfile
        if (isTablet) {
            // Runs once after the first layout pass: the scroll view is sized to end
            // SAVE_SCROLL_MARGIN above the save button, e.g. saveButton.y 1500 and scrollView.y
            // 400 with a 48 px margin give 1052. It removes itself so the layout change it makes
            // does not trigger it again.
            binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val params = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
                        scrollViewHeight = (
                            (binding.saveButton.y - binding.scrollView.y) -
                                SAVE_SCROLL_MARGIN.dpToPx()
                        ).toInt()
                        params.height = scrollViewHeight
                        // On tablets the form also gets a fixed width and is centered between the
                        // parent's edges.
                        params.width = TABLET_SAVE_WIDTH.dpToPx()
                        params.startToStart = ZERO_MARGIN
                        params.endToEnd = ZERO_MARGIN
                        binding.scrollView.layoutParams = params
                        binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                },
            )
            layoutForTabletFields(binding)
            val verticalOrientation = requireContext().isVerticalOrientation()
            // Reassigning the same layoutParams makes the view request a new layout with the
            // changed height.
            binding.topOverlay.let {
                it.layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                it.layoutParams = it.layoutParams
            }
            binding.bottomOverlay.let {
                it.layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                it.layoutParams = it.layoutParams
            }
            (binding.upContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = LOGO_WIDTH.dpToPx()
                height = LOGO_HEIGHT.dpToPx()
                topMargin =
                    if (verticalOrientation) LOGO_TOP_MARGIN_VERTICAL.dpToPx() else LOGO_TOP_MARGIN_HORIZONTAL.dpToPx()
            }

            (
                binding
                    .scrollView
                    .layoutParams as ConstraintLayout.LayoutParams
            ).apply {
                // Sign-up stacks the form under the logo and profile editing under the profile
                // icon; for sign-up the gap is larger in portrait than in landscape.
                topToBottom = if (isSignUp) R.id.logo else R.id.profileIcon
                topMargin = if (isSignUp) {
                    if (verticalOrientation) {
                        SCROLLVIEW_TABLET_FORM_TOP_VERTICAL_MARGIN.dpToPx()
                    } else {
                        SCROLLVIEW_TABLET_FORM_TOP_HORIZONTAL_MARGIN.dpToPx()
                    }
                } else {
                    SCROLLVIEW_TABLET_PROFILE_TOP_MARGIN.dpToPx()
                }
                binding
                    .scrollView
                    .layoutParams =
                    this
            }

            (
                binding
                    .saveButton
                    .layoutParams as ConstraintLayout.LayoutParams
            ).apply {
                width = TABLET_SAVE_WIDTH_SIGN_UP.dpToPx()
                startToStart = ZERO_MARGIN
                endToEnd = ZERO_MARGIN
                binding
                    .saveButton
                    .layoutParams =
                    this
            }
        } else {
            // Phones measure the same height but keep the layout's own width and constraints.
            binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val params = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
                        scrollViewHeight = (
                            (binding.saveButton.y - binding.scrollView.y) -
                                SAVE_SCROLL_MARGIN.dpToPx()
                        ).toInt()
                        params.height = scrollViewHeight
                        binding.scrollView.layoutParams = params
                        binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                },
            )
        }

        // Shared by the save button, error messages, heading and profile icon; data is added to it
        // between view creations, so the left padding is added after the save button is first
        // built and before the error messages.
        val viewsContext: ViewsContext = FastAdd.createDefaultViewsContext(requireActivity())

        val yourProfileJson = getString(R.string.profile_setting_json)
        val profileIconJson = getString(R.string.profile_icon_json)
        val fieldTitlesJson = getString(R.string.edit_title_text_json)
        val defaultSaveJson =
            getString(if (isSignUp) R.string.next_button_activated_json else R.string.save_button_activated_json)
        val defaultDisabledSaveJson =
            getString(if (isSignUp) R.string.next_button_unactivated_json else R.string.save_button_unactivated_json)
        val emptyErrorJson = getString(R.string.empty_error_json)
        val inputLengthErrorJson = getString(R.string.name_length_error_json)
        val surnameLengthErrorJson = getString(R.string.surname_length_error_json)
        val validFormatErrorJson = getString(R.string.invalid_date_error_json)
        val validTimePeriodErrorJson = getString(R.string.invalid_time_period_error_json)
        val validYearsErrorJson = getString(R.string.birthday_years_error_json)

        // Sign-up starts with the enabled-style Next button; profile editing starts disabled until
        // some field differs from the loaded profile.
        val initialSaveJson = if (isSignUp) defaultSaveJson else defaultDisabledSaveJson
        FastAdd.createFastAddView(
            binding.saveButton,
            viewsContext,
            initialSaveJson,
            getJsonConfigValue(activity, initialSaveJson),
        )
        // Phones give the error messages TABLET_ERROR_MESSAGE_MARGIN as left padding; tablets give
        // 0, and there applyFieldLayout sets a MESSAGE_MARGIN start margin on those messages.
        val leftPadding = if (isTablet) ZERO_MARGIN else TABLET_ERROR_MESSAGE_MARGIN
        viewsContext.addData(mapOf(getString(R.string.left_padding) to leftPadding))
        FastAdd.createFastAddView(
            binding.emptyErrorMessage,
            viewsContext,
            emptyErrorJson,
            getJsonConfigValue(activity, emptyErrorJson),
        )
        FastAdd.createFastAddView(
            binding.lengthErrorMessage,
            viewsContext,
            inputLengthErrorJson,
            getJsonConfigValue(activity, inputLengthErrorJson),
        )
        FastAdd.createFastAddView(
            binding.lengthErrorMessage2,
            viewsContext,
            surnameLengthErrorJson,
            getJsonConfigValue(activity, surnameLengthErrorJson),
        )
        FastAdd.createFastAddView(
            binding.invalidFormatMessage,
            viewsContext,
            validFormatErrorJson,
            getJsonConfigValue(activity, validFormatErrorJson),
        )
        FastAdd.createFastAddView(
            binding.invalidTimePeriodMessage,
            viewsContext,
            validTimePeriodErrorJson,
            getJsonConfigValue(activity, validTimePeriodErrorJson),
        )
        FastAdd.createFastAddView(
            binding.invalidYearsMessage,
            viewsContext,
            validYearsErrorJson,
            getJsonConfigValue(activity, validYearsErrorJson),
        )
        FastAdd.createFastAddView(
            binding.profileSetting,
            viewsContext,
            yourProfileJson,
            getJsonConfigValue(activity, yourProfileJson),
        )
        // All titles share one JSON and config; only the title text differs, carried by each
        // titleContext.
        val fieldTitlesJsonConfig = getJsonConfigValue(activity, fieldTitlesJson)
        FastAdd.createFastAddView(
            binding.firstNameTitle,
            titleContext(R.string.first_name),
            fieldTitlesJson,
            fieldTitlesJsonConfig,
        )
        FastAdd.createFastAddView(
            binding.lastNameTitle,
            titleContext(R.string.last_name),
            fieldTitlesJson,
            fieldTitlesJsonConfig,
        )
        FastAdd.createFastAddView(
            binding.firstNameTitle,
            titleContext(R.string.first_name),
            fieldTitlesJson,
            fieldTitlesJsonConfig,
        )
        FastAdd.createFastAddView(
            binding.birthTitle,
            titleContext(R.string.birth_date),
            fieldTitlesJson,
            fieldTitlesJsonConfig,
        )
        FastAdd.createFastAddView(
            binding.genderTitle,
            titleContext(R.string.gender),
            fieldTitlesJson,
            fieldTitlesJsonConfig,
        )

        // The text watchers are attached further down, so filling the fields here runs none of the
        // checks and leaves the save button in its initial state; null values become empty text.
        viewModel.userInfo?.let {
            binding.editFirstName.setText(it.firstName.orEmpty())
            binding.editLastName.setText(it.lastName.orEmpty())
            binding.editBirthDate.setText(it.birthday.orEmpty())
            binding.editGender.setText(it.gender.orEmpty())
        }

        // init state
        binding.backButton.setOnClickListener {
            navigateBack()
        }
        binding.root.setOnClickListener {
            hideKeyboardAndClearFocus()
        }
        // Gender is picked from a bottom sheet rather than typed; the selection sets the text and
        // refreshes the save button, and the field's own watcher refreshes it again.
        binding.editGender.setOnClickListener {
            hideKeyboardAndClearFocus()
            BottomSheetMenuFragment(
                GendersBottomSheetListener { gender: String ->
                    binding.editGender.setText(gender)
                    updateSaveButton(viewsContext, defaultDisabledSaveJson, defaultSaveJson)
                },
            ).show(childFragmentManager, null)
        }

        // Hides only the first-name and birthday error views listed here; the other error views
        // and the save button keep their state.
        binding.clearSearch.setOnClickListener {
            binding.emptyErrorMessage.visibility = View.GONE
            binding.lengthErrorMessage.visibility = View.GONE
            binding.invalidFormatMessage.visibility = View.GONE
            binding.errorLine.visibility = View.GONE
            binding.errorLine2.visibility = View.GONE
            binding.errorLine3.visibility = View.GONE
        }

        if (!isSignUp) {
            binding.saveButton.isEnabled = false
        }
        // Sends the field texts as they stand; DataHolder.isProfile chooses between updating the
        // profile and registering.
        binding.saveButton.setOnClickListener {
            hideKeyboardAndClearFocus()
            if (DataHolder.isProfile) {
                viewModel.updateProfile(
                    firstName = binding.editFirstName.text.toString(),
                    lastName = binding.editLastName.text.toString(),
                    birthday = binding.editBirthDate.text.toString(),
                    gender = binding.editGender.text.toString(),
                )
            } else {
                viewModel.register(
                    firstName = binding.editFirstName.text.toString(),
                    lastName = binding.editLastName.text.toString(),
                    birthday = binding.editBirthDate.text.toString(),
                    gender = binding.editGender.text.toString(),
                )
            }
        }

        binding.editFirstName.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // do nothing
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // do nothing
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Checks the first name and then refreshes the save button.
                    checkFieldsState(
                        defaultDisabledSaveJson,
                        defaultSaveJson,
                        viewsContext,
                    )
                }
            },
        )

        binding.editLastName.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // do nothing
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // do nothing
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    checkLastNameLength(
                        defaultDisabledSaveJson,
                        defaultSaveJson,
                        viewsContext,
                    )
                }
            },
        )

        binding.editBirthDate.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // do nothing
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // do nothing
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Validation runs on the raw text before any separator is appended.
                    val inputBirthday = s.toString()
                    checkDate(
                        inputBirthday,
                        defaultDisabledSaveJson,
                        defaultSaveJson,
                        viewsContext,
                    )
                    var text = s.toString()
                    // Append the separator automatically after month and day while typing forward
                    if (viewModel.birthdayString.length <= text.length) {
                        if (text.length == 2 || text.length == 5) {
                            text += "/"
                            binding.editBirthDate.setText(text)
                            binding.editBirthDate.setSelection(text.length)
                        }
                    }
                    viewModel.birthdayString = text
                }
            },
        )

        binding.editGender.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Gender has no check of its own; its text only feeds the change comparison in
                    // updateSaveButton.
                    updateSaveButton(
                        viewsContext,
                        defaultDisabledSaveJson,
                        defaultSaveJson,
                    )
                }
            },
        )

        binding.editFirstName.setOnFocusChangeListener { _, hasFocus ->
            setFieldBackground(
                binding.editFirstName,
                if (hasFocus) R.drawable.edit_background_focus else R.drawable.edit_background,
            )
        }

        binding.editLastName.setOnFocusChangeListener { _, hasFocus ->
            setFieldBackground(
                binding.editLastName,
                if (hasFocus) R.drawable.edit_background_focus else R.drawable.edit_background,
            )
            // On phones, leaving the last name or birthday field puts the save button and scroll
            // view back to their keyboard-hidden layout; the zeros are not read in that branch.
            if (!hasFocus && !isTablet) {
                layoutForKeyboard(
                    keyboardHeight = ZERO_MARGIN,
                    screenHeight = ZERO_MARGIN,
                    keyboardVisibility = false,
                )
                binding.gradient.isVisible = false
            }
        }

        binding.editBirthDate.setOnFocusChangeListener { _, hasFocus ->
            setFieldBackground(
                binding.editBirthDate,
                if (hasFocus) R.drawable.edit_background_focus else R.drawable.edit_background,
            )
            if (!hasFocus && !isTablet) {
                layoutForKeyboard(
                    keyboardHeight = ZERO_MARGIN,
                    screenHeight = ZERO_MARGIN,
                    keyboardVisibility = false,
                )
                binding.gradient.isVisible = false
            }
        }

        // On a delete key press with the text ending in "/", the slash is removed here; returning
        // false leaves the key to the field's normal handling as well.
        binding.editBirthDate.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                val text = binding.editBirthDate.text
                if (text.endsWith("/")) {
                    text.delete(text.length - 1, text.length)
                }
            }

            false
        }

        // Sign-up hides the profile header and back button and shows the sign-up header, with a
        // background chosen by orientation.
        if (isSignUp) {
            binding.profileIcon.visibility = View.GONE
            binding.profileSetting.visibility = View.GONE
            binding.backButton.visibility = View.GONE
            binding.header.visibility = View.VISIBLE

            val isVerticalOrientation = requireContext().isVerticalOrientation()

            binding.parentView.setBackgroundResource(
                if (isVerticalOrientation) R.drawable.bg_sign_in else R.drawable.bg_sign_in_large,
            )

            if (isTablet) {
                binding.logo.visibility = View.VISIBLE
            } else {
                // On phones the sign-up heading is built from JSON into upContainer and the form
                // is placed under it.
                val headerViewsContext = FastAdd.createDefaultViewsContext(requireActivity())
                val tellAboutYourselfJson = getString(R.string.tell_about_yourself_json)
                FastAdd.createFastAddView(
                    binding.upContainer,
                    headerViewsContext,
                    tellAboutYourselfJson,
                    getJsonConfigValue(activity, tellAboutYourselfJson),
                )
                (binding.scrollView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToBottom = R.id.upContainer
                    topMargin = SCROLL_VIEW_MARGIN_TOP.dpToPx()
                    binding.scrollView.layoutParams = this
                }
            }
        } else {
            // Profile editing shows an avatar built from the user's initials, added to the shared
            // context just before the icon is built.
            viewsContext.addData(
                mapOf(
                    getString(R.string.avatar_name) to viewModel.getUserInitials(),
                ),
            )
            FastAdd.createFastAddView(
                binding.profileIcon,
                viewsContext,
                profileIconJson,
                getJsonConfigValue(activity, profileIconJson),
            )
        }

        // Each login emission leaves the screen; collection is tied to the view's lifecycle, so it
        // stops with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.login.collect {
                navigateBack()
            }
        }
        // Save results: null keeps the fields and runs the next script, a text is shown.
        lifecycleScope.launch { collectProfileLifecycle() }
        // Keyboard tracking is phone-only; tablets keep the fixed layout set above.
        if (!isTablet) {
            activity?.let {
                val windowManager = it.windowManager
                if (windowManager != null) {
                    keyboardHeightProvider =
                        KeyboardHeightProvider(
                            requireContext(),
                            windowManager,
                            binding.root,
                            object : KeyboardHeightProvider.KeyboardHeightListener {
                                override fun onKeyboardHeightChanged(
                                    height: Int,
                                    keyboardOpen: Boolean,
                                    isLandscape: Boolean,
                                ) {
                                    // Ignores zero and any height above half the screen, e.g. on a
                                    // 2400 px screen only heights 1 to 1200 can move a field.
                                    if (height != 0 && height <= getScreenHeight() / DOUBLE_VALUE) {
                                        checkEditPositions(height)
                                    }
                                }
                            },
                        )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the listener before the view goes away, so no keyboard callback reaches the
        // destroyed binding.
        keyboardHeightProvider?.removeKeyboardHeightListener()
        keyboardHeightProvider = null
        super.onDestroyView()
    }

    /**
     * Only the last name and birthday fields are moved; a focused first name leaves the layout
     * unchanged.
     */
    private fun checkEditPositions(keyboardHeight: Int) {
        if (binding.editBirthDate.hasFocus()) {
            scrollFieldAboveKeyboard(binding.editBirthDate, keyboardHeight)
        }
        if (binding.editLastName.hasFocus()) {
            scrollFieldAboveKeyboard(binding.editLastName, keyboardHeight)
        }
    }

    private fun layoutForTabletFields(binding: FragmentProfileBinding) {
        applyFieldLayout(binding.editFirstName, lessWidth = false, moveToTheCenter = false)
        applyFieldLayout(binding.editLastName, lessWidth = false, moveToTheCenter = false)
        applyFieldLayout(binding.editBirthDate, lessWidth = false, moveToTheCenter = false)
        applyFieldLayout(binding.editGender, lessWidth = false, moveToTheCenter = false)
        applyFieldLayout(binding.errorLine, lessWidth = true, moveToTheCenter = false)
        applyFieldLayout(binding.emptyErrorMessage, lessWidth = false, moveToTheCenter = true)
        applyFieldLayout(binding.lengthErrorMessage, lessWidth = false, moveToTheCenter = true)
        applyFieldLayout(binding.errorLine2, lessWidth = true, moveToTheCenter = false)
        applyFieldLayout(binding.lengthErrorMessage2, lessWidth = false, moveToTheCenter = true)
        applyFieldLayout(binding.errorLine3, lessWidth = true, moveToTheCenter = false)
        applyFieldLayout(binding.invalidFormatMessage, lessWidth = false, moveToTheCenter = true)
        applyFieldLayout(binding.invalidTimePeriodMessage, lessWidth = false, moveToTheCenter = true)
        applyFieldLayout(binding.invalidYearsMessage, lessWidth = false, moveToTheCenter = true)
    }

    /**
     * Empty first name shows errorLine and emptyErrorMessage, more than 80 characters shows
     * errorLine and lengthErrorMessage, anything else hides all three; updateSaveButton then reads
     * these visibilities.
     */
    private fun checkFieldsState(
        defaultDisabledSaveJson: String,
        defaultSaveJson: String,
        viewsContext: ViewsContext,
    ) {
        binding.apply {
            val inputFirstName = editFirstName.text.toString()
            val emptyFieldError = inputFirstName.isEmpty()
            val lengthError = inputFirstName.length > INPUT_CHARACTERS_COUNT

            val greenLine = !emptyFieldError && !lengthError
            errorLine.visibility = if (greenLine) View.GONE else View.VISIBLE
            emptyErrorMessage.visibility = if (emptyFieldError) View.VISIBLE else View.GONE
            lengthErrorMessage.visibility = if (lengthError) View.VISIBLE else View.GONE

            // INVISIBLE keeps the empty message's space in the layout, and updateSaveButton counts
            // only VISIBLE messages, so the button is not affected by it.
            if (lengthError) {
                emptyErrorMessage.visibility = View.INVISIBLE
            }

            updateSaveButton(viewsContext, defaultDisabledSaveJson, defaultSaveJson)
        }
    }

    /**
     * The last name may be empty; only more than 80 characters shows errorLine2 and
     * lengthErrorMessage2.
     */
    private fun checkLastNameLength(
        defaultDisabledSaveJson: String,
        defaultSaveJson: String,
        viewsContext: ViewsContext,
    ) {
        binding.apply {
            val inputLastName = editLastName.text.toString()
            val lengthError = inputLastName.length > INPUT_CHARACTERS_COUNT
            errorLine2.visibility = if (lengthError) View.VISIBLE else View.GONE
            lengthErrorMessage2.visibility = if (lengthError) View.VISIBLE else View.GONE

            updateSaveButton(viewsContext, defaultDisabledSaveJson, defaultSaveJson)
        }
    }

    @Suppress("LongMethod", "ComplexMethod")
    private fun checkDate(
        inputBirthday: String,
        defaultDisabledSaveJson: String,
        defaultSaveJson: String,
        viewsContext: ViewsContext,
    ) {
        binding.apply {
            // Only month and day are checked here: both two digits, month 1..12 and day 1..31, so
            // "13/05/1990" and "12/5/1990" fail while "02/31/1990" passes.
            val formatError =
                if (inputBirthday.length >= BIRTHDAY_LENGTH) {
                    val subStringMonth = inputBirthday.substring(MONTH_START_INDEX, MONTH_END_INDEX)
                    val subStringDay = inputBirthday.substring(DAY_START_INDEX, DAY_END_INDEX)
                    (
                        subStringMonth.all { it.isDigit() } &&
                            subStringDay.all { it.isDigit() } &&
                            subStringMonth.toInt() in MONTH_START_VALUE..MONTH_END_VALUE &&
                            subStringDay.toInt() in DAY_START_VALUE..DAY_END_VALUE
                        ).not()
                } else {
                    true
                }

            // Empty input counts as a format error but shows no message.
            invalidFormatMessage.visibility = if (inputBirthday.isNotEmpty() && formatError) View.VISIBLE else View.GONE

            if (!formatError) {
                val timePeriodError: Boolean =
                    if (inputBirthday.isNotEmpty()) {
                        // This formatter is lenient and uses the default locale; a parse failure
                        // counts as not before now, so it shows the time-period message, as does
                        // any date later than now.
                        val formatter = SimpleDateFormat(DATE_FORMAT)

                        val currentDate = Date()
                        val isBeforeCurrentDate =
                            try {
                                formatter.parse(inputBirthday)?.before(currentDate) ?: false
                            } catch (e: Exception) {
                                false
                            }
                        !isBeforeCurrentDate
                    } else {
                        false
                    }
                invalidTimePeriodMessage.visibility = if (timePeriodError) View.VISIBLE else View.GONE
            } else {
                invalidTimePeriodMessage.visibility = View.GONE
                invalidYearsMessage.visibility = View.GONE
            }

            // While the time-period message shows, the other two become INVISIBLE.
            if (invalidTimePeriodMessage.isVisible) {
                invalidFormatMessage.visibility = View.INVISIBLE
                invalidYearsMessage.visibility = View.INVISIBLE
            } else if (!invalidFormatMessage.isVisible) {
                invalidFormatMessage.visibility = View.INVISIBLE
                val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.US)
                dateFormat.isLenient = false
                val validYears =
                    try {
                        val date = dateFormat.parse(inputBirthday)
                        if (date != null) {
                            val calendar = Calendar.getInstance()
                            // The minimum year is read while the calendar still holds now, before
                            // calendar.time is set to the birthday.
                            val targetMinYear = calendar.get(Calendar.YEAR) - DELTA_YEAR
                            calendar.time = date
                            calendar.get(Calendar.YEAR) >= targetMinYear
                        } else {
                            false
                        }
                    } catch (e: Exception) {
                        false
                    }
                invalidYearsMessage.visibility =
                    if (inputBirthday.isNotEmpty() && !validYears) View.VISIBLE else View.GONE
            }

            // isVisible is true only for VISIBLE, so INVISIBLE messages do not count here.
            errorLine3.visibility =
                if (invalidTimePeriodMessage.isVisible ||
                    invalidFormatMessage.isVisible ||
                    invalidYearsMessage.isVisible
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // With no error line, the format message goes from INVISIBLE to GONE, e.g. after a
            // valid "05/12/1990".
            if (!errorLine3.isVisible) {
                invalidFormatMessage.visibility = View.GONE
            }

            updateSaveButton(viewsContext, defaultDisabledSaveJson, defaultSaveJson)
        }
    }

    @Suppress("ComplexMethod")
    private fun updateSaveButton(
        viewsContext: ViewsContext,
        defaultDisabledSaveJson: String,
        defaultSaveJson: String,
    ) {
        val updatedState =
            if (!DataHolder.isProfile) {
                true
            } else {
                binding.let {
                    if (
                        it.emptyErrorMessage.visibility == View.VISIBLE ||
                        it.lengthErrorMessage.visibility == View.VISIBLE ||
                        it.lengthErrorMessage2.visibility == View.VISIBLE ||
                        it.invalidFormatMessage.visibility == View.VISIBLE ||
                        it.invalidTimePeriodMessage.visibility == View.VISIBLE ||
                        it.invalidYearsMessage.visibility == View.VISIBLE
                    ) {
                        false
                    } else {
                        val firstName = it.editFirstName.text.toString()
                        val lastName = it.editLastName.text.toString()
                        val birthDate = it.editBirthDate.text.toString()
                        val gender = it.editGender.text.toString()
                        // Compared with the raw stored values: a null stored value never equals a
                        // field's text, so that field alone enables the button, and with userInfo
                        // null every field differs.
                        firstName != viewModel.userInfo?.firstName ||
                            lastName != viewModel.userInfo?.lastName ||
                            birthDate != viewModel.userInfo?.birthday ||
                            gender != viewModel.userInfo?.gender
                    }
                }
            }

        binding.saveButton.isEnabled = updatedState
        val saveJson = if (updatedState) defaultSaveJson else defaultDisabledSaveJson
        FastAdd.createFastAddView(
            binding.saveButton,
            viewsContext,
            saveJson,
            getJsonConfigValue(activity, saveJson),
        )
    }

    /**
     * Moves the layout only when the field's bottom, e.g. 600 + 400 + 150 = 1150 px, lies below
     * the keyboard top, e.g. 2400 - 1300 = 1100 px.
     */
    private fun scrollFieldAboveKeyboard(
        editText: EditText,
        keyboardHeight: Int,
    ) {
        val editTextBottom = editText.y + binding.scrollView.y + editText.height
        val keyboardTop = getScreenHeight() - keyboardHeight

        if (editTextBottom > keyboardTop) {
            layoutForKeyboard(
                keyboardHeight = keyboardHeight,
                screenHeight = keyboardTop,
                keyboardVisibility = true,
            )

            binding.gradient.isVisible = true
        }
    }

    /**
     * With the keyboard shown, the save button sits SAVE_BOTTOM_MARGIN_UP above the keyboard and
     * the scroll view ends at the delimiter; when hidden, the bottom margin, scrollViewHeight, top
     * margin and unconstrained bottom come back and keyboardHeight and screenHeight are unused.
     */
    fun layoutForKeyboard(
        keyboardHeight: Int,
        screenHeight: Int,
        keyboardVisibility: Boolean,
    ) {
        (binding.saveButton.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToStart = ZERO_MARGIN
            endToEnd = ZERO_MARGIN
            bottomMargin =
                if (keyboardVisibility) {
                    SAVE_BOTTOM_MARGIN_UP.dpToPx() + keyboardHeight
                } else {
                    SAVE_BOTTOM_MARGIN_DOWN.dpToPx()
                }
            binding.saveButton.layoutParams = this
        }

        (binding.scrollView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // E.g. screenHeight 1100, an icon at 200 with height 150, KEYBOARD_DELTA at 174 px and
            // a 150 px button leave 426 px.
            height =
                if (keyboardVisibility) {
                    (
                        (
                            screenHeight -
                                (binding.profileIcon.y + binding.profileIcon.height) -
                                KEYBOARD_DELTA.dpToPx() -
                                binding.saveButton.height
                            ).toInt()
                        )
                } else {
                    scrollViewHeight
                }

            topMargin = if (keyboardVisibility) ZERO_MARGIN else SCROLL_VIEW_MARGIN_TOP.dpToPx()
            bottomToTop = if (keyboardVisibility) R.id.delimiter else ConstraintLayout.LayoutParams.UNSET
            binding.scrollView.layoutParams = this
        }

        binding.delimiter.isVisible = keyboardVisibility
    }

    /**
     * Clearing focus on last name or birthday also fires their focus listeners, which reset the
     * phone layout.
     */
    fun hideKeyboardAndClearFocus() {
        requireActivity().hideKeyboard(binding.editFirstName)
        requireActivity().hideKeyboard(binding.editLastName)
        requireActivity().hideKeyboard(binding.editBirthDate)
        binding.apply {
            editFirstName.clearFocus()
            editLastName.clearFocus()
            editBirthDate.clearFocus()
        }
    }

    /**
     * Tablet sizing: width TABLET_SAVE_WIDTH, minus ERROR_DELTA pixels for the error lines,
     * centered on the parent; messages also get a MESSAGE_MARGIN start margin.
     */
    private fun applyFieldLayout(
        view: View,
        lessWidth: Boolean,
        moveToTheCenter: Boolean,
    ) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        val baseWidth = TABLET_SAVE_WIDTH.dpToPx()
        layoutParams.width = if (lessWidth) baseWidth - ERROR_DELTA else baseWidth
        layoutParams.startToStart = ZERO_MARGIN
        layoutParams.endToEnd = ZERO_MARGIN
        if (moveToTheCenter) {
            layoutParams.marginStart = MESSAGE_MARGIN.dpToPx()
        }
        view.layoutParams = layoutParams
    }

    /** A views context of its own for one field title, carrying the title's text. */
    private fun titleContext(titleRes: Int): ViewsContext =
        FastAdd.createDefaultViewsContext(requireActivity()).apply {
            addData(mapOf(getString(R.string.title) to getString(titleRes)))
        }

    /**
     * The focus listeners call this to switch a field between its focused and normal background.
     */
    fun setFieldBackground(
        view: EditText,
        backgroundId: Int,
    ) {
        view.background = ContextCompat.getDrawable(requireContext(), backgroundId)
    }
}
