/*
 * Invoking builds a DivPatchApply from patchApply.a and calls its b method with base cast to
 * DivGallery, which throws ClassCastException for other div types.
 */
package britevel

import com.yandex.div.core.downloader.DivPatchApply
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBase
import com.yandex.div2.DivGallery

public class DivGalleryPatcher(
    public val patchApply: DivPatchApply,
    public val base: DivBase,
    public val resolver: ExpressionResolver
) : Function0<Any?> {

    override operator fun invoke(): Any? = DivPatchApply(patchApply.a).b(base as DivGallery, resolver)
}
