/*
 * Serves as the per-activity dependency component: it holds the application-wide and retained
 * components it was built from and hands them, plus itself, to the builders for fragment, view and
 * ViewModel components. Fragment and view builders receive all three references. ViewModel
 * builders get only the singleton and retained components, so ViewModel components never reach
 * this activity-level object. It also supplies the set of ViewModel keys and packages that set,
 * together with a fresh ViewModel builder, into the default factory Hilt uses to create
 * ViewModels.
 */
package com.dradarex.android;

import com.google.common.collect.ImmutableSet;
import com.tordanor.fastadd.ui.base.FastAddActivity;
import com.tordanor.fastadd.ui.view_model.FastAddViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.base.BaseSignViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.base.BaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.base.PutDataViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.browse.BrowseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.categories.CategoriesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.creator.CreatorViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.details.DetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.exit.ExitAppViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.favourites.FavoritesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.grid.CategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.grid.SeeAllContentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.keyboard.KeyboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.languages.LanguagesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.live.LiveViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.logout.LogoutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.logout.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.main.MainActivity;
import com.dradarex.android.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.main.TvActivity;
import com.dradarex.android.ui.onboarding.ChooseLanguageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.player.PlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.player.epg.EpgViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.qr_code.QrCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.recommended.RecommendsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.sign_in.SignInViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.sign_up.SignUpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.sign_up.VerifyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.tv_shows.SelectSeasonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dradarex.android.ui.tv_shows.TvShowsViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Set;

/**
 * Holds no providers of its own, so every method below either builds new objects or does nothing;
 * no value is cached between calls.
 */
public final class ActivityCImpl extends App_HiltComponents.ActivityC {
  /**
   * Application-wide component; this same instance is passed into every child builder created
   * here.
   */
  public final SingletonCImpl singletonCImpl;

  /**
   * Parent retained component; handed to fragment, view and ViewModel builders alongside the
   * singleton component.
   */
  public final ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Self-reference so child builders can be given this component in the same way as the other
   * parents; it is identical to this.
   */
  public final ActivityCImpl activityCImpl = this;

  /**
   * Both arguments are stored as given with no null checks, and nothing in this class dereferences
   * them itself.
   */
  public ActivityCImpl(SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  /**
   * Empty body, so calling it assigns nothing on the activity; the two overrides below behave the
   * same way.
   */
  @Override
  public void injectMainActivity(MainActivity mainActivity) {
  }

  @Override
  public void injectTvActivity(TvActivity tvActivity) {
  }

  @Override
  public void injectFastAddActivity(FastAddActivity fastAddActivity) {
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Each call returns a new builder carrying all three parent components; the fragment must
    // still be set on that builder before build() succeeds.
    return new FragmentComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    // Same pattern as the fragment builder: a new builder on each call, holding the three parents.
    return new ViewComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  @Override
  public Set<String> getViewModelKeys() {
    // Builds a new immutable set of 31 key strings on every call, one from each ViewModel key
    // factory. ImmutableSet keeps first-seen order and drops duplicates, so if two factories
    // returned the same string the set would hold 30 entries. Hilt's default ViewModel factory
    // consults these keys when choosing which ViewModel classes to create through the ViewModel
    // component.
    return ImmutableSet.of(BaseSignViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BrowseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CategoriesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChooseLanguageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreatorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EpgViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExitAppViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FastAddViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FavoritesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), KeyboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LanguagesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LiveViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LogoutViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PutDataViewModel_HiltModules_KeyModule_ProvideFactory.provide(), QrCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RecommendsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SeeAllContentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectSeasonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignInViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignUpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TvShowsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VerifyViewModel_HiltModules_KeyModule_ProvideFactory.provide());
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Only the singleton and retained components are passed, so the resulting ViewModel component
    // cannot reach this activity component.
    return new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Calls getViewModelKeys again and creates its own ViewModel builder rather than calling
    // getViewModelComponentBuilder, so each call yields a new factory with a freshly built key
    // set. Fragments reach this same method through delegation.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl));
  }

}
