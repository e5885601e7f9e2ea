/*
 * Creates a PersistableBundle with a given initial capacity and stores a value under a key. The
 * typed put method is picked from the value's runtime class. Boolean and BooleanArray values go to
 * BundleBooleanHelper.Api21Impl. An object array is accepted only when its declared component type
 * is String. Any other type throws IllegalArgumentException naming the type and the key.
 */
package bundle

import android.os.PersistableBundle

import androidx.annotation.DoNotInline

/**
 * Creates persistable bundles and writes typed values into them.
 */
object PersistableBundleHelper {
    object Api21Impl {
        @JvmStatic
        @DoNotInline
        fun newPersistableBundle(capacity: Int): PersistableBundle {
            return PersistableBundle(capacity)
        }

        @JvmStatic
        @DoNotInline
        fun putValue(
            bundle: PersistableBundle,
            key: String?,
            value: Any?
        ) {
            when (value) {
                null -> {
                    // A null value of any intended type is stored as a null String, so the key is
                    // present and maps to null.
                    bundle.putString(key, null)
                }

                is Boolean -> {
                    BundleBooleanHelper.Api21Impl.putBoolean(bundle, key, value)
                }

                is Double -> {
                    bundle.putDouble(key, value)
                }

                is Int -> {
                    bundle.putInt(key, value)
                }

                is Long -> {
                    bundle.putLong(key, value)
                }

                is String -> {
                    bundle.putString(key, value)
                }

                is BooleanArray -> {
                    BundleBooleanHelper.Api21Impl.putBooleanArray(bundle, key, value)
                }

                is DoubleArray -> {
                    bundle.putDoubleArray(key, value)
                }

                is IntArray -> {
                    bundle.putIntArray(key, value)
                }

                is LongArray -> {
                    bundle.putLongArray(key, value)
                }

                is Array<*> -> {
                    val componentType: Class<*> = value.javaClass.componentType
                    // The check uses the array's declared class, not its elements. An
                    // Array<String> passes, but an Array<Any> holding only strings fails with
                    // "Illegal value array type java.lang.Object for key ...".
                    if (!String::class.java.isAssignableFrom(componentType)) {
                        throw java.lang.IllegalArgumentException(
                            "Illegal value array type " +
                                    componentType.canonicalName + " for key \"" + key + "\""
                        )
                    }
                    // This unchecked cast is backed by the component-type check just above.
                    bundle.putStringArray(key, value as Array<String>)
                }

                else -> {
                    // For example, a Float value throws "Illegal value type java.lang.Float for
                    // key "k"".
                    throw IllegalArgumentException(
                        "Illegal value type " +
                                value.javaClass.canonicalName + " for key \"" + key + "\""
                    )
                }
            }
        }
    }
}
