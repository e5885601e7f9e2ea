/*
 * A parameterless callable whose result depends on type. It either returns the fragment_id integer
 * from the fragment's arguments, or it hands a JSON action script to the fragment and asks the
 * activity to run it, returning Unit.
 */
package app.signin

import com.dradarex.android.ui.sign_in.SignInTvFragment

class SignInTvAction(
    val fragment: SignInTvFragment,
    val type: Int,
) : () -> Any {

    // type 0 reads the fragment id argument; any other type runs the after-sign-in screen actions
    override fun invoke(): Any {
        return when (type) {
            // requireArguments throws when the fragment has no arguments; a missing key gives the
            // Bundle default, 0.
            0 -> fragment.requireArguments().getInt("fragment_id")
            else -> {
                fragment.apply {
                    // The script, with id 0000017, holds one ifCall that compares getSLocal of
                    // onboarding_shown_usr against secondValue using ==. Branch p1 saves true
                    // under that key and navigates to ChLTv. Branch p2 sends a GET to
                    // /api/web/modules, and its cA calls setAvailableModules, clearBS and navigate
                    // with Hm.
                    parseScreenStr(
                        "0000017",
                        "after_sign_in_tv_screen",
                        "\n{\n  \"id\": \"0000017\",\n  \"actions\": [\n    {\n      \"aT\": \"ifCall\",\n      \"p0\": {\n        \"firstValue\": {\n          \"aT\": \"call\",\n          \"p0\": \"getSLocal\",\n          \"vt\": \"onboarding_shown_usr\"\n        },\n        \"secondValue\": {\n          \"p\": \"\"\n        },\n        \"type\": \"str\",\n        \"condition\": \"==\"\n      },\n      \"p1\": [\n        {\n          \"aT\": \"call\",\n          \"p0\": \"saveLocal\",\n          \"p2\": \"true\",\n          \"vt\": \"onboarding_shown_usr\"\n        },\n        {\n          \"aT\": \"call\",\n          \"p0\": \"navigate\",\n          \"p1\": \"ChLTv\"\n        }\n      ],\n      \"p2\": [\n        {\n          \"aT\": \"call\",\n          \"p0\": \"serverAPIRequest\",\n          \"p1\": {\n            \"url\": \"/api/web/modules\",\n            \"method\": \"GET\",\n            \"cA\": [\n              {\n                \"aT\": \"call\",\n                \"p0\": \"setAvailableModules\",\n                \"p1\": {\n                  \"aT\": \"call\",\n                  \"p0\": \"responses\",\n                  \"p1\": \"modules\",\n                  \"p2\": \"a:payload\",\n                  \"p3\": \"arr\"\n                }\n              },\n              {\n                \"aT\": \"call\",\n                \"p0\": \"clearBS\"\n              },\n              {\n                \"aT\": \"call\",\n                \"p0\": \"navigate\",\n                \"p1\": \"Hm\"\n              }\n            ]\n          }\n        }\n      ]\n    }\n  ]\n}\n"
                    )
                    // handleActions gets the same id passed to parseScreenStr just above. With no
                    // baseActivity, the script is handed over but nothing runs it.
                    baseActivity?.apply {
                        handleActions("0000017")
                    }
                }
                // Unit is returned explicitly so that this branch yields a value for the Any
                // result.
                Unit
            }
        }
    }
}
