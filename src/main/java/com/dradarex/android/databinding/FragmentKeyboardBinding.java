/*
 * Holds typed references to the views of the R.layout.fragment_keyboard layout, so callers can
 * reach each view through a named field. The inflate overloads build the view tree from the
 * layout, and bind then resolves every required id under the root, in one fixed order. When all
 * lookups succeed, bind passes the results to the constructor, which stores them in final fields.
 * If any lookup fails, no binding is created and bind throws, naming the first id it could not
 * find. Once built, the object only hands out the views it holds: getRoot returns the root, and
 * the other views are read straight from the public fields.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarex.android.R;
import com.dradarex.android.ui.keyboard.KeyView;

/**
 * Implements ViewBinding so code that only knows that interface can still get the root view. Every
 * field is public and final, so each holds the same view for the life of the object. While the
 * binding is reachable, every view it names stays reachable too, so the holder should drop it when
 * the view tree goes away.
 */
public final class FragmentKeyboardBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is typed as ConstraintLayout because bind casts the view it
   * receives to that type. A root of any other class fails there with a ClassCastException, even
   * if every child lookup has already succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up first in bind. If it is missing, the error names this id even when many other views
   * are missing as well.
   */
  @NonNull
  public final FrameLayout capsButton;

  @NonNull
  public final ImageView capsIcon;

  @NonNull
  public final FrameLayout clearButton;

  @NonNull
  public final FrameLayout continueButton;

  @NonNull
  public final TextView continueButtonText;

  @NonNull
  public final TextView defaultTitle;

  @NonNull
  public final FrameLayout deleteSymbolButton;

  /**
   * The two EditText fields are the only views here typed as text-input widgets. Code that reads
   * their text must use these fields rather than the plain TextView ones below.
   */
  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView eye;

  /**
   * The KeyView fields, which run from key0 through others39 and also include leftSlash and
   * rightSlash, are typed as the project's own KeyView class. bind casts each view found to
   * KeyView, so a layout that declares one of these ids with another class fails at that lookup.
   */
  @NonNull
  public final KeyView key0;

  @NonNull
  public final KeyView key1;

  @NonNull
  public final KeyView key2;

  @NonNull
  public final KeyView key3;

  @NonNull
  public final KeyView key4;

  @NonNull
  public final KeyView key5;

  @NonNull
  public final KeyView key6;

  @NonNull
  public final KeyView key7;

  @NonNull
  public final KeyView key8;

  @NonNull
  public final KeyView key9;

  @NonNull
  public final KeyView keyA;

  @NonNull
  public final KeyView keyAmp;

  @NonNull
  public final KeyView keyB;

  @NonNull
  public final KeyView keyC;

  @NonNull
  public final KeyView keyD;

  @NonNull
  public final KeyView keyE;

  @NonNull
  public final KeyView keyF;

  @NonNull
  public final KeyView keyG;

  @NonNull
  public final KeyView keyH;

  @NonNull
  public final KeyView keyI;

  @NonNull
  public final KeyView keyJ;

  @NonNull
  public final KeyView keyK;

  @NonNull
  public final KeyView keyL;

  /**
   * keyLine and keyUnderLine are separate fields with separate ids. Both are KeyView, so the
   * compiler cannot catch them being swapped in a constructor call.
   */
  @NonNull
  public final KeyView keyLine;

  @NonNull
  public final KeyView keyM;

  @NonNull
  public final KeyView keyN;

  @NonNull
  public final KeyView keyO;

  @NonNull
  public final KeyView keyP;

  @NonNull
  public final KeyView keyPoint;

  @NonNull
  public final KeyView keyQ;

  @NonNull
  public final KeyView keyR;

  @NonNull
  public final KeyView keyS;

  @NonNull
  public final KeyView keyT;

  @NonNull
  public final KeyView keyU;

  @NonNull
  public final KeyView keyUnderLine;

  @NonNull
  public final KeyView keyV;

  @NonNull
  public final KeyView keyW;

  @NonNull
  public final KeyView keyX;

  @NonNull
  public final KeyView keyY;

  @NonNull
  public final KeyView keyZ;

  /**
   * language is a FrameLayout, and the text it shows sits in the separate languageText field
   * below. Updating what the user sees means writing to languageText, not to this container.
   */
  @NonNull
  public final FrameLayout language;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final KeyView leftSlash;

  /**
   * The letters and numbers fields are LinearLayout containers. They are distinct from the Group
   * fields of similar name, which are ConstraintLayout helpers rather than parents of views.
   */
  @NonNull
  public final LinearLayout letters1;

  @NonNull
  public final LinearLayout letters2;

  @NonNull
  public final LinearLayout letters3;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. Setting one of
   * these groups visible or gone therefore changes every referenced view together, without
   * touching each view field on its own.
   */
  @NonNull
  public final Group lettersGroup1;

  @NonNull
  public final Group lettersGroup2;

  @NonNull
  public final Group lettersGroup3;

  @NonNull
  public final LinearLayout numbers;

  /**
   * Like the letter groups, numbersGroup is bound separately from the numbers container. Hiding
   * one of them does not hide the other unless the layout links them.
   */
  @NonNull
  public final Group numbersGroup;

  @NonNull
  public final FrameLayout otherSymbols;

  @NonNull
  public final TextView otherSymbolsText;

  /**
   * The others fields are numbered 10 to 39. Each run of ten is followed by its own Group field,
   * others1Group, others2Group and others3Group, and that interleaved order is repeated in the
   * constructor and in bind.
   */
  @NonNull
  public final KeyView others10;

  @NonNull
  public final KeyView others11;

  @NonNull
  public final KeyView others12;

  @NonNull
  public final KeyView others13;

  @NonNull
  public final KeyView others14;

  @NonNull
  public final KeyView others15;

  @NonNull
  public final KeyView others16;

  @NonNull
  public final KeyView others17;

  @NonNull
  public final KeyView others18;

  @NonNull
  public final KeyView others19;

  /**
   * others1Group is declared after others19 and before others20. It keeps this position in the
   * constructor parameters and in bind's lookup order, so any new field must be placed
   * consistently in all three.
   */
  @NonNull
  public final Group others1Group;

  @NonNull
  public final KeyView others20;

  @NonNull
  public final KeyView others21;

  @NonNull
  public final KeyView others22;

  @NonNull
  public final KeyView others23;

  @NonNull
  public final KeyView others24;

  @NonNull
  public final KeyView others25;

  @NonNull
  public final KeyView others26;

  @NonNull
  public final KeyView others27;

  @NonNull
  public final KeyView others28;

  @NonNull
  public final KeyView others29;

  @NonNull
  public final Group others2Group;

  @NonNull
  public final KeyView others30;

  @NonNull
  public final KeyView others31;

  @NonNull
  public final KeyView others32;

  @NonNull
  public final KeyView others33;

  @NonNull
  public final KeyView others34;

  @NonNull
  public final KeyView others35;

  @NonNull
  public final KeyView others36;

  @NonNull
  public final KeyView others37;

  @NonNull
  public final KeyView others38;

  @NonNull
  public final KeyView others39;

  @NonNull
  public final Group others3Group;

  /**
   * passwordTitle and defaultTitle are both plain TextView fields. Neither is tied by this class
   * to editPassword or editEmail; any such link lives in the calling code.
   */
  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final KeyView rightSlash;

  /**
   * spaceButton is the last field and the last lookup in bind. It is reported as missing only if
   * every earlier id was found.
   */
  @NonNull
  public final FrameLayout spaceButton;

  public FragmentKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout capsButton, @NonNull ImageView capsIcon, @NonNull FrameLayout clearButton,
      @NonNull FrameLayout continueButton, @NonNull TextView continueButtonText,
      @NonNull TextView defaultTitle, @NonNull FrameLayout deleteSymbolButton,
      @NonNull EditText editEmail, @NonNull EditText editPassword, @NonNull ImageView eye,
      @NonNull KeyView key0, @NonNull KeyView key1, @NonNull KeyView key2, @NonNull KeyView key3,
      @NonNull KeyView key4, @NonNull KeyView key5, @NonNull KeyView key6, @NonNull KeyView key7,
      @NonNull KeyView key8, @NonNull KeyView key9, @NonNull KeyView keyA, @NonNull KeyView keyAmp,
      @NonNull KeyView keyB, @NonNull KeyView keyC, @NonNull KeyView keyD, @NonNull KeyView keyE,
      @NonNull KeyView keyF, @NonNull KeyView keyG, @NonNull KeyView keyH, @NonNull KeyView keyI,
      @NonNull KeyView keyJ, @NonNull KeyView keyK, @NonNull KeyView keyL,
      @NonNull KeyView keyLine, @NonNull KeyView keyM, @NonNull KeyView keyN, @NonNull KeyView keyO,
      @NonNull KeyView keyP, @NonNull KeyView keyPoint, @NonNull KeyView keyQ,
      @NonNull KeyView keyR, @NonNull KeyView keyS, @NonNull KeyView keyT, @NonNull KeyView keyU,
      @NonNull KeyView keyUnderLine, @NonNull KeyView keyV, @NonNull KeyView keyW,
      @NonNull KeyView keyX, @NonNull KeyView keyY, @NonNull KeyView keyZ,
      @NonNull FrameLayout language, @NonNull TextView languageText, @NonNull KeyView leftSlash,
      @NonNull LinearLayout letters1, @NonNull LinearLayout letters2,
      @NonNull LinearLayout letters3, @NonNull Group lettersGroup1, @NonNull Group lettersGroup2,
      @NonNull Group lettersGroup3, @NonNull LinearLayout numbers, @NonNull Group numbersGroup,
      @NonNull FrameLayout otherSymbols, @NonNull TextView otherSymbolsText,
      @NonNull KeyView others10, @NonNull KeyView others11, @NonNull KeyView others12,
      @NonNull KeyView others13, @NonNull KeyView others14, @NonNull KeyView others15,
      @NonNull KeyView others16, @NonNull KeyView others17, @NonNull KeyView others18,
      @NonNull KeyView others19, @NonNull Group others1Group, @NonNull KeyView others20,
      @NonNull KeyView others21, @NonNull KeyView others22, @NonNull KeyView others23,
      @NonNull KeyView others24, @NonNull KeyView others25, @NonNull KeyView others26,
      @NonNull KeyView others27, @NonNull KeyView others28, @NonNull KeyView others29,
      @NonNull Group others2Group, @NonNull KeyView others30, @NonNull KeyView others31,
      @NonNull KeyView others32, @NonNull KeyView others33, @NonNull KeyView others34,
      @NonNull KeyView others35, @NonNull KeyView others36, @NonNull KeyView others37,
      @NonNull KeyView others38, @NonNull KeyView others39, @NonNull Group others3Group,
      @NonNull TextView passwordTitle, @NonNull KeyView rightSlash,
      @NonNull FrameLayout spaceButton) {
    // Plain field assignments in declaration order. Since every field is final, each must be
    // assigned exactly once here, or the class does not compile.
    this.rootView = rootView;
    this.capsButton = capsButton;
    this.capsIcon = capsIcon;
    this.clearButton = clearButton;
    this.continueButton = continueButton;
    this.continueButtonText = continueButtonText;
    this.defaultTitle = defaultTitle;
    this.deleteSymbolButton = deleteSymbolButton;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.eye = eye;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyA = keyA;
    this.keyAmp = keyAmp;
    this.keyB = keyB;
    this.keyC = keyC;
    this.keyD = keyD;
    this.keyE = keyE;
    this.keyF = keyF;
    this.keyG = keyG;
    this.keyH = keyH;
    this.keyI = keyI;
    this.keyJ = keyJ;
    this.keyK = keyK;
    this.keyL = keyL;
    this.keyLine = keyLine;
    this.keyM = keyM;
    this.keyN = keyN;
    this.keyO = keyO;
    this.keyP = keyP;
    this.keyPoint = keyPoint;
    this.keyQ = keyQ;
    this.keyR = keyR;
    this.keyS = keyS;
    this.keyT = keyT;
    this.keyU = keyU;
    this.keyUnderLine = keyUnderLine;
    this.keyV = keyV;
    this.keyW = keyW;
    this.keyX = keyX;
    this.keyY = keyY;
    this.keyZ = keyZ;
    this.language = language;
    this.languageText = languageText;
    this.leftSlash = leftSlash;
    this.letters1 = letters1;
    this.letters2 = letters2;
    this.letters3 = letters3;
    this.lettersGroup1 = lettersGroup1;
    this.lettersGroup2 = lettersGroup2;
    this.lettersGroup3 = lettersGroup3;
    this.numbers = numbers;
    this.numbersGroup = numbersGroup;
    this.otherSymbols = otherSymbols;
    this.otherSymbolsText = otherSymbolsText;
    this.others10 = others10;
    this.others11 = others11;
    this.others12 = others12;
    this.others13 = others13;
    this.others14 = others14;
    this.others15 = others15;
    this.others16 = others16;
    this.others17 = others17;
    this.others18 = others18;
    this.others19 = others19;
    this.others1Group = others1Group;
    this.others20 = others20;
    this.others21 = others21;
    this.others22 = others22;
    this.others23 = others23;
    this.others24 = others24;
    this.others25 = others25;
    this.others26 = others26;
    this.others27 = others27;
    this.others28 = others28;
    this.others29 = others29;
    this.others2Group = others2Group;
    this.others30 = others30;
    this.others31 = others31;
    this.others32 = others32;
    this.others33 = others33;
    this.others34 = others34;
    this.others35 = others35;
    this.others36 = others36;
    this.others37 = others37;
    this.others38 = others38;
    this.others39 = others39;
    this.others3Group = others3Group;
    this.passwordTitle = passwordTitle;
    this.rightSlash = rightSlash;
    // spaceButton is the last assignment. After the constructor returns, every field refers to the
    // view that bind found under that field's id.
    this.spaceButton = spaceButton;
  }

  /**
   * Returns the stored root with the narrower ConstraintLayout type. That is allowed because Java
   * permits a covariant return type when overriding the ViewBinding method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a view tree not yet placed in any parent. It passes a null parent and false, so
   * the layout's root gets no layout params from a parent and is not added anywhere.
   */
  @NonNull
  public static FragmentKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. The parent may be null only when attachToParent
   * is false. With a null parent and true, the parent.addView call throws a NullPointerException.
   */
  @NonNull
  public static FragmentKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false. LayoutInflater then returns the layout's own
    // root, not the parent, which is what bind must cast to ConstraintLayout. A non-null parent
    // still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_keyboard, parent, false);
    // Attaching is done here with addView, after inflation, instead of through the inflater. This
    // keeps root pointing at the inflated view in both cases. For example, with attachToParent
    // true, root is the new ConstraintLayout and the parent gains it as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. A failed lookup therefore throws with the view already
    // added to the parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view tree, for example one inflated by a fragment.
   * It returns a new binding each time and keeps no state between calls. It either returns a fully
   * populated object or throws; it never returns a partly filled binding.
   */
  @NonNull
  public static FragmentKeyboardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search
    // and is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error code below. The id variable is declared outside the block so it still holds the id of
    // the lookup that failed.
    missingId: {
      // Each step writes id before the lookup. After a break, id is exactly the id whose lookup
      // returned null, not the last one that succeeded.
      id = R.id.capsButton;
      // findChildViewById is generic in its return type, so the cast happens at this assignment. A
      // view found under this id but of a class other than FrameLayout throws a ClassCastException
      // here instead of breaking out of the block.
      FrameLayout capsButton = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under rootView. Breaking here skips every
      // later lookup, so only the first missing id is ever reported.
      if (capsButton == null) {
        break missingId;
      }

      id = R.id.capsIcon;
      ImageView capsIcon = ViewBindings.findChildViewById(rootView, id);
      if (capsIcon == null) {
        break missingId;
      }

      id = R.id.clearButton;
      FrameLayout clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      FrameLayout continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continueButtonText;
      TextView continueButtonText = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonText == null) {
        break missingId;
      }

      id = R.id.defaultTitle;
      TextView defaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultTitle == null) {
        break missingId;
      }

      id = R.id.deleteSymbolButton;
      FrameLayout deleteSymbolButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteSymbolButton == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      // Worked case: if a layout lacks only the eye view, the lookups from capsButton through
      // editPassword succeed. Then id becomes R.id.eye, this lookup returns null, and control
      // leaves the block with id still R.id.eye. The error then names that id.
      id = R.id.eye;
      ImageView eye = ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
        break missingId;
      }

      // The key and others lookups all assign to KeyView. A layout that uses a different view
      // class for one of these ids fails at that lookup with a cast error, not with the
      // missing-view error.
      id = R.id.key0;
      KeyView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key1;
      KeyView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      KeyView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      KeyView key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      KeyView key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      KeyView key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      KeyView key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      KeyView key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      KeyView key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      KeyView key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.keyA;
      KeyView keyA = ViewBindings.findChildViewById(rootView, id);
      if (keyA == null) {
        break missingId;
      }

      id = R.id.keyAmp;
      KeyView keyAmp = ViewBindings.findChildViewById(rootView, id);
      if (keyAmp == null) {
        break missingId;
      }

      id = R.id.keyB;
      KeyView keyB = ViewBindings.findChildViewById(rootView, id);
      if (keyB == null) {
        break missingId;
      }

      id = R.id.keyC;
      KeyView keyC = ViewBindings.findChildViewById(rootView, id);
      if (keyC == null) {
        break missingId;
      }

      id = R.id.keyD;
      KeyView keyD = ViewBindings.findChildViewById(rootView, id);
      if (keyD == null) {
        break missingId;
      }

      id = R.id.keyE;
      KeyView keyE = ViewBindings.findChildViewById(rootView, id);
      if (keyE == null) {
        break missingId;
      }

      id = R.id.keyF;
      KeyView keyF = ViewBindings.findChildViewById(rootView, id);
      if (keyF == null) {
        break missingId;
      }

      id = R.id.keyG;
      KeyView keyG = ViewBindings.findChildViewById(rootView, id);
      if (keyG == null) {
        break missingId;
      }

      id = R.id.keyH;
      KeyView keyH = ViewBindings.findChildViewById(rootView, id);
      if (keyH == null) {
        break missingId;
      }

      id = R.id.keyI;
      KeyView keyI = ViewBindings.findChildViewById(rootView, id);
      if (keyI == null) {
        break missingId;
      }

      id = R.id.keyJ;
      KeyView keyJ = ViewBindings.findChildViewById(rootView, id);
      if (keyJ == null) {
        break missingId;
      }

      id = R.id.keyK;
      KeyView keyK = ViewBindings.findChildViewById(rootView, id);
      if (keyK == null) {
        break missingId;
      }

      id = R.id.keyL;
      KeyView keyL = ViewBindings.findChildViewById(rootView, id);
      if (keyL == null) {
        break missingId;
      }

      id = R.id.keyLine;
      KeyView keyLine = ViewBindings.findChildViewById(rootView, id);
      if (keyLine == null) {
        break missingId;
      }

      id = R.id.keyM;
      KeyView keyM = ViewBindings.findChildViewById(rootView, id);
      if (keyM == null) {
        break missingId;
      }

      id = R.id.keyN;
      KeyView keyN = ViewBindings.findChildViewById(rootView, id);
      if (keyN == null) {
        break missingId;
      }

      id = R.id.keyO;
      KeyView keyO = ViewBindings.findChildViewById(rootView, id);
      if (keyO == null) {
        break missingId;
      }

      id = R.id.keyP;
      KeyView keyP = ViewBindings.findChildViewById(rootView, id);
      if (keyP == null) {
        break missingId;
      }

      id = R.id.keyPoint;
      KeyView keyPoint = ViewBindings.findChildViewById(rootView, id);
      if (keyPoint == null) {
        break missingId;
      }

      id = R.id.keyQ;
      KeyView keyQ = ViewBindings.findChildViewById(rootView, id);
      if (keyQ == null) {
        break missingId;
      }

      id = R.id.keyR;
      KeyView keyR = ViewBindings.findChildViewById(rootView, id);
      if (keyR == null) {
        break missingId;
      }

      id = R.id.keyS;
      KeyView keyS = ViewBindings.findChildViewById(rootView, id);
      if (keyS == null) {
        break missingId;
      }

      id = R.id.keyT;
      KeyView keyT = ViewBindings.findChildViewById(rootView, id);
      if (keyT == null) {
        break missingId;
      }

      id = R.id.keyU;
      KeyView keyU = ViewBindings.findChildViewById(rootView, id);
      if (keyU == null) {
        break missingId;
      }

      id = R.id.keyUnderLine;
      KeyView keyUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (keyUnderLine == null) {
        break missingId;
      }

      id = R.id.keyV;
      KeyView keyV = ViewBindings.findChildViewById(rootView, id);
      if (keyV == null) {
        break missingId;
      }

      id = R.id.keyW;
      KeyView keyW = ViewBindings.findChildViewById(rootView, id);
      if (keyW == null) {
        break missingId;
      }

      id = R.id.keyX;
      KeyView keyX = ViewBindings.findChildViewById(rootView, id);
      if (keyX == null) {
        break missingId;
      }

      id = R.id.keyY;
      KeyView keyY = ViewBindings.findChildViewById(rootView, id);
      if (keyY == null) {
        break missingId;
      }

      id = R.id.keyZ;
      KeyView keyZ = ViewBindings.findChildViewById(rootView, id);
      if (keyZ == null) {
        break missingId;
      }

      id = R.id.language;
      FrameLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.languageText;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.leftSlash;
      KeyView leftSlash = ViewBindings.findChildViewById(rootView, id);
      if (leftSlash == null) {
        break missingId;
      }

      id = R.id.letters1;
      LinearLayout letters1 = ViewBindings.findChildViewById(rootView, id);
      if (letters1 == null) {
        break missingId;
      }

      id = R.id.letters2;
      LinearLayout letters2 = ViewBindings.findChildViewById(rootView, id);
      if (letters2 == null) {
        break missingId;
      }

      id = R.id.letters3;
      LinearLayout letters3 = ViewBindings.findChildViewById(rootView, id);
      if (letters3 == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper, yet it is found by id like any other view. It must
      // exist under rootView with this id, or bind fails here even though it draws nothing itself.
      id = R.id.lettersGroup1;
      Group lettersGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (lettersGroup1 == null) {
        break missingId;
      }

      id = R.id.lettersGroup2;
      Group lettersGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (lettersGroup2 == null) {
        break missingId;
      }

      id = R.id.lettersGroup3;
      Group lettersGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (lettersGroup3 == null) {
        break missingId;
      }

      id = R.id.numbers;
      LinearLayout numbers = ViewBindings.findChildViewById(rootView, id);
      if (numbers == null) {
        break missingId;
      }

      id = R.id.numbersGroup;
      Group numbersGroup = ViewBindings.findChildViewById(rootView, id);
      if (numbersGroup == null) {
        break missingId;
      }

      id = R.id.otherSymbols;
      FrameLayout otherSymbols = ViewBindings.findChildViewById(rootView, id);
      if (otherSymbols == null) {
        break missingId;
      }

      id = R.id.otherSymbolsText;
      TextView otherSymbolsText = ViewBindings.findChildViewById(rootView, id);
      if (otherSymbolsText == null) {
        break missingId;
      }

      id = R.id.others10;
      KeyView others10 = ViewBindings.findChildViewById(rootView, id);
      if (others10 == null) {
        break missingId;
      }

      id = R.id.others11;
      KeyView others11 = ViewBindings.findChildViewById(rootView, id);
      if (others11 == null) {
        break missingId;
      }

      id = R.id.others12;
      KeyView others12 = ViewBindings.findChildViewById(rootView, id);
      if (others12 == null) {
        break missingId;
      }

      id = R.id.others13;
      KeyView others13 = ViewBindings.findChildViewById(rootView, id);
      if (others13 == null) {
        break missingId;
      }

      id = R.id.others14;
      KeyView others14 = ViewBindings.findChildViewById(rootView, id);
      if (others14 == null) {
        break missingId;
      }

      id = R.id.others15;
      KeyView others15 = ViewBindings.findChildViewById(rootView, id);
      if (others15 == null) {
        break missingId;
      }

      id = R.id.others16;
      KeyView others16 = ViewBindings.findChildViewById(rootView, id);
      if (others16 == null) {
        break missingId;
      }

      id = R.id.others17;
      KeyView others17 = ViewBindings.findChildViewById(rootView, id);
      if (others17 == null) {
        break missingId;
      }

      id = R.id.others18;
      KeyView others18 = ViewBindings.findChildViewById(rootView, id);
      if (others18 == null) {
        break missingId;
      }

      id = R.id.others19;
      KeyView others19 = ViewBindings.findChildViewById(rootView, id);
      if (others19 == null) {
        break missingId;
      }

      // This lookup comes between others19 and others20, matching the field and parameter order.
      // Moving it would change which id is reported when several are missing, but not the result
      // when all are present.
      id = R.id.others1Group;
      Group others1Group = ViewBindings.findChildViewById(rootView, id);
      if (others1Group == null) {
        break missingId;
      }

      id = R.id.others20;
      KeyView others20 = ViewBindings.findChildViewById(rootView, id);
      if (others20 == null) {
        break missingId;
      }

      id = R.id.others21;
      KeyView others21 = ViewBindings.findChildViewById(rootView, id);
      if (others21 == null) {
        break missingId;
      }

      id = R.id.others22;
      KeyView others22 = ViewBindings.findChildViewById(rootView, id);
      if (others22 == null) {
        break missingId;
      }

      id = R.id.others23;
      KeyView others23 = ViewBindings.findChildViewById(rootView, id);
      if (others23 == null) {
        break missingId;
      }

      id = R.id.others24;
      KeyView others24 = ViewBindings.findChildViewById(rootView, id);
      if (others24 == null) {
        break missingId;
      }

      id = R.id.others25;
      KeyView others25 = ViewBindings.findChildViewById(rootView, id);
      if (others25 == null) {
        break missingId;
      }

      id = R.id.others26;
      KeyView others26 = ViewBindings.findChildViewById(rootView, id);
      if (others26 == null) {
        break missingId;
      }

      id = R.id.others27;
      KeyView others27 = ViewBindings.findChildViewById(rootView, id);
      if (others27 == null) {
        break missingId;
      }

      id = R.id.others28;
      KeyView others28 = ViewBindings.findChildViewById(rootView, id);
      if (others28 == null) {
        break missingId;
      }

      id = R.id.others29;
      KeyView others29 = ViewBindings.findChildViewById(rootView, id);
      if (others29 == null) {
        break missingId;
      }

      id = R.id.others2Group;
      Group others2Group = ViewBindings.findChildViewById(rootView, id);
      if (others2Group == null) {
        break missingId;
      }

      id = R.id.others30;
      KeyView others30 = ViewBindings.findChildViewById(rootView, id);
      if (others30 == null) {
        break missingId;
      }

      id = R.id.others31;
      KeyView others31 = ViewBindings.findChildViewById(rootView, id);
      if (others31 == null) {
        break missingId;
      }

      id = R.id.others32;
      KeyView others32 = ViewBindings.findChildViewById(rootView, id);
      if (others32 == null) {
        break missingId;
      }

      id = R.id.others33;
      KeyView others33 = ViewBindings.findChildViewById(rootView, id);
      if (others33 == null) {
        break missingId;
      }

      id = R.id.others34;
      KeyView others34 = ViewBindings.findChildViewById(rootView, id);
      if (others34 == null) {
        break missingId;
      }

      id = R.id.others35;
      KeyView others35 = ViewBindings.findChildViewById(rootView, id);
      if (others35 == null) {
        break missingId;
      }

      id = R.id.others36;
      KeyView others36 = ViewBindings.findChildViewById(rootView, id);
      if (others36 == null) {
        break missingId;
      }

      id = R.id.others37;
      KeyView others37 = ViewBindings.findChildViewById(rootView, id);
      if (others37 == null) {
        break missingId;
      }

      id = R.id.others38;
      KeyView others38 = ViewBindings.findChildViewById(rootView, id);
      if (others38 == null) {
        break missingId;
      }

      id = R.id.others39;
      KeyView others39 = ViewBindings.findChildViewById(rootView, id);
      if (others39 == null) {
        break missingId;
      }

      id = R.id.others3Group;
      Group others3Group = ViewBindings.findChildViewById(rootView, id);
      if (others3Group == null) {
        break missingId;
      }

      id = R.id.passwordTitle;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.rightSlash;
      KeyView rightSlash = ViewBindings.findChildViewById(rootView, id);
      if (rightSlash == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means every id has been found, and control
      // falls through to the constructor call.
      id = R.id.spaceButton;
      FrameLayout spaceButton = ViewBindings.findChildViewById(rootView, id);
      if (spaceButton == null) {
        break missingId;
      }

      // This is reached only when every lookup has succeeded, so no argument here is null. The
      // cast of rootView to ConstraintLayout happens only at this point, so a root of another
      // class fails after all child lookups have already run.
      return new FragmentKeyboardBinding((ConstraintLayout) rootView, capsButton, capsIcon,
          clearButton, continueButton, continueButtonText, defaultTitle, deleteSymbolButton,
          editEmail, editPassword, eye, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9,
          keyA, keyAmp, keyB, keyC, keyD, keyE, keyF, keyG, keyH, keyI, keyJ, keyK, keyL, keyLine,
          keyM, keyN, keyO, keyP, keyPoint, keyQ, keyR, keyS, keyT, keyU, keyUnderLine, keyV, keyW,
          keyX, keyY, keyZ, language, languageText, leftSlash, letters1, letters2, letters3,
          lettersGroup1, lettersGroup2, lettersGroup3, numbers, numbersGroup, otherSymbols,
          otherSymbolsText, others10, others11, others12, others13, others14, others15, others16,
          others17, others18, others19, others1Group, others20, others21, others22, others23,
          others24, others25, others26, others27, others28, others29, others2Group, others30,
          others31, others32, others33, others34, others35, others36, others37, others38, others39,
          others3Group, passwordTitle, rightSlash, spaceButton);
    }
    // This is reached only by a break, with id set to the failed lookup. getResourceName returns
    // the full resource name in package:type/entry form, such as a name ending in id/eye for the
    // worked case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException whose message carries the resource name. The same failure
    // applies to whichever required view was absent first, so a caller sees one error per call
    // even if several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
