package com.google.common.collect

import java.util.Comparator

// e selects: 0 compares table cells by row key, then column key; 1 chains i then j; otherwise i then j reversed.
class ue_2(
  @JvmField val i: Comparator<Any?>?,
  @JvmField val j: Comparator<Any?>?,
  @JvmField val e: Int,
) : Comparator<Any?> {

  override fun compare(a: Any?, b: Any?): Int {
    val e = e
    val i = i
    val j = j
    when (e) {
      0 -> {
        val left = a as Table.Cell<*, *>
        val right = b as Table.Cell<*, *>
        // A null comparator counts every key pair as equal, so with i null the ordering rests on
        // column keys alone.
        val rowComparison = i?.compare(left.getRowKey(), right.getRowKey()) ?: 0
        return if (rowComparison == 0) {
          (j?.compare(left.getColumnKey(), right.getColumnKey()) ?: 0)
        } else rowComparison
      }
      1 -> {
        val left = i!!.compare(a, b)
        // Both comparators are required here; a null one throws before any comparison is made.
        return if (left == 0) j!!.compare(a, b) else left
      }
      else -> {
        val left = i!!.compare(a, b)
        // Arguments are swapped so ties on i are broken in descending j order.
        return if (left == 0) j!!.compare(b, a) else left
      }
    }
  }
}
