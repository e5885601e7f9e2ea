/*
 * Checks the TV keyboard's per-field validators. Each maps an input string to an InputError
 * holding a flag and a message from string resources. The view model's repository has no base URL
 * set, since only these checks run.
 */
package com.dradarex.android.ui.keyboard

import android.content.Context
import com.dradarex.android.R
import com.dradarex.android.data.mappers.ContentMapper
import com.dradarex.android.data.mappers.EpisodeMapper
import com.dradarex.android.data.mappers.SeasonMapper
import com.dradarex.android.data.network.NetworkClient
import com.dradarex.android.data.repository.MainRepositoryImpl
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import com.tordanor.fastadd.data.prefs.PrefsSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.dradarex.android.AppRunner
import org.robolectric.RuntimeEnvironment

/** The TV keyboard's input rules: each field's InputError. */
@RunWith(AppRunner::class)
class KeyboardViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repository = MainRepositoryImpl(NetworkClient(OkHttpClient(), Dispatchers.IO), ContentMapper(), SeasonMapper(), EpisodeMapper())
    private val viewModel = KeyboardViewModel(app, repository, PrefsSource(app.getSharedPreferences("keyboard", Context.MODE_PRIVATE)))

    /**
     * Expected errors are built from the same resources, so the test follows whatever strings the
     * current locale gives.
     */
    private fun err(id: Int) = InputError(true, app.getString(id))
    private val ok = InputError(false, "")

    @Test
    fun eachFieldGivesItsError() {
        assertEquals(listOf(err(R.string.first_name_required_tv), err(R.string.long_name_text), ok),
            listOf("", "a".repeat(81), "Ana").map { viewModel.getFirstNameError(it, app) })
        // An empty last name passes, while an empty first name fails as required.
        assertEquals(listOf(ok, err(R.string.long_surname_text)), listOf("", "b".repeat(81)).map { viewModel.getLastNameError(it, app) })
        assertEquals(listOf(err(R.string.email_text_required_tv), err(R.string.invalid_email_text), err(R.string.too_long_email_text), ok),
            listOf("", "ana@example", "a".repeat(40) + "@example.com", "ana@example.com").map { viewModel.getEmailError(it, app) })
        assertEquals(listOf(ok, err(R.string.invalid_birthday_text), err(R.string.invalid_birthday_text), err(R.string.invalid_birthday_text),
            err(R.string.date_must_be_past_text), ok),
            listOf("", "04/12/19", "13/12/1990", "04-12-1990", "04/12/2999", "04/12/1990").map { viewModel.getBirthdayError(it, app) })
        assertEquals(listOf(err(R.string.password_text_required_tv), ok, err(R.string.too_long_password_text)),
            listOf("", "abc", "p".repeat(65)).map { viewModel.getPasswordSignInError(it, app) })
        // Sign-up rejects the same three letters as too short, while seven characters pass.
        assertEquals(listOf(err(R.string.too_short_password_text), ok), listOf("abc", "secret1").map { viewModel.getPasswordSignUpError(it, app) })
        assertEquals(listOf(err(R.string.confirm_password_text_required_tv), err(R.string.passwords_not_match_text), ok),
            listOf("", "secret2", "secret1").map { viewModel.getConfirmPasswordError(it, "secret1", app) })
    }
}
