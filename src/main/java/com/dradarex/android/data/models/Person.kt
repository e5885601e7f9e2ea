/*
 * Name and role record, serializable and parcelable for passing between Android components.
 */
package com.dradarex.android.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Person(
  val name: String,
  val role: String
) : Parcelable
