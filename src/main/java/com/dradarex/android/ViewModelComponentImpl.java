/*
 * Supplies ViewModels by fully qualified class name. The constructor stores the singleton
 * component and then calls initialize, which creates one SwitchingProvider per ViewModel, 31 in
 * all. Each provider gets the singleton component, this component and its own index.
 * getHiltViewModelMap then exposes those providers keyed by class name.
 * createFastAddNetworkService is a static helper that builds a FastAddNetworkService from four
 * interceptor providers held by the singleton component. The providers must be assigned before
 * getHiltViewModelMap runs, and the constructor's call to initialize ensures that.
 */
package com.dradarex.android;

import com.google.common.collect.ImmutableMap;
import com.tordanor.fastadd.data.network.FastAddNetworkService;
import com.tordanor.fastadd.data.network.interceptors.AddCookiesInterceptor;
import com.tordanor.fastadd.data.network.interceptors.AddPrimaryLangInterceptor;
import com.tordanor.fastadd.data.network.interceptors.CustomHeaderInterceptor;
import com.tordanor.fastadd.data.network.interceptors.ReceivedCookiesInterceptor;

import java.util.Map;

import providers.SwitchingProvider;

public final class ViewModelComponentImpl extends App_HiltComponents.ViewModelC {
  /**
   * Singleton component that every SwitchingProvider receives and whose interceptor providers
   * createFastAddNetworkService reads.
   */
  public final SingletonCImpl singletonCImpl;

  /**
   * Each provider field here and below is assigned exactly once, in initialize. The fields all
   * share one class and the same two component arguments, so the index passed at creation is the
   * only thing that tells them apart.
   */
  public SwitchingProvider baseSignViewModelProvider;

  public SwitchingProvider baseViewModelProvider;

  public SwitchingProvider browseViewModelProvider;

  public SwitchingProvider categoriesViewModelProvider;

  public SwitchingProvider categoryViewModelProvider;

  public SwitchingProvider chooseLanguageViewModelProvider;

  public SwitchingProvider creatorViewModelProvider;

  public SwitchingProvider detailsViewModelProvider;

  public SwitchingProvider epgViewModelProvider;

  public SwitchingProvider exitAppViewModelProvider;

  public SwitchingProvider fastAddViewModelProvider;

  public SwitchingProvider favoritesViewModelProvider;

  public SwitchingProvider homeViewModelProvider;

  public SwitchingProvider keyboardViewModelProvider;

  public SwitchingProvider languagesViewModelProvider;

  public SwitchingProvider liveViewModelProvider;

  public SwitchingProvider logoutViewModelProvider;

  public SwitchingProvider mainViewModelProvider;

  public SwitchingProvider playerViewModelProvider;

  public SwitchingProvider profileViewModelProvider;

  public SwitchingProvider putDataViewModelProvider;

  public SwitchingProvider qrCodeViewModelProvider;

  public SwitchingProvider recommendsViewModelProvider;

  public SwitchingProvider searchViewModelProvider;

  public SwitchingProvider seeAllContentViewModelProvider;

  public SwitchingProvider selectSeasonViewModelProvider;

  public SwitchingProvider signInViewModelProvider;

  public SwitchingProvider signUpViewModelProvider;

  public SwitchingProvider splashViewModelProvider;

  public SwitchingProvider tvShowsViewModelProvider;

  public SwitchingProvider verifyViewModelProvider;

  public ViewModelComponentImpl(SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;

    // Must follow the assignment of singletonCImpl, because every SwitchingProvider created in
    // initialize captures that field. Reversing the two lines would hand each provider a null
    // singleton component.
    initialize();

  }

  /**
   * Takes the component as an argument instead of using this, and pulls one instance from each of
   * the singleton component's four interceptor providers. It passes them to the constructor in the
   * order received-cookies, custom-header, add-cookies, primary-language, and the casts narrow
   * each provider's result to the parameter type.
   */
  public static FastAddNetworkService createFastAddNetworkService(
      ViewModelComponentImpl viewModelComponentImpl) {
    SingletonCImpl singletonCImpl = viewModelComponentImpl.singletonCImpl;
    return new FastAddNetworkService((ReceivedCookiesInterceptor) singletonCImpl.receivedCookiesInterceptorProvider2.get(), (CustomHeaderInterceptor) singletonCImpl.customHeaderInterceptorProvider2.get(), (AddCookiesInterceptor) singletonCImpl.addCookiesInterceptorProvider2.get(), (AddPrimaryLangInterceptor) singletonCImpl.addPrimaryLangInterceptorProvider2.get());
  }

