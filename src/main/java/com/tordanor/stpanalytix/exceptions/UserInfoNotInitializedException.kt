/*
 * Exception whose fixed, lazily built message says UserInfo is not initialized.
 */
package com.tordanor.stpanalytix.exceptions

class UserInfoNotInitializedException : Exception() {

    override val message: String by lazy { "UserInfo is not initialized!" }
}
