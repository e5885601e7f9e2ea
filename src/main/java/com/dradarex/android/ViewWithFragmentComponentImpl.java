/*
 * Empty view-scoped component that declares no fields or methods of its own.
 */
package com.dradarex.android;

public final class ViewWithFragmentComponentImpl extends App_HiltComponents.ViewWithFragmentC {
}
