/*
 * Hilt qualifier that picks which AppDispatcher-keyed CoroutineDispatcher binding to inject.
 */
package com.dradarex.android.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Dispatcher(
    val dispatcher: AppDispatcher
)
