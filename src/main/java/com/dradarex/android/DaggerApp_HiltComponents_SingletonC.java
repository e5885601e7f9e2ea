/*
 * Builder for the root singleton component. Callers set modules, then build() checks the one
 * required module, fills in defaults for the rest and returns a SingletonCImpl holding all four.
 * Hilt_App sets only the application context module.
 */
package com.dradarex.android;

import com.tordanor.fastadd.di.PrefsModule;
import com.dradarex.android.di.DispatchersModule;
import com.dradarex.android.di.OkHttpModule;

import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public DispatchersModule dispatchers;

    public PrefsModule prefs;

    public ApplicationContextModule contextModule;

    public OkHttpModule okHttp;

    public App_HiltComponents.SingletonC build() {
      // ApplicationContextModule has no default, so build() throws IllegalStateException if
      // applicationContextModule() was never called.
      Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
      // Each module left unset gets a new default-constructed instance here, so calling its setter
      // only matters when a different instance is wanted.
      if (dispatchers == null) {
        this.dispatchers = new DispatchersModule();
      }
      if (okHttp == null) {
        this.okHttp = new OkHttpModule();
      }
      if (prefs == null) {
        this.prefs = new PrefsModule();
      }
      return new SingletonCImpl(contextModule, dispatchers, okHttp, prefs);
    }

    public Builder dispatchersModule(DispatchersModule dispatchersModule) {
      this.dispatchers = Preconditions.checkNotNull(dispatchersModule);
      return this;
    }

    public Builder okHttpModule(OkHttpModule okHttpModule) {
      this.okHttp = Preconditions.checkNotNull(okHttpModule);
      return this;
    }

    public Builder prefsModule(PrefsModule prefsModule) {
      this.prefs = Preconditions.checkNotNull(prefsModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.contextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Deprecated no-op: it null-checks the module and discards it, since SingletonCImpl takes no
     * instance of it.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }
  }
}
