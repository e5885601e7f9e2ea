/*
 * Keeps screen and button scripts as Kotlin raw-string constants of JSON: each object has an id
 * and an actions array, while LOGIC_STR wraps three such objects in a screens array beside a url.
 * An action with aT call names its operation in p0 and passes p1, p2 and keyed values. An aT
 * ifCall compares firstValue with secondValue under a type and a condition, and holds one action
 * list in p1 and another in p2. Calls nest: a serverAPIRequest carries cA and eA action lists, and
 * a responses call reads a named reply through a comma-separated path such as
 * o:payload,a:collections. A GET of the modules path whose cA calls setAvailableModules and then
 * clearBS, navigate or popBS recurs in many constants as separate copies, so a change to it must
 * be repeated in every copy.
 */
package com.dradarex.android

/**
 * Script 0000029 holds one action: a GET of the modules path whose cA lists three calls in array
 * order. They are setAvailableModules, fed by a responses call on the modules reply at a:payload
 * read as arr, then clearBS, then navigate with Hm. The eA key is absent, so nothing is listed for
 * a failed request. The raw string keeps its leading newline and indentation because no trimIndent
 * is applied, and a JSON reader treats that as whitespace. A dollar sign followed by a name inside
 * the text would start a Kotlin template, so a literal dollar needs ${'$'}.
 */
const val CLOSE_CHOOSE_LANGUAGE_SCREEN_STR = """
{
  "id": "0000029",
  "actions": [
    {
      "aT": "call",
      "p0": "serverAPIRequest",
      "p1": {
        "url": "/api/web/modules",
        "method": "GET",
        "cA": [
          {
            "aT": "call",
            "p0": "setAvailableModules",
            "p1": {
              "aT": "call",
              "p0": "responses",
              "p1": "modules",
              "p2": "a:payload",
              "p3": "arr"
            }
          },
          {
            "aT": "call",
            "p0": "clearBS"
          },
          {
            "aT": "call",
            "p0": "navigate",
            "p1": "Hm"
          }
        ]
      }
    }
  ]
}
"""

/**
 * Script 0000012 lists two actions. The first GETs the onboarding extra path, and its cA calls
 * createList on the collections array taken from that reply by o:payload,a:collections. Its p2 is
 * six slash-separated layout names: three language_lin_tv.json followed by three
 * language_lin_selected_tv.json. Its p3 binds the title key to s:title as str with the op
 * elips=46, and it sets p6 to 0.8, p7 to false and p8 to true. Unlike SETTINGS_CHOOSE_LANG_TV_STR,
 * it passes no p, nSTitle or f keys. The second action shows choose_language_tv.json with three
 * colour keys set to one shared value and button_text set to Select later.
 */
const val CHOOSE_LANG_TV_STR= """
{
  "id": "0000012",
  "actions": [
    {
      "aT": "call",
      "p0": "serverAPIRequest",
      "p1": {
        "url": "/api/web/onboarding/extra",
        "method": "GET",
        "cA": [
          {
            "aT": "call",
            "p0": "createList",
            "p1": {
              "aT": "call",
              "p0": "responses",
              "p1": "onboarding/extra",
              "p2": "o:payload,a:collections",
              "p3": "arr"
            },
            "p2": "language_lin_tv.json/language_lin_tv.json/language_lin_tv.json/language_lin_selected_tv.json/language_lin_selected_tv.json/language_lin_selected_tv.json",
            "p3": [
              {
                "p1": "title",
                "p2": "s:title",
                "p3": "str",
                "ops": [
                  "elips=46"
                ]
              }
            ],
            "p4": [
            ],
            "p6": 0.8,
            "p7": false,
            "p8": true
          }
        ],
        "eA": [
        ]
      }
    },
    {
      "aT": "call",
      "p0": "showRemoteUi",
      "p1": "choose_language_tv.json",
      "p2": [
      ],
      "p4": [
        {
          "k": "first_color",
          "p": "#1affffff"
        },
        {
          "k": "sec_color",
          "p": "#1affffff"
        },
        {
          "k": "third_color",
          "p": "#1affffff"
        },
        {
          "k": "button_text",
          "p": "Select later"
        }
      ]
    }
  ]
}
"""

/**
 * Script 0000013 GETs the modules path. Its cA hands the a:payload array of the modules reply to
 * setAvailableModules and then calls navigate with Hm. Unlike 0000029 and 0000030, it lists no
 * clearBS between those two steps, and it saves nothing locally, so pref_lang_id keeps whatever
 * value it had before. The request has no eA list, so a failed modules call leads to no navigation
 * from this script. setAvailableModules is listed before navigate, so the module list comes from
 * the fresh reply before Hm is requested.
 */
const val SELECT_LATER_LANG_STR = """
{
  "id": "0000013",
  "actions": [
    {
      "aT": "call",
      "p0": "serverAPIRequest",
      "p1": {
        "url": "/api/web/modules",
        "method": "GET",
        "cA": [
          {
            "aT": "call",
            "p0": "setAvailableModules",
            "p1": {
              "aT": "call",
              "p0": "responses",
              "p1": "modules",
              "p2": "a:payload",
              "p3": "arr"
            }
          },
          {
            "aT": "call",
            "p0": "navigate",
            "p1": "Hm"
          }
        ]
      }
    }
  ]
}
"""

/**
 * Script 0000014 first saves the curObj value at l:id, read as str, under the local key
 * pref_lang_id. Only then does it list the modules GET, whose cA calls setAvailableModules and
 * navigate with Hm, without clearBS. The save does not sit inside the request's cA, so it does not
 * depend on that request's reply, and no eA list is given. pref_lang_id is the key that
 * SETTINGS_CHOOSE_LANG_TV_STR and the guest branch of LOGIC_STR read back with getSLocal as the p
 * value of their lists. START_WATCHING_LANG_USER_STR repeats the save but adds a profile POST
 * before the modules step.
 */
const val START_WATCHING_LANG_STR = """
{
  "id": "0000014",
  "actions": [
    {
      "aT": "call",
      "p0": "saveLocal",
      "p1": {
        "aT": "call",
        "p0": "curObj",
        "p2": "l:id",
        "p3": "str"
      },
      "vt": "pref_lang_id"
    },
    {
      "aT": "call",
      "p0": "serverAPIRequest",
      "p1": {
        "url": "/api/web/modules",
        "method": "GET",
        "cA": [
          {
            "aT": "call",
            "p0": "setAvailableModules",
            "p1": {
              "aT": "call",
              "p0": "responses",
              "p1": "modules",
              "p2": "a:payload",
              "p3": "arr"
            }
          },
          {
            "aT": "call",
            "p0": "navigate",
            "p1": "Hm"
          }
        ]
      }
    }
  ]
}
"""

/**
 * Script 0000015 branches on isUserSignedIn, compared as bool with true. The p1 list GETs the
 * users extra path and builds the list from its collections. It passes as p the value a responses
 * call reads from the users/profile reply at o:payload,o:primaryLanguage,l:id as long; among these
 * constants, only screen 000008 of LOGIC_STR issues a GET of users/profile. The p2 list GETs the
 * onboarding extra path instead and takes p from getSLocal on pref_lang_id. Both lists use nSTitle
 * Not selected, f id, p6 0.8 and p7 true. The showRemoteUi of settings_choose_language_tv.json
 * sits outside the ifCall, so it is listed for both branches.
 */
const val SETTINGS_CHOOSE_LANG_TV_STR = """
{
  "id": "0000015",
  "actions": [
    {
      "aT": "ifCall",
      "p0": {
        "firstValue": {
          "aT": "call",
          "p0": "isUserSignedIn"
        },
        "secondValue": {
          "p": "true"
        },
        "type": "bool",
        "condition": "=="
      },
      "p1": [
        {
          "aT": "call",
          "p0": "serverAPIRequest",
          "p1": {
            "url": "/api/web/users/extra",
            "method": "GET",
            "cA": [
              {
                "aT": "call",
                "p0": "createList",
                "p1": {
                  "aT": "call",
                  "p0": "responses",
                  "p1": "users/extra",
                  "p2": "o:payload,a:collections",
                  "p3": "arr"
                },
                "p2": "language_lin_tv.json/language_lin_tv.json/language_lin_tv.json/language_lin_selected_tv.json/language_lin_selected_tv.json/language_lin_selected_tv.json",
                "p3": [
                  {
                    "p1": "title",
                    "p2": "s:title",
                    "p3": "str",
                    "ops": [
                      "elips=46"
                    ]
                  }
                ],
                "p4": [
                ],
                "p": {
                  "aT": "call",
                  "p0": "responses",
                  "p1": "users/profile",
                  "p2": "o:payload,o:primaryLanguage,l:id",
                  "p3": "long"
                },
                "nSTitle": "Not selected",
                "f": "id",
                "p6": 0.8,
                "p7": true,
                "p8": true
              }
            ],
            "eA": [
            ]
          }
        }
      ],
      "p2": [
        {
          "aT": "call",
          "p0": "serverAPIRequest",
          "p1": {
            "url": "/api/web/onboarding/extra",
            "method": "GET",
            "cA": [
              {
                "aT": "call",
                "p0": "createList",
                "p1": {
                  "aT": "call",
                  "p0": "responses",
                  "p1": "onboarding/extra",
                  "p2": "o:payload,a:collections",
                  "p3": "arr"
                },
                "p2": "language_lin_tv.json/language_lin_tv.json/language_lin_tv.json/language_lin_selected_tv.json/language_lin_selected_tv.json/language_lin_selected_tv.json",
                "p3": [
                  {
                    "p1": "title",
                    "p2": "s:title",
                    "p3": "str",
                    "ops": [
                      "elips=46"
                    ]
                  }
                ],
                "p4": [
                ],
                "p": {
                  "aT": "call",
                  "p0": "getSLocal",
                  "vt": "pref_lang_id"
                },
                "nSTitle": "Not selected",
                "f": "id",
                "p6": 0.8,
                "p7": true,
                "p8": true
              }
            ],
            "eA": [
            ]
          }
        }
      ]
    },
    {
      "aT": "call",
      "p0": "showRemoteUi",
      "p1": "settings_choose_language_tv.json",
      "p2": [
      ],
      "p4": [
      ]
    }
  ]
}
"""

