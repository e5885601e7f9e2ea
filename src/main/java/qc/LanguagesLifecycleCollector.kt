/*
 * Suspends until the view lifecycle is destroyed; collection runs only while at least STARTED and
 * restarts each time that state is reached again.
 */
package qc

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dradarex.android.ui.onboarding.ChooseLanguageFragment

class LanguagesLifecycleCollector(private val fragment: ChooseLanguageFragment) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A null emission is shown as an empty list.
            fragment.viewModel.languagesFlow.collect { fragment.initLanguages(it ?: emptyList()) }
        }
    }
}
