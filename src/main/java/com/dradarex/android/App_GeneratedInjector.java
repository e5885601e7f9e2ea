/*
 * Entry point installed in the singleton component. Its injectApp method performs member injection
 * into App, and Hilt_App.onCreate calls it at most once.
 */
package com.dradarex.android;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = App.class
)
public interface App_GeneratedInjector {
  void injectApp(App App);
}
