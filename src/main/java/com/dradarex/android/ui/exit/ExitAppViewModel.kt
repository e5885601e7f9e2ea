/*
 * Hilt-injected view model for the exit screen that adds nothing of its own. It only passes the
 * application, repository and preferences source to BaseViewModel.
 */
package com.dradarex.android.ui.exit

import android.app.Application
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ExitAppViewModel @Inject constructor(
    app: Application,
    repository: MainRepository,
    prefsSource: PrefsSource
) : BaseViewModel(app, repository, prefsSource)
