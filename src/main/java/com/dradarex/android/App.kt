/*
 * Starts the application process by handing a JSON script to FastAdd.initialize, then brings up
 * the Facebook SDK and its app-activation logging. The script is one string literal with a
 * top-level url and a screens array of four entries, ids 000000, 000007, 000008 and 000009. Each
 * entry pairs its id with a list of "call" and "ifCall" objects, where p0 names the call and the
 * later keys carry its arguments or nested action lists. Everything runs once in onCreate in a
 * fixed order: Hilt setup through super, then FastAdd, then Facebook. App keeps no fields of its
 * own, so all state lives in the libraries it configures.
 */
package com.dradarex.android

import android.app.Application
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.tordanor.fastadd.FastAdd
import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt generates the Hilt_App base class that App extends, and the class only compiles once that
 * generated class exists, so the annotation and the superclass name must change together.
 */
@HiltAndroidApp
class App : Hilt_App() {
    /**
     * Android calls this once per process, before any activity, service or receiver is created, so
     * the script and SDK setup below are in place before any UI starts; it runs on the main
     * thread, so the work here adds to startup time.
     */
    override fun onCreate() {
        // This must stay first, because the generated Hilt_App.onCreate performs the application's
        // Hilt injection and then the framework's onCreate; code placed above it would run before
        // injection.
        super.onCreate()

        // The literal is JSON text, so escaped quotes, braces and commas must stay balanced to
        // keep it valid. Screen 000000 calls portraitMode under an isMobile test, then nests
        // ifCall tests on the stored version_code and on getAppC against 36. If p1 is the branch
        // taken when a test holds, a stored 40 with getAppC 30 passes ">=" and then "<", reaching
        // the pair of saveLocal calls. It then requests features, feeding four setters, and users
        // info, passing seven looked-up values to setUserInfo. Screen 000008 splits on
        // isUserSignedIn into user and guest layouts, and their language-selection ifCall appears
        // in four copies, so a change to that flow has four places to make.
        FastAdd.initialize(applicationContext, "\n" +
                "{\n" +
                "  \"url\": \"https://tvapp.example\",\n" +
                "  \"screens\": [\n" +
                "    {\n" +
                "      \"id\": \"000000\",\n" +
                "      \"actions\": [\n" +
                "        {\n" +
                "          \"aT\": \"ifCall\",\n" +
                "          \"p0\": {\n" +
                "            \"firstValue\": {\n" +
                "              \"aT\": \"call\",\n" +
                "              \"p0\": \"isMobile\"\n" +
                "            },\n" +
                "            \"secondValue\": {\n" +
                "              \"p\": \"true\"\n" +
                "            },\n" +
                "            \"type\": \"bool\",\n" +
                "            \"condition\": \"==\"\n" +
                "          },\n" +
                "          \"p1\": [\n" +
                "            {\n" +
                "              \"aT\": \"call\",\n" +
                "              \"p0\": \"portraitMode\"\n" +
                "            }\n" +
                "          ],\n" +
                "          \"p2\": []\n" +
                "        },\n" +
                "        {\n" +
                "          \"aT\": \"ifCall\",\n" +
                "          \"p0\": {\n" +
                "            \"firstValue\": {\n" +
                "              \"aT\": \"call\",\n" +
                "              \"p0\": \"getSLocal\",\n" +
                "              \"vt\": \"version_code\"\n" +
                "            },\n" +
                "            \"secondValue\": {\n" +
                "              \"p\": \"\"\n" +
                "            },\n" +
                "            \"type\": \"str\",\n" +
                "            \"condition\": \"==\"\n" +
                "          },\n" +
                "          \"p1\": [\n" +
                "            {\n" +
                "              \"aT\": \"call\",\n" +
                "              \"p0\": \"saveLocal\",\n" +
                "              \"p2\": \"\",\n" +
                "              \"vt\": \"last_searches\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"aT\": \"call\",\n" +
                "              \"p0\": \"saveLocal\",\n" +
                "              \"p1\": {\n" +
                "                \"aT\": \"call\",\n" +
                "                \"p0\": \"getAppC\"\n" +
                "              },\n" +
                "              \"vt\": \"version_code\"\n" +
                "            }\n" +
                "          ],\n" +
                "          \"p2\": [\n" +
                "            {\n" +
                "              \"aT\": \"ifCall\",\n" +
                "              \"p0\": {\n" +
                "                \"firstValue\": {\n" +
                "                  \"aT\": \"call\",\n" +
                "                  \"p0\": \"getSLocal\",\n" +
                "                  \"vt\": \"version_code\"\n" +
                "                },\n" +
                "                \"secondValue\": {\n" +
                "                  \"p\": \"36\"\n" +
                "                },\n" +
                "                \"type\": \"int\",\n" +
                "                \"condition\": \">=\"\n" +
                "              },\n" +
                "              \"p1\": [\n" +
                "                {\n" +
                "                  \"aT\": \"ifCall\",\n" +
                "                  \"p0\": {\n" +
                "                    \"firstValue\": {\n" +
                "                      \"aT\": \"call\",\n" +
                "                      \"p0\": \"getAppC\"\n" +
                "                    },\n" +
                "                    \"secondValue\": {\n" +
                "                      \"p\": \"36\"\n" +
                "                    },\n" +
                "                    \"type\": \"int\",\n" +
                "                    \"condition\": \"<\"\n" +
                "                  },\n" +
                "                  \"p1\": [\n" +
                "                    {\n" +
                "                      \"aT\": \"call\",\n" +
                "                      \"p0\": \"saveLocal\",\n" +
                "                      \"p2\": \"\",\n" +
                "                      \"vt\": \"last_searches\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                      \"aT\": \"call\",\n" +
                "                      \"p0\": \"saveLocal\",\n" +
                "                      \"p1\": {\n" +
                "                        \"aT\": \"call\",\n" +
                "                        \"p0\": \"getAppC\"\n" +
                "                      },\n" +
                "                      \"vt\": \"version_code\"\n" +
                "                    }\n" +
                "                  ],\n" +
                "                  \"p2\": []\n" +
                "                }\n" +
                "              ],\n" +
                "              \"p2\": [\n" +
                "                {\n" +
                "                  \"aT\": \"ifCall\",\n" +
                "                  \"p0\": {\n" +
                "                    \"firstValue\": {\n" +
                "                      \"aT\": \"call\",\n" +
                "                      \"p0\": \"getAppC\"\n" +
                "                    },\n" +
                "                    \"secondValue\": {\n" +
                "                      \"p\": \"36\"\n" +
                "                    },\n" +
                "                    \"type\": \"int\",\n" +
                "                    \"condition\": \">=\"\n" +
                "                  },\n" +
                "                  \"p1\": [\n" +
                "                    {\n" +
                "                      \"aT\": \"call\",\n" +
                "                      \"p0\": \"saveLocal\",\n" +
                "                      \"p2\": \"\",\n" +
                "                      \"vt\": \"last_searches\"\n" +
                "                    },\n" +
                "                    {\n" +
                "                      \"aT\": \"call\",\n" +
                "                      \"p0\": \"saveLocal\",\n" +
                "                      \"p1\": {\n" +
                "                        \"aT\": \"call\",\n" +
                "                        \"p0\": \"getAppC\"\n" +
                "                      },\n" +
                "                      \"vt\": \"version_code\"\n" +
                "                    }\n" +
                "                  ],\n" +
                "                  \"p2\": []\n" +
                "                }\n" +
                "              ]\n" +
                "            }\n" +
                "          ]\n" +
                "        },\n" +
                "        {\n" +
                "          \"aT\": \"call\",\n" +
                "          \"p0\": \"serverAPIRequest\",\n" +
                "          \"p1\": {\n" +
                "            \"url\": \"/api/web/features\",\n" +
                "            \"method\": \"GET\",\n" +
                "            \"cA\": [\n" +
                "              {\n" +
                "                \"aT\": \"call\",\n" +
                "                \"p0\": \"setFacebook\",\n" +
                "                \"p1\": {\n" +
                "                  \"p0\": \"responses\",\n" +
                "                  \"p1\": \"features\",\n" +
                "                  \"p2\": \"o:payload,o:socialAuth,b:facebookEnabled\",\n" +
                "                  \"p3\": \"bool\"\n" +
                "                }\n" +
                "              },\n" +
                "              {\n" +
                "                \"aT\": \"call\",\n" +
                "                \"p0\": \"setGoogle\",\n" +
                "                \"p1\": {\n" +
                "                  \"p0\": \"responses\",\n" +
                "                  \"p1\": \"features\",\n" +
                "                  \"p2\": \"o:payload,o:socialAuth,b:googleEnabled\",\n" +
                "                  \"p3\": \"bool\"\n" +
                "                }\n" +
                "              },\n" +
                "              {\n" +
                "                \"aT\": \"call\",\n" +
                "                \"p0\": \"setApple\",\n" +
                "                \"p1\": {\n" +
                "                  \"p0\": \"responses\",\n" +
                "                  \"p1\": \"features\",\n" +
                "                  \"p2\": \"o:payload,o:socialAuth,b:appleEnabled\",\n" +
                "                  \"p3\": \"bool\"\n" +
                "                }\n" +
                "              },\n" +
                "              {\n" +
                "                \"aT\": \"call\",\n" +
                "                \"p0\": \"setQr\",\n" +
                "                \"p1\": {\n" +
                "                  \"p0\": \"responses\",\n" +
                "                  \"p1\": \"features\",\n" +
                "                  \"p2\": \"o:payload,b:qrCodeLoginEnabled\",\n" +
                "                  \"p3\": \"bool\"\n" +
                "                }\n" +
                "              }\n" +
                "            ],\n" +
                "            \"eA\": []\n" +
                "          }\n" +
                "        },\n" +
                "        {\n" +
                "          \"aT\": \"call\",\n" +
                "          \"p0\": \"serverAPIRequest\",\n" +
                "          \"p1\": {\n" +
                "            \"url\": \"/api/web/users/info\",\n" +
                "            \"method\": \"GET\",\n" +
                "            \"cA\": [\n" +
                "              {\n" +
                "                \"aT\": \"call\",\n" +
                "                \"p0\": \"setUserInfo\",\n" +
                "                \"p1\": [\n" +
                "                  {\n" +
                "                    \"aT\": \"call\",\n" +
                "                    \"p0\": \"responses\",\n" +
                "                    \"p1\": \"users/info\",\n" +
                "                    \"p2\": \"o:payload,s:userGuid\",\n" +
                "                    \"p3\": \"str\"\n" +
                "                  },\n" +
                "                  {\n" +
                "                    \"aT\": \"call\",\n" +
                "                    \"p0\": \"responses\",\n" +
                "                    \"p1\": \"users/info\",\n" +
                "                    \"p2\": \"o:payload,s:ip\",\n" +
                "                    \"p3\": \"str\"\n" +
                "                  },\n" +
                "                  {\n" +
                "                    \"aT\": \"call\",\n" +
                "                    \"p0\": \"responses\",\n" +
                "                    \"p1\": \"users/info\",\n" +
                "                    \"p2\": \"o:payload,o:location,s:country\",\n" +
                "                    \"p3\": \"str\"\n" +
                "                  },\n" +
                "                  {\n" +
                "                    \"aT\": \"call\",\n" +
                "                    \"p0\": \"responses\",\n" +
                "                    \"p1\": \"users/info\",\n" +
                "                    \"p2\": \"o:payload,o:location,s:city\",\n" +
                "                    \"p3\": \"str\"\n" +
                "                  },\n" +
                "                  {\n" +
                "                    \"aT\": \"call\",\n" +
                "                    \"p0\": \"responses\",\n" +
                "                    \"p1\": \"users/info\",\n" +
                "                    \"p2\": \"o:payload,o:location,s:latitude\",\n" +
                "                    \"p3\": \"str\"\n" +
                "                  },\n" +
                "                  {\n" +
                "                    \"aT\": \"call\",\n" +
                "                    \"p0\": \"responses\",\n" +
                "                    \"p1\": \"users/info\",\n" +
                "                    \"p2\": \"o:payload,o:location,s:longitude\",\n" +
                "                    \"p3\": \"str\"\n" +
                "                  },\n" +
                "                  {\n" +
                "                    \"aT\": \"call\",\n" +
                "                    \"p0\": \"responses\",\n" +
                "                    \"p1\": \"users/info\",\n" +
                "                    \"p2\": \"o:payload,s:primaryLanguageIso\",\n" +
                "                    \"p3\": \"str\"\n" +
                "                  }\n" +
                "                ]\n" +
                "              }\n" +
                "            ],\n" +
                "            \"eA\": []\n" +
                "          }\n" +
                "        }\n" +
                "      ]\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": \"000007\",\n" +
                "      \"actions\": [{ \"aT\": \"call\", \"p0\": \"hideRemoteUi\" }]\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": \"000008\",\n" +
                "      \"actions\": [\n" +
                "        {\n" +
                "          \"aT\": \"ifCall\",\n" +
                "          \"p0\": {\n" +
                "            \"firstValue\": {\n" +
                "              \"aT\": \"call\",\n" +
                "              \"p0\": \"isUserSignedIn\"\n" +
                "            },\n" +
                "            \"secondValue\": {\n" +
                "              \"p\": \"true\"\n" +
                "            },\n" +
                "            \"type\": \"bool\",\n" +
                "            \"condition\": \"==\"\n" +
                "          },\n" +
                "          \"p1\": [\n" +
                "            {\n" +
                "              \"aT\": \"call\",\n" +
                "              \"p0\": \"serverAPIRequest\",\n" +
                "              \"p1\": {\n" +
                "                \"url\": \"/api/web/users/profile\",\n" +
                "                \"method\": \"GET\",\n" +
                "                \"cA\": [\n" +
                "                  {\n" +
                "                    \"aT\": \"call\",\n" +
                "                    \"p0\": \"serverAPIRequest\",\n" +
                "                    \"p1\": {\n" +
                "                      \"url\": \"/api/web/users/current\",\n" +
                "                      \"method\": \"GET\",\n" +
                "                      \"cA\": [\n" +
                "                        {\n" +
                "                          \"aT\": \"call\",\n" +
                "                          \"p0\": \"saveLocal\",\n" +
                "                          \"p1\": {\n" +
                "                            \"aT\": \"call\",\n" +
                "                            \"p0\": \"responses\",\n" +
                "                            \"p1\": \"users/current\",\n" +
                "                            \"p2\": \"o:payload,s:firstName\",\n" +
                "                            \"p3\": \"str\"\n" +
                "                          },\n" +
                "                          \"vt\": \"firstName\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                          \"aT\": \"call\",\n" +
                "                          \"p0\": \"saveLocal\",\n" +
                "                          \"p1\": {\n" +
                "                            \"aT\": \"call\",\n" +
                "                            \"p0\": \"responses\",\n" +
                "                            \"p1\": \"users/current\",\n" +
                "                            \"p2\": \"o:payload,s:lastName\",\n" +
                "                            \"p3\": \"str\"\n" +
                "                          },\n" +
                "                          \"vt\": \"lastName\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                          \"aT\": \"call\",\n" +
                "                          \"p0\": \"saveLocal\",\n" +
                "                          \"vt\": \"gender\",\n" +
                "                          \"p1\": {\n" +
                "                            \"aT\": \"call\",\n" +
                "                            \"p0\": \"responses\",\n" +
                "                            \"p1\": \"users/profile\",\n" +
                "                            \"p2\": \"o:payload,s:gender\",\n" +
                "                            \"p3\": \"str\"\n" +
                "                          }\n" +
                "                        },\n" +
                "                        {\n" +
                "                          \"aT\": \"call\",\n" +
                "                          \"p0\": \"saveLocal\",\n" +
                "                          \"vt\": \"birthday\",\n" +
                "                          \"p1\": {\n" +
                "                            \"aT\": \"call\",\n" +
                "                            \"p0\": \"responses\",\n" +
                "                            \"p1\": \"users/profile\",\n" +
                "                            \"p2\": \"o:payload,s:birthday\",\n" +
                "                            \"p3\": \"str\"\n" +
                "                          }\n" +
                "                        },\n" +
                "                        {\n" +
                "                          \"aT\": \"call\",\n" +
                "                          \"p0\": \"hidePrg\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                          \"aT\": \"call\",\n" +
                "                          \"p0\": \"showRemoteUi\",\n" +
                "                          \"p1\": \"logout_settings_user_tablet.json/logout_settings_user.json\",\n" +
                "                          \"p2\": [\n" +
                "                            {\n" +
                "                              \"id\": \"profile\",\n" +
                "                              \"actions\": [\n" +
                "                                {\n" +
                "                                  \"aT\": \"call\",\n" +
                "                                  \"p0\": \"navProfile\"\n" +
                "                                }\n" +
                "                              ]\n" +
                "                            },\n" +
                "                            {\n" +
                "                              \"id\": \"pref_lang\",\n" +
                "                              \"actions\": [\n" +
                "                                {\n" +
                "                                  \"aT\": \"call\",\n" +
                "                                  \"p0\": \"newScreen\",\n" +
                "                                  \"route\": \"/settings/preferences\",\n" +
                "                                  \"p1\": \"preferred_language_screen.json\",\n" +
                "                                  \"p2\": [\n" +
                "                                    {\n" +
                "                                      \"id\": \"close\",\n" +
                "                                      \"actions\": [\n" +
                "                                        {\n" +
                "                                          \"aT\": \"ifCall\",\n" +
                "                                          \"p0\": {\n" +
                "                                            \"firstValue\": {\n" +
                "                                              \"aT\": \"call\",\n" +
                "                                              \"p0\": \"curObj\",\n" +
                "                                              \"p2\": \"l:id\",\n" +
                "                                              \"p3\": \"str\"\n" +
                "                                            },\n" +
                "                                            \"secondValue\": {\n" +
                "                                              \"p\": \"-1\"\n" +
                "                                            },\n" +
                "                                            \"type\": \"str\",\n" +
                "                                            \"condition\": \"==\"\n" +
                "                                          },\n" +
                "                                          \"p1\": [\n" +
                "                                            {\n" +
                "                                              \"aT\": \"call\",\n" +
                "                                              \"p0\": \"saveLocal\",\n" +
                "                                              \"vt\": \"pref_lang_id\"\n" +
                "                                            },\n" +
                "                                            {\n" +
                "                                              \"aT\": \"call\",\n" +
                "                                              \"p0\": \"serverAPIRequest\",\n" +
                "                                              \"p1\": {\n" +
                "                                                \"url\": \"/api/web/users/profile\",\n" +
                "                                                \"method\": \"POST\",\n" +
                "                                                \"field\": \"null\",\n" +
                "                                                \"cA\": [\n" +
                "                                                  {\n" +
                "                                                    \"aT\": \"call\",\n" +
                "                                                    \"p0\": \"serverAPIRequest\",\n" +
                "                                                    \"p1\": {\n" +
                "                                                      \"url\": \"/api/web/modules\",\n" +
                "                                                      \"method\": \"GET\",\n" +
                "                                                      \"cA\": [\n" +
                "                                                        {\n" +
                "                                                          \"aT\": \"call\",\n" +
                "                                                          \"p0\": \"setAvailableModules\",\n" +
                "                                                          \"p1\": {\n" +
                "                                                            \"aT\": \"call\",\n" +
                "                                                            \"p0\": \"responses\",\n" +
                "                                                            \"p1\": \"modules\",\n" +
                "                                                            \"p2\": \"a:payload\",\n" +
                "                                                            \"p3\": \"arr\"\n" +
                "                                                          }\n" +
                "                                                        },\n" +
                "                                                        {\n" +
                "                                                          \"aT\": \"call\",\n" +
                "                                                          \"p0\": \"popBS\"\n" +
                "                                                        }\n" +
                "                                                      ]\n" +
                "                                                    }\n" +
                "                                                  }\n" +
                "                                                ],\n" +
                "                                                \"eA\": []\n" +
                "                                              }\n" +
                "                                            }\n" +
                "                                          ],\n" +
                "                                          \"p2\": [\n" +
                "                                            {\n" +
                "                                              \"aT\": \"call\",\n" +
                "                                              \"p0\": \"saveLocal\",\n" +
                "                                              \"p1\": {\n" +
                "                                                \"aT\": \"call\",\n" +
                "                                                \"p0\": \"curObj\",\n" +
                "                                                \"p2\": \"l:id\",\n" +
                "                                                \"p3\": \"str\"\n" +
                "                                              },\n" +
                "                                              \"vt\": \"pref_lang_id\"\n" +
                "                                            },\n" +
                "                                            {\n" +
                "                                              \"aT\": \"call\",\n" +
                "                                              \"p0\": \"serverAPIRequest\",\n" +
                "                                              \"p1\": {\n" +
                "                                                \"url\": \"/api/web/users/profile\",\n" +
                "                                                \"method\": \"POST\",\n" +
                "                                                \"cA\": [\n" +
                "                                                  {\n" +
                "                                                    \"aT\": \"call\",\n" +
                "                                                    \"p0\": \"serverAPIRequest\",\n" +
                "                                                    \"p1\": {\n" +
                "                                                      \"url\": \"/api/web/modules\",\n" +
                "                                                      \"method\": \"GET\",\n" +
                "                                                      \"cA\": [\n" +
                "                                                        {\n" +
                "                                                          \"aT\": \"call\",\n" +
                "                                                          \"p0\": \"setAvailableModules\",\n" +
                "                                                          \"p1\": {\n" +
                "                                                            \"aT\": \"call\",\n" +
                "                                                            \"p0\": \"responses\",\n" +
                "                                                            \"p1\": \"modules\",\n" +
                "                                                            \"p2\": \"a:payload\",\n" +
                "                                                            \"p3\": \"arr\"\n" +
                "                                                          }\n" +
                "                                                        },\n" +
                "                                                        {\n" +
                "                                                          \"aT\": \"call\",\n" +
                "                                                          \"p0\": \"popBS\"\n" +
                "                                                        }\n" +
                "                                                      ]\n" +
                "                                                    }\n" +
                "                                                  }\n" +
                "                                                ],\n" +
                "                                                \"eA\": []\n" +
                "                                              }\n" +
                "                                            }\n" +
                "                                          ]\n" +
                "                                        }\n" +
                "                                      ]\n" +
                "                                    }\n" +
                "                                  ],\n" +
                "                                  \"p3\": [\n" +
                "                                    {\n" +
                "                                      \"aT\": \"call\",\n" +
                "                                      \"p0\": \"setListBg\"\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                      \"aT\": \"call\",\n" +
                "                                      \"p0\": \"backPressed\",\n" +
                "                                      \"p1\": [\n" +
                "                                        {\n" +
                "                                          \"aT\": \"ifCall\",\n" +
                "                                          \"p0\": {\n" +
                "                                            \"firstValue\": {\n" +
                "                                              \"aT\": \"call\",\n" +
                "                                              \"p0\": \"curObj\",\n" +
                "                                              \"p2\": \"l:id\",\n" +
                "                                              \"p3\": \"str\"\n" +
                "                                            },\n" +
                "                                            \"secondValue\": {\n" +
                "                                              \"p\": \"-1\"\n" +
                "                                            },\n" +
                "                                            \"type\": \"str\",\n" +
                "                                            \"condition\": \"==\"\n" +
                "                                          },\n" +
                "                                          \"p1\": [\n" +
                "                                            {\n" +
                "                                              \"aT\": \"call\",\n" +
                "                                              \"p0\": \"saveLocal\",\n" +
                "                                              \"vt\": \"pref_lang_id\"\n" +
                "                                            },\n" +
                "                                            {\n" +
                "                                              \"aT\": \"call\",\n" +
                "                                              \"p0\": \"serverAPIRequest\",\n" +
                "                                              \"p1\": {\n" +
                "                                                \"url\": \"/api/web/users/profile\",\n" +
                "                                                \"method\": \"POST\",\n" +
                "                                                \"field\": \"null\",\n" +
                "                                                \"cA\": [\n" +
                "                                                  {\n" +
                "                                                    \"aT\": \"call\",\n" +
                "                                                    \"p0\": \"serverAPIRequest\",\n" +
                "                                                    \"p1\": {\n" +
                "                                                      \"url\": \"/api/web/modules\",\n" +
                "                                                      \"method\": \"GET\",\n" +
                "                                                      \"cA\": [\n" +
                "                                                        {\n" +
                "                                                          \"aT\": \"call\",\n" +
                "                                                          \"p0\": \"setAvailableModules\",\n" +
                "                                                          \"p1\": {\n" +
                "                                                            \"aT\": \"call\",\n" +
                "                                                            \"p0\": \"responses\",\n" +
                "                                                            \"p1\": \"modules\",\n" +
                "                                                            \"p2\": \"a:payload\",\n" +
                "                                                            \"p3\": \"arr\"\n" +
                "                                                          }\n" +
                "                                                        },\n" +
                "                                                        {\n" +
                "                                                          \"aT\": \"call\",\n" +
                "                                                          \"p0\": \"popBS\"\n" +
                "                                                        }\n" +
                "                                                      ]\n" +
                "                                                    }\n" +
                "                                                  }\n" +
                "                                                ],\n" +
                "                                                \"eA\": []\n" +
                "                                              }\n" +
                "                                            }\n" +
                "                                          ],\n" +
                "                                          \"p2\": [\n" +
                "                                            {\n" +
                "                                              \"aT\": \"call\",\n" +
                "                                              \"p0\": \"saveLocal\",\n" +
                "                                              \"p1\": {\n" +
                "                                                \"aT\": \"call\",\n" +
                "                                                \"p0\": \"curObj\",\n" +
                "                                                \"p2\": \"l:id\",\n" +
                "                                                \"p3\": \"str\"\n" +
                "                                              },\n" +
                "                                              \"vt\": \"pref_lang_id\"\n" +
                "                                            },\n" +
                "                                            {\n" +
                "                                              \"aT\": \"call\",\n" +
                "                                              \"p0\": \"serverAPIRequest\",\n" +
                "                                              \"p1\": {\n" +
                "                                                \"url\": \"/api/web/users/profile\",\n" +
                "                                                \"method\": \"POST\",\n" +
                "                                                \"cA\": [\n" +
                "                                                  {\n" +
                "                                                    \"aT\": \"call\",\n" +
                "                                                    \"p0\": \"serverAPIRequest\",\n" +
                "                                                    \"p1\": {\n" +
                "                                                      \"url\": \"/api/web/modules\",\n" +
                "                                                      \"method\": \"GET\",\n" +
                "                                                      \"cA\": [\n" +
                "                                                        {\n" +
                "                                                          \"aT\": \"call\",\n" +
                "                                                          \"p0\": \"setAvailableModules\",\n" +
                "                                                          \"p1\": {\n" +
                "                                                            \"aT\": \"call\",\n" +
                "                                                            \"p0\": \"responses\",\n" +
                "                                                            \"p1\": \"modules\",\n" +
                "                                                            \"p2\": \"a:payload\",\n" +
                "                                                            \"p3\": \"arr\"\n" +
                "                                                          }\n" +
                "                                                        },\n" +
                "                                                        {\n" +
                "                                                          \"aT\": \"call\",\n" +
                "                                                          \"p0\": \"popBS\"\n" +
                "                                                        }\n" +
                "                                                      ]\n" +
                "                                                    }\n" +
                "                                                  }\n" +
                "                                                ],\n" +
                "                                                \"eA\": []\n" +
                "                                              }\n" +
                "                                            }\n" +
                "                                          ]\n" +
                "                                        }\n" +
                "                                      ]\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                      \"aT\": \"call\",\n" +
                "                                      \"p0\": \"serverAPIRequest\",\n" +
                "                                      \"p1\": {\n" +
                "                                        \"url\": \"/api/web/users/extra\",\n" +
                "                                        \"method\": \"GET\",\n" +
                "                                        \"cA\": [\n" +
                "                                          {\n" +
                "                                            \"aT\": \"call\",\n" +
                "                                            \"p0\": \"createList\",\n" +
                "                                            \"p1\": {\n" +
                "                                              \"aT\": \"call\",\n" +
                "                                              \"p0\": \"responses\",\n" +
                "                                              \"p1\": \"users/extra\",\n" +
                "                                              \"p2\": \"o:payload,a:collections\",\n" +
                "                                              \"p3\": \"arr\"\n" +
                "                                            },\n" +
                "                                            \"p2\": \"language_lin.json/language_lin.json/language_lin.json/language_lin_selected.json/language_lin_selected.json/language_lin_selected.json\",\n" +
                "                                            \"p3\": [\n" +
                "                                              {\n" +
                "                                                \"p1\": \"title\",\n" +
                "                                                \"p2\": \"s:title\",\n" +
                "                                                \"p3\": \"str\",\n" +
                "                                                \"ops\": [\n" +
                "                                                  \"elips=70\"\n" +
                "                                                ]\n" +
                "                                              }\n" +
                "                                            ],\n" +
                "                                            \"p4\": [],\n" +
                "                                            \"p\": {\n" +
                "                                              \"aT\": \"call\",\n" +
                "                                              \"p0\": \"responses\",\n" +
                "                                              \"p1\": \"users/profile\",\n" +
                "                                              \"p2\": \"o:payload,o:primaryLanguage,l:id\",\n" +
                "                                              \"p3\": \"long\"\n" +
                "                                            },\n" +
                "                                            \"nSTitle\": \"Not selected\",\n" +
                "                                            \"f\": \"id\",\n" +
                "                                            \"p6\": 0.7,\n" +
                "                                            \"p7\": true,\n" +
                "                                            \"p8\": true\n" +
                "                                          }\n" +
                "                                        ],\n" +
                "                                        \"eA\": []\n" +
                "                                      }\n" +
                "                                    }\n" +
                "                                  ]\n" +
                "                                }\n" +
                "                              ]\n" +
                "                            },\n" +
                "                            {\n" +
                "                              \"id\": \"qr\",\n" +
                "                              \"actions\": [\n" +
                "                                {\n" +
                "                                  \"aT\": \"call\",\n" +
                "                                  \"p0\": \"navScan\"\n" +
                "                                }\n" +
                "                              ]\n" +
                "                            },\n" +
                "                            {\n" +
                "                              \"id\": \"privacy_policy\",\n" +
                "                              \"actions\": [\n" +
                "                                {\n" +
                "                                  \"aT\": \"call\",\n" +
                "                                  \"p0\": \"openLink\",\n" +
                "                                  \"p1\": {\n" +
                "                                    \"p\": \"https://tvapp.example/static/privacy\"\n" +
                "                                  }\n" +
                "                                }\n" +
                "                              ]\n" +
                "                            },\n" +
                "                            {\n" +
                "                              \"id\": \"logout\",\n" +
                "                              \"actions\": [\n" +
                "                                {\n" +
                "                                  \"aT\": \"call\",\n" +
                "                                  \"p0\": \"showLogout\",\n" +
                "                                  \"p1\": {\n" +
                "                                    \"aT\": \"call\",\n" +
                "                                    \"p0\": \"serverAPIRequest\",\n" +
                "                                    \"p1\": {\n" +
                "                                      \"url\": \"/api/web/modules\",\n" +
                "                                      \"method\": \"GET\",\n" +
                "                                      \"cA\": [\n" +
                "                                        {\n" +
                "                                          \"aT\": \"call\",\n" +
                "                                          \"p0\": \"setAvailableModules\",\n" +
                "                                          \"p1\": {\n" +
                "                                            \"aT\": \"call\",\n" +
                "                                            \"p0\": \"responses\",\n" +
                "                                            \"p1\": \"modules\",\n" +
                "                                            \"p2\": \"a:payload\",\n" +
                "                                            \"p3\": \"arr\"\n" +
                "                                          }\n" +
                "                                        },\n" +
                "                                        {\n" +
                "                                          \"aT\": \"call\",\n" +
                "                                          \"p0\": \"clearBS\"\n" +
                "                                        },\n" +
                "                                        {\n" +
                "                                          \"aT\": \"call\",\n" +
                "                                          \"p0\": \"navigate\",\n" +
                "                                          \"p1\": \"Hm\"\n" +
                "                                        }\n" +
                "                                      ]\n" +
                "                                    }\n" +
                "                                  }\n" +
                "                                }\n" +
                "                              ]\n" +
                "                            }\n" +
                "                          ],\n" +
                "                          \"p4\": [\n" +
                "                            {\n" +
                "                              \"k\": \"app_version\",\n" +
                "                              \"aT\": \"call\",\n" +
                "                              \"p0\": \"getAppN\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                              \"k\": \"name\",\n" +
                "                              \"aT\": \"call\",\n" +
                "                              \"p0\": \"getSLocal\",\n" +
                "                              \"vt\": \"firstName\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                              \"k\": \"surname\",\n" +
                "                              \"aT\": \"call\",\n" +
                "                              \"p0\": \"getSLocal\",\n" +
                "                              \"vt\": \"lastName\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                              \"k\": \"avatar_name\",\n" +
                "                              \"aT\": \"call\",\n" +
                "                              \"p0\": \"getInitials\"\n" +
                "                            }\n" +
                "                          ]\n" +
                "                        }\n" +
                "                      ],\n" +
                "                      \"eA\": [\n" +
                "                        {}\n" +
                "                      ]\n" +
                "                    }\n" +
                "                  }\n" +
                "                ],\n" +
                "                \"eA\": [\n" +
                "                  {}\n" +
                "                ]\n" +
                "              }\n" +
                "            }\n" +
                "          ],\n" +
                "          \"p2\": [\n" +
                "            {\n" +
                "              \"aT\": \"call\",\n" +
                "              \"p0\": \"hidePrg\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"aT\": \"call\",\n" +
                "              \"p0\": \"showRemoteUi\",\n" +
                "              \"p1\": \"logout_settings_guest_tablet.json/logout_settings_guest.json\",\n" +
                "              \"p2\": [\n" +
                "                {\n" +
                "                  \"id\": \"pref_lang\",\n" +
                "                  \"actions\": [\n" +
                "                    {\n" +
                "                      \"aT\": \"call\",\n" +
                "                      \"p0\": \"newScreen\",\n" +
                "                      \"route\": \"/settings/preferences\",\n" +
                "                      \"p1\": \"preferred_language_screen.json\",\n" +
                "                      \"p2\": [\n" +
                "                        {\n" +
                "                          \"id\": \"close\",\n" +
                "                          \"actions\": [\n" +
                "                            {\n" +
                "                              \"aT\": \"ifCall\",\n" +
                "                              \"p0\": {\n" +
                "                                \"firstValue\": {\n" +
                "                                  \"aT\": \"call\",\n" +
                "                                  \"p0\": \"curObj\",\n" +
                "                                  \"p2\": \"l:id\",\n" +
                "                                  \"p3\": \"str\"\n" +
                "                                },\n" +
                "                                \"secondValue\": {\n" +
                "                                  \"p\": \"-1\"\n" +
                "                                },\n" +
                "                                \"type\": \"str\",\n" +
                "                                \"condition\": \"==\"\n" +
                "                              },\n" +
                "                              \"p1\": [\n" +
                "                                {\n" +
                "                                  \"aT\": \"call\",\n" +
                "                                  \"p0\": \"saveLocal\",\n" +
                "                                  \"vt\": \"pref_lang_id\"\n" +
                "                                },\n" +
                "                                {\n" +
                "                                  \"aT\": \"call\",\n" +
                "                                  \"p0\": \"serverAPIRequest\",\n" +
                "                                  \"p1\": {\n" +
                "                                    \"url\": \"/api/web/modules\",\n" +
                "                                    \"method\": \"GET\",\n" +
                "                                    \"cA\": [\n" +
                "                                      {\n" +
                "                                        \"aT\": \"call\",\n" +
                "                                        \"p0\": \"setAvailableModules\",\n" +
                "                                        \"p1\": {\n" +
                "                                          \"aT\": \"call\",\n" +
                "                                          \"p0\": \"responses\",\n" +
                "                                          \"p1\": \"modules\",\n" +
                "                                          \"p2\": \"a:payload\",\n" +
                "                                          \"p3\": \"arr\"\n" +
                "                                        }\n" +
                "                                      },\n" +
                "                                      {\n" +
                "                                        \"aT\": \"call\",\n" +
                "                                        \"p0\": \"popBS\"\n" +
                "                                      }\n" +
                "                                    ]\n" +
                "                                  }\n" +
                "                                }\n" +
                "                              ],\n" +
                "                              \"p2\": [\n" +
                "                                {\n" +
                "                                  \"aT\": \"call\",\n" +
                "                                  \"p0\": \"saveLocal\",\n" +
                "                                  \"p1\": {\n" +
                "                                    \"aT\": \"call\",\n" +
                "                                    \"p0\": \"curObj\",\n" +
                "                                    \"p2\": \"l:id\",\n" +
                "                                    \"p3\": \"str\"\n" +
                "                                  },\n" +
                "                                  \"vt\": \"pref_lang_id\"\n" +
                "                                },\n" +
                "                                {\n" +
                "                                  \"aT\": \"call\",\n" +
                "                                  \"p0\": \"serverAPIRequest\",\n" +
                "                                  \"p1\": {\n" +
                "                                    \"url\": \"/api/web/modules\",\n" +
                "                                    \"method\": \"GET\",\n" +
                "                                    \"cA\": [\n" +
                "                                      {\n" +
                "                                        \"aT\": \"call\",\n" +
                "                                        \"p0\": \"setAvailableModules\",\n" +
                "                                        \"p1\": {\n" +
                "                                          \"aT\": \"call\",\n" +
                "                                          \"p0\": \"responses\",\n" +
                "                                          \"p1\": \"modules\",\n" +
                "                                          \"p2\": \"a:payload\",\n" +
                "                                          \"p3\": \"arr\"\n" +
                "                                        }\n" +
                "                                      },\n" +
                "                                      {\n" +
                "                                        \"aT\": \"call\",\n" +
                "                                        \"p0\": \"popBS\"\n" +
                "                                      }\n" +
                "                                    ]\n" +
                "                                  }\n" +
                "                                }\n" +
                "                              ]\n" +
                "                            }\n" +
                "                          ]\n" +
                "                        }\n" +
                "                      ],\n" +
                "                      \"p3\": [\n" +
                "                        {\n" +
                "                          \"aT\": \"call\",\n" +
                "                          \"p0\": \"setListBg\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                          \"aT\": \"call\",\n" +
                "                          \"p0\": \"backPressed\",\n" +
                "                          \"p1\": [\n" +
                "                            {\n" +
                "                              \"aT\": \"ifCall\",\n" +
                "                              \"p0\": {\n" +
                "                                \"firstValue\": {\n" +
                "                                  \"aT\": \"call\",\n" +
                "                                  \"p0\": \"curObj\",\n" +
                "                                  \"p2\": \"l:id\",\n" +
                "                                  \"p3\": \"str\"\n" +
                "                                },\n" +
                "                                \"secondValue\": {\n" +
                "                                  \"p\": \"-1\"\n" +
                "                                },\n" +
                "                                \"type\": \"str\",\n" +
                "                                \"condition\": \"==\"\n" +
                "                              },\n" +
                "                              \"p1\": [\n" +
                "                                {\n" +
                "                                  \"aT\": \"call\",\n" +
                "                                  \"p0\": \"saveLocal\",\n" +
                "                                  \"vt\": \"pref_lang_id\"\n" +
                "                                },\n" +
                "                                {\n" +
                "                                  \"aT\": \"call\",\n" +
                "                                  \"p0\": \"serverAPIRequest\",\n" +
                "                                  \"p1\": {\n" +
                "                                    \"url\": \"/api/web/modules\",\n" +
                "                                    \"method\": \"GET\",\n" +
                "                                    \"cA\": [\n" +
                "                                      {\n" +
                "                                        \"aT\": \"call\",\n" +
                "                                        \"p0\": \"setAvailableModules\",\n" +
                "                                        \"p1\": {\n" +
                "                                          \"aT\": \"call\",\n" +
                "                                          \"p0\": \"responses\",\n" +
                "                                          \"p1\": \"modules\",\n" +
                "                                          \"p2\": \"a:payload\",\n" +
                "                                          \"p3\": \"arr\"\n" +
                "                                        }\n" +
                "                                      },\n" +
                "                                      {\n" +
                "                                        \"aT\": \"call\",\n" +
                "                                        \"p0\": \"popBS\"\n" +
                "                                      }\n" +
                "                                    ]\n" +
                "                                  }\n" +
                "                                }\n" +
                "                              ],\n" +
                "                              \"p2\": [\n" +
                "                                {\n" +
                "                                  \"aT\": \"call\",\n" +
                "                                  \"p0\": \"saveLocal\",\n" +
                "                                  \"p1\": {\n" +
                "                                    \"aT\": \"call\",\n" +
                "                                    \"p0\": \"curObj\",\n" +
                "                                    \"p2\": \"l:id\",\n" +
                "                                    \"p3\": \"str\"\n" +
                "                                  },\n" +
                "                                  \"vt\": \"pref_lang_id\"\n" +
                "                                },\n" +
                "                                {\n" +
                "                                  \"aT\": \"call\",\n" +
                "                                  \"p0\": \"serverAPIRequest\",\n" +
                "                                  \"p1\": {\n" +
                "                                    \"url\": \"/api/web/modules\",\n" +
                "                                    \"method\": \"GET\",\n" +
                "                                    \"cA\": [\n" +
                "                                      {\n" +
                "                                        \"aT\": \"call\",\n" +
                "                                        \"p0\": \"setAvailableModules\",\n" +
                "                                        \"p1\": {\n" +
                "                                          \"aT\": \"call\",\n" +
                "                                          \"p0\": \"responses\",\n" +
                "                                          \"p1\": \"modules\",\n" +
                "                                          \"p2\": \"a:payload\",\n" +
                "                                          \"p3\": \"arr\"\n" +
                "                                        }\n" +
                "                                      },\n" +
                "                                      {\n" +
                "                                        \"aT\": \"call\",\n" +
                "                                        \"p0\": \"popBS\"\n" +
                "                                      }\n" +
                "                                    ]\n" +
                "                                  }\n" +
                "                                }\n" +
                "                              ]\n" +
                "                            }\n" +
                "                          ]\n" +
                "                        },\n" +
                "                        {\n" +
                "                          \"aT\": \"call\",\n" +
                "                          \"p0\": \"serverAPIRequest\",\n" +
                "                          \"p1\": {\n" +
                "                            \"url\": \"/api/web/onboarding/extra\",\n" +
                "                            \"method\": \"GET\",\n" +
                "                            \"cA\": [\n" +
                "                              {\n" +
                "                                \"aT\": \"call\",\n" +
                "                                \"p0\": \"createList\",\n" +
                "                                \"p1\": {\n" +
                "                                  \"aT\": \"call\",\n" +
                "                                  \"p0\": \"responses\",\n" +
                "                                  \"p1\": \"onboarding/extra\",\n" +
                "                                  \"p2\": \"o:payload,a:collections\",\n" +
                "                                  \"p3\": \"arr\"\n" +
                "                                },\n" +
                "                                \"p2\": \"language_lin.json/language_lin.json/language_lin.json/language_lin_selected.json/language_lin_selected.json/language_lin_selected.json\",\n" +
                "                                \"p3\": [\n" +
                "                                  {\n" +
                "                                    \"p1\": \"title\",\n" +
                "                                    \"p2\": \"s:title\",\n" +
                "                                    \"p3\": \"str\",\n" +
                "                                    \"ops\": [\n" +
                "                                      \"elips=70\"\n" +
                "                                    ]\n" +
                "                                  }\n" +
                "                                ],\n" +
                "                                \"p4\": [],\n" +
                "                                \"p\": {\n" +
                "                                  \"aT\": \"call\",\n" +
                "                                  \"p0\": \"getSLocal\",\n" +
                "                                  \"vt\": \"pref_lang_id\"\n" +
                "                                },\n" +
                "                                \"nSTitle\": \"Not selected\",\n" +
                "                                \"f\": \"id\",\n" +
                "                                \"p6\": 0.7,\n" +
                "                                \"p7\": true,\n" +
                "                                \"p8\": true\n" +
                "                              }\n" +
                "                            ],\n" +
                "                            \"eA\": []\n" +
                "                          }\n" +
                "                        }\n" +
                "                      ]\n" +
                "                    }\n" +
                "                  ]\n" +
                "                },\n" +
                "                {\n" +
                "                  \"id\": \"privacy_policy\",\n" +
                "                  \"actions\": [\n" +
                "                    {\n" +
                "                      \"aT\": \"call\",\n" +
                "                      \"p0\": \"openLink\",\n" +
                "                      \"p1\": {\n" +
                "                        \"p\": \"https://tvapp.example/static/privacy\"\n" +
                "                      }\n" +
                "                    }\n" +
                "                  ]\n" +
                "                },\n" +
                "                {\n" +
                "                  \"id\": \"signIn\",\n" +
                "                  \"actions\": [\n" +
                "                    {\n" +
                "                      \"aT\": \"call\",\n" +
                "                      \"p0\": \"navigate\",\n" +
                "                      \"p1\": \"SInT/SIn\"\n" +
                "                    }\n" +
                "                  ]\n" +
                "                }\n" +
                "              ],\n" +
                "              \"p4\": [\n" +
                "                {\n" +
                "                  \"k\": \"app_version\",\n" +
                "                  \"aT\": \"call\",\n" +
                "                  \"p0\": \"getAppN\"\n" +
                "                }\n" +
                "              ]\n" +
                "            }\n" +
                "          ]\n" +
                "        }\n" +
                "      ]\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": \"000009\",\n" +
                "      \"actions\": [\n" +
                "        {\n" +
                "          \"aT\": \"call\",\n" +
                "          \"p0\": \"serverAPIRequest\",\n" +
                "          \"p1\": {\n" +
                "            \"url\": \"/api/web/modules\",\n" +
                "            \"method\": \"GET\",\n" +
                "            \"cA\": [\n" +
                "              {\n" +
                "                \"aT\": \"call\",\n" +
                "                \"p0\": \"setAvailableModules\",\n" +
                "                \"p1\": {\n" +
                "                  \"aT\": \"call\",\n" +
                "                  \"p0\": \"responses\",\n" +
                "                  \"p1\": \"modules\",\n" +
                "                  \"p2\": \"a:payload\",\n" +
                "                  \"p3\": \"arr\"\n" +
                "                }\n" +
                "              },\n" +
                "              {\n" +
                "                \"aT\": \"call\",\n" +
                "                \"p0\": \"clearBS\"\n" +
                "              },\n" +
                "              {\n" +
                "                \"aT\": \"call\",\n" +
                "                \"p0\": \"navigate\",\n" +
                "                \"p1\": \"Hm\"\n" +
                "              }\n" +
                "            ]\n" +
                "          }\n" +
                "        }\n" +
                "      ]\n" +
                "    }\n" +
                "  ]\n" +
                "}\n")

        // This turns on the SDK's automatic-initialization flag before the next line runs, so that
        // the flag is already set when fullyInitialize completes setup from code.
        FacebookSdk.setAutoInitEnabled(true)
        // This completes SDK setup explicitly inside onCreate instead of waiting for it to happen
        // later, and it runs after the flag above and before the activation logging that needs an
        // initialized SDK.
        FacebookSdk.fullyInitialize()
        // activateApp takes an Application. Inside an Application subclass, applicationContext
        // returns this same App instance, so the cast matches the object's real type. The call
        // comes last because it logs through the SDK that the previous two lines set up.
        AppEventsLogger.activateApp(applicationContext as Application)
    }
}
