/*
 * Builds one AdParams and publishes it through the view model's adParamsLiveData, reading either
 * Settings.Secure values or the advertising loaders depending on useAdvertisingInfo.
 */
package com.dradarex.android.ui.main

import app.main.AdvertisingIdLoader
import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import com.dradarex.android.R
import com.dradarex.android.data.models.AdParams

class LoadAdParams(
    private val viewModel: MainViewModel,
    private val useAdvertisingInfo: Boolean,
    private val context: Context,
    private val contentResolver: ContentResolver
) {

    /**
     * Sets LiveData.value directly, so callers must invoke this on the main thread; any exception
     * inside the try replaces the result with AdParams.empty().
     */
    suspend fun load() {
        val adParams: MutableLiveData<AdParams> = viewModel.adParamsLiveData
        adParams.value =
            try {
                if (!useAdvertisingInfo) {
                    // A nonzero setting, say 1, makes lat true and yields "0" then "1" for the
                    // last two fields; a missing key or a null advertising_id throws into the
                    // catch.
                    val lat = Settings.Secure.getInt(contentResolver, "limit_ad_tracking") != 0
                    AdParams(
                        Settings.Secure.getString(contentResolver, "advertising_id")!!,
                        context.getString(R.string.afai_constant),
                        context.getString(R.string.amazon_app_name),
                        if (!lat) "1" else "0",
                        if (lat) "1" else "0"
                    )
                } else {
                    val advertisingInfo = MainViewModel.AdvertisingInfo(context)
                    val advertisingId = advertisingInfo.getAdvertisingId()
                    // The returned pair fills the last two fields in first, second order.
                    val values = AdvertisingIdLoader(context).load()
                    AdParams(
                        advertisingId,
                        context.getString(R.string.aaid_constant),
                        context.getString(R.string.google_app_name),
                        values.first,
                        values.second
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AdParams.empty()
            }
    }
}
