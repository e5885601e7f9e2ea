/*
 * A serializable page of ContentModelPayload results, with its page number and total.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ContentPayload(
    val results:List<ContentModelPayload>,
    val total:Int,
    val page:Int
)
