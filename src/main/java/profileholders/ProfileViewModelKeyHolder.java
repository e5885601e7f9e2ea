/*
 * The single factory is created during class initialisation, which the runtime performs once, and
 * the final field keeps any code from swapping it.
 */
package profileholders;

import com.dradarex.android.ui.logout.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the ProfileViewModel key factory, made when the class loads.
 */
public final class ProfileViewModelKeyHolder {
  public static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();

  private ProfileViewModelKeyHolder() {
  }
}
