/*
 * Declares the app's Hilt component tree: a root singleton component and subcomponents for
 * activity-retained state, view models, activities, fragments, views and services. Each parent
 * exposes a builder entry point for its children, so creation runs from SingletonC to
 * ActivityRetainedC to ActivityC, then to FragmentC or ViewC. ServiceC also hangs off SingletonC,
 * and ViewModelC's builder is exposed by ActivityC. A child sees every binding of its ancestors,
 * and each class's scope annotation ties scoped objects to one instance of that component.
 */
package com.dradarex.android;

import com.tordanor.fastadd.di.PrefsModule;
import com.tordanor.fastadd.ui.base.FastAddActivity_GeneratedInjector;
import com.tordanor.fastadd.ui.view_model.FastAddViewModel_HiltModules;
import com.dradarex.android.di.DispatchersModule;
import com.dradarex.android.di.OkHttpModule;
import com.dradarex.android.di.RepositoryModule;
import com.dradarex.android.ui.base.BaseSignViewModel_HiltModules;
import com.dradarex.android.ui.base.BaseViewModel_HiltModules;
import com.dradarex.android.ui.base.PutDataViewModel_HiltModules;
import com.dradarex.android.ui.browse.BrowseFragment_GeneratedInjector;
import com.dradarex.android.ui.browse.BrowseViewModel_HiltModules;
import com.dradarex.android.ui.categories.CategoriesFragment_GeneratedInjector;
import com.dradarex.android.ui.categories.CategoriesViewModel_HiltModules;
import com.dradarex.android.ui.creator.CreatorFragment_GeneratedInjector;
import com.dradarex.android.ui.creator.CreatorInfoFragment_GeneratedInjector;
import com.dradarex.android.ui.creator.CreatorTvFragment_GeneratedInjector;
import com.dradarex.android.ui.creator.CreatorViewModel_HiltModules;
import com.dradarex.android.ui.details.DetailsFragment_GeneratedInjector;
import com.dradarex.android.ui.details.DetailsTvFragment_GeneratedInjector;
import com.dradarex.android.ui.details.DetailsViewModel_HiltModules;
import com.dradarex.android.ui.details.MovieInfoFragment_GeneratedInjector;
import com.dradarex.android.ui.exit.ExitAppViewModel_HiltModules;
import com.dradarex.android.ui.favourites.FavoritesFragment_GeneratedInjector;
import com.dradarex.android.ui.favourites.FavoritesViewModel_HiltModules;
import com.dradarex.android.ui.grid.CategoryFragment_GeneratedInjector;
import com.dradarex.android.ui.grid.CategoryViewModel_HiltModules;
import com.dradarex.android.ui.grid.SeeAllContentFragment_GeneratedInjector;
import com.dradarex.android.ui.grid.SeeAllContentViewModel_HiltModules;
import com.dradarex.android.ui.home.HomeFragment_GeneratedInjector;
import com.dradarex.android.ui.home.HomeTvFragment_GeneratedInjector;
import com.dradarex.android.ui.home.HomeViewModel_HiltModules;
import com.dradarex.android.ui.keyboard.KeyboardFragment_GeneratedInjector;
import com.dradarex.android.ui.keyboard.KeyboardViewModel_HiltModules;
import com.dradarex.android.ui.languages.LanguagesFragment_GeneratedInjector;
import com.dradarex.android.ui.languages.LanguagesViewModel_HiltModules;
import com.dradarex.android.ui.live.InfoBottomSheetFragment_GeneratedInjector;
import com.dradarex.android.ui.live.LiveFragment_GeneratedInjector;
import com.dradarex.android.ui.live.LiveTvFragment_GeneratedInjector;
import com.dradarex.android.ui.live.LiveViewModel_HiltModules;
import com.dradarex.android.ui.logout.LogoutConfirmTvFragment_GeneratedInjector;
import com.dradarex.android.ui.logout.LogoutFragment_GeneratedInjector;
import com.dradarex.android.ui.logout.LogoutTvFragment_GeneratedInjector;
import com.dradarex.android.ui.logout.LogoutViewModel_HiltModules;
import com.dradarex.android.ui.logout.profile.ProfileFragment_GeneratedInjector;
import com.dradarex.android.ui.logout.profile.ProfileTvFragment_GeneratedInjector;
import com.dradarex.android.ui.logout.profile.ProfileViewModel_HiltModules;
import com.dradarex.android.ui.main.MainActivity_GeneratedInjector;
import com.dradarex.android.ui.main.MainViewModel_HiltModules;
import com.dradarex.android.ui.main.TvActivity_GeneratedInjector;
import com.dradarex.android.ui.onboarding.ChooseLanguageFragment_GeneratedInjector;
import com.dradarex.android.ui.onboarding.ChooseLanguageTvFragment_GeneratedInjector;
import com.dradarex.android.ui.onboarding.ChooseLanguageViewModel_HiltModules;
import com.dradarex.android.ui.player.PlayerFragment_GeneratedInjector;
import com.dradarex.android.ui.player.PlayerTvFragment_GeneratedInjector;
import com.dradarex.android.ui.player.PlayerViewModel_HiltModules;
import com.dradarex.android.ui.player.epg.EpgFragment_GeneratedInjector;
import com.dradarex.android.ui.player.epg.EpgViewModel_HiltModules;
import com.dradarex.android.ui.qr_code.QrCodeViewModel_HiltModules;
import com.dradarex.android.ui.qr_code.ScanQrCodeFragment_GeneratedInjector;
import com.dradarex.android.ui.qr_code.TvQrCodeFragment_GeneratedInjector;
import com.dradarex.android.ui.recommended.RecommendsFragment_GeneratedInjector;
import com.dradarex.android.ui.recommended.RecommendsViewModel_HiltModules;
import com.dradarex.android.ui.search.SearchFragment_GeneratedInjector;
import com.dradarex.android.ui.search.SearchViewModel_HiltModules;
import com.dradarex.android.ui.sign_in.SignInFragment_GeneratedInjector;
import com.dradarex.android.ui.sign_in.SignInTabletFragment_GeneratedInjector;
import com.dradarex.android.ui.sign_in.SignInTvFragment_GeneratedInjector;
import com.dradarex.android.ui.sign_in.SignInViewModel_HiltModules;
import com.dradarex.android.ui.sign_up.SignUpFragment_GeneratedInjector;
import com.dradarex.android.ui.sign_up.SignUpTvFragment_GeneratedInjector;
import com.dradarex.android.ui.sign_up.SignUpViewModel_HiltModules;
import com.dradarex.android.ui.sign_up.VerifyViewModel_HiltModules;
import com.dradarex.android.ui.splash.SplashFragment_GeneratedInjector;
import com.dradarex.android.ui.splash.SplashViewModel_HiltModules;
import com.dradarex.android.ui.tv_shows.SelectSeasonFragment_GeneratedInjector;
import com.dradarex.android.ui.tv_shows.SelectSeasonTvFragment_GeneratedInjector;
import com.dradarex.android.ui.tv_shows.SelectSeasonViewModel_HiltModules;
import com.dradarex.android.ui.tv_shows.TvShowsFragment_GeneratedInjector;
import com.dradarex.android.ui.tv_shows.TvShowsViewModel_HiltModules;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

