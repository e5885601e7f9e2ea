/*
 * Records the service that a component is built for, requires it before build(), and then returns
 * a new empty service component.
 */
package com.dradarex.android;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
  /**
   * Null until service(...) is called; build() throws IllegalStateException while it is still
   * null.
   */
  public Service service;

  public ServiceComponentBuilderImpl(SingletonCImpl singletonCImpl) {
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    // Null is rejected here with a NullPointerException; returning this allows chained calls.
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ServiceComponent build() {
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new ServiceCImpl();
  }
}
