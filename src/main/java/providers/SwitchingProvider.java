/*
 * Builds each view model of the app from the singleton and view-model components, one class per
 * switchingId from 0 to 30, with ids running in alphabetical order of the class's simple name:
 * SearchViewModel at 23 sits between RecommendsViewModel at 22 and SeeAllContentViewModel at 24.
 * Of the 31 cases, 26 pass the same Application, repository and prefs source; only 8, 10, 15, 17
 * and 20 differ. Every get() constructs a new view model, while whether the repository is shared
 * is settled by mainRepositoryProvider.
 */
package providers;

import com.tordanor.fastadd.ui.view_model.FastAddViewModel;
import com.dradarex.android.SingletonCImpl;
import com.dradarex.android.ViewModelComponentImpl;
import com.dradarex.android.domain.repository.MainRepository;
import com.dradarex.android.ui.base.BaseSignViewModel;
import com.dradarex.android.ui.base.BaseViewModel;
import com.dradarex.android.ui.base.PutDataViewModel;
import com.dradarex.android.ui.browse.BrowseViewModel;
import com.dradarex.android.ui.categories.CategoriesViewModel;
import com.dradarex.android.ui.creator.CreatorViewModel;
import com.dradarex.android.ui.details.DetailsViewModel;
import com.dradarex.android.ui.exit.ExitAppViewModel;
import com.dradarex.android.ui.favourites.FavoritesViewModel;
import com.dradarex.android.ui.grid.CategoryViewModel;
import com.dradarex.android.ui.grid.SeeAllContentViewModel;
import com.dradarex.android.ui.home.HomeViewModel;
import com.dradarex.android.ui.keyboard.KeyboardViewModel;
import com.dradarex.android.ui.languages.LanguagesViewModel;
import com.dradarex.android.ui.live.LiveViewModel;
import com.dradarex.android.ui.logout.LogoutViewModel;
import com.dradarex.android.ui.logout.profile.ProfileViewModel;
import com.dradarex.android.ui.main.MainViewModel;
import com.dradarex.android.ui.onboarding.ChooseLanguageViewModel;
import com.dradarex.android.ui.player.PlayerViewModel;
import com.dradarex.android.ui.player.epg.EpgViewModel;
import com.dradarex.android.ui.qr_code.QrCodeViewModel;
import com.dradarex.android.ui.recommended.RecommendsViewModel;
import com.dradarex.android.ui.search.SearchViewModel;
import com.dradarex.android.ui.sign_in.SignInViewModel;
import com.dradarex.android.ui.sign_up.SignUpViewModel;
import com.dradarex.android.ui.sign_up.VerifyViewModel;
import com.dradarex.android.ui.splash.SplashViewModel;
import com.dradarex.android.ui.tv_shows.SelectSeasonViewModel;
import com.dradarex.android.ui.tv_shows.TvShowsViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

/**
 * Builds view models by switchingId. retainedComponent supplies services scoped to the view-model
 * component, while component supplies application-wide ones.
 */
public final class SwitchingProvider implements Provider {

    /**
     * Supplies the Application and Context through its applicationContextModule and the repository
     * through mainRepositoryProvider, and is the argument to every createPrefsSource call.
     */
    public final SingletonCImpl component;
    /**
     * Read only by cases 8, 10, 15 and 17, the view models that need a fastadd network service;
     * every other case ignores it.
     */
    public final ViewModelComponentImpl retainedComponent;
    /**
     * Fixed at construction, so every get() on this instance runs the same case and returns the
     * same view-model class.
     */
    public final int switchingId;

    /**
     * switchingId is checked only when get() runs. An id outside 0 to 30 throws AssertionError
     * then.
     */
    public SwitchingProvider(SingletonCImpl component, ViewModelComponentImpl retainedComponent, int switchingId) {
        // Nothing is fetched here, so making a provider cannot fail on a binding that does not
        // resolve; every lookup happens in get().
        this.component = component;
        this.retainedComponent = retainedComponent;
        this.switchingId = switchingId;
    }

