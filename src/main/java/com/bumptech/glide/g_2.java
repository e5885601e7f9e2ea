/*
 * Supplies Glide's registry by calling h_2.a with the Glide instance, module list and app module,
 * using flag a to reject a re-entrant build.
 */
package com.bumptech.glide;

import androidx.tracing.Trace;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.util.GlideSuppliers;

import java.util.List;

public final class g_2 implements GlideSuppliers.GlideSupplier {
  public final Glide b;
  public final List c;
  public final AppGlideModule d;

  public boolean a;

  public g_2(Glide glide, List modules, AppGlideModule appModule) {
    this.b = glide;
    this.c = modules;
    this.d = appModule;
  }

  @Override
  public Object get() {
    // Checked before the trace begins, so a recursive call throws without leaving a section open.
    if (a) {
      throw new IllegalStateException(
          "Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules,"
              + " Make sure you're using the provided Registry rather calling"
              + " glide.getRegistry()!");
    }
    Trace.beginSection("Glide registry");
    a = true;
    try {
      return h_2.a(b, c, d);
    } finally {
      // Reset in finally so a build that throws can be retried.
      a = false;
      Trace.endSection();
    }
  }
}
