/*
 * Holds typed references to the views of the movie-info layout so callers can reach them without
 * repeated lookups. The static inflate methods build the view tree from
 * R.layout.fragment_movie_info and pass its root to bind. bind finds each required child by id,
 * stops at the first one that is absent, and then either builds the binding or throws with the
 * missing view's resource name. The constructor only stores what bind found, and every field is
 * final, so a binding is a fixed snapshot of one inflated tree. getRoot returns the same root that
 * bind received.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;
import com.dradarex.android.ui.details.NonScrollingTextView;

/**
 * Implements ViewBinding so generic code can ask any binding for its root view through getRoot.
 */
public final class FragmentMovieInfoBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; every other field is a view found beneath
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ageRating;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final FrameLayout backGrad;

  @NonNull
  public final ImageView bottomScrollGrad;

  @NonNull
  public final FrameLayout cast;

  @NonNull
  public final LinearLayout countryLayout;

  /**
   * One of five NonScrollingTextView fields, each paired with a LinearLayout field of the same
   * prefix, such as countryLayout here; bind requires both members of every pair.
   */
  @NonNull
  public final NonScrollingTextView countryText;

  @NonNull
  public final LinearLayout creatorLayout;

  @NonNull
  public final NonScrollingTextView creatorText;

  @NonNull
  public final FrameLayout crew;

  @NonNull
  public final LinearLayout genresLayout;

  @NonNull
  public final NonScrollingTextView genresText;

  @NonNull
  public final LinearLayout languagesLayout;

  @NonNull
  public final NonScrollingTextView languagesText;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final FrameLayout remoteLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final NonScrollingTextView tagsText;

  @NonNull
  public final FrameLayout topInfoContainer;

  @NonNull
  public final ImageView topScrollGrad;

  @NonNull
  public final FrameLayout topTvInfoContainer;

  @NonNull
  public final ScrollView tvScrollView;

  /**
   * Does no lookup or checking of its own; the non-null contract rests on callers, and bind
   * reaches this only after every lookup has succeeded.
   */
  public FragmentMovieInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ageRating, @NonNull FrameLayout backBtn, @NonNull FrameLayout backGrad,
      @NonNull ImageView bottomScrollGrad, @NonNull FrameLayout cast,
      @NonNull LinearLayout countryLayout, @NonNull NonScrollingTextView countryText,
      @NonNull LinearLayout creatorLayout, @NonNull NonScrollingTextView creatorText,
      @NonNull FrameLayout crew, @NonNull LinearLayout genresLayout,
      @NonNull NonScrollingTextView genresText, @NonNull LinearLayout languagesLayout,
      @NonNull NonScrollingTextView languagesText, @NonNull ProgressBar progressView,
      @NonNull FrameLayout remoteLayout, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout tagsLayout, @NonNull NonScrollingTextView tagsText,
      @NonNull FrameLayout topInfoContainer, @NonNull ImageView topScrollGrad,
      @NonNull FrameLayout topTvInfoContainer, @NonNull ScrollView tvScrollView) {
    this.rootView = rootView;
    this.ageRating = ageRating;
    this.backBtn = backBtn;
    this.backGrad = backGrad;
    this.bottomScrollGrad = bottomScrollGrad;
    this.cast = cast;
    this.countryLayout = countryLayout;
    this.countryText = countryText;
    this.creatorLayout = creatorLayout;
    this.creatorText = creatorText;
    this.crew = crew;
    this.genresLayout = genresLayout;
    this.genresText = genresText;
    this.languagesLayout = languagesLayout;
    this.languagesText = languagesText;
    this.progressView = progressView;
    this.remoteLayout = remoteLayout;
    this.scrollView = scrollView;
    this.tagsLayout = tagsLayout;
    this.tagsText = tagsText;
    this.topInfoContainer = topInfoContainer;
    this.topScrollGrad = topScrollGrad;
    this.topTvInfoContainer = topTvInfoContainer;
    this.tvScrollView = tvScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root rather than searching again, so it is the same object bind was
    // given.
    return rootView;
  }

  @NonNull
  public static FragmentMovieInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned View is
    // the layout's own root rather than parent; bind needs that root to cast it and search below
    // it.
    View root = inflater.inflate(R.layout.fragment_movie_info, parent, false);
    // When attaching, the root is added to parent by hand after inflation, which places it as
    // parent's last child while keeping the root in hand.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw if the inflated layout lacks any required id, and by then the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMovieInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // The labeled block gives one exit for every failed lookup: each break jumps past the
    // constructor call to the error path. id is assigned before each lookup, so after a break it
    // holds the id that was not found. For example, if ageRating and backBtn are found but
    // backGrad is not, id ends as R.id.backGrad.
    missingId: {
      id = R.id.ageRating;
      // findChildViewById searches the views beneath rootView, and the FrameLayout type comes from
      // the assignment. A view with this id but of another class would therefore raise
      // ClassCastException here instead of yielding null.
      FrameLayout ageRating = ViewBindings.findChildViewById(rootView, id);
      if (ageRating == null) {
        break missingId;
      }

      id = R.id.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backGrad;
      FrameLayout backGrad = ViewBindings.findChildViewById(rootView, id);
      if (backGrad == null) {
        break missingId;
      }

      id = R.id.bottomScrollGrad;
      ImageView bottomScrollGrad = ViewBindings.findChildViewById(rootView, id);
      if (bottomScrollGrad == null) {
        break missingId;
      }

      id = R.id.cast;
      FrameLayout cast = ViewBindings.findChildViewById(rootView, id);
      if (cast == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.countryText;
      NonScrollingTextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.creatorLayout;
      LinearLayout creatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (creatorLayout == null) {
        break missingId;
      }

      id = R.id.creatorText;
      NonScrollingTextView creatorText = ViewBindings.findChildViewById(rootView, id);
      if (creatorText == null) {
        break missingId;
      }

      id = R.id.crew;
      FrameLayout crew = ViewBindings.findChildViewById(rootView, id);
      if (crew == null) {
        break missingId;
      }

      id = R.id.genresLayout;
      LinearLayout genresLayout = ViewBindings.findChildViewById(rootView, id);
      if (genresLayout == null) {
        break missingId;
      }

      id = R.id.genresText;
      NonScrollingTextView genresText = ViewBindings.findChildViewById(rootView, id);
      if (genresText == null) {
        break missingId;
      }

      id = R.id.languagesLayout;
      LinearLayout languagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (languagesLayout == null) {
        break missingId;
      }

      id = R.id.languagesText;
      NonScrollingTextView languagesText = ViewBindings.findChildViewById(rootView, id);
      if (languagesText == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.remoteLayout;
      FrameLayout remoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (remoteLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tagsText;
      NonScrollingTextView tagsText = ViewBindings.findChildViewById(rootView, id);
      if (tagsText == null) {
        break missingId;
      }

      id = R.id.topInfoContainer;
      FrameLayout topInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (topInfoContainer == null) {
        break missingId;
      }

      id = R.id.topScrollGrad;
      ImageView topScrollGrad = ViewBindings.findChildViewById(rootView, id);
      if (topScrollGrad == null) {
        break missingId;
      }

      id = R.id.topTvInfoContainer;
      FrameLayout topTvInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (topTvInfoContainer == null) {
        break missingId;
      }

      id = R.id.tvScrollView;
      // Last lookup; reaching the next statement means all twenty-three children were found.
      ScrollView tvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root class fails
      // here with ClassCastException, after all child lookups have passed.
      return new FragmentMovieInfoBinding((ConstraintLayout) rootView, ageRating, backBtn, backGrad,
          bottomScrollGrad, cast, countryLayout, countryText, creatorLayout, creatorText, crew,
          genresLayout, genresText, languagesLayout, languagesText, progressView, remoteLayout,
          scrollView, tagsLayout, tagsText, topInfoContainer, topScrollGrad, topTvInfoContainer,
          tvScrollView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message names the view, for example ending in id/backGrad.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers either get a complete
    // binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
