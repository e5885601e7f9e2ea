package com.tordanor.fastadd.data.network

/**
 * The HTTP methods a FastAdd request may name.
 */
enum class NetworkRequestType { GET, POST }
