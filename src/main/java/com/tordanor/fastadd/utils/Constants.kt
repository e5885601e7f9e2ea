/*
 * Holds shared constants, here the literal text "null".
 */
package com.tordanor.fastadd.utils

object Constants {
    const val NULL_STR = "null"
}
