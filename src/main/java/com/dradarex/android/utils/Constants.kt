/*
 * Holds shared string constants: analytics base URLs, a profile path, remote config keys, screen
 * ids and keys for social sign-in fields. All are const val, so every use is inlined at its call
 * site.
 */
package com.dradarex.android.utils

object Constants {

    // Analytics url
    const val DEFAULT_DEV_ANALYTICS_URL = "https://analytics-dev.example"
    const val DEFAULT_PROD_ANALYTICS_URL = "https://analytics-prod.example"

    // User profile urls
    const val POST_PROFILE_URL = "/api/web/users/profile"

    /**
     * The four-character text null, distinct from a null reference.
     */
    const val NULL_STR = "null"
    const val SCREENS_KEY = "android_screens"

    // RemoteConfig keys
    const val ANALYTICS_URL_KEY = "android_listenerDomain"
    const val IS_TRACK_CUSTOM_ANALYTICS_KEY = "android_isTrackCustomAnalytics"
    const val PLAYER_WATCHING_TIME_KEY = "android_timeForUpdatePlayerWatching"

    // Screen ids
    const val MAIN_ID = "000000"
    /**
     * Screen ids are strings, so leading zeros and length count: the six-digit ids here never
     * equal the seven-digit ones as text.
     */
    const val SPLASH_ID = "000001"
    const val CHANNEL_DET_ID = "0000011"
    const val CHOOSE_LANG_TV_ID = "0000012"
    const val SELECT_LATER_LANG_TV_ID = "0000013"
    const val START_WATCHING_LANG_TV_ID = "0000014"
    const val SETTINGS_CHOOSE_LANG_TV_ID = "0000015"
    const val PREF_LANG_BACK_TV = "0000016"
    const val AFTER_SIGN_IN_TV_ID = "0000017"
    const val START_WATCHING_LANG_USER_TV_ID = "0000018"
    const val CHANNEL_DET_TV_ID = "0000018"
    const val MOVIE_DET_TV_ID = "0000019"
    const val EPG_ID = "0000020"
    const val CREATOR_CHOOSE_GENRE_TV_ID = "0000021"
    const val CREATOR_CHOOSE_GENRE_BACK_TV_ID = "0000022"
    const val LANGUAGES_POPUP_ID = "0000023"
    const val LANGUAGES_POPUP_BACK_ID = "0000024"
    const val LANGUAGES_TV_ID = "0000025"
    const val LANGUAGES_BACK_TV_ID = "0000026"
    const val GENRES_MOVIE_POPUP_ID = "0000027"
    const val GENRES_POPUP_BACK_ID = "0000028"
    const val CLOSE_CHOOSE_LANGUAGE_ID = "0000029"
    const val CHOOSE_LANGUAGE_BTN_ID = "0000030"
    const val CHOOSE_LANGUAGE_SCREEN_ID = "0000031"
    const val SAVE_USER_LANGUAGE_ID = "0000032"
    const val AFTER_SIGN_IN_MOBILE_ID = "0000033"
    const val GENRES_TV_SHOW_POPUP_ID = "0000034"

    const val SOCIAL_ID = "000007"
    const val LOGOUT_ID = "000008"
    const val PREF_ID = "000009"

    // Social user keys
    const val SOCIAL_FIRST_NAME_KEY = "social_firstName"
    const val SOCIAL_LAST_NAME_KEY = "social_lastName"
    const val SOCIAL_GENDER_KEY = "social_gender"
    const val SOCIAL_BIRTHDAY_KEY = "social_birthday"
}
