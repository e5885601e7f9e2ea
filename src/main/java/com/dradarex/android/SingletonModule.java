/*
 * Empty module interface listed in SingletonC's modules; it declares no bindings.
 */
package com.dradarex.android;

public interface SingletonModule {

}