/**
 * Script 0000017 compares the local string onboarding_shown_usr with the secondValue literal. On a
 * match, the p1 list saves the text true under that same key and navigates to ChLTv. Because true
 * differs from that literal, any later run takes the p2 list instead for as long as the key keeps
 * that text, so ChLTv is reached from here at most once. The p2 list is the modules GET with
 * setAvailableModules, clearBS and navigate Hm. This key is separate from onboarding_shown, which
 * SPLASH_STR and SHOW_CHOOSE_LANGUAGE_SCREEN_STR use.
 */
const val AFTER_SIGN_IN_TV_STR = """
{
  "id": "0000017",
  "actions": [
    {
      "aT": "ifCall",
      "p0": {
        "firstValue": {
          "aT": "call",
          "p0": "getSLocal",
          "vt": "onboarding_shown_usr"
        },
        "secondValue": {
          "p": ""
        },
        "type": "str",
        "condition": "=="
      },
      "p1": [
        {
          "aT": "call",
          "p0": "saveLocal",
          "p2": "true",
          "vt": "onboarding_shown_usr"
        },
        {
          "aT": "call",
          "p0": "navigate",
          "p1": "ChLTv"
        }
      ],
      "p2": [
        {
          "aT": "call",
          "p0": "serverAPIRequest",
          "p1": {
            "url": "/api/web/modules",
            "method": "GET",
            "cA": [
              {
                "aT": "call",
                "p0": "setAvailableModules",
                "p1": {
                  "aT": "call",
                  "p0": "responses",
                  "p1": "modules",
                  "p2": "a:payload",
                  "p3": "arr"
                }
              },
              {
                "aT": "call",
                "p0": "clearBS"
              },
              {
                "aT": "call",
                "p0": "navigate",
                "p1": "Hm"
              }
            ]
          }
        }
      ]
    }
  ]
}
"""

/**
 * Script 0000025 GETs collections with offset 0 and limit 200, sorted by title ascending and
 * filtered by hasContent true. The query therefore asks for at most 200 collections in that order,
 * and a 201st is not requested. Its cA builds the list from o:payload,a:results of the reply named
 * by the full request path. It uses three genre_lin_tv.json then three genre_lin_selected_tv.json
 * layouts and a plain title binding with no ops. The p value is a get on index 1, the slot that
 * LANGUAGES_BACK_TV_STR and LANGUAGES_POPUP_BACK_STR fill with save on index 1. It sets f id, p6
 * 0.8, p7 false and p8 true.
 */
const val LANGUAGES_TV_STR = """
{
  "id": "0000025",
  "actions": [
    {
      "aT": "call",
      "p0": "serverAPIRequest",
      "p1": {
        "url": "/api/web/collections?offset=0&limit=200&sortBy=title&sortOrder=ASC&hasContent=true",
        "method": "GET",
        "cA": [
          {
            "aT": "call",
            "p0": "createList",
            "p1": {
              "aT": "call",
              "p0": "responses",
              "p1": "/api/web/collections?offset=0&limit=200&sortBy=title&sortOrder=ASC&hasContent=true",
              "p2": "o:payload,a:results",
              "p3": "arr"
            },
            "p2": "genre_lin_tv.json/genre_lin_tv.json/genre_lin_tv.json/genre_lin_selected_tv.json/genre_lin_selected_tv.json/genre_lin_selected_tv.json",
            "p3": [
              {
                "p1": "title",
                "p2": "s:title",
                "p3": "str"
              }
            ],
            "p4": [
            ],
            "p": {
              "aT": "call",
              "p0": "get",
              "i": 1
            },
            "f": "id",
            "p6": 0.8,
            "p7": false,
            "p8": true
          }
        ],
        "eA": [
        ]
      }
    }
  ]
}
"""

/**
 * Script 0000026 takes the curObj value at l:id as long and writes it twice. It goes into save
 * slot 1, which the get on index 1 in LANGUAGES_TV_STR and LANGUAGES_POPUP_STR reads as their p
 * value, and into the local key languages_language_id. Both writes are listed before popBS. The
 * two writes call curObj separately with the same p2 and p3, so a change to the path or type has
 * to be made in both objects. LANGUAGES_POPUP_BACK_STR holds the same two writes without popBS.
 */
const val LANGUAGES_BACK_TV_STR = """
{
  "id": "0000026",
  "actions": [
    {
      "aT": "call",
      "p0": "save",
      "i": 1,
      "p1": {
        "aT": "call",
        "p0": "curObj",
        "p2": "l:id",
        "p3": "long"
      }
    },
    {
      "aT": "call",
      "p0": "saveLocal",
      "vt": "languages_language_id",
      "p1": {
        "aT": "call",
        "p0": "curObj",
        "p2": "l:id",
        "p3": "long"
      }
    },
    {
      "aT": "call",
      "p0": "popBS"
    }
  ]
}
"""

/**
 * Script 0000023 sends the same collections query as LANGUAGES_TV_STR: offset 0, limit 200, title
 * ascending and hasContent true. It builds the list from o:payload,a:results with three
 * languages_lin_item.json and three languages_lin_selected_item.json layouts and a title binding
 * with no ops. It takes p from get on index 1 and sets f id, p6 0.7 instead of 0.8, p7 false and
 * p8 true. Slot 1 is the one LANGUAGES_POPUP_BACK_STR writes, so that script and this one share
 * the selected value.
 */
const val LANGUAGES_POPUP_STR = """
{
  "id": "0000023",
  "actions": [
    {
      "aT": "call",
      "p0": "serverAPIRequest",
      "p1": {
        "url": "/api/web/collections?offset=0&limit=200&sortBy=title&sortOrder=ASC&hasContent=true",
        "method": "GET",
        "cA": [
          {
            "aT": "call",
            "p0": "createList",
            "p1": {
              "aT": "call",
              "p0": "responses",
              "p1": "collections?offset=0&limit=200&sortBy=title&sortOrder=ASC&hasContent=true",
              "p2": "o:payload,a:results",
              "p3": "arr"
            },
            "p2": "languages_lin_item.json/languages_lin_item.json/languages_lin_item.json/languages_lin_selected_item.json/languages_lin_selected_item.json/languages_lin_selected_item.json",
            "p3": [
              {
                "p1": "title",
                "p2": "s:title",
                "p3": "str"
              }
            ],
            "p4": [
            ],
            "p": {
              "aT": "call",
              "p0": "get",
              "i": 1
            },
            "f": "id",
            "p6": 0.7,
            "p7": false,
            "p8": true
          }
        ],
        "eA": [
        ]
      }
    }
  ]
}
"""

/**
 * Script 0000024 stores the curObj value at l:id, read as long, into save slot 1 and then into the
 * local key languages_language_id. It matches LANGUAGES_BACK_TV_STR except that no popBS follows,
 * so no call is listed after the two writes. Slot 1 is the index that LANGUAGES_POPUP_STR and
 * LANGUAGES_TV_STR pass to get for their p value. Each write builds its own curObj object, so a
 * change to the l:id path or the long type must be made in both.
 */
const val LANGUAGES_POPUP_BACK_STR = """
{
  "id": "0000024",
  "actions": [
    {
      "aT": "call",
      "p0": "save",
      "i": 1,
      "p1": {
        "aT": "call",
        "p0": "curObj",
        "p2": "l:id",
        "p3": "long"
      }
    },
    {
      "aT": "call",
      "p0": "saveLocal",
      "vt": "languages_language_id",
      "p1": {
        "aT": "call",
        "p0": "curObj",
        "p2": "l:id",
        "p3": "long"
      }
    }
  ]
}
"""

/**
 * Script 000001 GETs launch and compares its s:errorCode with CL0001 as str. On a match, it calls
 * sendSStart with that code. On TV it then shows update_required_tv.json, whose close calls
 * finishApp; otherwise it opens a newScreen whose update calls openLink. With no match, it GETs
 * users/current. Its cA sets changeSignStatus true, saves firstName and lastName, calls
 * sendSStart, then goes to the modules tail; on non-TV it does so only when social_firstName
 * matches its literal, and otherwise calls navigateToProfile. Its eA sets changeSignStatus false
 * and checks onboarding_shown. Example: a failed users/current on TV with onboarding_shown already
 * true ends in modules then navigate Hm.
 */
