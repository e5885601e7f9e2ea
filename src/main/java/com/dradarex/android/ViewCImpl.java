/*
 * Empty view-level component with no parents, bindings or inject methods.
 */
package com.dradarex.android;

public final class ViewCImpl extends App_HiltComponents.ViewC {
}
