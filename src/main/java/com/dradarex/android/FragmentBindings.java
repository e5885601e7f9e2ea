/*
 * Empty module interface listed in FragmentC's modules; it contributes no bindings.
 */
package com.dradarex.android;

public interface FragmentBindings {

}