const val SPLASH_STR = """
{
  "id": "000001",
  "actions": [
    {
      "aT": "call",
      "p0": "serverAPIRequest",
      "p1": {
        "url": "/api/web/launch",
        "method": "GET",
        "cA": [
          {
            "aT": "ifCall",
            "p0": {
              "firstValue": {
                "aT": "call",
                "p0": "responses",
                "p1": "launch",
                "p2": "s:errorCode",
                "p3": "str"
              },
              "secondValue": {
                "p": "CL0001"
              },
              "type": "str",
              "condition": "=="
            },
            "p1": [
              {
                "aT": "call",
                "p0": "sendSStart",
                "p1": {
                  "aT": "call",
                  "p0": "responses",
                  "p1": "launch",
                  "p2": "s:errorCode",
                  "p3": "str"
                }
              },
              {
                "aT": "ifCall",
                "p0": {
                  "firstValue": {
                    "aT": "call",
                    "p0": "isTv"
                  },
                  "secondValue": {
                    "p": "true"
                  },
                  "type": "bool",
                  "condition": "=="
                },
                "p1": [
                  {
                    "aT": "call",
                    "p0": "showRemoteUi",
                    "p1": "update_required_tv.json",
                    "p2": [
                      {
                        "id": "close",
                        "actions": [
                          {
                            "aT": "call",
                            "p0": "finishApp"
                          }
                        ]
                      }
                    ]
                  }
                ],
                "p2": [
                  {
                    "aT": "call",
                    "p0": "newScreen",
                    "p1": "update_required_tablet.json/update_required.json",
                    "p2": [
                      {
                        "id": "update",
                        "actions": [
                          {
                            "aT": "call",
                            "p0": "openLink",
                            "p1": {
                              "p": "market://details?id=com.dradarex.android"
                            }
                          }
                        ]
                      }
                    ],
                    "p3": [
                      {
                        "aT": "call",
                        "p0": "centralMobile"
                      },
                      {
                        "aT": "call",
                        "p0": "showUvoBg"
                      },
                      {
                        "aT": "call",
                        "p0": "showLogo"
                      }
                    ]
                  }
                ]
              }
            ],
            "p2": [
              {
                "aT": "call",
                "p0": "serverAPIRequest",
                "p1": {
                  "url": "/api/web/users/current",
                  "method": "GET",
                  "cA": [
                    {
                      "aT": "call",
                      "p0": "changeSignStatus",
                      "p1": true
                    },
                    {
                      "aT": "call",
                      "p0": "saveLocal",
                      "p1": {
                        "aT": "call",
                        "p0": "responses",
                        "p1": "users/current",
                        "p2": "o:payload,s:firstName",
                        "p3": "str"
                      },
                      "vt": "firstName"
                    },
                    {
                      "aT": "call",
                      "p0": "saveLocal",
                      "p1": {
                        "aT": "call",
                        "p0": "responses",
                        "p1": "users/current",
                        "p2": "o:payload,s:lastName",
                        "p3": "str"
                      },
                      "vt": "lastName"
                    },
                    {
                      "aT": "call",
                      "p0": "sendSStart"
                    },
                    {
                      "aT": "ifCall",
                      "p0": {
                        "firstValue": {
                          "aT": "call",
                          "p0": "isTv"
                        },
                        "secondValue": {
                          "p": "true"
                        },
                        "type": "bool",
                        "condition": "=="
                      },
                      "p1": [
                        {
                          "aT": "call",
                          "p0": "serverAPIRequest",
                          "p1": {
                            "url": "/api/web/modules",
                            "method": "GET",
                            "cA": [
                              {
                                "aT": "call",
                                "p0": "setAvailableModules",
                                "p1": {
                                  "aT": "call",
                                  "p0": "responses",
                                  "p1": "modules",
                                  "p2": "a:payload",
                                  "p3": "arr"
                                }
                              },
                              {
                                "aT": "call",
                                "p0": "clearBS"
                              },
                              {
                                "aT": "call",
                                "p0": "navigate",
                                "p1": "Hm"
                              }
                            ]
                          }
                        }
                      ],
                      "p2": [
                        {
                          "aT": "ifCall",
                          "p0": {
                            "firstValue": {
                              "aT": "call",
                              "p0": "getSLocal",
                              "vt": "social_firstName"
                            },
                            "secondValue": {
                              "p": ""
                            },
                            "type": "str",
                            "condition": "=="
                          },
                          "p1": [
                            {
                              "aT": "call",
                              "p0": "serverAPIRequest",
                              "p1": {
                                "url": "/api/web/modules",
                                "method": "GET",
                                "cA": [
                                  {
                                    "aT": "call",
                                    "p0": "setAvailableModules",
                                    "p1": {
                                      "aT": "call",
                                      "p0": "responses",
                                      "p1": "modules",
                                      "p2": "a:payload",
                                      "p3": "arr"
                                    }
                                  },
                                  {
                                    "aT": "call",
                                    "p0": "clearBS"
                                  },
                                  {
                                    "aT": "call",
                                    "p0": "navigate",
                                    "p1": "Hm"
                                  }
                                ]
                              }
                            }
                          ],
                          "p2": [
                            {
                              "aT": "call",
                              "p0": "navigateToProfile"
                            }
                          ]
                        }
                      ]
                    }
                  ],
                  "eA": [
                    {
                      "aT": "call",
                      "p0": "changeSignStatus",
                      "p1": false
                    },
                    {
                      "aT": "call",
                      "p0": "sendSStart"
                    },
                    {
                      "aT": "ifCall",
                      "p0": {
                        "firstValue": {
                          "aT": "call",
                          "p0": "isTv"
                        },
                        "secondValue": {
                          "p": "true"
                        },
                        "type": "bool",
                        "condition": "=="
                      },
                      "p1": [
                        {
                          "aT": "ifCall",
                          "p0": {
                            "firstValue": {
                              "aT": "call",
                              "p0": "getSLocal",
                              "vt": "onboarding_shown"
                            },
                            "secondValue": {
                              "p": ""
                            },
                            "type": "str",
                            "condition": "=="
                          },
                          "p1": [
                            {
                              "aT": "call",
                              "p0": "saveLocal",
                              "p2": "true",
                              "vt": "onboarding_shown"
                            },
                            {
                              "aT": "call",
                              "p0": "navigate",
                              "p1": "ChLTv"
                            }
                          ],
                          "p2": [
                            {
                              "aT": "call",
                              "p0": "serverAPIRequest",
                              "p1": {
                                "url": "/api/web/modules",
                                "method": "GET",
                                "cA": [
                                  {
                                    "aT": "call",
                                    "p0": "setAvailableModules",
                                    "p1": {
                                      "aT": "call",
                                      "p0": "responses",
                                      "p1": "modules",
                                      "p2": "a:payload",
                                      "p3": "arr"
                                    }
                                  },
                                  {
                                    "aT": "call",
                                    "p0": "clearBS"
                                  },
                                  {
                                    "aT": "call",
                                    "p0": "navigate",
                                    "p1": "Hm"
                                  }
                                ]
                              }
                            }
                          ]
                        }
                      ],
                      "p2": [
                        {
                          "aT": "ifCall",
                          "p0": {
                            "firstValue": {
                              "aT": "call",
                              "p0": "getSLocal",
                              "vt": "social_firstName"
                            },
                            "secondValue": {
                              "p": ""
                            },
                            "type": "str",
                            "condition": "=="
                          },
                          "p1": [
                            {
                              "aT": "ifCall",
                              "p0": {
                                "firstValue": {
                                  "aT": "call",
                                  "p0": "getSLocal",
                                  "vt": "onboarding_shown"
                                },
                                "secondValue": {
                                  "p": ""
                                },
                                "type": "str",
                                "condition": "=="
                              },
                              "p1": [
                                {
                                  "aT": "call",
                                  "p0": "saveLocal",
                                  "p2": "true",
                                  "vt": "onboarding_shown"
                                },
                                {
                                  "aT": "call",
                                  "p0": "navigate",
                                  "p1": "ChL"
                                }
                              ],
                              "p2": [
                                {
                                  "aT": "call",
                                  "p0": "serverAPIRequest",
                                  "p1": {
                                    "url": "/api/web/modules",
                                    "method": "GET",
                                    "cA": [
                                      {
                                        "aT": "call",
                                        "p0": "setAvailableModules",
                                        "p1": {
                                          "aT": "call",
                                          "p0": "responses",
                                          "p1": "modules",
                                          "p2": "a:payload",
                                          "p3": "arr"
                                        }
                                      },
                                      {
                                        "aT": "call",
                                        "p0": "clearBS"
                                      },
                                      {
                                        "aT": "call",
                                        "p0": "navigate",
                                        "p1": "Hm"
                                      }
                                    ]
                                  }
                                }
                              ]
                            }
                          ],
                          "p2": [
                            {
                              "aT": "call",
                              "p0": "navigateToProfile"
                            }
                          ]
                        }
                      ]
                    }
                  ]
                }
              }
            ]
          }
        ],
        "eA": [
        ]
      }
    }
  ]
}
"""

/**
 * Script 0000011 opens channel_info.json through newScreen. It wires the close id to popBS and
 * lists fillAllSize, showCloseBtn and showScrollGrad as p3 setup calls. Its p4 list fills nine
 * keys from curObj. Three visibility keys come from getVis applied to the booleans
 * b:is_crew_visible, b:is_cast_visible and b:is_creator_visible, and six text keys come from
 * strings. Key names and source names differ: crew is read from s:directors, cast from s:stars,
 * creator_name from s:crName and age_rating from s:ageRating. Renaming a source field means
 * editing the p2 path, while renaming a key means editing k.
 */
