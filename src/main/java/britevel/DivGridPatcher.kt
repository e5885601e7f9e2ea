/*
 * Invoking builds a DivPatchApply from patchApply.a and calls its c method with base cast to
 * DivGrid, which throws ClassCastException for other div types.
 */
package britevel

import com.yandex.div.core.downloader.DivPatchApply
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBase
import com.yandex.div2.DivGrid

public class DivGridPatcher(
    public val patchApply: DivPatchApply,
    public val base: DivBase,
    public val resolver: ExpressionResolver
) : Function0<Any?> {

    override operator fun invoke(): Any? = DivPatchApply(patchApply.a).c(base as DivGrid, resolver)
}
