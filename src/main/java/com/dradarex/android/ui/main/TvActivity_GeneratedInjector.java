/*
 * Entry point in the activity component; Hilt_TvActivity.inject casts its component to this type
 * to call injectTvActivity.
 */
package com.dradarex.android.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// GENERATED CODE - DO NOT MODIFY BY HAND
@OriginatingElement(
    topLevelClass = TvActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TvActivity_GeneratedInjector {
  void injectTvActivity(TvActivity tvActivity);
}