const val CHANNEL_DET_STR = """
{
  "id": "0000011",
  "actions": [
    {
      "aT": "call",
      "p0": "newScreen",
      "p1": "channel_info.json",
      "p2": [
        {
          "id": "close",
          "actions": [
            {
              "aT": "call",
              "p0": "popBS"
            }
          ]
        }
      ],
      "p3": [
        {
          "aT": "call",
          "p0": "fillAllSize"
        },
        {
          "aT": "call",
          "p0": "showCloseBtn"
        },
        {
          "aT": "call",
          "p0": "showScrollGrad"
        }
      ],
      "p4": [
              {
          "k": "crew_visibility",
          "aT": "call",
          "p0": "getVis",
          "p1": {
            "aT": "call",
            "p0": "curObj",
            "p2": "b:is_crew_visible",
            "p3": "bool"
          }
        },
        {
          "k": "cast_visibility",
          "aT": "call",
          "p0": "getVis",
          "p1": {
            "aT": "call",
            "p0": "curObj",
            "p2": "b:is_cast_visible",
            "p3": "bool"
          }
        },
        {
          "k": "creator_visibility",
          "aT": "call",
          "p0": "getVis",
          "p1": {
            "aT": "call",
            "p0": "curObj",
            "p2": "b:is_creator_visible",
            "p3": "bool"
          }
        },
        {
          "k": "title",
          "aT": "call",
          "p0": "curObj",
          "p2": "s:title",
          "p3": "str"
        },
        {
          "k": "age_rating",
          "aT": "call",
          "p0": "curObj",
          "p2": "s:ageRating",
          "p3": "str"
        },
        {
          "k": "description",
          "aT": "call",
          "p0": "curObj",
          "p2": "s:description",
          "p3": "str"
        },
        {
          "k": "crew",
          "aT": "call",
          "p0": "curObj",
          "p2": "s:directors",
          "p3": "str"
        },
        {
          "k": "cast",
          "aT": "call",
          "p0": "curObj",
          "p2": "s:stars",
          "p3": "str"
        },
        {
          "k": "creator_name",
          "aT": "call",
          "p0": "curObj",
          "p2": "s:crName",
          "p3": "str"
        }
      ]
    }
  ]
}
"""

/**
 * Script 0000033 has the same shape as AFTER_SIGN_IN_TV_STR and tests the local string
 * onboarding_shown_usr against the secondValue literal. On a match it writes true under that key
 * and navigates to ChL instead of ChLTv. Since true differs from the literal, later runs fall to
 * the p2 list while the key holds that text. The p2 list is the modules GET whose cA calls
 * setAvailableModules, clearBS and navigate Hm, with no eA. Both after-sign-in scripts test and
 * write onboarding_shown_usr, so once either has written true, neither takes its p1 list.
 */
const val AFTER_SIGN_IN_MOBILE_STR = """
{
  "id": "0000033",
  "actions": [
    {
      "aT": "ifCall",
      "p0": {
        "firstValue": {
          "aT": "call",
          "p0": "getSLocal",
          "vt": "onboarding_shown_usr"
        },
        "secondValue": {
          "p": ""
        },
        "type": "str",
        "condition": "=="
      },
      "p1": [
        {
          "aT": "call",
          "p0": "saveLocal",
          "p2": "true",
          "vt": "onboarding_shown_usr"
        },
        {
          "aT": "call",
          "p0": "navigate",
          "p1": "ChL"
        }
      ],
      "p2": [
        {
          "aT": "call",
          "p0": "serverAPIRequest",
          "p1": {
            "url": "/api/web/modules",
            "method": "GET",
            "cA": [
              {
                "aT": "call",
                "p0": "setAvailableModules",
                "p1": {
                  "aT": "call",
                  "p0": "responses",
                  "p1": "modules",
                  "p2": "a:payload",
                  "p3": "arr"
                }
              },
              {
                "aT": "call",
                "p0": "clearBS"
              },
              {
                "aT": "call",
                "p0": "navigate",
                "p1": "Hm"
              }
            ]
          }
        }
      ]
    }
  ]
}
"""

/**
 * Script 0000018 first saves the curObj value at l:id as str under pref_lang_id, as
 * START_WATCHING_LANG_STR does, and then POSTs to the users profile path. The modules GET sits
 * inside the POST's cA, so it depends on that request; its own cA calls setAvailableModules,
 * clearBS and navigate Hm. The POST's eA is empty and the inner GET has none, so no follow-up
 * action is listed for either failure. No field key is set on this POST, whereas
 * PREF_LANG_BACK_TV_STR adds field null in one of its branches.
 */
const val START_WATCHING_LANG_USER_STR = """
{
  "id": "0000018",
  "actions": [
    {
      "aT": "call",
      "p0": "saveLocal",
      "p1": {
        "aT": "call",
        "p0": "curObj",
        "p2": "l:id",
        "p3": "str"
      },
      "vt": "pref_lang_id"
    },
    {
      "aT": "call",
      "p0": "serverAPIRequest",
      "p1": {
        "url": "/api/web/users/profile",
        "method": "POST",
        "cA": [
          {
            "aT": "call",
            "p0": "serverAPIRequest",
            "p1": {
              "url": "/api/web/modules",
              "method": "GET",
              "cA": [
                {
                  "aT": "call",
                  "p0": "setAvailableModules",
                  "p1": {
                    "aT": "call",
                    "p0": "responses",
                    "p1": "modules",
                    "p2": "a:payload",
                    "p3": "arr"
                  }
                },
                {
                  "aT": "call",
                  "p0": "clearBS"
                },
                {
                  "aT": "call",
                  "p0": "navigate",
                  "p1": "Hm"
                }
              ]
            }
          }
        ],
        "eA": [
        ]
      }
    }
  ]
}
"""

/**
 * Script 0000030 lists the same single action as CLOSE_CHOOSE_LANGUAGE_SCREEN_STR. It is a GET of
 * the modules path whose cA calls setAvailableModules on the a:payload array of the modules reply,
 * then clearBS, then navigate with Hm. Only the id differs, so a change made to one copy is not
 * carried to the other. Unlike SELECT_LATER_LANG_STR, the clearBS step is present. Unlike
 * START_WATCHING_LANG_STR, nothing is saved locally beforehand.
 */
const val CHOOSE_LANGUAGE_SCREEN_BUTTON_STR = """
{
  "id": "0000030",
  "actions": [
    {
      "aT": "call",
      "p0": "serverAPIRequest",
      "p1": {
        "url": "/api/web/modules",
        "method": "GET",
        "cA": [
          {
            "aT": "call",
            "p0": "setAvailableModules",
            "p1": {
              "aT": "call",
              "p0": "responses",
              "p1": "modules",
              "p2": "a:payload",
              "p3": "arr"
            }
          },
          {
            "aT": "call",
            "p0": "clearBS"
          },
          {
            "aT": "call",
            "p0": "navigate",
            "p1": "Hm"
          }
        ]
      }
    }
  ]
}
"""

/**
 * Script 0000032 is START_WATCHING_LANG_USER_STR without its local save. It POSTs to the users
 * profile path, and only inside that POST's cA does it GET modules, pass the a:payload array to
 * setAvailableModules, call clearBS and navigate to Hm. Nothing here writes pref_lang_id, so the
 * local key keeps its previous value. The POST's eA is an inline empty array and the inner GET has
 * no eA key, so no failure action is listed in either case. No field key is given on the POST.
 */
const val SAVE_USER_LANGUAGE_STR = """
{
  "id": "0000032",
  "actions": [
    {
      "aT": "call",
      "p0": "serverAPIRequest",
      "p1": {
        "url": "/api/web/users/profile",
        "method": "POST",
        "cA": [
          {
            "aT": "call",
            "p0": "serverAPIRequest",
            "p1": {
              "url": "/api/web/modules",
              "method": "GET",
              "cA": [
                {
                  "aT": "call",
                  "p0": "setAvailableModules",
                  "p1": {
                    "aT": "call",
                    "p0": "responses",
                    "p1": "modules",
                    "p2": "a:payload",
                    "p3": "arr"
                  }
                },
                {
                  "aT": "call",
                  "p0": "clearBS"
                },
                {
                  "aT": "call",
                  "p0": "navigate",
                  "p1": "Hm"
                }
              ]
            }
          }
        ],
        "eA": []
      }
    }
  ]
}
"""

/**
 * Script 0000016 picks one of four paths from two tests: isUserSignedIn as bool against true, then
 * the curObj value at l:id as str against -1. When the id equals -1, saveLocal on pref_lang_id is
 * called with no p1 or p2 value; otherwise the id itself is saved there. Signed-in paths then POST
 * to the users profile path, adding field null only in the -1 case, and GET modules inside its cA.
 * Guest paths GET modules directly. Each path ends with setAvailableModules and popBS. Example: a
 * guest whose id reads 7 saves 7 and GETs modules.
 */
