/*
 * Hilt module that binds the MainRepository interface to MainRepositoryImpl, so every injection of
 * the interface receives the implementation.
 */
package com.dradarex.android.di

import com.dradarex.android.data.repository.MainRepositoryImpl
import com.dradarex.android.domain.repository.MainRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    @Binds
    abstract fun getRepository(repository: MainRepositoryImpl): MainRepository
}