import javax.inject.Singleton;

/**
 * Acts only as a namespace, because the nested abstract classes are the component declarations.
 * DaggerApp_HiltComponents_SingletonC.Builder.build hands back a SingletonCImpl typed as the
 * SingletonC declared below.
 */
public final class App_HiltComponents {
  @Subcomponent(
      modules = FragmentBindings.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements BrowseFragment_GeneratedInjector,
      CategoriesFragment_GeneratedInjector,
      CreatorFragment_GeneratedInjector,
      CreatorInfoFragment_GeneratedInjector,
      CreatorTvFragment_GeneratedInjector,
      DetailsFragment_GeneratedInjector,
      DetailsTvFragment_GeneratedInjector,
      MovieInfoFragment_GeneratedInjector,
      FavoritesFragment_GeneratedInjector,
      CategoryFragment_GeneratedInjector,
      SeeAllContentFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      HomeTvFragment_GeneratedInjector,
      KeyboardFragment_GeneratedInjector,
      LanguagesFragment_GeneratedInjector,
      InfoBottomSheetFragment_GeneratedInjector,
      LiveFragment_GeneratedInjector,
      LiveTvFragment_GeneratedInjector,
      LogoutConfirmTvFragment_GeneratedInjector,
      LogoutFragment_GeneratedInjector,
      LogoutTvFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      ProfileTvFragment_GeneratedInjector,
      ChooseLanguageFragment_GeneratedInjector,
      ChooseLanguageTvFragment_GeneratedInjector,
      PlayerFragment_GeneratedInjector,
      PlayerTvFragment_GeneratedInjector,
      EpgFragment_GeneratedInjector,
      ScanQrCodeFragment_GeneratedInjector,
      TvQrCodeFragment_GeneratedInjector,
      RecommendsFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      SignInTabletFragment_GeneratedInjector,
      SignInTvFragment_GeneratedInjector,
      SignUpFragment_GeneratedInjector,
      SignUpTvFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      SelectSeasonFragment_GeneratedInjector,
      SelectSeasonTvFragment_GeneratedInjector,
      TvShowsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
  }

