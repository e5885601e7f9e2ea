/*
 * Binds the movie_info_dialog layout, rooted in a ConstraintLayout, to sixteen child views: a
 * close image, a NestedScrollView, four FrameLayout containers, and five LinearLayout sections
 * each paired with a NonScrollingTextView for country, creator, genres, languages and tags.
 * inflate creates the tree and bind resolves every child by id, so a binding built that way has no
 * null fields. The fields are public and final, so callers read them directly and the binding
 * always points at the tree it was built from.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;
import com.dradarex.android.ui.details.NonScrollingTextView;

public final class MovieInfoDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ageRating;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout cast;

  @NonNull
  public final LinearLayout countryLayout;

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
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final NonScrollingTextView tagsText;

  @NonNull
  public final FrameLayout topInfoContainer;

  /**
   * Assigns the root and sixteen views in the order given, without checks; the argument order must
   * match the field list, since many parameters share a type and a swap would still compile.
   */
  public MovieInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ageRating, @NonNull ImageView btnClose, @NonNull FrameLayout cast,
      @NonNull LinearLayout countryLayout, @NonNull NonScrollingTextView countryText,
      @NonNull LinearLayout creatorLayout, @NonNull NonScrollingTextView creatorText,
      @NonNull FrameLayout crew, @NonNull LinearLayout genresLayout,
      @NonNull NonScrollingTextView genresText, @NonNull LinearLayout languagesLayout,
      @NonNull NonScrollingTextView languagesText, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout tagsLayout, @NonNull NonScrollingTextView tagsText,
      @NonNull FrameLayout topInfoContainer) {
    this.rootView = rootView;
    this.ageRating = ageRating;
    this.btnClose = btnClose;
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
    this.scrollView = scrollView;
    this.tagsLayout = tagsLayout;
    this.tagsText = tagsText;
    this.topInfoContainer = topInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller decides where getRoot is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can shape the root's layout params; attaching is left
    // to the step below so the returned view is the dialog root, not the parent.
    View root = inflater.inflate(R.layout.movie_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieInfoDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Sixteen lookups in field order, each setting id first: if scrollView were absent, id would
    // hold R.ViewIds.scrollView at the break, and tagsLayout, tagsText and topInfoContainer would
    // not be looked for.
    missingId: {
      id = R.ViewIds.ageRating;
      FrameLayout ageRating = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ageRating == null) {
        break missingId;
      }

      id = R.ViewIds.btnClose;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.cast;
      FrameLayout cast = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cast == null) {
        break missingId;
      }

      id = R.ViewIds.countryLayout;
      LinearLayout countryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.ViewIds.countryText;
      // The lookup returns a plain View, so this cast to the custom NonScrollingTextView fails
      // with ClassCastException if the id names a view of another class.
      NonScrollingTextView countryText = (NonScrollingTextView) ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.ViewIds.creatorLayout;
      LinearLayout creatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (creatorLayout == null) {
        break missingId;
      }

      id = R.ViewIds.creatorText;
      NonScrollingTextView creatorText = (NonScrollingTextView) ViewBindings.findChildViewById(rootView, id);
      if (creatorText == null) {
        break missingId;
      }

      id = R.ViewIds.crew;
      FrameLayout crew = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (crew == null) {
        break missingId;
      }

      id = R.ViewIds.genresLayout;
      LinearLayout genresLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (genresLayout == null) {
        break missingId;
      }

      id = R.ViewIds.genresText;
      NonScrollingTextView genresText = (NonScrollingTextView) ViewBindings.findChildViewById(rootView, id);
      if (genresText == null) {
        break missingId;
      }

      id = R.ViewIds.languagesLayout;
      LinearLayout languagesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (languagesLayout == null) {
        break missingId;
      }

      id = R.ViewIds.languagesText;
      NonScrollingTextView languagesText = (NonScrollingTextView) ViewBindings.findChildViewById(rootView, id);
      if (languagesText == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      // scrollView is found by searching below rootView, so it may sit at any depth beneath the
      // root; the same holds for each child here.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.tagsLayout;
      LinearLayout tagsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tagsText;
      NonScrollingTextView tagsText = (NonScrollingTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagsText == null) {
        break missingId;
      }

      id = R.ViewIds.topInfoContainer;
      FrameLayout topInfoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topInfoContainer == null) {
        break missingId;
      }

      // Only reached after all sixteen views were found; rootView is cast last, so a wrong root
      // type shows up only once every child is present.
      return new MovieInfoDialogBinding((ConstraintLayout) rootView, ageRating, btnClose, cast,
          countryLayout, countryText, creatorLayout, creatorText, crew, genresLayout, genresText,
          languagesLayout, languagesText, scrollView, tagsLayout, tagsText, topInfoContainer);
    }
    // id holds the first id whose lookup returned null; its resource name is appended to the fixed
    // prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
