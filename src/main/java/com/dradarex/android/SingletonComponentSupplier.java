/*
 * Builds the application-wide Dagger component whenever get() is called, binding the application
 * object as its context through a new ApplicationContextModule; each call builds a separate
 * component.
 */
package com.dradarex.android;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class SingletonComponentSupplier implements ComponentSupplier {
  public final Hilt_App app;

  public SingletonComponentSupplier(Hilt_App app) {
    this.app = app;
  }

  @Override
  public Object get() {
    return DaggerApp_HiltComponents_SingletonC.builder()
        .applicationContextModule(new ApplicationContextModule(app))
        .build();
  }
}
