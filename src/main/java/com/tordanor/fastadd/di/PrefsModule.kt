/*
 * Supplies PrefsSource with the app's private SharedPreferences file through Hilt.
 */
package com.tordanor.fastadd.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class PrefsModule {

    /**
     * This provider is unscoped, so it runs for each injection, but getSharedPreferences returns
     * the same cached instance for a given name within a process.
     */
    @Provides
    fun providePrefs(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE)
    }

    companion object {
        private const val SHARED_PREFERENCES = "prefs_key"
    }
}
