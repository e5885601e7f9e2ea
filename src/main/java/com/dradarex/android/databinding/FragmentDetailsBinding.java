/*
 * Wraps the 27 views of the fragment_details layout, plus its root, in one object with a typed,
 * final reference to each, so callers can reach them without repeated lookups. inflate builds the
 * tree from the layout and hands its root to bind, and callers that already have a tree can call
 * bind directly. bind resolves each child by id in the order the fields are declared. It either
 * returns a complete binding or throws NullPointerException naming the first id it could not find,
 * so no field is ever null. After construction the object only holds these references and never
 * changes them.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;
import com.dradarex.android.ui.details.NonScrollingTextView;

public final class FragmentDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the inflated root to ConstraintLayout, so
   * a layout with another root class fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ageRating;

  @NonNull
  public final FrameLayout backBtn;

  /**
   * Typed as plain View, so whatever view class carries this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final FrameLayout bottomInfoContainer;

  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final FrameLayout cast;

  @NonNull
  public final LinearLayout countryLayout;

  /**
   * Uses the project's NonScrollingTextView class, so the view under this id must be of that class
   * or a subclass.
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
  public final RecyclerView episodesList;

  @NonNull
  public final LinearLayout genresLayout;

  @NonNull
  public final NonScrollingTextView genresText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout languagesLayout;

  @NonNull
  public final NonScrollingTextView languagesText;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView recommendedList;

  /**
   * A NestedScrollView found inside the root by its own id, separate from rootView; the two refer
   * to different views.
   */
  @NonNull
  public final NestedScrollView rootDetailsView;

  @NonNull
  public final RecyclerView seasonsTabsList;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final NonScrollingTextView tagsText;

  @NonNull
  public final FrameLayout topGradient;

  @NonNull
  public final FrameLayout topInfoContainer;

  @NonNull
  public final FrameLayout youMayAlsoLike;

  /**
   * Only assigns references and performs no checks. Eight parameters are FrameLayout, five are
   * LinearLayout, five are NonScrollingTextView and three are RecyclerView, so arguments passed
   * out of order would compile yet bind the wrong views; bind passes them in declaration order.
   */
  public FragmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ageRating, @NonNull FrameLayout backBtn, @NonNull View bgView,
      @NonNull FrameLayout bottomInfoContainer, @NonNull ImageView bottomOverlay,
      @NonNull FrameLayout cast, @NonNull LinearLayout countryLayout,
      @NonNull NonScrollingTextView countryText, @NonNull LinearLayout creatorLayout,
      @NonNull NonScrollingTextView creatorText, @NonNull FrameLayout crew,
      @NonNull RecyclerView episodesList, @NonNull LinearLayout genresLayout,
      @NonNull NonScrollingTextView genresText, @NonNull ImageView imageView,
      @NonNull TextView infoText, @NonNull LinearLayout languagesLayout,
      @NonNull NonScrollingTextView languagesText, @NonNull ProgressBar progressView,
      @NonNull RecyclerView recommendedList, @NonNull NestedScrollView rootDetailsView,
      @NonNull RecyclerView seasonsTabsList, @NonNull LinearLayout tagsLayout,
      @NonNull NonScrollingTextView tagsText, @NonNull FrameLayout topGradient,
      @NonNull FrameLayout topInfoContainer, @NonNull FrameLayout youMayAlsoLike) {
    this.rootView = rootView;
    this.ageRating = ageRating;
    this.backBtn = backBtn;
    this.bgView = bgView;
    this.bottomInfoContainer = bottomInfoContainer;
    this.bottomOverlay = bottomOverlay;
    this.cast = cast;
    this.countryLayout = countryLayout;
    this.countryText = countryText;
    this.creatorLayout = creatorLayout;
    this.creatorText = creatorText;
    this.crew = crew;
    this.episodesList = episodesList;
    this.genresLayout = genresLayout;
    this.genresText = genresText;
    this.imageView = imageView;
    this.infoText = infoText;
    this.languagesLayout = languagesLayout;
    this.languagesText = languagesText;
    this.progressView = progressView;
    this.recommendedList = recommendedList;
    this.rootDetailsView = rootDetailsView;
    this.seasonsTabsList = seasonsTabsList;
    this.tagsLayout = tagsLayout;
    this.tagsText = tagsText;
    this.topGradient = topGradient;
    this.topInfoContainer = topInfoContainer;
    this.youMayAlsoLike = youMayAlsoLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even without attachment, so the inflater can resolve the root's layout
    // parameters against it; attachment is off so the call returns the layout's root itself rather
    // than the parent, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here;
    // attaching happens before bind, so a missing child still throws, but only after the root has
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes this call throw instead of returning.
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that finds nothing breaks out of this labeled block, skipping the return so control
    // reaches the throw with id still holding the failed lookup's id.
    missingId: {
      id = R.ViewIds.ageRating;
      // findChildViewById searches below rootView, through its children and their descendants, not
      // rootView itself, and returns null when no view has the id.
      FrameLayout ageRating = ViewBindings.findChildViewById(rootView, id);
      if (ageRating == null) {
        break missingId;
      }

      id = R.ViewIds.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.ViewIds.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.ViewIds.bottomInfoContainer;
      FrameLayout bottomInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.bottomOverlay;
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.cast;
      FrameLayout cast = ViewBindings.findChildViewById(rootView, id);
      if (cast == null) {
        break missingId;
      }

      id = R.ViewIds.countryLayout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.ViewIds.countryText;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this id raises ClassCastException here rather than the
      // missing-view exception.
      NonScrollingTextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.ViewIds.creatorLayout;
      LinearLayout creatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (creatorLayout == null) {
        break missingId;
      }

      id = R.ViewIds.creatorText;
      NonScrollingTextView creatorText = ViewBindings.findChildViewById(rootView, id);
      if (creatorText == null) {
        break missingId;
      }

      id = R.ViewIds.crew;
      FrameLayout crew = ViewBindings.findChildViewById(rootView, id);
      if (crew == null) {
        break missingId;
      }

      id = R.ViewIds.episodesList;
      RecyclerView episodesList = ViewBindings.findChildViewById(rootView, id);
      if (episodesList == null) {
        break missingId;
      }

      id = R.ViewIds.genresLayout;
      LinearLayout genresLayout = ViewBindings.findChildViewById(rootView, id);
      if (genresLayout == null) {
        break missingId;
      }

      id = R.ViewIds.genresText;
      NonScrollingTextView genresText = ViewBindings.findChildViewById(rootView, id);
      if (genresText == null) {
        break missingId;
      }

      id = R.ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.ViewIds.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.ViewIds.languagesLayout;
      LinearLayout languagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (languagesLayout == null) {
        break missingId;
      }

      id = R.ViewIds.languagesText;
      NonScrollingTextView languagesText = ViewBindings.findChildViewById(rootView, id);
      if (languagesText == null) {
        break missingId;
      }

      id = R.ViewIds.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.ViewIds.recommendedList;
      RecyclerView recommendedList = ViewBindings.findChildViewById(rootView, id);
      if (recommendedList == null) {
        break missingId;
      }

      id = R.ViewIds.rootDetailsView;
      // Found among rootView's descendants like the others; if the layout's root itself carried
      // this id it would not be matched, and the lookup would report it missing.
      NestedScrollView rootDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (rootDetailsView == null) {
        break missingId;
      }

      id = R.ViewIds.seasonsTabsList;
      RecyclerView seasonsTabsList = ViewBindings.findChildViewById(rootView, id);
      if (seasonsTabsList == null) {
        break missingId;
      }

      id = R.ViewIds.tagsLayout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tagsText;
      NonScrollingTextView tagsText = ViewBindings.findChildViewById(rootView, id);
      if (tagsText == null) {
        break missingId;
      }

      id = R.ViewIds.topGradient;
      FrameLayout topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      id = R.ViewIds.topInfoContainer;
      FrameLayout topInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (topInfoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.youMayAlsoLike;
      FrameLayout youMayAlsoLike = ViewBindings.findChildViewById(rootView, id);
      if (youMayAlsoLike == null) {
        break missingId;
      }

      // Reached only after all 27 lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new FragmentDetailsBinding((ConstraintLayout) rootView, ageRating, backBtn, bgView,
          bottomInfoContainer, bottomOverlay, cast, countryLayout, countryText, creatorLayout,
          creatorText, crew, episodesList, genresLayout, genresText, imageView, infoText,
          languagesLayout, languagesText, progressView, recommendedList, rootDetailsView,
          seasonsTabsList, tagsLayout, tagsText, topGradient, topInfoContainer, youMayAlsoLike);
    }
    // id holds the first lookup that failed; for example, if topGradient and youMayAlsoLike were
    // both absent, the walk stops at topGradient, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as the unchecked NullPointerException rather than returning null, so callers need no
    // null check but must catch this exception if a layout may lack a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
