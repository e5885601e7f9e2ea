/*
 * Binds the popup_languages layout, whose root is itself the ListView. bind therefore does no
 * child lookups: it casts the root and stores the same object in both rootView and languagesList.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradarex.android.R;

public final class PopupLanguagesBinding implements ViewBinding {
  @NonNull
  public final ListView rootView;

  @NonNull
  public final ListView languagesList;

  public PopupLanguagesBinding(@NonNull ListView rootView, @NonNull ListView languagesList) {
    this.rootView = rootView;
    this.languagesList = languagesList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLanguagesBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check gives a clear message instead of
    // a failure later on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root view itself, so languagesList and rootView are the same object. The
    // cast throws ClassCastException if the root is not a ListView.
    ListView languagesList = (ListView) rootView;

    return new PopupLanguagesBinding((ListView) rootView, languagesList);
  }
}
