/*
 * Gives VerifyTvFragment its view-model type; Hilt supplies the application, repository and prefs,
 * and the class adds nothing to BaseViewModel.
 */
package com.dradarex.android.ui.sign_up

import android.app.Application
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VerifyViewModel @Inject constructor(
        app: Application,
        repository: MainRepository,
        prefsSource: PrefsSource
) : BaseViewModel(app, repository, prefsSource)
