// Stand-in for DivKit's Variable (com.yandex.div.data), which no registry serves: a named value a
// card can show.
package com.yandex.div.data

sealed class Variable(val name: String) {
    /**
     * Values here always stay at their defaults; DivKit's variables can be set to new values and
     * observed.
     */
    abstract fun getValue(): Any

    class StringVariable(name: String, val defaultValue: String) : Variable(name) {
        override fun getValue(): Any = defaultValue
    }

    class IntegerVariable(name: String, val defaultValue: Int) : Variable(name) {
        override fun getValue(): Any = defaultValue
    }

    class DoubleVariable(name: String, val defaultValue: Double) : Variable(name) {
        override fun getValue(): Any = defaultValue
    }
}
