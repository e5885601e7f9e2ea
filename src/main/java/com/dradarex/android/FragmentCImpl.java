/*
 * Per-fragment component that carries its three parent components and itself, creates builders for
 * views inside fragments, and hands ViewModel factory creation back to the activity component.
 * Because getHiltInternalFactoryFactory delegates upward, a fragment and its host activity use the
 * same key set and the same ViewModel builder wiring. Every per-fragment inject method has an
 * empty body, so injecting through this component sets nothing on any fragment.
 */
package com.dradarex.android;

import com.dradarex.android.ui.browse.BrowseFragment;
import com.dradarex.android.ui.categories.CategoriesFragment;
import com.dradarex.android.ui.creator.CreatorFragment;
import com.dradarex.android.ui.creator.CreatorInfoFragment;
import com.dradarex.android.ui.creator.CreatorTvFragment;
import com.dradarex.android.ui.details.DetailsFragment;
import com.dradarex.android.ui.details.DetailsTvFragment;
import com.dradarex.android.ui.details.MovieInfoFragment;
import com.dradarex.android.ui.favourites.FavoritesFragment;
import com.dradarex.android.ui.grid.CategoryFragment;
import com.dradarex.android.ui.grid.SeeAllContentFragment;
import com.dradarex.android.ui.home.HomeFragment;
import com.dradarex.android.ui.home.HomeTvFragment;
import com.dradarex.android.ui.keyboard.KeyboardFragment;
import com.dradarex.android.ui.languages.LanguagesFragment;
import com.dradarex.android.ui.live.InfoBottomSheetFragment;
import com.dradarex.android.ui.live.LiveFragment;
import com.dradarex.android.ui.live.LiveTvFragment;
import com.dradarex.android.ui.logout.LogoutConfirmTvFragment;
import com.dradarex.android.ui.logout.LogoutFragment;
import com.dradarex.android.ui.logout.LogoutTvFragment;
import com.dradarex.android.ui.logout.profile.ProfileFragment;
import com.dradarex.android.ui.logout.profile.ProfileTvFragment;
import com.dradarex.android.ui.onboarding.ChooseLanguageFragment;
import com.dradarex.android.ui.onboarding.ChooseLanguageTvFragment;
import com.dradarex.android.ui.player.PlayerFragment;
import com.dradarex.android.ui.player.PlayerTvFragment;
import com.dradarex.android.ui.player.epg.EpgFragment;
import com.dradarex.android.ui.qr_code.ScanQrCodeFragment;
import com.dradarex.android.ui.qr_code.TvQrCodeFragment;
import com.dradarex.android.ui.recommended.RecommendsFragment;
import com.dradarex.android.ui.search.SearchFragment;
import com.dradarex.android.ui.sign_in.SignInFragment;
import com.dradarex.android.ui.sign_in.SignInTabletFragment;
import com.dradarex.android.ui.sign_in.SignInTvFragment;
import com.dradarex.android.ui.sign_up.SignUpFragment;
import com.dradarex.android.ui.sign_up.SignUpTvFragment;
import com.dradarex.android.ui.splash.SplashFragment;
import com.dradarex.android.ui.tv_shows.SelectSeasonFragment;
import com.dradarex.android.ui.tv_shows.SelectSeasonTvFragment;
import com.dradarex.android.ui.tv_shows.TvShowsFragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Holds only parent references; none of its methods caches an object between calls.
 */
public final class FragmentCImpl extends App_HiltComponents.FragmentC {
  public final SingletonCImpl singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public final ActivityCImpl activityCImpl;

  /**
   * Self-reference passed to view-with-fragment builders so views created under a fragment can
   * reach this fragment component.
   */
  public final FragmentCImpl fragmentCImpl = this;

  /**
   * Parents are stored without checks. FragmentComponentBuilderImpl supplies them only after
   * confirming that a fragment was set.
   */
  public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
      ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  /**
   * Each override here matches a method declared by the parent component type, one per fragment
   * class.
   */
  @Override
  public void injectSplashFragment(SplashFragment splashFragment) {
  }

  @Override
  public void injectChooseLanguageFragment(ChooseLanguageFragment chooseLanguageFragment) {
  }

  @Override
  public void injectChooseLanguageTvFragment(ChooseLanguageTvFragment chooseLanguageTvFragment) {
  }

