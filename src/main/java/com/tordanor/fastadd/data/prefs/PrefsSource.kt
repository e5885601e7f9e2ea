/*
 * Wraps one SharedPreferences file with typed accessors for the sign-in flag, plain strings,
 * JSON-encoded string lists and a cookie set. Every write goes through apply, which updates the
 * in-memory values at once and writes them to disk in the background.
 */
package com.tordanor.fastadd.data.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class PrefsSource @Inject constructor(prefs: SharedPreferences) {

    private val sharedPrefs: SharedPreferences = prefs
    private val gson: Gson = Gson()

    fun changeSignStatus(status: Boolean) {
        val edit = sharedPrefs.edit()
        edit.putBoolean(IS_USER_SIGNED_IN_KEY, status)
        edit.apply()
    }

    val isUserSignedIn: Boolean
        get() = sharedPrefs.getBoolean(IS_USER_SIGNED_IN_KEY, false)

    /**
     * A missing key yields "" and never null, and AddPrimaryLangInterceptor relies on that for its
     * empty check.
     */
    fun getString(key: String): String = sharedPrefs.getString(key, "") ?: ""

    fun putString(key: String, value: String) {
        val edit = sharedPrefs.edit()
        edit.putString(key, value)
        edit.apply()
    }

    fun getStringList(key: String): List<String> {
        val json = sharedPrefs.getString(key, "")
        // A list is stored as one Gson JSON string such as ["a","b"]; a missing or empty value
        // reads as an empty list without being parsed.
        return if (json.isNullOrEmpty())
            emptyList()
        else {
            val type = object : TypeToken<List<String>>() {}.type
            gson.fromJson<List<String>>(json, type)!!
        }
    }

    fun putStringList(key: String, searches: List<String>) {
        val edit = sharedPrefs.edit()
        edit.putString(key, gson.toJson(searches))
        edit.apply()
    }

    val cookies: Set<String>
        get() = sharedPrefs.getStringSet(COOKIES_KEY, emptySet()) ?: emptySet()

    fun putCookies(set: Set<String>) {
        val edit = sharedPrefs.edit()
        edit.putStringSet(COOKIES_KEY, set)
        edit.apply()
    }

    companion object {
        private const val IS_USER_SIGNED_IN_KEY = "is_user_signed_in"
        private const val COOKIES_KEY = "cookies"
    }
}
