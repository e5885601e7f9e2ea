/*
 * Binds the views of the fragment_profile layout to typed, non-null fields so the code that shows
 * the profile screen can reach them without its own lookups. Callers use either inflate overload,
 * which inflates the layout and hands the root to bind, or call bind directly on a view that
 * already holds this layout. bind finds each required child by ID in a fixed order. It throws as
 * soon as one is absent, so a binding object only exists when every field is filled. The instance
 * only holds references and does no work of its own after construction.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

/**
 * Immutable holder: every field is final and set once in the constructor, so a binding always
 * reflects the view tree it was built from.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final FrameLayout birthTitle;

  @NonNull
  public final ImageView bottomOverlay;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final View delimiter;

  @NonNull
  public final EditText editBirthDate;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editGender;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final FrameLayout emptyErrorMessage;

  @NonNull
  public final ImageView errorLine;

  @NonNull
  public final ImageView errorLine2;

  @NonNull
  public final ImageView errorLine3;

  @NonNull
  public final FrameLayout firstNameTitle;

  @NonNull
  public final FrameLayout genderTitle;

  @NonNull
  public final FrameLayout gradient;

  @NonNull
  public final Group header;

  @NonNull
  public final FrameLayout invalidFormatMessage;

  @NonNull
  public final FrameLayout invalidTimePeriodMessage;

  @NonNull
  public final FrameLayout invalidYearsMessage;

  @NonNull
  public final FrameLayout lastNameTitle;

  @NonNull
  public final ImageView leftOverlay;

  @NonNull
  public final FrameLayout lengthErrorMessage;

  @NonNull
  public final FrameLayout lengthErrorMessage2;

  @NonNull
  public final ImageView logo;

  /**
   * parentView is the same ConstraintLayout object as rootView, because bind casts the root view
   * itself into both.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final FrameLayout profileIcon;

  @NonNull
  public final FrameLayout profileSetting;

  @NonNull
  public final FrameLayout saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView topOverlay;

  @NonNull
  public final FrameLayout upContainer;

  /**
   * Stores the references only and checks nothing; bind is the path that guarantees each argument
   * was found in the layout.
   */
  public FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView bgImage, @NonNull FrameLayout birthTitle,
      @NonNull ImageView bottomOverlay, @NonNull ImageView clearSearch, @NonNull View delimiter,
      @NonNull EditText editBirthDate, @NonNull EditText editFirstName,
      @NonNull EditText editGender, @NonNull EditText editLastName,
      @NonNull FrameLayout emptyErrorMessage, @NonNull ImageView errorLine,
      @NonNull ImageView errorLine2, @NonNull ImageView errorLine3,
      @NonNull FrameLayout firstNameTitle, @NonNull FrameLayout genderTitle,
      @NonNull FrameLayout gradient, @NonNull Group header,
      @NonNull FrameLayout invalidFormatMessage,
      @NonNull FrameLayout invalidTimePeriodMessage,
      @NonNull FrameLayout invalidYearsMessage, @NonNull FrameLayout lastNameTitle,
      @NonNull ImageView leftOverlay, @NonNull FrameLayout lengthErrorMessage,
      @NonNull FrameLayout lengthErrorMessage2, @NonNull ImageView logo,
      @NonNull ConstraintLayout parentView, @NonNull FrameLayout profileIcon,
      @NonNull FrameLayout profileSetting, @NonNull FrameLayout saveButton,
      @NonNull ScrollView scrollView, @NonNull ImageView topOverlay,
      @NonNull FrameLayout upContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bgImage = bgImage;
    this.birthTitle = birthTitle;
    this.bottomOverlay = bottomOverlay;
    this.clearSearch = clearSearch;
    this.delimiter = delimiter;
    this.editBirthDate = editBirthDate;
    this.editFirstName = editFirstName;
    this.editGender = editGender;
    this.editLastName = editLastName;
    this.emptyErrorMessage = emptyErrorMessage;
    this.errorLine = errorLine;
    this.errorLine2 = errorLine2;
    this.errorLine3 = errorLine3;
    this.firstNameTitle = firstNameTitle;
    this.genderTitle = genderTitle;
    this.gradient = gradient;
    this.header = header;
    this.invalidFormatMessage = invalidFormatMessage;
    this.invalidTimePeriodMessage = invalidTimePeriodMessage;
    this.invalidYearsMessage = invalidYearsMessage;
    this.lastNameTitle = lastNameTitle;
    this.leftOverlay = leftOverlay;
    this.lengthErrorMessage = lengthErrorMessage;
    this.lengthErrorMessage2 = lengthErrorMessage2;
    this.logo = logo;
    this.parentView = parentView;
    this.profileIcon = profileIcon;
    this.profileSetting = profileSetting;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.topOverlay = topOverlay;
    this.upContainer = upContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build LayoutParams that
    // fit the parent without adding the view; adding happens just below, and only on request.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from the lookups in bind reaches the caller, after the view may already have
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it names the view that was missing.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and falling through
    // to the throw with id still set.
    missingId: {
      // Lookups search the children of rootView and run in this fixed order, and the first miss
      // stops the rest. For example, if editGender is absent, the views before it are found and
      // then dropped, and id is left as R.ViewIds.editGender.
      id = R.ViewIds.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.ViewIds.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.ViewIds.birthTitle;
      FrameLayout birthTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthTitle == null) {
        break missingId;
      }

      id = R.ViewIds.bottomOverlay;
      ImageView bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.clearSearch;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.ViewIds.delimiter;
      // Typed as plain View, so any view class with this ID satisfies the lookup.
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.ViewIds.editBirthDate;
      EditText editBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (editBirthDate == null) {
        break missingId;
      }

      id = R.ViewIds.editFirstName;
      EditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.ViewIds.editGender;
      EditText editGender = ViewBindings.findChildViewById(rootView, id);
      if (editGender == null) {
        break missingId;
      }

      id = R.ViewIds.editLastName;
      EditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.ViewIds.emptyErrorMessage;
      FrameLayout emptyErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorMessage == null) {
        break missingId;
      }

      id = R.ViewIds.errorLine;
      ImageView errorLine = ViewBindings.findChildViewById(rootView, id);
      if (errorLine == null) {
        break missingId;
      }

      id = R.ViewIds.errorLine2;
      ImageView errorLine2 = ViewBindings.findChildViewById(rootView, id);
      if (errorLine2 == null) {
        break missingId;
      }

      id = R.ViewIds.errorLine3;
      ImageView errorLine3 = ViewBindings.findChildViewById(rootView, id);
      if (errorLine3 == null) {
        break missingId;
      }

      id = R.ViewIds.firstNameTitle;
      FrameLayout firstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTitle == null) {
        break missingId;
      }

      id = R.ViewIds.genderTitle;
      FrameLayout genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.ViewIds.gradient;
      FrameLayout gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.ViewIds.header;
      // Group is a ConstraintLayout helper that is itself a view, so it is found and required like
      // the others.
      Group header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.ViewIds.invalidFormatMessage;
      FrameLayout invalidFormatMessage = ViewBindings.findChildViewById(rootView, id);
      if (invalidFormatMessage == null) {
        break missingId;
      }

      id = R.ViewIds.invalidTimePeriodMessage;
      FrameLayout invalidTimePeriodMessage = ViewBindings.findChildViewById(rootView, id);
      if (invalidTimePeriodMessage == null) {
        break missingId;
      }

      id = R.ViewIds.invalidYearsMessage;
      FrameLayout invalidYearsMessage = ViewBindings.findChildViewById(rootView, id);
      if (invalidYearsMessage == null) {
        break missingId;
      }

      id = R.ViewIds.lastNameTitle;
      FrameLayout lastNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTitle == null) {
        break missingId;
      }

      id = R.ViewIds.leftOverlay;
      ImageView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.lengthErrorMessage;
      FrameLayout lengthErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (lengthErrorMessage == null) {
        break missingId;
      }

      id = R.ViewIds.lengthErrorMessage2;
      FrameLayout lengthErrorMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (lengthErrorMessage2 == null) {
        break missingId;
      }

      id = R.ViewIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Not a lookup: the root is cast, which throws ClassCastException if the layout's root is
      // not a ConstraintLayout. No ID check applies here.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.ViewIds.profileIcon;
      FrameLayout profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.ViewIds.profileSetting;
      FrameLayout profileSetting = ViewBindings.findChildViewById(rootView, id);
      if (profileSetting == null) {
        break missingId;
      }

      id = R.ViewIds.saveButton;
      FrameLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.topOverlay;
      ImageView topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.upContainer;
      FrameLayout upContainer = ViewBindings.findChildViewById(rootView, id);
      if (upContainer == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null. The root is passed twice, as rootView
      // and through parentView.
      return new FragmentProfileBinding((ConstraintLayout) rootView, backButton, bgImage,
          birthTitle, bottomOverlay, clearSearch, delimiter, editBirthDate, editFirstName,
          editGender, editLastName, emptyErrorMessage, errorLine, errorLine2, errorLine3,
          firstNameTitle, genderTitle, gradient, header, invalidFormatMessage,
          invalidTimePeriodMessage, invalidYearsMessage, lastNameTitle, leftOverlay,
          lengthErrorMessage, lengthErrorMessage2, logo, parentView, profileIcon, profileSetting,
          saveButton, scrollView, topOverlay, upContainer);
    }
    // Only reached through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message, and it throws Resources.NotFoundException if the ID
    // is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a partly filled binding, keeps the @NonNull promise on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
