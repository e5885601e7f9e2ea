/*
 * Binds the views of the fragment_profile_tv layout to typed fields for a profile form, with name,
 * surname and birthday inputs plus four gender choices. Either inflate overload inflates the
 * layout and passes its root to bind. bind finds each required child by ID in a fixed order and
 * builds the binding only if all are present. Otherwise it throws with the resource name of the
 * first one missing. After construction the object only holds references.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;

/**
 * Immutable holder with one final field per required view plus the root.
 */
public final class FragmentProfileTvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView birthdayTitle;

  @NonNull
  public final EditText editBirthday;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editSurname;

  @NonNull
  public final FrameLayout femaleGender;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final TextView genderTitle;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final ImageView leftOverlay;

  @NonNull
  public final FrameLayout maleGender;

  @NonNull
  public final TextView maleText;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final FrameLayout otherGender;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final FrameLayout ratherNotSay;

  @NonNull
  public final TextView ratherNotSayText;

  @NonNull
  public final FrameLayout saveButton;

  @NonNull
  public final FrameLayout settingsText;

  @NonNull
  public final TextView surnameTitle;

  /**
   * Assigns the references without checks; bind is what ensures each one came from the layout.
   */
  public FragmentProfileTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView birthdayTitle, @NonNull EditText editBirthday, @NonNull EditText editName,
      @NonNull EditText editSurname, @NonNull FrameLayout femaleGender,
      @NonNull TextView femaleText, @NonNull TextView genderTitle, @NonNull ImageView headerLogo,
      @NonNull ImageView leftOverlay, @NonNull FrameLayout maleGender, @NonNull TextView maleText,
      @NonNull TextView nameTitle, @NonNull FrameLayout otherGender, @NonNull TextView otherText,
      @NonNull FrameLayout ratherNotSay, @NonNull TextView ratherNotSayText,
      @NonNull FrameLayout saveButton, @NonNull FrameLayout settingsText,
      @NonNull TextView surnameTitle) {
    this.rootView = rootView;
    this.birthdayTitle = birthdayTitle;
    this.editBirthday = editBirthday;
    this.editName = editName;
    this.editSurname = editSurname;
    this.femaleGender = femaleGender;
    this.femaleText = femaleText;
    this.genderTitle = genderTitle;
    this.headerLogo = headerLogo;
    this.leftOverlay = leftOverlay;
    this.maleGender = maleGender;
    this.maleText = maleText;
    this.nameTitle = nameTitle;
    this.otherGender = otherGender;
    this.otherText = otherText;
    this.ratherNotSay = ratherNotSay;
    this.ratherNotSayText = ratherNotSayText;
    this.saveButton = saveButton;
    this.settingsText = settingsText;
    this.surnameTitle = surnameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to shape LayoutParams, with attach set to false.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_profile_tv, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileTvBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the throw after the block can name the first missing view.
    int id;
    // A break from any check jumps past the return to the throw below.
    missingId: {
      // Children of rootView are searched in this order and the first null ends the block. For
      // example, if maleGender is missing, id stays R.ViewIds.maleGender and the later lookups
      // never run.
      id = R.ViewIds.birthdayTitle;
      TextView birthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTitle == null) {
        break missingId;
      }

      id = R.ViewIds.editBirthday;
      EditText editBirthday = ViewBindings.findChildViewById(rootView, id);
      if (editBirthday == null) {
        break missingId;
      }

      id = R.ViewIds.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.ViewIds.editSurname;
      EditText editSurname = ViewBindings.findChildViewById(rootView, id);
      if (editSurname == null) {
        break missingId;
      }

      id = R.ViewIds.femaleGender;
      FrameLayout femaleGender = ViewBindings.findChildViewById(rootView, id);
      if (femaleGender == null) {
        break missingId;
      }

      id = R.ViewIds.femaleText;
      TextView femaleText = ViewBindings.findChildViewById(rootView, id);
      if (femaleText == null) {
        break missingId;
      }

      id = R.ViewIds.genderTitle;
      TextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.ViewIds.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.ViewIds.leftOverlay;
      ImageView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.maleGender;
      FrameLayout maleGender = ViewBindings.findChildViewById(rootView, id);
      if (maleGender == null) {
        break missingId;
      }

      id = R.ViewIds.maleText;
      TextView maleText = ViewBindings.findChildViewById(rootView, id);
      if (maleText == null) {
        break missingId;
      }

      id = R.ViewIds.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.ViewIds.otherGender;
      FrameLayout otherGender = ViewBindings.findChildViewById(rootView, id);
      if (otherGender == null) {
        break missingId;
      }

      id = R.ViewIds.otherText;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.ViewIds.ratherNotSay;
      FrameLayout ratherNotSay = ViewBindings.findChildViewById(rootView, id);
      if (ratherNotSay == null) {
        break missingId;
      }

      id = R.ViewIds.ratherNotSayText;
      TextView ratherNotSayText = ViewBindings.findChildViewById(rootView, id);
      if (ratherNotSayText == null) {
        break missingId;
      }

      id = R.ViewIds.saveButton;
      FrameLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.ViewIds.settingsText;
      FrameLayout settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      id = R.ViewIds.surnameTitle;
      TextView surnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (surnameTitle == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The cast throws ClassCastException when the
      // layout's root is not a ConstraintLayout.
      return new FragmentProfileTvBinding((ConstraintLayout) rootView, birthdayTitle, editBirthday,
          editName, editSurname, femaleGender, femaleText, genderTitle, headerLogo, leftOverlay,
          maleGender, maleText, nameTitle, otherGender, otherText, ratherNotSay, ratherNotSayText,
          saveButton, settingsText, surnameTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing ID. It throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps every @NonNull field of a returned binding filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
