package com.tordanor.stpanalytix;

/**
 * Build constants of the stpanalytix module, as its build would generate them.
 */
public final class BuildConfig {
  /** Build type release */
  public static final boolean DEBUG = false;
}
