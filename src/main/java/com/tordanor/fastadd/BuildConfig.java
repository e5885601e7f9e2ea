package com.tordanor.fastadd;

/**
 * Build constants of the fastadd module, as its build would generate them.
 */
public final class BuildConfig {
  /** Build type release */
  public static final boolean DEBUG = false;
}
