package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

/**
 * The stream part of the ad client parameters; the app always sends it as null.
 */
@Serializable
class StreamEntity
