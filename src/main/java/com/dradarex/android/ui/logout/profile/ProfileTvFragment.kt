/*
 * Drives a TV profile-editing screen where the user changes first name, last name, birth date and
 * gender, and can save only when something differs from the loaded profile. The first onResume
 * captures the loaded profile as startUser, fills the fields and highlights the stored gender.
 * Later resumes copy any text returned from the keyboard screen out of the activity-scoped
 * KeyboardViewModel, picked by pendingInputType. Every text change calls updateSubmitButton, which
 * compares the fields to startUser, rebuilds the save button from an enabled or disabled JSON
 * config, and lets D-pad focus reach it only when enabled.
 */
package com.dradarex.android.ui.logout.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.R
import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.databinding.FragmentProfileTvBinding
import com.dradarex.android.ui.keyboard.KeyboardViewModel
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getJsonConfigValue
import dagger.hilt.android.AndroidEntryPoint
import app.favourites.FocusChangeHandler
import java.util.Locale
import kotlinx.coroutines.launch
import app.profile.listeners.GenderSelectionClickListener
import app.profile.listeners.collectProfileLifecycle
import app.profile.listeners.ProfileTvClickListener
import app.profile.listeners.ProfileTvFocusListener
import app.profile.listeners.ProfileTvKeyListener

@AndroidEntryPoint
class ProfileTvFragment :
    Hilt_ProfileTvFragment<ProfileViewModel>(R.layout.fragment_profile_tv) {

    /**
     * The gender labels are matched exactly against the stored profile gender, so a value with
     * different casing selects no option.
     */
    companion object {
        const val TOAST_OFFSET = 26
        const val TOP_MARGIN_SAVE = 26
        const val OTHER = "Other"
        const val MALE = "Male"
        const val FEMALE = "Female"
        const val NOT_SAY = ""
    }
    /**
     * Set only by updateSubmitButton; it holds whether the fields currently differ from startUser
     * with a non-empty first name.
     */
    var submitEnabled = false

    val binding by viewBinding(FragmentProfileTvBinding::bind)
    val viewModel: ProfileViewModel by viewModels()

    private val keyboardViewModel: KeyboardViewModel by activityViewModels()

    /**
     * Assigned on the first onResume; updateSubmitButton checks isInitialized because text changes
     * may fire before then.
     */
    lateinit var startUser : UserProfilePayload
    var originalGender: String = ""

    /**
     * Keeps the profile snapshot from being taken again on later resumes, so edits are not
     * overwritten and the comparison baseline stays fixed.
     */
    var initialLoad = true
    /**
     * Compared in onResume against the labels "First Name", "Last Name" and "Birth date" to decide
     * which field takes the keyboard result.
     */
    var pendingInputType = ""

    fun setViewBackground(drawableResId: Int, view: View) {
        view.background = ContextCompat.getDrawable(requireContext(), drawableResId)
    }

    /**
     * The keyboard values live in an activity-scoped view model that outlives this fragment, so
     * they are cleared here to keep a later visit from reusing stale input.
     */
    override fun onDestroy() {
        keyboardViewModel.firstName = ""
        keyboardViewModel.lastName = ""
        keyboardViewModel.birthday = ""
        super.onDestroy()
    }

    override fun onResume() {
        val user = viewModel.getUserProfileData()

        if (initialLoad) {
            initialLoad = false
            startUser = user
            // A null gender falls back to NOT_SAY, so the rather-not-say option is highlighted.
            val originalGender = user.gender ?: NOT_SAY
            originalGender.replaceFirstChar { it.uppercase(Locale.ROOT) }
            this.originalGender = originalGender
            startUser.gender = originalGender
            binding.editName.setText(user.firstName)
            binding.editSurname.setText(user.lastName)
            binding.editBirthday.setText(user.birthday)
            val genderViews = mutableListOf(
                binding.maleText,
                binding.femaleText,
                binding.otherText,
                binding.ratherNotSayText
            )
            // Example: a stored gender of "Female" makes femaleText white and the other three
            // gray; an unmatched value gives null and leaves all colors unchanged.
            val activeGenderView: TextView? = when (originalGender) {
                NOT_SAY -> binding.ratherNotSayText
                MALE -> binding.maleText
                FEMALE -> binding.femaleText
                OTHER -> binding.otherText
                else -> null
            }
            if (activeGenderView != null) {
                genderViews.forEach { setGenderTextColor(it, false) }
                setGenderTextColor(activeGenderView, true)
            }
        }
        // Only the first-name result is skipped when empty; an empty last name or birth date from
        // the keyboard clears that field.
        when (pendingInputType) {
            "First Name" -> {
                if (keyboardViewModel.firstName.isNotEmpty()) {
                    binding.editName.setText(keyboardViewModel.firstName)
                }
            }

            "Last Name" -> binding.editSurname.setText(keyboardViewModel.lastName)
            "Birth date" -> binding.editBirthday.setText(keyboardViewModel.birthday)
        }
        super.onResume()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fastAdd = FastAdd
        val viewsContext = fastAdd.createDefaultViewsContext(requireActivity())

        val settingsTextConfig = getString(R.string.profile_settings_text_tv_json)

        fastAdd.createFastAddView(
            binding.settingsText,
            viewsContext,
            settingsTextConfig,
            getJsonConfigValue(this.activity, settingsTextConfig)
        )
        // Runs in the view's lifecycle scope, so the collection is cancelled along with the
        // fragment's lifecycle.
        lifecycleScope.launch { collectProfileLifecycle(this@ProfileTvFragment) }

        val submitButtonJson = getString(R.string.submit_button_disabled_tv_json)

        // The save button starts from the disabled config; updateSubmitButton swaps it once the
        // fields change.
        setupSaveButton(viewsContext, submitButtonJson)

        // The last argument tells each shared listener class which option, field or control it
        // serves; the indexes differ between listener types.
        binding.maleGender.setOnClickListener(GenderSelectionClickListener(this, binding, viewsContext, 0))
        binding.femaleGender.setOnClickListener(GenderSelectionClickListener(this, binding, viewsContext, 1))
        binding.otherGender.setOnClickListener(GenderSelectionClickListener(this, binding, viewsContext, 2))
        binding.ratherNotSay.setOnClickListener(GenderSelectionClickListener(this, binding, viewsContext, 3))
        binding.saveButton.setOnClickListener(ProfileTvClickListener(this, binding, 0))

        // Pointing up-focus at itself keeps the D-pad from leaving the first field upward.
        binding.editName.nextFocusUpId = R.id.editName
        binding.editName.requestFocus()
        listOf(binding.editName, binding.editSurname, binding.editBirthday).forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Each keystroke re-evaluates the save state, including text set programmatically
                // in onResume.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateSubmitButton(viewsContext)
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            // Each of the three fields gets a key listener with its own index, 0 for name through
            // 2 for birth date.
            if(index == 0) {
                editText.setOnKeyListener(ProfileTvKeyListener(binding,0))
            } else if(index == 1) {
                editText.setOnKeyListener(ProfileTvKeyListener(binding,1))
            } else if(index == 2) {
                editText.setOnKeyListener(ProfileTvKeyListener(binding,2))
            }

            // Blocks downward focus at the last gender option until updateSubmitButton points it
            // at the save button.
            binding.ratherNotSay.nextFocusDownId = R.id.ratherNotSay
        }
        binding.editName.setOnClickListener(ProfileTvClickListener(this, binding, 1))
        binding.editSurname.setOnClickListener(ProfileTvClickListener(this, binding, 2))
        binding.editBirthday.setOnClickListener(ProfileTvClickListener(this, binding, 3))
        binding.editName.onFocusChangeListener = ProfileTvFocusListener(this, binding, 0)
        binding.editSurname.onFocusChangeListener = ProfileTvFocusListener(this, binding, 1)
        binding.editBirthday.onFocusChangeListener = ProfileTvFocusListener(this, binding, 2)
        binding.maleGender.onFocusChangeListener = ProfileTvFocusListener(this, binding, 3)
        binding.femaleGender.onFocusChangeListener = ProfileTvFocusListener(this, binding, 4)
        binding.otherGender.onFocusChangeListener = ProfileTvFocusListener(this, binding, 5)
        binding.ratherNotSay.onFocusChangeListener = ProfileTvFocusListener(this, binding, 6)
        binding.saveButton.onFocusChangeListener = FocusChangeHandler(6, this, viewsContext)


    }

    /**
     * Example: startUser.firstName "Ann" and the field "Anna" enable saving; clearing the
     * first-name field disables it whatever the other fields hold.
     */
    fun updateSubmitButton(viewsContext: ViewsContext) {
        val isFieldsFilled = binding.editName.text.isNotEmpty()
        // The start values are only compared once the name field is filled
        submitEnabled = isFieldsFilled && ::startUser.isInitialized && (startUser.firstName != binding.editName.text.toString() ||
                startUser.lastName != binding.editSurname.text.toString() ||
                startUser.birthday != binding.editBirthday.text.toString() ||
                startUser.gender != originalGender)

        val configTab = if(submitEnabled) {
            getString(R.string.submit_button_default_tv_json)
        } else {
            getString(R.string.submit_button_disabled_tv_json)
        }

        // The save button is rebuilt on every call, even when the enabled state has not changed.
        setupSaveButton(viewsContext, configTab)
        binding.ratherNotSay.nextFocusDownId =
            if (submitEnabled) R.id.saveButton else R.id.ratherNotSay
    }
    /**
     * Selected gender labels are white and the rest gray; callers reset all four before marking
     * one.
     */
    fun setGenderTextColor(view: TextView, isSelected: Boolean) {
        val colorRes = if (isSelected) R.color.text_white else R.color.text_gray
        view.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
    }
    fun setupSaveButton(viewsContext: ViewsContext, configTab: String) {
        // Clearing the container first keeps repeated calls from stacking several button views
        // inside it.
        binding.saveButton.removeAllViews()
        // The caption and top margin are added to the shared views context before the view is
        // built, so the config can read them.
        viewsContext.addData(
            mapOf(
                getString(R.string.action_text) to getString(R.string.save_text),
                getString(R.string.top_margin) to TOP_MARGIN_SAVE
            )
        )
        FastAdd.createFastAddView(
            binding.saveButton,
            viewsContext,
            configTab,
            getJsonConfigValue(this.activity, configTab)
        )
    }

    /**
     * A focused field takes the light background variant, and an unfocused one the normal variant.
     */
    fun setFieldFocusBackground(view: View, hasFocus: Boolean) {
        val drawableResId = if (hasFocus) R.drawable.bg_sign_in_field_light else R.drawable.bg_sign_in_field
        setViewBackground(drawableResId, view)
    }
    /**
     * Opens the keyboard destination with the field label and current text; the typed result comes
     * back through KeyboardViewModel and is applied in onResume.
     */
    fun openKeyboard(inputType: String, prevInput: String) {
        val bundle = bundleOf(
            "input_type" to inputType,
            "prev_input" to prevInput
        )
        navigationController.navigate(R.id.navigation_keyboard, bundle)
    }

    /**
     * The page-open event is sent each time the fragment starts, so returning from the keyboard
     * screen sends it again.
     */
    override fun onStart() {
        PageOpenEventSender.send(ScreenRoute.SettingsProfile)
        super.onStart()
    }
}
