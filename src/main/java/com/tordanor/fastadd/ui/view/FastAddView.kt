/*
 * Wraps a single Android view produced for an item.
 */
package com.tordanor.fastadd.ui.view

import android.view.View

class FastAddView(val view: View)
