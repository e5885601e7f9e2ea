/*
 * Empty service-level component; it holds no parents, bindings or inject methods of its own.
 */
package com.dradarex.android;

public final class ServiceCImpl extends App_HiltComponents.ServiceC {
}
