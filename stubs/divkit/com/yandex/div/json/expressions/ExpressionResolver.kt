// Stand-in for DivKit's ExpressionResolver (com.yandex.div.json.expressions), which no registry
// serves: resolves @{name} in a div's text from the variables of its context.
package com.yandex.div.json.expressions

fun interface ExpressionResolver {
    fun resolve(raw: String): String
}