const val PREF_LANG_BACK_TV_STR = """
{
  "id": "0000016",
  "actions": [
    {
      "aT": "ifCall",
      "p0": {
        "firstValue": {
          "aT": "call",
          "p0": "isUserSignedIn"
        },
        "secondValue": {
          "p": "true"
        },
        "type": "bool",
        "condition": "=="
      },
      "p1": [
        {
          "aT": "ifCall",
          "p0": {
            "firstValue": {
              "aT": "call",
              "p0": "curObj",
              "p2": "l:id",
              "p3": "str"
            },
            "secondValue": {
              "p": "-1"
            },
            "type": "str",
            "condition": "=="
          },
          "p1": [
            {
              "aT": "call",
              "p0": "saveLocal",
              "vt": "pref_lang_id"
            },
            {
              "aT": "call",
              "p0": "serverAPIRequest",
              "p1": {
                "url": "/api/web/users/profile",
                "method": "POST",
                "field": "null",
                "cA": [
                  {
                    "aT": "call",
                    "p0": "serverAPIRequest",
                    "p1": {
                      "url": "/api/web/modules",
                      "method": "GET",
                      "cA": [
                        {
                          "aT": "call",
                          "p0": "setAvailableModules",
                          "p1": {
                            "aT": "call",
                            "p0": "responses",
                            "p1": "modules",
                            "p2": "a:payload",
                            "p3": "arr"
                          }
                        },
                        {
                          "aT": "call",
                          "p0": "popBS"
                        }
                      ]
                    }
                  }
                ],
                "eA": [
                ]
              }
            }
          ],
          "p2": [
            {
              "aT": "call",
              "p0": "saveLocal",
              "p1": {
                "aT": "call",
                "p0": "curObj",
                "p2": "l:id",
                "p3": "str"
              },
              "vt": "pref_lang_id"
            },
            {
              "aT": "call",
              "p0": "serverAPIRequest",
              "p1": {
                "url": "/api/web/users/profile",
                "method": "POST",
                "cA": [
                  {
                    "aT": "call",
                    "p0": "serverAPIRequest",
                    "p1": {
                      "url": "/api/web/modules",
                      "method": "GET",
                      "cA": [
                        {
                          "aT": "call",
                          "p0": "setAvailableModules",
                          "p1": {
                            "aT": "call",
                            "p0": "responses",
                            "p1": "modules",
                            "p2": "a:payload",
                            "p3": "arr"
                          }
                        },
                        {
                          "aT": "call",
                          "p0": "popBS"
                        }
                      ]
                    }
                  }
                ],
                "eA": [
                ]
              }
            }
          ]
        }
      ],
      "p2": [
        {
          "aT": "ifCall",
          "p0": {
            "firstValue": {
              "aT": "call",
              "p0": "curObj",
              "p2": "l:id",
              "p3": "str"
            },
            "secondValue": {
              "p": "-1"
            },
            "type": "str",
            "condition": "=="
          },
          "p1": [
            {
              "aT": "call",
              "p0": "saveLocal",
              "vt": "pref_lang_id"
            },
            {
              "aT": "call",
              "p0": "serverAPIRequest",
              "p1": {
                "url": "/api/web/modules",
                "method": "GET",
                "cA": [
                  {
                    "aT": "call",
                    "p0": "setAvailableModules",
                    "p1": {
                      "aT": "call",
                      "p0": "responses",
                      "p1": "modules",
                      "p2": "a:payload",
                      "p3": "arr"
                    }
                  },
                  {
                    "aT": "call",
                    "p0": "popBS"
                  }
                ]
              }
            }
          ],
          "p2": [
            {
              "aT": "call",
              "p0": "saveLocal",
              "p1": {
                "aT": "call",
                "p0": "curObj",
                "p2": "l:id",
                "p3": "str"
              },
              "vt": "pref_lang_id"
            },
            {
              "aT": "call",
              "p0": "serverAPIRequest",
              "p1": {
                "url": "/api/web/modules",
                "method": "GET",
                "cA": [
                  {
                    "aT": "call",
                    "p0": "setAvailableModules",
                    "p1": {
                      "aT": "call",
                      "p0": "responses",
                      "p1": "modules",
                      "p2": "a:payload",
                      "p3": "arr"
                    }
                  },
                  {
                    "aT": "call",
                    "p0": "popBS"
                  }
                ]
              }
            }
          ]
        }
      ]
    }
  ]
}
"""

/**
 * Script 0000021 GETs a creator's content tags with limit 200, offset 0, sorted by id ascending
 * and withContent false. The {id} token appears in the url and, identically, in the responses key.
 * The list uses three genre_lin_tv.json and three genre_lin_selected_tv.json layouts and takes p
 * from get on index 0. It sets nSTitle to All Genres, f to title, p6 to 0.8 and p7 to true. Its f
 * value title goes with CREATOR_CHOOSE_GENRE_BACK_TV_STR, which saves s:title into slot 0.
 * GENRES_POPUP_BACK_STR saves an l:id value into that same index.
 */
const val CREATOR_CHOOSE_GENRE_TV_STR = """
{
  "id": "0000021",
  "actions": [
    {
      "aT": "call",
      "p0": "serverAPIRequest",
      "p1": {
        "url": "/api/web/creators/{id}/content-tags?limit=200&offset=0&sortBy=id&sortOrder=ASC&withContent=false",
        "method": "GET",
        "cA": [
          {
            "aT": "call",
            "p0": "createList",
            "p1": {
              "aT": "call",
              "p0": "responses",
              "p1": "/api/web/creators/{id}/content-tags?limit=200&offset=0&sortBy=id&sortOrder=ASC&withContent=false",
              "p2": "o:payload,a:results",
              "p3": "arr"
            },
            "p2": "genre_lin_tv.json/genre_lin_tv.json/genre_lin_tv.json/genre_lin_selected_tv.json/genre_lin_selected_tv.json/genre_lin_selected_tv.json",
            "p3": [
              {
                "p1": "title",
                "p2": "s:title",
                "p3": "str"
              }
            ],
            "p4": [
            ],
            "p": {
              "aT": "call",
              "p0": "get",
              "i": 0
            },
            "nSTitle": "All Genres",
            "f": "title",
            "p6": 0.8,
            "p7": true,
            "p8": true
          }
        ],
        "eA": [
        ]
      }
    }
  ]
}
"""

/**
 * Script 0000022 reads the curObj value at s:title as str, stores it with save on index 0, and
 * then calls popBS. Index 0 is read by the get in CREATOR_CHOOSE_GENRE_TV_STR, whose f is title,
 * so the value written here is a title string rather than an id. Keeping save before popBS in the
 * array means the slot is written first. Nothing is passed to saveLocal, unlike
 * LANGUAGES_BACK_TV_STR, so the choice is kept under no local key.
 */
const val CREATOR_CHOOSE_GENRE_BACK_TV_STR = """
{
  "id": "0000022",
  "actions": [
    {
      "aT": "call",
      "p0": "save",
      "i": 0,
      "p1": {
        "aT": "call",
        "p0": "curObj",
        "p2": "s:title",
        "p3": "str"
      }
    },
    {
      "aT": "call",
      "p0": "popBS"
    }
  ]
}
"""

/**
 * Script 0000028 stores into save slot 0 the curObj value at l:id, read as long. Its curObj object
 * also carries a p of -1, which CREATOR_CHOOSE_GENRE_BACK_TV_STR does not have. Index 0 is what
 * GENRES_MOVIE_POPUP_STR and GENRES_TV_SHOW_POPUP_STR pass to get for their p value. Both of those
 * list an add entry with id -1 and title All Genres, beside f id. No popBS follows and nothing
 * goes to saveLocal, so the only write here is to slot 0.
 */
const val GENRES_POPUP_BACK_STR = """
{
  "id": "0000028",
  "actions": [
    {
      "aT": "call",
      "p0": "save",
      "i": 0,
      "p1": {
        "aT": "call",
        "p0": "curObj",
        "p2": "l:id",
        "p3": "long",
        "p": "-1"
      }
    }
  ]
}
"""

/**
 * Script 0000027 GETs a creator's content tags with limit 100 and offset 0, sorted by id
 * ascending, with no withContent parameter. CREATOR_CHOOSE_GENRE_TV_STR instead uses limit 200
 * with withContent false. The responses key repeats the query and keeps the {id} token. The list
 * uses the languages_lin_item layouts and supplies an extra object with id -1 and title All Genres
 * through add rather than through nSTitle. It reads p from get on index 0 and sets f id, p6 0.7,
 * p7 false and p8 true.
 */
const val GENRES_MOVIE_POPUP_STR = """
{
  "id": "0000027",
  "actions": [
    {
      "aT": "call",
      "p0": "serverAPIRequest",
      "p1": {
        "url": "/api/web/creators/{id}/content-tags?limit=100&offset=0&sortBy=id&sortOrder=ASC",
        "method": "GET",
        "cA": [
          {
            "aT": "call",
            "p0": "createList",
            "p1": {
              "aT": "call",
              "p0": "responses",
              "p1": "creators/{id}/content-tags?limit=100&offset=0&sortBy=id&sortOrder=ASC",
              "p2": "o:payload,a:results",
              "p3": "arr"
            },
            "p2": "languages_lin_item.json/languages_lin_item.json/languages_lin_item.json/languages_lin_selected_item.json/languages_lin_selected_item.json/languages_lin_selected_item.json",
            "p3": [
              {
                "p1": "title",
                "p2": "s:title",
                "p3": "str"
              }
            ],
            "p4": [
            ],
            "add": {
              "id": -1,
              "title": "All Genres"
            },
            "p": {
              "aT": "call",
              "p0": "get",
              "i": 0
            },
            "f": "id",
            "p6": 0.7,
            "p7": false,
            "p8": true
          }
        ],
        "eA": [
        ]
      }
    }
  ]
}
"""

/**
 * Script 0000020 shows epg_up.json through showRemoteUi, with the close id wired to popBS. Its p4
 * is empty, so no keyed values are passed to the layout. Unlike CHANNEL_DET_STR, it uses
 * showRemoteUi rather than newScreen and lists no p3 setup calls such as fillAllSize. It lists no
 * serverAPIRequest, so the script itself fetches nothing before the layout is shown.
 */
