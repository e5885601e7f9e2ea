// Stand-in for DivKit's Expression (com.yandex.div.json.expressions), which no registry serves: a
// value of a card as written in its JSON.
package com.yandex.div.json.expressions

class Expression<T : Any>(val rawValue: T)
