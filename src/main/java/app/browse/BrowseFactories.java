package app.browse;

import com.dradarex.android.ui.browse.BrowseViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds a shared instance of the browse view model key factory.
 */
public abstract class BrowseFactories {
    /**
     * A single instance is created when the class loads and is shared by every caller.
     */
    public static final BrowseViewModel_HiltModules_KeyModule_ProvideFactory
            browseViewModelKeyFactory = new BrowseViewModel_HiltModules_KeyModule_ProvideFactory();
}
