/*
 * Handles the close and continue actions of the phone language screen by id; any other id does
 * nothing. Each branch passes an id, a title and an inline JSON action script to the fragment's
 * performActions. Continue first saves the language id held in the LongRef that
 * LanguageItemClickListener writes on each item click. It then picks a script by sign-in state.
 */
package qc

import android.view.View
import com.dradarex.android.ui.onboarding.ChooseLanguageFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LanguageActionHandler(
    private val fragment: ChooseLanguageFragment,
    private val selectedLanguageId: Ref.LongRef
) : Lambda<Unit>(2),
    Function2<String, View, Unit> {

    /**
     * Only the id string selects the branch; the view argument is not read.
     */
    override fun invoke(id: String, view: View) {
        when (id) {
            "close" -> {
                val jsonTitle = "close_choose_language_screen"

                // The script's single action is a GET of /api/web/modules whose cA list calls
                // setAvailableModules with the response modules, then clearBS, then navigate with
                // Hm; the same chain appears in both continue branches.
                fragment.performActions(
                    "0000029", jsonTitle,
                    """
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
                )
            }

            "continue" -> {
                // Saves whatever the shared ref holds at this moment; if no item has been clicked,
                // that is the ref's initial value, which is set outside this class.
                fragment.viewModel.saveLanguageId(selectedLanguageId.element)
                if (fragment.viewModel.isUserSignedIn()) {
                    val jsonTitle = "save_user_language"

                    // For a signed-in user the modules chain is nested as the single cA entry of a
                    // POST to /api/web/users/profile, with an empty eA list.
                    fragment.performActions(
                        "0000032", jsonTitle,
                        """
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
                    )
                } else {
                val jsonTitle = "choose_language_button"

                // Without a signed-in user no profile request is made; the script is the same
                // modules chain as close, but under id 0000030.
                fragment.performActions(
                    "0000030", jsonTitle,
                    """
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
                )
                }
            }
        }
    }
}
