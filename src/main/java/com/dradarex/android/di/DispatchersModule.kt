/*
 * Hilt module in the singleton component that provides kotlinx dispatchers. Each qualifier value
 * maps to one provider, so a class that injects a CoroutineDispatcher picks one by annotating the
 * parameter with @Dispatcher.
 */
package com.dradarex.android.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
class DispatchersModule {

    @Provides
    @Dispatcher(dispatcher = AppDispatcher.Default)
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @Dispatcher(dispatcher = AppDispatcher.IO)
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Dispatcher(dispatcher = AppDispatcher.Main)
    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * Main.immediate runs work straight away when the caller is already on the main thread, and
     * does not post it.
     */
    @Provides
    @Dispatcher(dispatcher = AppDispatcher.MainImmediate)
    fun mainImmediateDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate
}
