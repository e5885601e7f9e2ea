/*
 * Runs an on-screen keyboard that edits one text value, chosen by the input type in the fragment
 * arguments, and hands the result to a view model shared with the activity. On view creation it
 * sets symbol key labels, picks the edit field and adapts layout, hint, title and focus paths to
 * the input type, then wires the key, caps, symbol, delete, clear and space handlers to that
 * field. Key views report presses through onKeyClick, which appends to the chosen field. Case and
 * symbol-mode flags live in the fragment and must match the labels on screen. Pressing back stores
 * the text in the view model field for the input type, then navigates back.
 */
package com.dradarex.android.ui.keyboard

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import app.details.actions.MultiClickListener
import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentKeyboardBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements KeyView.KeyClickListener so that every key in the layout groups can report its
 * presses to this fragment.
 */
@AndroidEntryPoint
class KeyboardFragment : Hilt_KeyboardFragment<KeyboardViewModel>(R.layout.fragment_keyboard),
    KeyView.KeyClickListener {
    val binding: FragmentKeyboardBinding by viewBinding(FragmentKeyboardBinding::bind)
    /**
     * Scoped to the activity, so values written here are still there for the screen reached by
     * navigating back.
     */
    private val keyboardViewModel: KeyboardViewModel by activityViewModels()
    fun getViewModel(): KeyboardViewModel = keyboardViewModel
    /**
     * The single field that all keys, delete, clear and space act on; setupInputField sets it to
     * editEmail or editPassword.
     */
    var inputField: EditText? = null
    var isCapsLocked = false
    /**
     * True while letter labels show uppercase; toggleGroupLetterCase relies on it to know which
     * way the labels currently lean.
     */
    var isUpperCase = false
    /**
     * True while the symbol groups are shown in place of the letter groups.
     */
    var isNumbersMode = false

    /**
     * Read from the arguments on first access; null when there are no arguments or the key is
     * absent, so every when on it falls to its else branch.
     */
    private val inputType: String? by lazy { arguments?.getString(INPUT_TYPE) }
    val authMode: String? by lazy { arguments?.getString(SCREEN_TYPE) }
    val passwordToConfirm: String? by lazy { arguments?.getString(PASSWORD_FOR_CONFIRM) }
    /**
     * Earlier text for the field; an empty value is treated like no value.
     */
    private val prefill: String? by lazy { arguments?.getString(PREV_INPUT) }


    /**
     * Last text seen by the birthday watcher; a longer new text means typing and a shorter one
     * means deleting.
     */
    private var previousBirthday = ""

    /**
     * The key text always goes at the end of the field, whatever the cursor position.
     */
    override fun onKeyClick(key: String) {
        inputField?.append(key)
    }

    fun onKeyFocusChanged() {
        // Do Nothing
    }

    /**
     * setupCallbacks must run after setupInputField, because its click handlers are only attached
     * inside inputField?.let.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOnBackPressedCallback()

        setupInitialKeyboardLayout()

        setupInputField()

        setupCallbacks()
    }

    private fun initOnBackPressedCallback() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view. Back saves the
        // input instead of dropping it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                commitInputAndGoBack()
            }
        })
    }

    // Stores the current input in the view model for the edited field and leaves the screen
    fun commitInputAndGoBack() {
        val model = getViewModel()
        val text = inputField?.text.toString()
        // An input type not listed here stores nothing but still navigates back.
        when (inputType) {
            SEARCH -> {
                // Setting isSearchRequested next to searchText tells the view model a search should
                // run after returning, both here and from the continue button.
                getViewModel().isSearchRequested = true
                model.searchText = text
            }
            BIRTHDAY -> model.birthday = text
            LAST_NAME -> model.lastName = text
            EMAIL -> model.email = text
            PASSWORD -> model.password = text
            CONFIRM_PASSWORD -> model.confirmPassword = text
            FIRST_NAME -> model.firstName = text
        }
        navigateBack()
    }

    private fun setupInitialKeyboardLayout() = with(binding) {
        setKeyText(keyAmp, "@")

        setKeyText(others10, "?")
        setKeyText(others28, "@")
        setKeyText(others34, "\"")
        setKeyText(others37, "<")
        setKeyText(others38, ">")
        setKeyText(leftSlash, "\\")

        setGroupVisibility(others1Group, visible = false)
        setGroupVisibility(others2Group, visible = false)
        setGroupVisibility(others3Group, visible = false)

        // These literals equal the PASSWORD and CONFIRM_PASSWORD constants.
        val isPasswordMode = inputType == "Password" || inputType == "Confirm Password"

        numbersGroup.referencedIds.forEach { id ->
            val keyView = view?.findViewById<KeyView>(id)
            keyView?.apply {
                // In password mode pressing up from a number key moves to the eye toggle;
                // otherwise up keeps focus on the same key.
                nextFocusUpId = if (isPasswordMode) R.id.eye else this.id
            }
        }

        deleteSymbolButton.apply {
            if(isPasswordMode) {
                nextFocusUpId = R.id.eye
            } else {
                nextFocusUpId = R.id.deleteSymbolButton
            }
        }

        // Starts focus on a key rather than the field, so a remote or D-pad lands on the keyboard
        // first.
        key1.requestFocus()
    }

    private fun setupInputField() = with(binding) {
        inputField = when (inputType) {
            EMAIL, LAST_NAME, FIRST_NAME -> editEmail
            PASSWORD, CONFIRM_PASSWORD -> {
                eye.visibility = View.VISIBLE
                // Toggles between masked and plain text for the current field.
                eye.setOnClickListener {
                    inputField?.let { field ->
                        field.transformationMethod =
                            if (field.transformationMethod is PasswordTransformationMethod) null
                            else PasswordTransformationMethod.getInstance()
                        // Puts the cursor back after the last character once the transformation
                        // changes.
                        field.setSelection(field.length())
                    }
                }
                eye.setOnFocusChangeListener { v, hasFocus -> setKeyBackgroundFocus(v, hasFocus) }

                editPassword
            }

            BIRTHDAY -> {
                // Update layout for birthday input
                val layoutParams = editEmail.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.topMargin = 0
                // The margin constant is in dp and is converted to pixels here.
                layoutParams.bottomMargin = dpToPx(BIRTHDAY_EDIT_BOTTOM_MARGIN)
                editEmail.layoutParams = layoutParams

                // Birthday input only needs digits, so the letter rows and space are removed and
                // take no room.
                letters1.visibility = View.GONE
                letters2.visibility = View.GONE
                letters3.visibility = View.GONE
                spaceButton.visibility = View.GONE

                val clearLayoutParams = clearButton.layoutParams as ConstraintLayout.LayoutParams
                // Clear and continue each take 49.2% of the width so they sit side by side under
                // the number keys.
                clearLayoutParams.matchConstraintPercentWidth =
                    BIRTHDAY_EDIT_PERCENT_WIDTH
                clearButton.layoutParams = clearLayoutParams

                val continueLayoutParams = continueButton.layoutParams as ConstraintLayout.LayoutParams
                continueLayoutParams.matchConstraintPercentWidth =
                    BIRTHDAY_EDIT_PERCENT_WIDTH
                continueButton.layoutParams = continueLayoutParams
                // The first six number keys send down-focus to clear and the rest to continue.
                numbersGroup.referencedIds.forEachIndexed { index, id ->
                    val keyView = view?.findViewById<KeyView>(id)
                    keyView?.apply {
                        setNextFocusDownId(if (index in 0..5) R.id.clearButton else R.id.continueButton)
                    }
                }
                clearButton.nextFocusUpId = key3.id
                continueButton.nextFocusUpId = key9.id
                editEmail.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    // Trace: typing "1" then "2" gives "12", which is longer than the stored "1"
                    // and two characters long, so the text becomes "12/". Deleting back to "12" is
                    // shorter than "12/", so no separator is added again. At five characters,
                    // "12/31" becomes "12/31/".
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        var input = s.toString()
                        // Append a date separator after the month and the day while typing
                        if (previousBirthday.length <= input.length && (input.length == 2 || input.length == 5)) {
                            input = "$input/"
                            // setText re-enters this watcher with "12/", which stores it as
                            // previousBirthday before this call continues, so the check below
                            // finds no change.
                            editEmail.setText(input)
                            editEmail.setSelection(input.length)
                        }
                        if (input != previousBirthday) {
                            previousBirthday = input
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
                editEmail
            }

            SEARCH -> {
                continueButtonText.text = getString(R.string.submit_text)
                editEmail
            }

            else -> editEmail
        }
        // For birthday, seeding previousBirthday first means the watcher sees the prefill as
        // unchanged and does not add a separator to it.
        prefill?.takeIf { it.isNotEmpty() }?.let {
            if (inputType == "Birth date") {
                previousBirthday = it
            }
            inputField?.setText(it)
        }
        inputField?.apply {
            nextFocusDownId = key1.id
            // Tapping the field sends focus back to the first key.
            setOnClickListener { key1.requestFocus() }
            this.visibility = View.VISIBLE
        }
        // Anchors the numbers row to the chosen field, so it sits under editEmail or editPassword,
        // whichever is visible.
        inputField?.let {
            val layoutParams =
                numbers.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.startToStart = it.id
            layoutParams.topToBottom = it.id
            numbers.layoutParams = layoutParams
        }
        val title = if (inputType == PASSWORD || inputType == CONFIRM_PASSWORD) {
            passwordTitle
        } else {
            defaultTitle
        }
        if (inputType != SEARCH) {
            title.visibility = View.VISIBLE
            // The title shows the input type text itself, for example "Last Name"; search shows no
            // title.
            title.text = inputType
        }

        inputField?.hint = when (inputType) {
            BIRTHDAY -> BIRTHDAY_HINT
            EMAIL -> EMAIL_HINT
            LAST_NAME -> LAST_NAME_HINT
            PASSWORD -> PASSWORD_HINT
            CONFIRM_PASSWORD -> CONFIRM_PASSWORD_HINT
            FIRST_NAME -> FIRST_NAME_HINT
            SEARCH -> getString(R.string.enter_three_symbols)
            else -> ""
        }
        // Keep the system keyboard hidden, input comes from the on-screen keys
        inputField?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val inputMethodManager =
                    v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }

    private fun setupCallbacks() = with(binding) {
        inputField?.let { input ->
            deleteSymbolButton.setOnClickListener {
                // Removes only the last character and does nothing on empty text. In birthday mode
                // a deleted "/" is not re-added, because the watcher sees shorter text.
                input.text.let { if (it.isNotEmpty()) it.delete(it.length - 1, it.length) }
            }
            otherSymbols.setOnClickListener {
                isNumbersMode = !isNumbersMode
                if (isNumbersMode) {
                    setGroupVisibility(lettersGroup1, visible = false)
                    setGroupVisibility(lettersGroup2, visible = false)
                    setGroupVisibility(lettersGroup3, visible = false)
                    setGroupVisibility(others1Group, visible = true)
                    setGroupVisibility(others2Group, visible = true)
                    setGroupVisibility(others3Group, visible = true)
                } else {
                    setGroupVisibility(lettersGroup1, visible = true)
                    setGroupVisibility(lettersGroup2, visible = true)
                    setGroupVisibility(lettersGroup3, visible = true)
                    setGroupVisibility(others1Group, visible = false)
                    setGroupVisibility(others2Group, visible = false)
                    setGroupVisibility(others3Group, visible = false)

                    // Leaving symbol mode flips uppercase letters back to lowercase and clears
                    // both case flags and the caps highlight, so letters always reappear in
                    // lowercase.
                    if (isUpperCase || isCapsLocked) {
                        toggleGroupLetterCase(lettersGroup1)
                        toggleGroupLetterCase(lettersGroup2)
                        toggleGroupLetterCase(lettersGroup3)
                        isUpperCase = false
                        isCapsLocked = false
                        capsButton.setBackgroundResource(R.drawable.keyboard_button_background)
                    }
                }
            }
            language.setOnClickListener { }
            capsButton.setOnClickListener {
                // While caps lock is set this button does nothing; otherwise it flips the case of
                // every letter label and highlights the button while uppercase is on.
                if (!isCapsLocked) {
                    isUpperCase = !isUpperCase
                    toggleGroupLetterCase(lettersGroup1)
                    toggleGroupLetterCase(lettersGroup2)
                    toggleGroupLetterCase(lettersGroup3)

                    // Set background resource based on caps state
                    capsButton.setBackgroundResource(
                        if (isUpperCase) R.drawable.keyboard_button_background_focused else R.drawable.keyboard_button_background
                    )
                }
            }
            // Clears the whole field in one step, unlike delete.
            clearButton.setOnClickListener { input.text.clear() }
            spaceButton.setOnClickListener { inputField?.append(" ") }
            // The field's own check runs first: an error is shown and the keyboard stays; valid
            // input is stored for the field and the keyboard closes.
            continueButton.setOnClickListener(MultiClickListener(2, inputType.orEmpty(), this@KeyboardFragment, input))
        }
        // Focus highlighting is attached even when there is no input field, so navigation still
        // shows the focused control.
        deleteSymbolButton.setOnFocusChangeListener { v, hasFocus -> setKeyBackgroundFocus(v, hasFocus) }
        otherSymbols.setOnFocusChangeListener { v, hasFocus -> setKeyBackgroundFocus(v, hasFocus) }
        language.setOnFocusChangeListener { v, hasFocus -> setKeyBackgroundFocus(v, hasFocus) }
        capsButton.setOnFocusChangeListener { v, hasFocus -> setKeyBackgroundFocus(v, hasFocus) }
        clearButton.setOnFocusChangeListener { v, hasFocus -> setKeyBackgroundFocus(v, hasFocus) }
        spaceButton.setOnFocusChangeListener { v, hasFocus -> setKeyBackgroundFocus(v, hasFocus) }
        continueButton.setOnFocusChangeListener { v, hasFocus -> setKeyBackgroundFocus(v, hasFocus) }

        // Every referenced key in these groups reports presses to onKeyClick.
        setKeyClickListeners(numbersGroup)
        setKeyClickListeners(lettersGroup1)
        setKeyClickListeners(lettersGroup2)
        setKeyClickListeners(lettersGroup3)

        setKeyClickListeners(others1Group)
        setKeyClickListeners(others2Group)
        setKeyClickListeners(others3Group)
    }

    private fun setKeyClickListeners(group: androidx.constraintlayout.widget.Group) {
        group.referencedIds.forEach { id ->
            val keyView = view?.findViewById<KeyView>(id)
            keyView?.setKeyClickListener(this)
        }
    }

    /**
     * Only the first character is checked; a letter label is replaced by that single character in
     * the other case, for example "a" becomes "A", and labels starting with a non-letter stay as
     * they are.
     */
    fun toggleGroupLetterCase(group: androidx.constraintlayout.widget.Group) {
        group.referencedIds.forEach { id ->
            val keyView = view?.findViewById<KeyView>(id)
            val keyTextView = keyView?.findViewById<TextView>(R.id.keyText)
            keyTextView?.let {
                val currentText = it.text.toString()
                if (currentText[0].isLetter()) {
                    val upperCase = currentText[0].isUpperCase()
                    val newText =
                        if (upperCase) currentText[0].toString().lowercase()
                        else currentText[0].toString().uppercase()
                    it.text = newText
                }
            }
        }
    }

    /**
     * Sets visibility on each referenced view rather than on the Group itself; GONE keeps hidden
     * keys from taking space in the layout.
     */
    fun setGroupVisibility(group: androidx.constraintlayout.widget.Group, visible: Boolean) {
        for (id in group.referencedIds) {
            val keyView = view?.findViewById<KeyView>(id)
            keyView?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Input type values; they also serve as the visible title text.
         */
        const val EMAIL = "Email"
        const val SEARCH = "Search"
        const val BIRTHDAY = "Birth date"
        const val LAST_NAME = "Last Name"
        const val PASSWORD = "Password"
        const val FIRST_NAME = "First Name"
        const val CONFIRM_PASSWORD = "Confirm Password"

        /**
         * Argument keys used by the lazy properties above.
         */
        const val PREV_INPUT = "prev_input"
        const val PASSWORD_FOR_CONFIRM = "password_for_confirm"
        const val SIGN_IN_SCREEN = "sign_in"
        const val SIGN_UP_SCREEN = "sign_up"

        const val INPUT_TYPE = "input_type"
        const val SCREEN_TYPE = "screen_type"
        const val BIRTHDAY_HINT = "MM/DD/YYYY"
        const val LAST_NAME_HINT = "Enter Last Name"
        const val EMAIL_HINT = "Enter Email"

        const val PASSWORD_HINT = "Enter Password"
        const val CONFIRM_PASSWORD_HINT = "Enter Confirm Password"
        const val FIRST_NAME_HINT = "Enter First Name"
        const val BIRTHDAY_EDIT_PERCENT_WIDTH = 0.492f
        /**
         * Value in dp, turned into pixels with dpToPx before use.
         */
        const val BIRTHDAY_EDIT_BOTTOM_MARGIN = 140
        const val MIN_SEARCH_SYMBOLS = 3

        private fun setKeyText(key: KeyView, text: String) {
            key.findViewById<TextView>(R.id.keyText).text = text
        }

        /**
         * Focused controls get the highlighted drawable and lose it when focus leaves.
         */
        private fun setKeyBackgroundFocus(keyView: View, isFocused: Boolean) {
            val backgroundRes = if (isFocused) {
                R.drawable.keyboard_button_background_focused
            } else {
                R.drawable.keyboard_button_background
            }
            keyView.setBackgroundResource(backgroundRes)
        }
    }
}
