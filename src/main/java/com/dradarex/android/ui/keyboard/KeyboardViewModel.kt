/*
 * Keeps the text typed for each form field in plain properties that outlive the keyboard screen,
 * and checks each field by returning an InputError whose message is read from a string resource
 * through the given Context. The rules in each check run in order and the first one that fails
 * wins, so an empty email reports "required" rather than "invalid".
 */
package com.dradarex.android.ui.keyboard

import android.app.Application
import android.content.Context
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.R
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

/**
 * Holds what the TV keyboard typed for each field, for the screen that opened it, and checks each
 * field by the same rules as the phone forms.
 */
@HiltViewModel
class KeyboardViewModel @Inject constructor(
    app: Application,
    repository: MainRepository,
    prefsSource: PrefsSource
) : BaseViewModel(app, repository, prefsSource) {

    var searchText = ""
    var isSearchRequested = false
    var email = ""
    var password = ""
    var confirmPassword = ""
    var firstName = ""
    var lastName = ""
    var birthday = ""

    /**
     * Fails when empty or over 80 characters; exactly 80 passes.
     */
    fun getFirstNameError(text: String, context: Context) = when {
        text.isEmpty() -> error(context, R.string.first_name_required_tv)
        text.length > NAME_MAX_LENGTH -> error(context, R.string.long_name_text)
        else -> NO_ERROR
    }

    /**
     * The last name may be empty; only its length is checked.
     */
    fun getLastNameError(text: String, context: Context) =
        if (text.length > NAME_MAX_LENGTH) error(context, R.string.long_surname_text) else NO_ERROR

    fun getEmailError(text: String, context: Context) = when {
        text.isEmpty() -> error(context, R.string.email_text_required_tv)
        text.length > EMAIL_MAX_LENGTH -> error(context, R.string.too_long_email_text)
        !EMAIL_PATTERN.matches(text) -> error(context, R.string.invalid_email_text)
        else -> NO_ERROR
    }

    /**
     * An empty date is no error, as on the phone profile form. Month and day are read by position
     * in MM/DD/YYYY; a date must lie in the past.
     */
    fun getBirthdayError(text: String, context: Context): InputError {
        if (text.isEmpty()) return NO_ERROR
        // Month and day are read before the shape check; for "12/31/1999", take(2) gives 12,
        // drop(3).take(2) gives 31 and drop(6) gives 1999. Non-digits give null, which fails the
        // range tests.
        val month = text.take(2).toIntOrNull()
        val day = text.drop(3).take(2).toIntOrNull()
        if (text.length != BIRTHDAY_LENGTH || text[2] != '/' || text[5] != '/' ||
            month !in 1..12 || day !in 1..31 ||
            text.drop(6).toIntOrNull() == null
        ) {
            return error(context, R.string.invalid_birthday_text)
        }
        // The text is parsed in the default locale; a date passes only if it lies strictly before
        // the current moment.
        val date = SimpleDateFormat(DATE_FORMAT).parse(text)
        return if (date.before(Date())) NO_ERROR else error(context, R.string.date_must_be_past_text)
    }

    /**
     * Sign-in has no minimum length, so a 1-character password passes here.
     */
    fun getPasswordSignInError(text: String, context: Context) = when {
        text.isEmpty() -> error(context, R.string.password_text_required_tv)
        text.length > PASSWORD_MAX_LENGTH -> error(context, R.string.too_long_password_text)
        else -> NO_ERROR
    }

    fun getPasswordSignUpError(text: String, context: Context) = when {
        text.isEmpty() -> error(context, R.string.password_text_required_tv)
        // Sign-up also requires at least 6 characters, so "abcde" fails as too short.
        text.length < PASSWORD_MIN_LENGTH -> error(context, R.string.too_short_password_text)
        text.length > PASSWORD_MAX_LENGTH -> error(context, R.string.too_long_password_text)
        else -> NO_ERROR
    }

    fun getConfirmPasswordError(text: String, passwordToConfirm: String, context: Context) = when {
        text.isEmpty() -> error(context, R.string.confirm_password_text_required_tv)
        // The comparison is exact and case-sensitive.
        text != passwordToConfirm -> error(context, R.string.passwords_not_match_text)
        else -> NO_ERROR
    }

    /**
     * The message is read at call time, so it follows the context's current locale.
     */
    private fun error(context: Context, messageId: Int) = InputError(true, context.getString(messageId))

    companion object {
        // The same limits as the phone sign-up and profile forms.
        const val NAME_MAX_LENGTH = 80
        const val EMAIL_MAX_LENGTH = 50
        const val PASSWORD_MIN_LENGTH = 6
        const val PASSWORD_MAX_LENGTH = 64
        const val BIRTHDAY_LENGTH = 10
        const val DATE_FORMAT = "MM/dd/yyyy"
        private val NO_ERROR = InputError(false, "")
        private val EMAIL_PATTERN = ".+@.+\\..+".toRegex()
    }
}
