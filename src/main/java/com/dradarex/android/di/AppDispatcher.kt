package com.dradarex.android.di

/**
 * Names the coroutine dispatchers DispatchersModule provides.
 */
enum class AppDispatcher { Default, IO, Main, MainImmediate }
