/*
 * INSTANCE is public, static and final, so every reader gets the same factory, built once when the
 * class is first initialised.
 */
package holder;

import com.tordanor.fastadd.ui.view_model.FastAddViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of FastAddViewModel_HiltModules_KeyModule_ProvideFactory, which its create() hands out.
 */
public final class ProvideFactoryHolder {
  public static final FastAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FastAddViewModel_HiltModules_KeyModule_ProvideFactory();
}