  /**
   * Activity-level component for the three activities whose injectors it extends.
   * HiltWrapper_ActivityModule and the default-factories module come from Hilt, while
   * ActivityModule and ActivityBindings add nothing. It builds FragmentC and ViewC children
   * through the two builder entry points. Through ActivityEntryPoint and the ViewModel creator
   * entry point, it supplies what HiltViewModelFactory needs for this activity and its fragments.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          ActivityBindings.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements FastAddActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      TvActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Returns a builder for ViewModelC. HiltViewModelFactory opens one ViewModelC per Hilt-created
    // ViewModel, so @ViewModelScoped bindings are shared only inside that ViewModel.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Returns the set filled by the ViewModel KeyModules installed in the parent
    // ActivityRetainedC. The factory checks a requested ViewModel class against this set to choose
    // between Hilt creation and the default factory.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Set getViewModelKeys();
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
  }

  /**
   * Component that survives an activity's configuration changes. SingletonC creates it through
   * ActivityRetainedComponentBuilderEntryPoint, and it creates ActivityC through
   * ActivityComponentBuilderEntryPoint. Each KeyModule adds one ViewModel's key to the set that
   * ActivityC.getViewModelKeys returns. This list must match the BindsModule list in ViewModelC;
   * otherwise a ViewModel is either not recognised or has no provider. The lifecycle module and
   * entry point expose the retained lifecycle.
   */
  @Subcomponent(
      modules = {
          ActivityRetainedBindings.class,
          ActivityRetainedKeys.class,
          BaseSignViewModel_HiltModules.KeyModule.class,
          BaseViewModel_HiltModules.KeyModule.class,
          BrowseViewModel_HiltModules.KeyModule.class,
          CategoriesViewModel_HiltModules.KeyModule.class,
          CategoryViewModel_HiltModules.KeyModule.class,
          ChooseLanguageViewModel_HiltModules.KeyModule.class,
          CreatorViewModel_HiltModules.KeyModule.class,
          DetailsViewModel_HiltModules.KeyModule.class,
          EpgViewModel_HiltModules.KeyModule.class,
          ExitAppViewModel_HiltModules.KeyModule.class,
          FastAddViewModel_HiltModules.KeyModule.class,
          FavoritesViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          KeyboardViewModel_HiltModules.KeyModule.class,
          LanguagesViewModel_HiltModules.KeyModule.class,
          LiveViewModel_HiltModules.KeyModule.class,
          LogoutViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          PutDataViewModel_HiltModules.KeyModule.class,
          QrCodeViewModel_HiltModules.KeyModule.class,
          RecommendsViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SeeAllContentViewModel_HiltModules.KeyModule.class,
          SelectSeasonViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TvShowsViewModel_HiltModules.KeyModule.class,
          VerifyViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  /**
   * Component created for one ViewModel instance. Each BindsModule adds its ViewModel's provider
   * to the map that ViewModelFactoriesEntryPoint exposes. HiltViewModelFactory looks up the
   * requested class in that map after building this component.
   */
  @Subcomponent(
      modules = {
          BaseSignViewModel_HiltModules.BindsModule.class,
          BaseViewModel_HiltModules.BindsModule.class,
          BrowseViewModel_HiltModules.BindsModule.class,
          CategoriesViewModel_HiltModules.BindsModule.class,
          CategoryViewModel_HiltModules.BindsModule.class,
          ChooseLanguageViewModel_HiltModules.BindsModule.class,
          CreatorViewModel_HiltModules.BindsModule.class,
          DetailsViewModel_HiltModules.BindsModule.class,
          EpgViewModel_HiltModules.BindsModule.class,
          ExitAppViewModel_HiltModules.BindsModule.class,
          FastAddViewModel_HiltModules.BindsModule.class,
          FavoritesViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          KeyboardViewModel_HiltModules.BindsModule.class,
          LanguagesViewModel_HiltModules.BindsModule.class,
          LiveViewModel_HiltModules.BindsModule.class,
          LogoutViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          PutDataViewModel_HiltModules.BindsModule.class,
          QrCodeViewModel_HiltModules.BindsModule.class,
          RecommendsViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SeeAllContentViewModel_HiltModules.BindsModule.class,
          SelectSeasonViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TvShowsViewModel_HiltModules.BindsModule.class,
          VerifyViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }

  @Component(
      modules = {
          SingletonModule.class,
          SingletonBindings.class,
          ApplicationContextModule.class,
          DispatchersModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          OkHttpModule.class,
          PrefsModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
