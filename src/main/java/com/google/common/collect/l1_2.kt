package com.google.common.collect

import java.util.Spliterator
import java.util.Spliterators
import java.util.function.BinaryOperator
import java.util.function.Supplier

// a selects what is built from b: a list multimap, a set multimap, a q1_2 or a spliterator over a sequence.
class l1_2(@JvmField val b: Any, @JvmField val a: Int) : Supplier<Any> {

  /**
   * Any value of a other than 0, 1 or 2 treats b as a sequence, so a mismatched b fails with a
   * cast exception only when get runs.
   */
  override fun get(): Any {
    when (a) {
      0 -> return (b as MultimapBuilder.ListMultimapBuilder<Any?, Any?>).build()
      1 -> return (b as MultimapBuilder.SetMultimapBuilder<Any?, Any?>).build()
      2 -> return q1_2(b as BinaryOperator<Any>)
      else -> return Spliterators.spliteratorUnknownSize(
        (b as Sequence<Any>).iterator(),
        Spliterator.ORDERED
      )
    }
  }
}
