/*
 * Sorts several record types by a kind code fixed at construction. Kind 0 orders files newest
 * first and 1 orders custom attributes by key. Kind 2 compares file names by their first
 * CrashlyticsReportPersistence.f characters, 3 orders file names in reverse, and any other kind
 * orders DivStatePath values. Each branch casts both arguments, so an instance must only sort the
 * type its kind expects.
 */
package app.sort

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.state.DivStatePathKt
import java.io.File

class MultiSortComparator(@JvmField val kind: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        when (kind) {
            // Comparing o2 to o1 reverses the order, so later modification times come first.
            0 -> return (o2 as File).lastModified()
                .compareTo((o1 as File).lastModified())
            1 -> return (o1 as CrashlyticsReport.CustomAttribute).key
                .compareTo((o2 as CrashlyticsReport.CustomAttribute).key)
            2 -> {
                val f1 = o1 as File
                val f2 = o2 as File
                // Both names must be at least that long for substring; names sharing the prefix
                // compare equal.
                return f1.name.substring(0, CrashlyticsReportPersistence.f)
                    .compareTo(f2.name.substring(0, CrashlyticsReportPersistence.f))
            }
            3 -> {
                val f1 = o1 as File
                val f2 = o2 as File
                return f2.name.compareTo(f1.name)
            }
            else -> {
                val k1 = o1 as DivStatePath
                val k2 = o2 as DivStatePath
                // Paths with the same top-level id are ordered by their first differing div id or
                // state id, then by length when one is a prefix.
                if (k1.topLevelStateId == k2.topLevelStateId) {
                    val size = minOf(k1.b.size, k2.b.size)
                    for (i in 0 until size) {
                        val a = k1.b[i]
                        val b = k2.b[i]
                        val cmp = DivStatePathKt.`_access$getDivId`(a)
                            .compareTo(DivStatePathKt.`_access$getDivId`(b))
                        if (cmp != 0) {
                            return cmp
                        }
                        // A differing state id ends the scan with the state id result
                        val stateCmp = DivStatePathKt.`_access$getStateId`(a)
                                .compareTo(DivStatePathKt.`_access$getStateId`(b))
                        if (stateCmp != 0) {
                            return stateCmp
                        }
                    }
                    // When one path is a prefix of the other, the shorter sorts first; for
                    // example, sizes 2 and 3 give -1.
                    return k1.b.size - k2.b.size
                }
                // Different top-level ids are ordered by the sign of their difference.
                return (k1.topLevelStateId - k2.topLevelStateId).toInt()
            }
        }
    }
}
