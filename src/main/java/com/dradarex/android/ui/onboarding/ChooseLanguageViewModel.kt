/*
 * Loads the onboarding language list from the repository into a nullable state flow and stores the
 * chosen language id in preferences. Null in the flow means nothing has loaded yet, and the
 * fragment ignores it.
 */
package com.dradarex.android.ui.onboarding

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.data.models.Category
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class ChooseLanguageViewModel @Inject constructor(
    app: Application, repository: MainRepository, prefsSource: PrefsSource
) : BaseViewModel(app, repository, prefsSource) {

    /**
     * The mutable backing state is kept here, and `languagesFlow` exposes it read-only.
     */
    val languagesState = MutableStateFlow<List<Category>?>(null)
    val languagesFlow: StateFlow<List<Category>?> = languagesState

    /**
     * Each call starts a new load in `viewModelScope`. If the result's `data` is null, the flow
     * holds null.
     */
    fun getLanguages() {
        viewModelScope.launch {
            languagesState.value = repository.getOnboardingLanguages().data
        }
    }

    /**
     * The id is stored as a string under `pref_lang_id`, so an id of 42 is saved as "42".
     */
    fun saveLanguageId(id: Long) {
        saveStringToPrefs("pref_lang_id", id.toString())
    }
}