  /**
   * Phone, tablet and TV sign-in screens are separate classes, so each gets its own inject method;
   * none of them shares one.
   */
  @Override
  public void injectSignInFragment(SignInFragment signInFragment) {
  }

  @Override
  public void injectSignInTabletFragment(SignInTabletFragment signInTabletFragment) {
  }

  @Override
  public void injectSignInTvFragment(SignInTvFragment signInTvFragment) {
  }

  @Override
  public void injectSignUpFragment(SignUpFragment signUpFragment) {
  }

  @Override
  public void injectSignUpTvFragment(SignUpTvFragment signUpTvFragment) {
  }

  @Override
  public void injectTvQrCodeFragment(TvQrCodeFragment tvQrCodeFragment) {
  }

  @Override
  public void injectScanQrCodeFragment(ScanQrCodeFragment scanQrCodeFragment) {
  }

  @Override
  public void injectBrowseFragment(BrowseFragment browseFragment) {
  }

  @Override
  public void injectCategoryFragment(CategoryFragment categoryFragment) {
  }

  @Override
  public void injectKeyboardFragment(KeyboardFragment keyboardFragment) {
  }

  @Override
  public void injectHomeFragment(HomeFragment homeFragment) {
  }

  @Override
  public void injectHomeTvFragment(HomeTvFragment homeTvFragment) {
  }

  @Override
  public void injectFavoritesFragment(FavoritesFragment favoritesFragment) {
  }

  @Override
  public void injectLanguagesFragment(LanguagesFragment languagesFragment) {
  }

  @Override
  public void injectLiveFragment(LiveFragment liveFragment) {
  }

  @Override
  public void injectLiveTvFragment(LiveTvFragment liveTvFragment) {
  }

  @Override
  public void injectInfoBottomSheetFragment(InfoBottomSheetFragment infoBottomSheetFragment) {
  }

  @Override
  public void injectLogoutFragment(LogoutFragment logoutFragment) {
  }

  @Override
  public void injectLogoutTvFragment(LogoutTvFragment logoutTvFragment) {
  }

  @Override
  public void injectLogoutConfirmTvFragment(LogoutConfirmTvFragment logoutConfirmTvFragment) {
  }

  @Override
  public void injectProfileFragment(ProfileFragment profileFragment) {
  }

  @Override
  public void injectProfileTvFragment(ProfileTvFragment profileTvFragment) {
  }

  @Override
  public void injectSearchFragment(SearchFragment searchFragment) {
  }

  /**
   * Phone and TV player fragments likewise get separate methods, as do the other screens that have
   * TV variants below.
   */
  @Override
  public void injectPlayerFragment(PlayerFragment playerFragment) {
  }

  @Override
  public void injectPlayerTvFragment(PlayerTvFragment playerTvFragment) {
  }

  @Override
  public void injectEpgFragment(EpgFragment epgFragment) {
  }

  @Override
  public void injectDetailsFragment(DetailsFragment detailsFragment) {
  }

  @Override
  public void injectDetailsTvFragment(DetailsTvFragment detailsTvFragment) {
  }

  @Override
  public void injectCreatorFragment(CreatorFragment creatorFragment) {
  }

  @Override
  public void injectCreatorTvFragment(CreatorTvFragment creatorTvFragment) {
  }

  @Override
  public void injectCreatorInfoFragment(CreatorInfoFragment creatorInfoFragment) {
  }

  @Override
  public void injectMovieInfoFragment(MovieInfoFragment movieInfoFragment) {
  }

  @Override
  public void injectTvShowsFragment(TvShowsFragment tvShowsFragment) {
  }

  @Override
  public void injectSelectSeasonFragment(SelectSeasonFragment selectSeasonFragment) {
  }

  @Override
  public void injectSelectSeasonTvFragment(SelectSeasonTvFragment selectSeasonTvFragment) {
  }

  @Override
  public void injectRecommendsFragment(RecommendsFragment recommendsFragment) {
  }

  @Override
  public void injectCategoriesFragment(CategoriesFragment categoriesFragment) {
  }

  @Override
  public void injectSeeAllContentFragment(SeeAllContentFragment seeAllContentFragment) {
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // New builder on each call holding all four components, so views inside this fragment can
    // reach the fragment, its activity, the retained component and the singleton component.
    return new ViewWithFragmentComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates so ViewModels in a fragment are created with the activity's key set; each call
    // still builds a new factory in the activity component.
    return activityCImpl.getHiltInternalFactoryFactory();
  }

}
