/*
 * Hilt entry point in the activity component whose single method lets the generated component
 * inject the fields of a FastAddActivity.
 */
package com.tordanor.fastadd.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FastAddActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FastAddActivity_GeneratedInjector {
  void injectFastAddActivity(FastAddActivity fastAddActivity);
}
