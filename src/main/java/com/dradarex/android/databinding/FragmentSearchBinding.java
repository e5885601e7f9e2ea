/*
 * Wraps the inflated search screen layout in an object that holds a typed, final reference to each
 * of its required child views, so callers read fields instead of repeating id lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each child by id,
 * builds the nested header binding, and hands everything to the constructor. It either returns a
 * fully populated instance or throws on the first id it cannot find, so no partially filled
 * binding ever exists.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;
import com.dradarex.android.ui.base.CustomScrollView;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the supplied view to this class, so a layout whose root
   * is anything else fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView alsoMayLikeText;

  @NonNull
  public final View bottomDelimiter;

  @NonNull
  public final LinearLayout categoriesStack;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final FrameLayout gradient;

  /**
   * Held as the header's own binding rather than a raw view, so the header's children are reached
   * through this object's fields.
   */
  @NonNull
  public final ViewHeaderBinding header;

  @NonNull
  public final ImageView iconSearch;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
   * whole set is shown or hidden in one call.
   */
  @NonNull
  public final Group lastSearchesGroup;

  @NonNull
  public final LinearLayout lastSearchesStack;

  @NonNull
  public final TextView noResultsText;

  @NonNull
  public final TextView noSearchResults;

  @NonNull
  public final LinearLayout noSearchResultsTv;

  @NonNull
  public final Group noSearchResultsViewsMobile;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView publishersText;

  @NonNull
  public final TextView recentSearches;

  @NonNull
  public final RecyclerView recommendedList;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final EditText searchEditTv;

  @NonNull
  public final Group searchForViews;

  @NonNull
  public final TextView searchMessage;

  @NonNull
  public final ImageView searchViewIcon;

  /**
   * Stores the arguments without checking them. Only bind guarantees each view was actually found,
   * so direct callers must supply non-null views in this exact parameter order.
   */
  public FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alsoMayLikeText, @NonNull View bottomDelimiter,
      @NonNull LinearLayout categoriesStack, @NonNull ImageView clearSearch,
      @NonNull FrameLayout gradient, @NonNull ViewHeaderBinding header,
      @NonNull ImageView iconSearch, @NonNull Group lastSearchesGroup,
      @NonNull LinearLayout lastSearchesStack, @NonNull TextView noResultsText,
      @NonNull TextView noSearchResults, @NonNull LinearLayout noSearchResultsTv,
      @NonNull Group noSearchResultsViewsMobile, @NonNull ProgressBar progressView,
      @NonNull TextView publishersText, @NonNull TextView recentSearches,
      @NonNull RecyclerView recommendedList, @NonNull CustomScrollView scrollView,
      @NonNull EditText searchEdit, @NonNull EditText searchEditTv, @NonNull Group searchForViews,
      @NonNull TextView searchMessage, @NonNull ImageView searchViewIcon) {
    this.rootView = rootView;
    this.alsoMayLikeText = alsoMayLikeText;
    this.bottomDelimiter = bottomDelimiter;
    this.categoriesStack = categoriesStack;
    this.clearSearch = clearSearch;
    this.gradient = gradient;
    this.header = header;
    this.iconSearch = iconSearch;
    this.lastSearchesGroup = lastSearchesGroup;
    this.lastSearchesStack = lastSearchesStack;
    this.noResultsText = noResultsText;
    this.noSearchResults = noSearchResults;
    this.noSearchResultsTv = noSearchResultsTv;
    this.noSearchResultsViewsMobile = noSearchResultsViewsMobile;
    this.progressView = progressView;
    this.publishersText = publishersText;
    this.recentSearches = recentSearches;
    this.recommendedList = recommendedList;
    this.scrollView = scrollView;
    this.searchEdit = searchEdit;
    this.searchEditTv = searchEditTv;
    this.searchForViews = searchForViews;
    this.searchMessage = searchMessage;
    this.searchViewIcon = searchViewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params generated against a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Parent is still passed so the root receives layout params matching that container.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id that failed, which the error
    // message reports.
    int id;
    // Labeled block: any failed lookup breaks out, skipping the constructor call and falling
    // through to the throw below.
    missingId: {
      id = R.ViewIds.alsoMayLikeText;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has this id.
      TextView alsoMayLikeText = ViewBindings.findChildViewById(rootView, id);
      if (alsoMayLikeText == null) {
        break missingId;
      }

      id = R.ViewIds.bottomDelimiter;
      View bottomDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (bottomDelimiter == null) {
        break missingId;
      }

      id = R.ViewIds.categoriesStack;
      // The lookup's generic result is cast to the declared type at assignment, so a view with
      // this id but a different class throws ClassCastException here rather than breaking.
      LinearLayout categoriesStack = ViewBindings.findChildViewById(rootView, id);
      if (categoriesStack == null) {
        break missingId;
      }

      id = R.ViewIds.clearSearch;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.ViewIds.gradient;
      FrameLayout gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included header is bound by its own binding class before iconSearch and the later ids
      // are checked, so its lookups run first.
      ViewHeaderBinding headerBinding = ViewHeaderBinding.bind(header);

      id = R.ViewIds.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.ViewIds.lastSearchesGroup;
      Group lastSearchesGroup = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchesGroup == null) {
        break missingId;
      }

      id = R.ViewIds.lastSearchesStack;
      LinearLayout lastSearchesStack = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchesStack == null) {
        break missingId;
      }

      id = R.ViewIds.noResultsText;
      TextView noResultsText = ViewBindings.findChildViewById(rootView, id);
      if (noResultsText == null) {
        break missingId;
      }

      id = R.ViewIds.noSearchResults;
      TextView noSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResults == null) {
        break missingId;
      }

      id = R.ViewIds.noSearchResultsTv;
      LinearLayout noSearchResultsTv = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsTv == null) {
        break missingId;
      }

      id = R.ViewIds.noSearchResultsViewsMobile;
      Group noSearchResultsViewsMobile = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsViewsMobile == null) {
        break missingId;
      }

      id = R.ViewIds.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.ViewIds.publishersText;
      TextView publishersText = ViewBindings.findChildViewById(rootView, id);
      if (publishersText == null) {
        break missingId;
      }

      id = R.ViewIds.recentSearches;
      TextView recentSearches = ViewBindings.findChildViewById(rootView, id);
      if (recentSearches == null) {
        break missingId;
      }

      id = R.ViewIds.recommendedList;
      RecyclerView recommendedList = ViewBindings.findChildViewById(rootView, id);
      if (recommendedList == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.ViewIds.searchEditTv;
      EditText searchEditTv = ViewBindings.findChildViewById(rootView, id);
      if (searchEditTv == null) {
        break missingId;
      }

      id = R.ViewIds.searchForViews;
      Group searchForViews = ViewBindings.findChildViewById(rootView, id);
      if (searchForViews == null) {
        break missingId;
      }

      id = R.ViewIds.searchMessage;
      TextView searchMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchMessage == null) {
        break missingId;
      }

      id = R.ViewIds.searchViewIcon;
      ImageView searchViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchViewIcon == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded.
      return new FragmentSearchBinding((ConstraintLayout) rootView, alsoMayLikeText,
          bottomDelimiter, categoriesStack, clearSearch, gradient, headerBinding, iconSearch,
          lastSearchesGroup, lastSearchesStack, noResultsText, noSearchResults, noSearchResultsTv,
          noSearchResultsViewsMobile, progressView, publishersText, recentSearches, recommendedList,
          scrollView, searchEdit, searchEditTv, searchForViews, searchMessage, searchViewIcon);
    }
    // Converts the numeric id to its resource name for the message. For example, if clearSearch
    // and gradient were both absent, lookups run in the order above and stop at clearSearch, so
    // only clearSearch is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
