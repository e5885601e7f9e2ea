/*
 * AuthModel only wraps an AuthToken. validate needs both a true flag and at least one cookie, so a
 * signed-in token with an empty set fails.
 */
package com.dradarex.android.data.models

/**
 * The stored session: the sign-in flag and the cookies the backend set at sign-in.
 */
class AuthModel(val authToken: AuthToken)

class AuthToken(private val isSignedIn: Boolean, private val cookies: Set<String>) {

    /** True only while the user is signed in and the backend's session cookie is kept. */
    fun validate(): Boolean = isSignedIn && cookies.isNotEmpty()
}
