// Stand-in for DivKit's DivViewFacade (com.yandex.div.core), which no registry serves: the view an
// action came from.
package com.yandex.div.core

import android.view.View

interface DivViewFacade {
    val view: View
}