  /**
   * Indices run from 0 to 30 and follow the alphabetical order of the ViewModel simple names,
   * BaseSign before Base and Categories before Category. Because the index is the only argument
   * that differs between providers, changing one changes what that provider produces.
   */
  private void initialize() {

    this.baseSignViewModelProvider = new SwitchingProvider(singletonCImpl, this, 0);
    this.baseViewModelProvider = new SwitchingProvider(singletonCImpl, this, 1);
    this.browseViewModelProvider = new SwitchingProvider(singletonCImpl, this, 2);
    this.categoriesViewModelProvider = new SwitchingProvider(singletonCImpl, this, 3);
    this.categoryViewModelProvider = new SwitchingProvider(singletonCImpl, this, 4);
    this.chooseLanguageViewModelProvider = new SwitchingProvider(singletonCImpl, this, 5);
    this.creatorViewModelProvider = new SwitchingProvider(singletonCImpl, this, 6);
    this.detailsViewModelProvider = new SwitchingProvider(singletonCImpl, this, 7);
    this.epgViewModelProvider = new SwitchingProvider(singletonCImpl, this, 8);
    this.exitAppViewModelProvider = new SwitchingProvider(singletonCImpl, this, 9);
    this.fastAddViewModelProvider = new SwitchingProvider(singletonCImpl, this, 10);
    this.favoritesViewModelProvider = new SwitchingProvider(singletonCImpl, this, 11);
    this.homeViewModelProvider = new SwitchingProvider(singletonCImpl, this, 12);
    this.keyboardViewModelProvider = new SwitchingProvider(singletonCImpl, this, 13);
    this.languagesViewModelProvider = new SwitchingProvider(singletonCImpl, this, 14);
    this.liveViewModelProvider = new SwitchingProvider(singletonCImpl, this, 15);
    this.logoutViewModelProvider = new SwitchingProvider(singletonCImpl, this, 16);
    this.mainViewModelProvider = new SwitchingProvider(singletonCImpl, this, 17);
    this.playerViewModelProvider = new SwitchingProvider(singletonCImpl, this, 18);
    this.profileViewModelProvider = new SwitchingProvider(singletonCImpl, this, 19);
    this.putDataViewModelProvider = new SwitchingProvider(singletonCImpl, this, 20);
    this.qrCodeViewModelProvider = new SwitchingProvider(singletonCImpl, this, 21);
    this.recommendsViewModelProvider = new SwitchingProvider(singletonCImpl, this, 22);
    this.searchViewModelProvider = new SwitchingProvider(singletonCImpl, this, 23);
    this.seeAllContentViewModelProvider = new SwitchingProvider(singletonCImpl, this, 24);
    this.selectSeasonViewModelProvider = new SwitchingProvider(singletonCImpl, this, 25);
    this.signInViewModelProvider = new SwitchingProvider(singletonCImpl, this, 26);
    this.signUpViewModelProvider = new SwitchingProvider(singletonCImpl, this, 27);
    this.splashViewModelProvider = new SwitchingProvider(singletonCImpl, this, 28);
    this.tvShowsViewModelProvider = new SwitchingProvider(singletonCImpl, this, 29);
    this.verifyViewModelProvider = new SwitchingProvider(singletonCImpl, this, 30);
  }

  /**
   * Returns an immutable map from fully qualified ViewModel class name to the matching provider
   * field. For example, the key com.dradarex.android.ui.home.HomeViewModel maps to
   * homeViewModelProvider, which was created with index 12.
   */
  @Override
  public Map getHiltViewModelMap() {
    // The expected size of 31 equals the number of put calls, so the builder never needs to grow.
    // ImmutableMap.Builder.build() throws IllegalArgumentException on a duplicate key, so every
    // new entry needs a distinct class name.
    return ImmutableMap.builderWithExpectedSize(31).put("com.dradarex.android.ui.base.BaseSignViewModel", baseSignViewModelProvider).put("com.dradarex.android.ui.base.BaseViewModel", baseViewModelProvider).put("com.dradarex.android.ui.browse.BrowseViewModel", browseViewModelProvider).put("com.dradarex.android.ui.categories.CategoriesViewModel", categoriesViewModelProvider).put("com.dradarex.android.ui.grid.CategoryViewModel", categoryViewModelProvider).put("com.dradarex.android.ui.onboarding.ChooseLanguageViewModel", chooseLanguageViewModelProvider).put("com.dradarex.android.ui.creator.CreatorViewModel", creatorViewModelProvider).put("com.dradarex.android.ui.details.DetailsViewModel", detailsViewModelProvider).put("com.dradarex.android.ui.player.epg.EpgViewModel", epgViewModelProvider).put("com.dradarex.android.ui.exit.ExitAppViewModel", exitAppViewModelProvider).put("com.tordanor.fastadd.ui.view_model.FastAddViewModel", fastAddViewModelProvider).put("com.dradarex.android.ui.favourites.FavoritesViewModel", favoritesViewModelProvider).put("com.dradarex.android.ui.home.HomeViewModel", homeViewModelProvider).put("com.dradarex.android.ui.keyboard.KeyboardViewModel", keyboardViewModelProvider).put("com.dradarex.android.ui.languages.LanguagesViewModel", languagesViewModelProvider).put("com.dradarex.android.ui.live.LiveViewModel", liveViewModelProvider).put("com.dradarex.android.ui.logout.LogoutViewModel", logoutViewModelProvider).put("com.dradarex.android.ui.main.MainViewModel", mainViewModelProvider).put("com.dradarex.android.ui.player.PlayerViewModel", playerViewModelProvider).put("com.dradarex.android.ui.logout.profile.ProfileViewModel", profileViewModelProvider).put("com.dradarex.android.ui.base.PutDataViewModel", putDataViewModelProvider).put("com.dradarex.android.ui.qr_code.QrCodeViewModel", qrCodeViewModelProvider).put("com.dradarex.android.ui.recommended.RecommendsViewModel", recommendsViewModelProvider).put("com.dradarex.android.ui.search.SearchViewModel", searchViewModelProvider).put("com.dradarex.android.ui.grid.SeeAllContentViewModel", seeAllContentViewModelProvider).put("com.dradarex.android.ui.tv_shows.SelectSeasonViewModel", selectSeasonViewModelProvider).put("com.dradarex.android.ui.sign_in.SignInViewModel", signInViewModelProvider).put("com.dradarex.android.ui.sign_up.SignUpViewModel", signUpViewModelProvider).put("com.dradarex.android.ui.splash.SplashViewModel", splashViewModelProvider).put("com.dradarex.android.ui.tv_shows.TvShowsViewModel", tvShowsViewModelProvider).put("com.dradarex.android.ui.sign_up.VerifyViewModel", verifyViewModelProvider).build();
  }
}