const val EPG_STR = """
{
  "id": "0000020",
  "actions": [
    {
      "aT": "call",
      "p0": "showRemoteUi",
      "p1": "epg_up.json",
      "p2": [
        {
          "id": "close",
          "actions": [
            {
              "aT": "call",
              "p0": "popBS"
            }
          ]
        }
      ],
      "p4": [
      ]
    }
  ]
}
"""

/**
 * Script 0000034 matches GENRES_MOVIE_POPUP_STR except for its request. It GETs the creator's
 * tv-show tags with limit 100 and offset 0 and passes no sortBy or sortOrder, so the request
 * states no order. The responses key repeats that query with its {id} token. Like the movie popup,
 * it adds an object with id -1 and title All Genres, reads p from get on index 0, and sets f id,
 * p6 0.7, p7 false and p8 true. Both popups therefore read the slot 0 that GENRES_POPUP_BACK_STR
 * writes.
 */
const val GENRES_TV_SHOW_POPUP_STR = """
{
  "id": "0000034",
  "actions": [
    {
      "aT": "call",
      "p0": "serverAPIRequest",
      "p1": {
        "url": "/api/web/creators/{id}/tv-show-tags?limit=100&offset=0",
        "method": "GET",
        "cA": [
          {
            "aT": "call",
            "p0": "createList",
            "p1": {
              "aT": "call",
              "p0": "responses",
              "p1": "creators/{id}/tv-show-tags?limit=100&offset=0",
              "p2": "o:payload,a:results",
              "p3": "arr"
            },
            "p2": "languages_lin_item.json/languages_lin_item.json/languages_lin_item.json/languages_lin_selected_item.json/languages_lin_selected_item.json/languages_lin_selected_item.json",
            "p3": [
              {
                "p1": "title",
                "p2": "s:title",
                "p3": "str"
              }
            ],
            "p4": [
            ],
            "add": {
              "id": -1,
              "title": "All Genres"
            },
            "p": {
              "aT": "call",
              "p0": "get",
              "i": 0
            },
            "f": "id",
            "p6": 0.7,
            "p7": false,
            "p8": true
          }
        ],
        "eA": [
        ]
      }
    }
  ]
}
"""

/**
 * Script 0000031 saves the text true under onboarding_shown and then navigates to ChL, the same
 * two steps as the non-TV onboarding branch in the eA of SPLASH_STR. SPLASH_STR compares
 * onboarding_shown with its secondValue literal, and true differs from that literal. So once this
 * script has run, SPLASH_STR's onboarding_shown checks take the modules path instead of ChL or
 * ChLTv. The save is listed before navigate. It writes onboarding_shown, not onboarding_shown_usr,
 * so the after-sign-in checks are unaffected.
 */
const val SHOW_CHOOSE_LANGUAGE_SCREEN_STR = """
{
  "id": "0000031",
  "actions": [
    {
      "aT": "call",
      "p0": "saveLocal",
      "p2": "true",
      "vt": "onboarding_shown"
    },
    {
      "aT": "call",
      "p0": "navigate",
      "p1": "ChL"
    }
  ]
}
"""

/**
 * LOGIC_STR holds a url and three screens. Screen 000000 sets portraitMode on mobile. It clears
 * last_searches and stores getAppC under version_code when the stored code matches the secondValue
 * literal, or when the stored and current codes fall on opposite sides of 36. It then GETs
 * features into four boolean setters and users info into setUserInfo's seven strings. Example:
 * stored 40 and current 30 takes the >= then < branch and clears; stored 40 and current 40 changes
 * nothing. Screen 000008 shows a signed-in or guest settings layout whose pref_lang handlers
 * repeat the -1 logic of PREF_LANG_BACK_TV_STR. Screen 000009 is the modules tail to Hm.
 */
