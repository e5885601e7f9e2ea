/*
 * Empty module interface in ActivityC's module list; it declares no bindings.
 */
package com.dradarex.android;

public interface ActivityModule {

}
