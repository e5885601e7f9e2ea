/*
 * Builds the one app-wide OkHttpClient that Hilt injects. It has a disk cache, 90-second timeouts,
 * four app interceptors and a logging interceptor. Application interceptors run in the order they
 * are added, so ReceivedCookiesInterceptor handles each request first. The logger runs last and
 * records the request after the other interceptors have changed it.
 */
package com.dradarex.android.di

import android.content.Context

import com.dradarex.android.BuildConfig
import com.dradarex.android.data.network.interceptors.AddCookiesInterceptor
import com.dradarex.android.data.network.interceptors.AddPrimaryLangInterceptor
import com.dradarex.android.data.network.interceptors.CustomHeaderInterceptor
import com.dradarex.android.data.network.interceptors.ReceivedCookiesInterceptor

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
@InstallIn(SingletonComponent::class)
class OkHttpModule {

    @Singleton
    @Provides
    fun provideHttpClient(
        customHeaderInterceptor: CustomHeaderInterceptor,
        authAuthenticator: AddCookiesInterceptor,
        addPrimaryLangInterceptor: AddPrimaryLangInterceptor,
        cookiesInterceptor: ReceivedCookiesInterceptor,
        @ApplicationContext context: Context,
    ): OkHttpClient {
        // 10 * 1024 * 1024 is 10,485,760 bytes under the app's cache directory. Only responses
        // whose HTTP cache headers allow it are stored.
        val cache = Cache(context.cacheDir, 10 * 1024 * 1024)
        val builder = OkHttpClient.Builder()
            .connectTimeout(90, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(90, TimeUnit.SECONDS)
            .cache(cache)
            .addInterceptor(cookiesInterceptor)
            .addInterceptor(customHeaderInterceptor)
            .addInterceptor(authAuthenticator)
            .addInterceptor(addPrimaryLangInterceptor)

        // BODY level logs full request and response bodies only in debug builds; release builds log
        // nothing.
        builder.addInterceptor(
            HttpLoggingInterceptor().apply {
                level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                // Keep session cookies out of the log output
                redactHeader("Cookie")
                redactHeader("Set-Cookie")
            },
        )
        return builder.build()
    }

    companion object
}