const val LOGIC_STR = """
{
  "url": "https://streaming.example",
  "screens": [
    {
      "id": "000000",
      "actions": [
        {
          "aT": "ifCall",
          "p0": {
            "firstValue": {
              "aT": "call",
              "p0": "isMobile"
            },
            "secondValue": {
              "p": "true"
            },
            "type": "bool",
            "condition": "=="
          },
          "p1": [
            {
              "aT": "call",
              "p0": "portraitMode"
            }
          ],
          "p2": []
        },
        {
          "aT": "ifCall",
          "p0": {
            "firstValue": {
              "aT": "call",
              "p0": "getSLocal",
              "vt": "version_code"
            },
            "secondValue": {
              "p": ""
            },
            "type": "str",
            "condition": "=="
          },
          "p1": [
            {
              "aT": "call",
              "p0": "saveLocal",
              "p2": "",
              "vt": "last_searches"
            },
            {
              "aT": "call",
              "p0": "saveLocal",
              "p1": {
                "aT": "call",
                "p0": "getAppC"
              },
              "vt": "version_code"
            }
          ],
          "p2": [
            {
              "aT": "ifCall",
              "p0": {
                "firstValue": {
                  "aT": "call",
                  "p0": "getSLocal",
                  "vt": "version_code"
                },
                "secondValue": {
                  "p": "36"
                },
                "type": "int",
                "condition": ">="
              },
              "p1": [
                {
                  "aT": "ifCall",
                  "p0": {
                    "firstValue": {
                      "aT": "call",
                      "p0": "getAppC"
                    },
                    "secondValue": {
                      "p": "36"
                    },
                    "type": "int",
                    "condition": "<"
                  },
                  "p1": [
                    {
                      "aT": "call",
                      "p0": "saveLocal",
                      "p2": "",
                      "vt": "last_searches"
                    },
                    {
                      "aT": "call",
                      "p0": "saveLocal",
                      "p1": {
                        "aT": "call",
                        "p0": "getAppC"
                      },
                      "vt": "version_code"
                    }
                  ],
                  "p2": []
                }
              ],
              "p2": [
                {
                  "aT": "ifCall",
                  "p0": {
                    "firstValue": {
                      "aT": "call",
                      "p0": "getAppC"
                    },
                    "secondValue": {
                      "p": "36"
                    },
                    "type": "int",
                    "condition": ">="
                  },
                  "p1": [
                    {
                      "aT": "call",
                      "p0": "saveLocal",
                      "p2": "",
                      "vt": "last_searches"
                    },
                    {
                      "aT": "call",
                      "p0": "saveLocal",
                      "p1": {
                        "aT": "call",
                        "p0": "getAppC"
                      },
                      "vt": "version_code"
                    }
                  ],
                  "p2": []
                }
              ]
            }
          ]
        },
        {
          "aT": "call",
          "p0": "serverAPIRequest",
          "p1": {
            "url": "/api/web/features",
            "method": "GET",
            "cA": [
              {
                "aT": "call",
                "p0": "setFacebook",
                "p1": {
                  "p0": "responses",
                  "p1": "features",
                  "p2": "o:payload,o:socialAuth,b:facebookEnabled",
                  "p3": "bool"
                }
              },
              {
                "aT": "call",
                "p0": "setGoogle",
                "p1": {
                  "p0": "responses",
                  "p1": "features",
                  "p2": "o:payload,o:socialAuth,b:googleEnabled",
                  "p3": "bool"
                }
              },
              {
                "aT": "call",
                "p0": "setApple",
                "p1": {
                  "p0": "responses",
                  "p1": "features",
                  "p2": "o:payload,o:socialAuth,b:appleEnabled",
                  "p3": "bool"
                }
              },
              {
                "aT": "call",
                "p0": "setQr",
                "p1": {
                  "p0": "responses",
                  "p1": "features",
                  "p2": "o:payload,b:qrCodeLoginEnabled",
                  "p3": "bool"
                }
              }
            ],
            "eA": []
          }
        },
        {
          "aT": "call",
          "p0": "serverAPIRequest",
          "p1": {
            "url": "/api/web/users/info",
            "method": "GET",
            "cA": [
              {
                "aT": "call",
                "p0": "setUserInfo",
                "p1": [
                  {
                    "aT": "call",
                    "p0": "responses",
                    "p1": "users/info",
                    "p2": "o:payload,s:userGuid",
                    "p3": "str"
                  },
                  {
                    "aT": "call",
                    "p0": "responses",
                    "p1": "users/info",
                    "p2": "o:payload,s:ip",
                    "p3": "str"
                  },
                  {
                    "aT": "call",
                    "p0": "responses",
                    "p1": "users/info",
                    "p2": "o:payload,o:location,s:country",
                    "p3": "str"
                  },
                  {
                    "aT": "call",
                    "p0": "responses",
                    "p1": "users/info",
                    "p2": "o:payload,o:location,s:city",
                    "p3": "str"
                  },
                  {
                    "aT": "call",
                    "p0": "responses",
                    "p1": "users/info",
                    "p2": "o:payload,o:location,s:latitude",
                    "p3": "str"
                  },
                  {
                    "aT": "call",
                    "p0": "responses",
                    "p1": "users/info",
                    "p2": "o:payload,o:location,s:longitude",
                    "p3": "str"
                  },
                  {
                    "aT": "call",
                    "p0": "responses",
                    "p1": "users/info",
                    "p2": "o:payload,s:primaryLanguageIso",
                    "p3": "str"
                  }
                ]
              }
            ],
            "eA": []
          }
        }
      ]
    },
    {
      "id": "000008",
      "actions": [
        {
          "aT": "ifCall",
          "p0": {
            "firstValue": {
              "aT": "call",
              "p0": "isUserSignedIn"
            },
            "secondValue": {
              "p": "true"
            },
            "type": "bool",
            "condition": "=="
          },
          "p1": [
            {
              "aT": "call",
              "p0": "serverAPIRequest",
              "p1": {
                "url": "/api/web/users/profile",
                "method": "GET",
                "cA": [
                  {
                    "aT": "call",
                    "p0": "serverAPIRequest",
                    "p1": {
                      "url": "/api/web/users/current",
                      "method": "GET",
                      "cA": [
                        {
                          "aT": "call",
                          "p0": "saveLocal",
                          "p1": {
                            "aT": "call",
                            "p0": "responses",
                            "p1": "users/current",
                            "p2": "o:payload,s:firstName",
                            "p3": "str"
                          },
                          "vt": "firstName"
                        },
                        {
                          "aT": "call",
                          "p0": "saveLocal",
                          "p1": {
                            "aT": "call",
                            "p0": "responses",
                            "p1": "users/current",
                            "p2": "o:payload,s:lastName",
                            "p3": "str"
                          },
                          "vt": "lastName"
                        },
                        {
                          "aT": "call",
                          "p0": "saveLocal",
                          "vt": "gender",
                          "p1": {
                            "aT": "call",
                            "p0": "responses",
                            "p1": "users/profile",
                            "p2": "o:payload,s:gender",
                            "p3": "str"
                          }
                        },
                        {
                          "aT": "call",
                          "p0": "saveLocal",
                          "vt": "birthday",
                          "p1": {
                            "aT": "call",
                            "p0": "responses",
                            "p1": "users/profile",
                            "p2": "o:payload,s:birthday",
                            "p3": "str"
                          }
                        },
                        {
                          "aT": "call",
                          "p0": "hidePrg"
                        },
                        {
                          "aT": "call",
                          "p0": "showRemoteUi",
                          "p1": "logout_settings_user_tablet.json/logout_settings_user.json",
                          "p2": [
                            {
                              "id": "profile",
                              "actions": [
                                {
                                  "aT": "call",
                                  "p0": "navProfile"
                                }
                              ]
                            },
                            {
                              "id": "pref_lang",
                              "actions": [
                                {
                                  "aT": "call",
                                  "p0": "newScreen",
                                  "route": "/settings/preferences",
                                  "p1": "preferred_language_screen.json",
                                  "p2": [
                                    {
                                      "id": "close",
                                      "actions": [
                                        {
                                          "aT": "ifCall",
                                          "p0": {
                                            "firstValue": {
                                              "aT": "call",
                                              "p0": "curObj",
                                              "p2": "l:id",
                                              "p3": "str"
                                            },
                                            "secondValue": {
                                              "p": "-1"
                                            },
                                            "type": "str",
                                            "condition": "=="
                                          },
                                          "p1": [
                                            {
                                              "aT": "call",
                                              "p0": "saveLocal",
                                              "vt": "pref_lang_id"
                                            },
                                            {
                                              "aT": "call",
                                              "p0": "serverAPIRequest",
                                              "p1": {
                                                "url": "/api/web/users/profile",
                                                "method": "POST",
                                                "field": "null",
                                                "cA": [
                                                  {
                                                    "aT": "call",
                                                    "p0": "serverAPIRequest",
                                                    "p1": {
                                                      "url": "/api/web/modules",
                                                      "method": "GET",
                                                      "cA": [
                                                        {
                                                          "aT": "call",
                                                          "p0": "setAvailableModules",
                                                          "p1": {
                                                            "aT": "call",
                                                            "p0": "responses",
                                                            "p1": "modules",
                                                            "p2": "a:payload",
                                                            "p3": "arr"
                                                          }
                                                        },
                                                        {
                                                          "aT": "call",
                                                          "p0": "popBS"
                                                        }
                                                      ]
                                                    }
                                                  }
                                                ],
                                                "eA": []
                                              }
                                            }
                                          ],
                                          "p2": [
                                            {
                                              "aT": "call",
                                              "p0": "saveLocal",
                                              "p1": {
                                                "aT": "call",
                                                "p0": "curObj",
                                                "p2": "l:id",
                                                "p3": "str"
                                              },
                                              "vt": "pref_lang_id"
                                            },
                                            {
                                              "aT": "call",
                                              "p0": "serverAPIRequest",
                                              "p1": {
                                                "url": "/api/web/users/profile",
                                                "method": "POST",
                                                "cA": [
                                                  {
                                                    "aT": "call",
                                                    "p0": "serverAPIRequest",
                                                    "p1": {
                                                      "url": "/api/web/modules",
                                                      "method": "GET",
                                                      "cA": [
                                                        {
                                                          "aT": "call",
                                                          "p0": "setAvailableModules",
                                                          "p1": {
                                                            "aT": "call",
                                                            "p0": "responses",
                                                            "p1": "modules",
                                                            "p2": "a:payload",
                                                            "p3": "arr"
                                                          }
                                                        },
                                                        {
                                                          "aT": "call",
                                                          "p0": "popBS"
                                                        }
                                                      ]
                                                    }
                                                  }
                                                ],
                                                "eA": []
                                              }
                                            }
                                          ]
                                        }
                                      ]
                                    }
                                  ],
                                  "p3": [
                                    {
                                      "aT": "call",
                                      "p0": "setListBg"
                                    },
                                    {
                                      "aT": "call",
                                      "p0": "backPressed",
                                      "p1": [
                                        {
                                          "aT": "ifCall",
                                          "p0": {
                                            "firstValue": {
                                              "aT": "call",
                                              "p0": "curObj",
                                              "p2": "l:id",
                                              "p3": "str"
                                            },
                                            "secondValue": {
                                              "p": "-1"
                                            },
                                            "type": "str",
                                            "condition": "=="
                                          },
                                          "p1": [
                                            {
                                              "aT": "call",
                                              "p0": "saveLocal",
                                              "vt": "pref_lang_id"
                                            },
                                            {
                                              "aT": "call",
                                              "p0": "serverAPIRequest",
                                              "p1": {
                                                "url": "/api/web/users/profile",
                                                "method": "POST",
                                                "field": "null",
                                                "cA": [
                                                  {
                                                    "aT": "call",
                                                    "p0": "serverAPIRequest",
                                                    "p1": {
                                                      "url": "/api/web/modules",
                                                      "method": "GET",
                                                      "cA": [
                                                        {
                                                          "aT": "call",
                                                          "p0": "setAvailableModules",
                                                          "p1": {
                                                            "aT": "call",
                                                            "p0": "responses",
                                                            "p1": "modules",
                                                            "p2": "a:payload",
                                                            "p3": "arr"
                                                          }
                                                        },
                                                        {
                                                          "aT": "call",
                                                          "p0": "popBS"
                                                        }
                                                      ]
                                                    }
                                                  }
                                                ],
                                                "eA": []
                                              }
                                            }
                                          ],
                                          "p2": [
                                            {
                                              "aT": "call",
                                              "p0": "saveLocal",
                                              "p1": {
                                                "aT": "call",
                                                "p0": "curObj",
                                                "p2": "l:id",
                                                "p3": "str"
                                              },
                                              "vt": "pref_lang_id"
                                            },
                                            {
                                              "aT": "call",
                                              "p0": "serverAPIRequest",
                                              "p1": {
                                                "url": "/api/web/users/profile",
                                                "method": "POST",
                                                "cA": [
                                                  {
                                                    "aT": "call",
                                                    "p0": "serverAPIRequest",
                                                    "p1": {
                                                      "url": "/api/web/modules",
                                                      "method": "GET",
                                                      "cA": [
                                                        {
                                                          "aT": "call",
                                                          "p0": "setAvailableModules",
                                                          "p1": {
                                                            "aT": "call",
                                                            "p0": "responses",
                                                            "p1": "modules",
                                                            "p2": "a:payload",
                                                            "p3": "arr"
                                                          }
                                                        },
                                                        {
                                                          "aT": "call",
                                                          "p0": "popBS"
                                                        }
                                                      ]
                                                    }
                                                  }
                                                ],
                                                "eA": []
                                              }
                                            }
                                          ]
                                        }
                                      ]
                                    },
                                    {
                                      "aT": "call",
                                      "p0": "serverAPIRequest",
                                      "p1": {
                                        "url": "/api/web/users/extra",
                                        "method": "GET",
                                        "cA": [
                                          {
                                            "aT": "call",
                                            "p0": "createList",
                                            "p1": {
                                              "aT": "call",
                                              "p0": "responses",
                                              "p1": "users/extra",
                                              "p2": "o:payload,a:collections",
                                              "p3": "arr"
                                            },
                                            "p2": "language_lin.json/language_lin.json/language_lin.json/language_lin_selected.json/language_lin_selected.json/language_lin_selected.json",
                                            "p3": [
                                              {
                                                "p1": "title",
                                                "p2": "s:title",
                                                "p3": "str",
                                                "ops": [
                                                  "elips=70"
                                                ]
                                              }
                                            ],
                                            "p4": [],
                                            "p": {
                                              "aT": "call",
                                              "p0": "responses",
                                              "p1": "users/profile",
                                              "p2": "o:payload,o:primaryLanguage,l:id",
                                              "p3": "long"
                                            },
                                            "nSTitle": "Not selected",
                                            "f": "id",
                                            "p6": 0.7,
                                            "p7": true,
                                            "p8": true
                                          }
                                        ],
                                        "eA": []
                                      }
                                    }
                                  ]
                                }
                              ]
                            },
                            {
                              "id": "qr",
                              "actions": [
                                {
                                  "aT": "call",
                                  "p0": "navScan"
                                }
                              ]
                            },
                            {
                              "id": "privacy_policy",
                              "actions": [
                                {
                                  "aT": "call",
                                  "p0": "openLink",
                                  "p1": {
                                    "p": "https://streaming.example/static/privacy"
                                  }
                                }
                              ]
                            },
                            {
                              "id": "logout",
                              "actions": [
                                {
                                  "aT": "call",
                                  "p0": "showLogout",
                                  "p1": {
                                    "aT": "call",
                                    "p0": "serverAPIRequest",
                                    "p1": {
                                      "url": "/api/web/modules",
                                      "method": "GET",
                                      "cA": [
                                        {
                                          "aT": "call",
                                          "p0": "setAvailableModules",
                                          "p1": {
                                            "aT": "call",
                                            "p0": "responses",
                                            "p1": "modules",
                                            "p2": "a:payload",
                                            "p3": "arr"
                                          }
                                        },
                                        {
                                          "aT": "call",
                                          "p0": "clearBS"
                                        },
                                        {
                                          "aT": "call",
                                          "p0": "navigate",
                                          "p1": "Hm"
                                        }
                                      ]
                                    }
                                  }
                                }
                              ]
                            }
                          ],
                          "p4": [
                            {
                              "k": "app_version",
                              "aT": "call",
                              "p0": "getAppN"
                            },
                            {
                              "k": "name",
                              "aT": "call",
                              "p0": "getSLocal",
                              "vt": "firstName"
                            },
                            {
                              "k": "surname",
                              "aT": "call",
                              "p0": "getSLocal",
                              "vt": "lastName"
                            },
                            {
                              "k": "avatar_name",
                              "aT": "call",
                              "p0": "getInitials"
                            }
                          ]
                        }
                      ],
                      "eA": [
                        {}
                      ]
                    }
                  }
                ],
                "eA": [
                  {}
                ]
              }
            }
          ],
          "p2": [
            {
              "aT": "call",
              "p0": "hidePrg"
            },
            {
              "aT": "call",
              "p0": "showRemoteUi",
              "p1": "logout_settings_guest_tablet.json/logout_settings_guest.json",
              "p2": [
                {
                  "id": "pref_lang",
                  "actions": [
                    {
                      "aT": "call",
                      "p0": "newScreen",
                      "route": "/settings/preferences",
                      "p1": "preferred_language_screen.json",
                      "p2": [
                        {
                          "id": "close",
                          "actions": [
                            {
                              "aT": "ifCall",
                              "p0": {
                                "firstValue": {
                                  "aT": "call",
                                  "p0": "curObj",
                                  "p2": "l:id",
                                  "p3": "str"
                                },
                                "secondValue": {
                                  "p": "-1"
                                },
                                "type": "str",
                                "condition": "=="
                              },
                              "p1": [
                                {
                                  "aT": "call",
                                  "p0": "saveLocal",
                                  "vt": "pref_lang_id"
                                },
                                {
                                  "aT": "call",
                                  "p0": "serverAPIRequest",
                                  "p1": {
                                    "url": "/api/web/modules",
                                    "method": "GET",
                                    "cA": [
                                      {
                                        "aT": "call",
                                        "p0": "setAvailableModules",
                                        "p1": {
                                          "aT": "call",
                                          "p0": "responses",
                                          "p1": "modules",
                                          "p2": "a:payload",
                                          "p3": "arr"
                                        }
                                      },
                                      {
                                        "aT": "call",
                                        "p0": "popBS"
                                      }
                                    ]
                                  }
                                }
                              ],
                              "p2": [
                                {
                                  "aT": "call",
                                  "p0": "saveLocal",
                                  "p1": {
                                    "aT": "call",
                                    "p0": "curObj",
                                    "p2": "l:id",
                                    "p3": "str"
                                  },
                                  "vt": "pref_lang_id"
                                },
                                {
                                  "aT": "call",
                                  "p0": "serverAPIRequest",
                                  "p1": {
                                    "url": "/api/web/modules",
                                    "method": "GET",
                                    "cA": [
                                      {
                                        "aT": "call",
                                        "p0": "setAvailableModules",
                                        "p1": {
                                          "aT": "call",
                                          "p0": "responses",
                                          "p1": "modules",
                                          "p2": "a:payload",
                                          "p3": "arr"
                                        }
                                      },
                                      {
                                        "aT": "call",
                                        "p0": "popBS"
                                      }
                                    ]
                                  }
                                }
                              ]
                            }
                          ]
                        }
                      ],
                      "p3": [
                        {
                          "aT": "call",
                          "p0": "setListBg"
                        },
                        {
                          "aT": "call",
                          "p0": "backPressed",
                          "p1": [
                            {
                              "aT": "ifCall",
                              "p0": {
                                "firstValue": {
                                  "aT": "call",
                                  "p0": "curObj",
                                  "p2": "l:id",
                                  "p3": "str"
                                },
                                "secondValue": {
                                  "p": "-1"
                                },
                                "type": "str",
                                "condition": "=="
                              },
                              "p1": [
                                {
                                  "aT": "call",
                                  "p0": "saveLocal",
                                  "vt": "pref_lang_id"
                                },
                                {
                                  "aT": "call",
                                  "p0": "serverAPIRequest",
                                  "p1": {
                                    "url": "/api/web/modules",
                                    "method": "GET",
                                    "cA": [
                                      {
                                        "aT": "call",
                                        "p0": "setAvailableModules",
                                        "p1": {
                                          "aT": "call",
                                          "p0": "responses",
                                          "p1": "modules",
                                          "p2": "a:payload",
                                          "p3": "arr"
                                        }
                                      },
                                      {
                                        "aT": "call",
                                        "p0": "popBS"
                                      }
                                    ]
                                  }
                                }
                              ],
                              "p2": [
                                {
                                  "aT": "call",
                                  "p0": "saveLocal",
                                  "p1": {
                                    "aT": "call",
                                    "p0": "curObj",
                                    "p2": "l:id",
                                    "p3": "str"
                                  },
                                  "vt": "pref_lang_id"
                                },
                                {
                                  "aT": "call",
                                  "p0": "serverAPIRequest",
                                  "p1": {
                                    "url": "/api/web/modules",
                                    "method": "GET",
                                    "cA": [
                                      {
                                        "aT": "call",
                                        "p0": "setAvailableModules",
                                        "p1": {
                                          "aT": "call",
                                          "p0": "responses",
                                          "p1": "modules",
                                          "p2": "a:payload",
                                          "p3": "arr"
                                        }
                                      },
                                      {
                                        "aT": "call",
                                        "p0": "popBS"
                                      }
                                    ]
                                  }
                                }
                              ]
                            }
                          ]
                        },
                        {
                          "aT": "call",
                          "p0": "serverAPIRequest",
                          "p1": {
                            "url": "/api/web/onboarding/extra",
                            "method": "GET",
                            "cA": [
                              {
                                "aT": "call",
                                "p0": "createList",
                                "p1": {
                                  "aT": "call",
                                  "p0": "responses",
                                  "p1": "onboarding/extra",
                                  "p2": "o:payload,a:collections",
                                  "p3": "arr"
                                },
                                "p2": "language_lin.json/language_lin.json/language_lin.json/language_lin_selected.json/language_lin_selected.json/language_lin_selected.json",
                                "p3": [
                                  {
                                    "p1": "title",
                                    "p2": "s:title",
                                    "p3": "str",
                                    "ops": [
                                      "elips=70"
                                    ]
                                  }
                                ],
                                "p4": [],
                                "p": {
                                  "aT": "call",
                                  "p0": "getSLocal",
                                  "vt": "pref_lang_id"
                                },
                                "nSTitle": "Not selected",
                                "f": "id",
                                "p6": 0.7,
                                "p7": true,
                                "p8": true
                              }
                            ],
                            "eA": []
                          }
                        }
                      ]
                    }
                  ]
                },
                {
                  "id": "privacy_policy",
                  "actions": [
                    {
                      "aT": "call",
                      "p0": "openLink",
                      "p1": {
                        "p": "https://streaming.example/static/privacy"
                      }
                    }
                  ]
                },
                {
                  "id": "signIn",
                  "actions": [
                    {
                      "aT": "call",
                      "p0": "navigate",
                      "p1": "SInT/SIn"
                    }
                  ]
                }
              ],
              "p4": [
                {
                  "k": "app_version",
                  "aT": "call",
                  "p0": "getAppN"
                }
              ]
            }
          ]
        }
      ]
    },
    {
      "id": "000009",
      "actions": [
        {
          "aT": "call",
          "p0": "serverAPIRequest",
          "p1": {
            "url": "/api/web/modules",
            "method": "GET",
            "cA": [
              {
                "aT": "call",
                "p0": "setAvailableModules",
                "p1": {
                  "aT": "call",
                  "p0": "responses",
                  "p1": "modules",
                  "p2": "a:payload",
                  "p3": "arr"
                }
              },
              {
                "aT": "call",
                "p0": "clearBS"
              },
              {
                "aT": "call",
                "p0": "navigate",
                "p1": "Hm"
              }
            ]
          }
        }
      ]
    }
  ]
}
"""
