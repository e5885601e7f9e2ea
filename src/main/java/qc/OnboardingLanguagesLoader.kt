/*
 * Fetches onboarding languages once; only a successful result replaces languagesState, so a
 * failure keeps the prior value.
 */
package qc

import com.dradarex.android.ui.onboarding.ChooseLanguageViewModel

class OnboardingLanguagesLoader(private val viewModel: ChooseLanguageViewModel) {
    suspend fun load() {
        viewModel.repository.getOnboardingLanguages().let {
            if (it.isSuccessFull()) viewModel.languagesState.value = it.data
        }
    }
}
