/*
 * Bundles device, network and content-account identifiers as strings; the three network fields are
 * read-only, while the rest can be reassigned after construction.
 */
package com.tordanor.stpanalytix

data class UserInfoNORA(

    var deviceId: String,

    val networkIp: String,
    val networkIsp: String,
    val networkLocation: String,
    var contentProviderId: String,
    var contentUserSubscriberId: String,
    var contentUserAccountNumber: String,
    var contentUserProfileId: String,
    var contentUserProfileName: String
)
