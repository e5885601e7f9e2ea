/*
 * Serializable filter; creatorId defaults to null when no value is given.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Filters(val creatorId: Long? = null)
