/*
 * Wraps the languages screen layout in an object that holds typed references to its views, so
 * callers reach each view through a field instead of repeated lookups. The two inflate methods
 * build the view tree from R.layout.fragment_languages and pass it to bind. bind looks up every
 * required child by id in a fixed order, wraps the header child in its own ViewHeaderBinding, and
 * only then calls the constructor. If any child is missing, bind throws instead of returning a
 * partly filled object, so every field of a returned instance is set.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;
import com.dradarex.android.ui.base.CustomScrollView;

public final class FragmentLanguagesBinding implements ViewBinding {
  /**
   * Root of the hierarchy, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final View blackout;

  @NonNull
  public final LinearLayout categoriesStack;

  @NonNull
  public final FrameLayout chooseLanguageDropdown;

  /**
   * Holds a nested binding rather than a View: bind finds the header child and passes it to
   * ViewHeaderBinding.bind.
   */
  @NonNull
  public final ViewHeaderBinding header;

  @NonNull
  public final TextView languageDropdown;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final FrameLayout selectedLanguage;

  @NonNull
  public final FrameLayout tabs;

  @NonNull
  public final FrameLayout textContainer;

  @NonNull
  public final CustomScrollView tvScrollView;

  /**
   * Stores the references as given, with no lookup or check; bind is the path that confirms every
   * view exists before calling this.
   */
  public FragmentLanguagesBinding(@NonNull ConstraintLayout rootView, @NonNull View blackout,
      @NonNull LinearLayout categoriesStack, @NonNull FrameLayout chooseLanguageDropdown,
      @NonNull ViewHeaderBinding header, @NonNull TextView languageDropdown,
      @NonNull RecyclerView list, @NonNull ProgressBar progressView,
      @NonNull FrameLayout selectedLanguage, @NonNull FrameLayout tabs,
      @NonNull FrameLayout textContainer, @NonNull CustomScrollView tvScrollView) {
    this.rootView = rootView;
    this.blackout = blackout;
    this.categoriesStack = categoriesStack;
    this.chooseLanguageDropdown = chooseLanguageDropdown;
    this.header = header;
    this.languageDropdown = languageDropdown;
    this.list = list;
    this.progressView = progressView;
    this.selectedLanguage = selectedLanguage;
    this.tabs = tabs;
    this.textContainer = textContainer;
    this.tvScrollView = tvScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToParent is false here, so the inflater can use the parent
    // for layout params while attaching happens below; when attachToParent is true the parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguagesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Labeled block: lookups run in field order, and any null breaks out past the return to the
    // error path below.
    missingId: {
      id = R.ViewIds.blackout;
      View blackout = ViewBindings.findChildViewById(rootView, id);
      if (blackout == null) {
        break missingId;
      }

      id = R.ViewIds.categoriesStack;
      LinearLayout categoriesStack = ViewBindings.findChildViewById(rootView, id);
      if (categoriesStack == null) {
        break missingId;
      }

      id = R.ViewIds.chooseLanguageDropdown;
      FrameLayout chooseLanguageDropdown = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageDropdown == null) {
        break missingId;
      }

      id = R.ViewIds.header;
      // The header is found as a plain View and wrapped afterwards, so a missing header stops
      // before ViewHeaderBinding.bind is ever called.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewHeaderBinding headerBinding = ViewHeaderBinding.bind(header);

      id = R.ViewIds.languageDropdown;
      TextView languageDropdown = ViewBindings.findChildViewById(rootView, id);
      if (languageDropdown == null) {
        break missingId;
      }

      id = R.ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.ViewIds.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.ViewIds.selectedLanguage;
      FrameLayout selectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguage == null) {
        break missingId;
      }

      id = R.ViewIds.tabs;
      FrameLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.ViewIds.textContainer;
      FrameLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.ViewIds.tvScrollView;
      CustomScrollView tvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollView == null) {
        break missingId;
      }

      return new FragmentLanguagesBinding((ConstraintLayout) rootView, blackout, categoriesStack,
          chooseLanguageDropdown, headerBinding, languageDropdown, list, progressView,
          selectedLanguage, tabs, textContainer, tvScrollView);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, so the message
    // names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
