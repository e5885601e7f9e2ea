/*
 * Wraps an optional Category list, which decodes to null when the field is absent.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingLanguagesPayload(
        val collections: List<Category>? = null
)
