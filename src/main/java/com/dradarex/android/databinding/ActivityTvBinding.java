/*
 * Gives typed access to the 31 named views of the activity_tv layout plus its root. Creation runs
 * one way: inflate loads the layout detached and optionally adds it to a parent. bind then looks
 * each view up by ID in a fixed order and either passes all of them to the constructor or throws
 * with the resource name of the first missing one. The resulting object only holds references; it
 * keeps no other state and changes nothing on the views.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

public final class ActivityTvBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind, cast to ConstraintLayout; getRoot returns
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView exploreText;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final ImageView languagesIcon;

  @NonNull
  public final TextView languagesText;

  /**
   * liveGroup, tvShowsGroup and verticalNavBar are the only LinearLayout fields, so
   * layout-specific calls on them need no cast.
   */
  @NonNull
  public final LinearLayout liveGroup;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final ImageView moviesIcon;

  @NonNull
  public final TextView moviesText;

  @NonNull
  public final ImageView myListIcon;

  @NonNull
  public final TextView myListText;

  /**
   * The name comes from the ID nav_host_fragment2 with the underscore removed and the next letter
   * upper-cased; this is the only FragmentContainerView here.
   */
  @NonNull
  public final FragmentContainerView navHostFragment2;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView settingsText;

  @NonNull
  public final LinearLayout tvShowsGroup;

  @NonNull
  public final ImageView tvShowsIcon;

  @NonNull
  public final TextView tvShowsText;

  @NonNull
  public final ImageView vEmptyUserLogo;

  /**
   * The seven vIndicator fields and verticalNavBarGradient are typed plain View, so anything
   * beyond View methods needs a cast at the call site.
   */
  @NonNull
  public final View vIndicatorHome;

  @NonNull
  public final View vIndicatorLanguages;

  @NonNull
  public final View vIndicatorLive;

  @NonNull
  public final View vIndicatorMovies;

  @NonNull
  public final View vIndicatorMyList;

  @NonNull
  public final View vIndicatorSearch;

  @NonNull
  public final View vIndicatorTvShows;

  @NonNull
  public final ImageView vLogo;

  @NonNull
  public final ImageView vLogoMin;

  /**
   * vUserLogo is a TextView while vEmptyUserLogo is an ImageView. If the layout changes either
   * view's class, the field, the constructor parameter and the local in bind all have to change
   * with it.
   */
  @NonNull
  public final TextView vUserLogo;

  @NonNull
  public final LinearLayout verticalNavBar;

  @NonNull
  public final View verticalNavBarGradient;

  /**
   * All 32 arguments are positional, and many share a type: eight View, ten ImageView, nine
   * TextView and three LinearLayout. Swapping two of the same type still compiles and silently
   * binds the wrong views, so keep this list, the assignments and the call in bind in the same
   * order.
   */
  public ActivityTvBinding(@NonNull ConstraintLayout rootView, @NonNull TextView exploreText,
      @NonNull ImageView homeIcon, @NonNull TextView homeText, @NonNull ImageView languagesIcon,
      @NonNull TextView languagesText, @NonNull LinearLayout liveGroup, @NonNull ImageView liveIcon,
      @NonNull TextView liveText, @NonNull ImageView moviesIcon, @NonNull TextView moviesText,
      @NonNull ImageView myListIcon, @NonNull TextView myListText,
      @NonNull FragmentContainerView navHostFragment2, @NonNull ImageView searchIcon,
      @NonNull TextView settingsText, @NonNull LinearLayout tvShowsGroup,
      @NonNull ImageView tvShowsIcon, @NonNull TextView tvShowsText,
      @NonNull ImageView vEmptyUserLogo, @NonNull View vIndicatorHome,
      @NonNull View vIndicatorLanguages, @NonNull View vIndicatorLive,
      @NonNull View vIndicatorMovies, @NonNull View vIndicatorMyList, @NonNull View vIndicatorSearch,
      @NonNull View vIndicatorTvShows, @NonNull ImageView vLogo, @NonNull ImageView vLogoMin,
      @NonNull TextView vUserLogo, @NonNull LinearLayout verticalNavBar,
      @NonNull View verticalNavBarGradient) {
    this.rootView = rootView;
    this.exploreText = exploreText;
    this.homeIcon = homeIcon;
    this.homeText = homeText;
    this.languagesIcon = languagesIcon;
    this.languagesText = languagesText;
    this.liveGroup = liveGroup;
    this.liveIcon = liveIcon;
    this.liveText = liveText;
    this.moviesIcon = moviesIcon;
    this.moviesText = moviesText;
    this.myListIcon = myListIcon;
    this.myListText = myListText;
    this.navHostFragment2 = navHostFragment2;
    this.searchIcon = searchIcon;
    this.settingsText = settingsText;
    this.tvShowsGroup = tvShowsGroup;
    this.tvShowsIcon = tvShowsIcon;
    this.tvShowsText = tvShowsText;
    this.vEmptyUserLogo = vEmptyUserLogo;
    this.vIndicatorHome = vIndicatorHome;
    this.vIndicatorLanguages = vIndicatorLanguages;
    this.vIndicatorLive = vIndicatorLive;
    this.vIndicatorMovies = vIndicatorMovies;
    this.vIndicatorMyList = vIndicatorMyList;
    this.vIndicatorSearch = vIndicatorSearch;
    this.vIndicatorTvShows = vIndicatorTvShows;
    this.vLogo = vLogo;
    this.vLogoMin = vLogoMin;
    this.vUserLogo = vUserLogo;
    this.verticalNavBar = verticalNavBar;
    this.verticalNavBarGradient = verticalNavBarGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout rather than plain View, so callers get the root's layout methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityTvBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false; the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout root rather than the
    // parent, and the explicit addView does the attaching. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are absent
      // only the earliest in this sequence is reported, e.g. exploreText before homeIcon.
      id = R.id.exploreText;
      // The lookup is generic and returns null when nothing has the ID. A view that exists under
      // the ID but has a different class fails with ClassCastException on assignment instead of
      // reaching the missing-view error.
      TextView exploreText = ViewBindings.findChildViewById(rootView, id);
      if (exploreText == null) {
        break missingId;
      }

      id = R.id.homeIcon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.homeText;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.languagesIcon;
      ImageView languagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (languagesIcon == null) {
        break missingId;
      }

      id = R.id.languagesText;
      TextView languagesText = ViewBindings.findChildViewById(rootView, id);
      if (languagesText == null) {
        break missingId;
      }

      id = R.id.liveGroup;
      LinearLayout liveGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveGroup == null) {
        break missingId;
      }

      id = R.id.liveIcon;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.liveText;
      TextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.moviesIcon;
      ImageView moviesIcon = ViewBindings.findChildViewById(rootView, id);
      if (moviesIcon == null) {
        break missingId;
      }

      id = R.id.moviesText;
      TextView moviesText = ViewBindings.findChildViewById(rootView, id);
      if (moviesText == null) {
        break missingId;
      }

      id = R.id.myListIcon;
      ImageView myListIcon = ViewBindings.findChildViewById(rootView, id);
      if (myListIcon == null) {
        break missingId;
      }

      id = R.id.myListText;
      TextView myListText = ViewBindings.findChildViewById(rootView, id);
      if (myListText == null) {
        break missingId;
      }

      // The local drops the underscore but the ID constant keeps it, so renaming the layout ID
      // means changing this constant, not the field name alone.
      id = R.id.nav_host_fragment2;
      FragmentContainerView navHostFragment2 = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment2 == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.settingsText;
      TextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      id = R.id.tvShowsGroup;
      LinearLayout tvShowsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvShowsGroup == null) {
        break missingId;
      }

      id = R.id.tvShowsIcon;
      ImageView tvShowsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvShowsIcon == null) {
        break missingId;
      }

      id = R.id.tvShowsText;
      TextView tvShowsText = ViewBindings.findChildViewById(rootView, id);
      if (tvShowsText == null) {
        break missingId;
      }

      id = R.id.vEmptyUserLogo;
      ImageView vEmptyUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyUserLogo == null) {
        break missingId;
      }

      id = R.id.vIndicatorHome;
      View vIndicatorHome = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorHome == null) {
        break missingId;
      }

      id = R.id.vIndicatorLanguages;
      View vIndicatorLanguages = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorLanguages == null) {
        break missingId;
      }

      id = R.id.vIndicatorLive;
      View vIndicatorLive = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorLive == null) {
        break missingId;
      }

      id = R.id.vIndicatorMovies;
      View vIndicatorMovies = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorMovies == null) {
        break missingId;
      }

      id = R.id.vIndicatorMyList;
      View vIndicatorMyList = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorMyList == null) {
        break missingId;
      }

      id = R.id.vIndicatorSearch;
      View vIndicatorSearch = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorSearch == null) {
        break missingId;
      }

      id = R.id.vIndicatorTvShows;
      View vIndicatorTvShows = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorTvShows == null) {
        break missingId;
      }

      // vLogo and vLogoMin are separate IDs and both are required; a layout that drops either one
      // makes bind throw.
      id = R.id.vLogo;
      ImageView vLogo = ViewBindings.findChildViewById(rootView, id);
      if (vLogo == null) {
        break missingId;
      }

      id = R.id.vLogoMin;
      ImageView vLogoMin = ViewBindings.findChildViewById(rootView, id);
      if (vLogoMin == null) {
        break missingId;
      }

      id = R.id.vUserLogo;
      TextView vUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (vUserLogo == null) {
        break missingId;
      }

      // verticalNavBar and verticalNavBarGradient are the last two checks, so they are only
      // reported missing when every earlier view was found.
      id = R.id.verticalNavBar;
      LinearLayout verticalNavBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalNavBar == null) {
        break missingId;
      }

      id = R.id.verticalNavBarGradient;
      View verticalNavBarGradient = ViewBindings.findChildViewById(rootView, id);
      if (verticalNavBarGradient == null) {
        break missingId;
      }

      // The class of rootView is only checked here, after all 31 lookups, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new ActivityTvBinding((ConstraintLayout) rootView, exploreText, homeIcon, homeText,
          languagesIcon, languagesText, liveGroup, liveIcon, liveText, moviesIcon, moviesText,
          myListIcon, myListText, navHostFragment2, searchIcon, settingsText, tvShowsGroup,
          tvShowsIcon, tvShowsText, vEmptyUserLogo, vIndicatorHome, vIndicatorLanguages,
          vIndicatorLive, vIndicatorMovies, vIndicatorMyList, vIndicatorSearch, vIndicatorTvShows,
          vLogo, vLogoMin, vUserLogo, verticalNavBar, verticalNavBarGradient);
    }
    // After a break, id holds the ID that failed, e.g. R.id.vLogoMin if only that view is absent,
    // and getResourceName turns it into the package:id/vLogoMin form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