    /**
     * Example: an instance with id 12 returns a new HomeViewModel on each get(); two calls give
     * two objects, which share a repository only if mainRepositoryProvider returns the same one
     * both times.
     */
    @Override
    public Object get() {
        // Case numbers are matched to ids assigned by the component. Renumbering a case without
        // updating those ids makes get() return the wrong view model.
        switch(this.switchingId) {
            // Arguments are evaluated left to right: the Application first, then
            // mainRepositoryProvider.get(), which may in turn build the repository and its network
            // dependencies the first time, then the prefs source; the constructor runs only once
            // all three have returned.
            case 0:
                // Most cases pass the same three arguments: the Application, the shared repository
                // from mainRepositoryProvider, and a prefs source. Constructor parameter order
                // must match exactly.
                BaseSignViewModel baseSignViewModel = new BaseSignViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return baseSignViewModel;
            // Provider is used as a raw type, so get() returns Object and the repository needs a
            // cast; if the component's provider yields anything else, the cast throws
            // ClassCastException.
            case 1:
                BaseViewModel baseViewModel = new BaseViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return baseViewModel;
            // Since every three-argument case reads the same mainRepositoryProvider, whether
            // Browse, Home and the other view models see one repository is decided by that
            // provider, not here.
            case 2:
                BrowseViewModel browseViewModel = new BrowseViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return browseViewModel;
            // CategoriesViewModel (3, from ui.categories) and CategoryViewModel (4, from ui.grid)
            // are different classes with adjacent ids; swapping the two numbers makes each lookup
            // return the other class.
            case 3:
                CategoriesViewModel categoriesViewModel = new CategoriesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return categoriesViewModel;
            case 4:
                CategoryViewModel categoryViewModel = new CategoryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return categoryViewModel;
            case 5:
                ChooseLanguageViewModel chooseLanguageViewModel = new ChooseLanguageViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return chooseLanguageViewModel;
            case 6:
                CreatorViewModel creatorViewModel = new CreatorViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return creatorViewModel;
            case 7:
                DetailsViewModel detailsViewModel = new DetailsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return detailsViewModel;
            // The service is the last argument, so if createFastAddNetworkService throws, the
            // Application, repository and prefs source have already been fetched.
            case 8:
                // EpgViewModel also takes a fastadd network service created from the retained
                // component on each call.
                EpgViewModel epgViewModel = new EpgViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component), ViewModelComponentImpl.createFastAddNetworkService(this.retainedComponent));
                return epgViewModel;
            // If any argument call or the constructor throws, the exception leaves get() and no
            // view model is returned.
            case 9:
                ExitAppViewModel exitAppViewModel = new ExitAppViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return exitAppViewModel;
            case 10:
                // FastAddViewModel takes no Application or repository, only the fastadd service
                // and prefs.
                FastAddViewModel fastAddViewModel = new FastAddViewModel(ViewModelComponentImpl.createFastAddNetworkService(this.retainedComponent), SingletonCImpl.createPrefsSource(this.component));
                return fastAddViewModel;
            // FavoritesViewModel (11) is a separate binding from HomeViewModel (12), the type
            // RemoveFromFavoritesJob calls into; each case reads mainRepositoryProvider on its
            // own.
            case 11:
                FavoritesViewModel favoritesViewModel = new FavoritesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return favoritesViewModel;
            case 12:
                HomeViewModel homeViewModel = new HomeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return homeViewModel;
            case 13:
                KeyboardViewModel keyboardViewModel = new KeyboardViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return keyboardViewModel;
            // LanguagesViewModel (14, ui.languages) and ChooseLanguageViewModel (5, ui.onboarding)
            // are separate bindings with the same three arguments, so each id always builds its
            // own class.
            case 14:
                LanguagesViewModel languagesViewModel = new LanguagesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return languagesViewModel;
            case 15:
                // LiveViewModel, like EpgViewModel, takes the extra fastadd network service as its
                // fourth argument.
                LiveViewModel liveViewModel = new LiveViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component), ViewModelComponentImpl.createFastAddNetworkService(this.retainedComponent));
                return liveViewModel;
            // LogoutViewModel (16) and ProfileViewModel (19) both come from the ui.logout package
            // tree but are separate ids; ProfileViewModel lives in its profile sub-package.
            case 16:
                LogoutViewModel logoutViewModel = new LogoutViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return logoutViewModel;
            // Here the service is created before the prefs source, as in case 10, whereas cases 8
            // and 15 create it last, after the prefs source.
            case 17:
                // MainViewModel takes no Application. Its argument order differs from the other
                // view models: repository, then service, then prefs.
                MainViewModel mainViewModel = new MainViewModel((MainRepository)this.component.mainRepositoryProvider.get(), ViewModelComponentImpl.createFastAddNetworkService(this.retainedComponent), SingletonCImpl.createPrefsSource(this.component));
                return mainViewModel;
            // PlayerViewModel takes only the three common arguments, unlike EpgViewModel from its
            // ui.player.epg sub-package, which also gets the fastadd service.
            case 18:
                PlayerViewModel playerViewModel = new PlayerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return playerViewModel;
            case 19:
                ProfileViewModel profileViewModel = new ProfileViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return profileViewModel;
            // With only a Context, this case neither reads mainRepositoryProvider nor calls
            // createPrefsSource, so asking for PutDataViewModel never builds the repository.
            case 20:
                // PutDataViewModel receives the application Context from provideContext, not the
                // Application from provideApplication, and nothing else.
                PutDataViewModel putDataViewModel = new PutDataViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule));
                return putDataViewModel;
            case 21:
                QrCodeViewModel qrCodeViewModel = new QrCodeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return qrCodeViewModel;
            // From id 21 to 30 every case uses the common three-argument shape; the last departure
            // from it is PutDataViewModel at 20.
            case 22:
                RecommendsViewModel recommendsViewModel = new RecommendsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return recommendsViewModel;
            case 23:
                SearchViewModel searchViewModel = new SearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return searchViewModel;
            case 24:
                SeeAllContentViewModel seeAllContentViewModel = new SeeAllContentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return seeAllContentViewModel;
            // SelectSeasonViewModel (25) and TvShowsViewModel (29) share the ui.tv_shows package
            // yet are separate ids, each built fresh on its own get().
            case 25:
                SelectSeasonViewModel selectSeasonViewModel = new SelectSeasonViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return selectSeasonViewModel;
            // SignInViewModel (26), SignUpViewModel (27) and VerifyViewModel (30) are built
            // independently of BaseSignViewModel at id 0; each id yields its own object with its
            // own createPrefsSource call.
            case 26:
                SignInViewModel signInViewModel = new SignInViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return signInViewModel;
            case 27:
                SignUpViewModel signUpViewModel = new SignUpViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return signUpViewModel;
            case 28:
                SplashViewModel splashViewModel = new SplashViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return splashViewModel;
            // Matches TvShowsViewModel_Factory.newInstance argument for argument, except that this
            // case calls createPrefsSource where the factory reads its prefs provider; a
            // constructor change must be made in both places.
            case 29:
                TvShowsViewModel tvShowsViewModel = new TvShowsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return tvShowsViewModel;
            // Last case before default; VerifyViewModel sits last because its name sorts after
            // every other class name here.
            case 30:
                VerifyViewModel verifyViewModel = new VerifyViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule), (MainRepository)this.component.mainRepositoryProvider.get(), SingletonCImpl.createPrefsSource(this.component));
                return verifyViewModel;
            default:
                // Unknown ids fail loudly instead of returning null, so a mismatch surfaces at the
                // first get().
                throw new AssertionError(this.switchingId);
        }
    }
}
