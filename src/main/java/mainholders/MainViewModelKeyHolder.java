/*
 * The final field is built once during class initialisation and shared by all readers; the private
 * constructor forbids holder instances.
 */
package mainholders;

import com.dradarex.android.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the MainViewModel key factory, made when the class loads.
 */
public final class MainViewModelKeyHolder {
  public static final MainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new MainViewModel_HiltModules_KeyModule_ProvideFactory();

  private MainViewModelKeyHolder() {
  }
}
