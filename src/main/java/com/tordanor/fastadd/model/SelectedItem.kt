/*
 * Pairs a JSON object with an integer index in one immutable value.
 */
package com.tordanor.fastadd.model

import org.json.JSONObject

data class SelectedItem(
    val obj: JSONObject,
    val index: Int
)
