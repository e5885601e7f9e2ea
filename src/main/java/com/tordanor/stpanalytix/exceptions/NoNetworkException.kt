/*
 * Raised when no network connection exists; its fixed message is built lazily.
 */
package com.tordanor.stpanalytix.exceptions

class NoNetworkException : Exception() {

    override val message: String by lazy { "Network error: No connection available!" }
}
