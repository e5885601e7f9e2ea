/*
 * Fetches the onboarding languages from the network client and needs no input beyond the
 * repository.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class OnboardingLanguagesCall(
    private val repository: MainRepositoryImpl
) {
    suspend operator fun invoke(): Any? {
        return repository.networkClient.getOnboardingLanguages()
    }
}
