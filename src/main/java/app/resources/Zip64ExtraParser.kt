/*
 * Reads the zip64 extra field of one zip entry and widens the entry's size, compressed size and
 * offset, which are held in the shared Ref holders, so the caller sees the 64-bit values after the
 * extra fields are walked. Header ids other than 1 are ignored.
 */
package app.resources

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.BufferedSource

class Zip64ExtraParser(
    private val zip64Seen: Ref.BooleanRef,
    private val minExtraLength: Long,
    private val size: Ref.LongRef,
    private val source: BufferedSource,
    private val compressedSize: Ref.LongRef,
    private val offset: Ref.LongRef
) : (Int, Long) -> Unit {

    override fun invoke(headerId: Int, dataSize: Long) {
        if (headerId == 1) {
            if (zip64Seen.element) {
                throw IOException("bad zip: zip64 extra repeated")
            }
            zip64Seen.element = true
            if (dataSize < minExtraLength) {
                throw IOException("bad zip: zip64 extra too short")
            }
            // 0xffffffff marks a value that is stored as 64 bits in this extra field
            size.element =
                if (size.element == 0xffffffffL) source.readLongLe() else size.element
            // Order matters: the source holds only the marked values, in size, compressed size,
            // offset order.
            compressedSize.element = if (compressedSize.element == 0xffffffffL) {
                source.readLongLe()
            } else {
                compressedSize.element
            }
            offset.element =
                if (offset.element == 0xffffffffL) source.readLongLe() else offset.element
        }
    }
}
