/*
 * Carries network, location, content-account and language values, all as reassignable strings, so
 * latitude and longitude are kept as text rather than as numbers.
 */
package com.tordanor.stpanalytix

data class UserInfoUVO(
    var networkIp: String,
    var networkIsp: String,
    var country: String,
    var city: String,
    var latitude: String,
    var longitude: String,
    var contentUserSubscriberId: String,
    var contentUserAccountNumber: String,
    var contentUserProfileId: String,
    var contentUserProfileName: String,
    var primaryLanguageIso: String
)
