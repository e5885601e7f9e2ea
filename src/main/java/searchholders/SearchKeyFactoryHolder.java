/*
 * Callers reuse one SearchViewModel key factory through INSTANCE; the field is final and set once
 * by the static initializer, so afterwards it never changes and is never null.
 */
package searchholders;

import com.dradarex.android.ui.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the SearchViewModel key factory, made when the class loads.
 */
public final class SearchKeyFactoryHolder {
  public static final SearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new SearchViewModel_HiltModules_KeyModule_ProvideFactory();

  private SearchKeyFactoryHolder() {
  }
}
