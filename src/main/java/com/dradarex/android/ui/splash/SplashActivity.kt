package com.dradarex.android.ui.splash

import com.dradarex.android.ui.main.BaseActivity

/** The splash is hosted by the app's activity (MainActivity or TvActivity). */
typealias SplashActivity = BaseActivity
