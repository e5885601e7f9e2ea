/*
 * Raised when STPAnalytix is used uninitialized; its fixed message is built lazily.
 */
package com.tordanor.stpanalytix.exceptions

class NotInitializedException : Exception() {

    override val message: String by lazy { "STPAnalytix is not initialized!" }
}
