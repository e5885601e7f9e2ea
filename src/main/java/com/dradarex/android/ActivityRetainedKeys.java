/*
 * Empty module interface among ActivityRetainedC's modules; it contributes no keys or bindings.
 */
package com.dradarex.android;

public interface ActivityRetainedKeys {

}
