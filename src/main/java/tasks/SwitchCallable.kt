package tasks

import android.net.Uri

import androidx.media3.datasource.BitmapUtil
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec

import com.facebook.internal.LockOnGetVariable
import com.google.common.base.Supplier
import com.google.common.util.concurrent.ListeningExecutorService
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer

import java.util.concurrent.Callable

/**
 * Runs one of several deferred tasks, chosen by [kind], on the two captured values.
 */
class SwitchCallable(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Callable<Any?> {
    /**
     * Kind picks the branch: values 1 to 5 have their own branch, and every other value, including
     * 0 and negatives, falls to the cache write. Each branch casts the captured values, so a pair
     * that does not match its kind throws ClassCastException when the task runs.
     */
    override fun call(): Any? = when (kind) {
        // Decodes the whole byte array with the loader's decode options and its maximum output
        // dimension.
        1 -> {
            val loader = first as DataSourceBitmapLoader
            val data = second as ByteArray
            val supplier: Supplier<ListeningExecutorService> = DataSourceBitmapLoader.DEFAULT_EXECUTOR_SERVICE
            BitmapUtil.decode(data, data.size, loader.options, loader.maximumOutputDimension)
        }
        // Opens a new data source for the URI, reads it to the end, then decodes the bytes the
        // same way as kind 1.
        2 -> {
            val loader = first as DataSourceBitmapLoader
            val uri = second as Uri
            val dataSource: DataSource = loader.dataSourceFactory.createDataSource()
            val options = loader.options
            val outputSize = loader.maximumOutputDimension
            try {
                dataSource.open(DataSpec(uri))
                val data = DataSourceUtil.readToEnd(dataSource)
                BitmapUtil.decode(data, data.size, options, outputSize)
            } finally {
                // Closing in finally releases the source even when open, read or decode throws.
                dataSource.close()
            }
        }
        3 -> {
            val variable = first as LockOnGetVariable<Any?>
            val callable = second as Callable<*>
            try {
                variable.storedValue = callable.call()
            } finally {
                // Counting down in finally releases threads waiting on the latch even when the
                // callable throws; the exception still propagates, and no value is stored.
                variable.initLatch?.countDown()
            }
            // The value reaches callers only through the variable, so the task itself returns
            // null.
            null
        }
        4 -> {
            val metadata = first as UserMetadata
            @Suppress("UNCHECKED_CAST")
            val session = second as List<Nothing>
            metadata.a.h(metadata.c, session)
            null
        }
        5 -> {
            val config = first as FirebaseRemoteConfig
            val settings = second as FirebaseRemoteConfigSettings
            config.i.setConfigSettings(settings)
            // Kinds 4 and 5 run only for their side effects and yield null.
            null
        }
        else -> {
            val cache = first as ConfigCacheClient
            val container = second as ConfigContainer
            // The write's result becomes the task's result.
            cache.storageClient.write(container)
        }
    }
}
