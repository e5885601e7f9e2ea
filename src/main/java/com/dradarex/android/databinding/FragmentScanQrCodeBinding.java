/*
 * Holds typed references to the root ConstraintLayout of the fragment_scan_qr_code layout and
 * eight of its children: four ImageViews, a Group, a ProgressBar, a FrameLayout and a
 * CodeScannerView. The inflate methods build the view tree from the layout resource and hand its
 * root to bind. bind checks each child in turn and either constructs the binding or throws naming
 * the first ID not found.
 */
package com.dradarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.dradarex.android.R;

public final class FragmentScanQrCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group holds no children of its own; changing its visibility applies to the
   * views it references in the layout.
   */
  @NonNull
  public final Group arcsGroup;

  @NonNull
  public final ImageView leftBottomArc;

  @NonNull
  public final ImageView leftTopArc;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ImageView rightBottomArc;

  @NonNull
  public final ImageView rightTopArc;

  @NonNull
  public final FrameLayout scanQrCodeText;

  /**
   * Only the reference is stored here; nothing in this class configures or starts the scanner.
   */
  @NonNull
  public final CodeScannerView scannerView;

  public FragmentScanQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group arcsGroup, @NonNull ImageView leftBottomArc, @NonNull ImageView leftTopArc,
      @NonNull ProgressBar progressView, @NonNull ImageView rightBottomArc,
      @NonNull ImageView rightTopArc, @NonNull FrameLayout scanQrCodeText,
      @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.arcsGroup = arcsGroup;
    this.leftBottomArc = leftBottomArc;
    this.leftTopArc = leftTopArc;
    this.progressView = progressView;
    this.rightBottomArc = rightBottomArc;
    this.rightTopArc = rightTopArc;
    this.scanQrCodeText = scanQrCodeText;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind casts to
    // ConstraintLayout; attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrCodeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so the ID reported by the
    // throw below is the first one that could not be found.
    missingId: {
      id = R.id.arcsGroup;
      // findChildViewById returns a generic type, so if the view under this ID is not a Group, the
      // implicit cast on assignment throws ClassCastException instead of taking the missing-view
      // path; the same holds for every lookup below.
      Group arcsGroup = ViewBindings.findChildViewById(rootView, id);
      if (arcsGroup == null) {
        break missingId;
      }

      id = R.id.leftBottomArc;
      ImageView leftBottomArc = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomArc == null) {
        break missingId;
      }

      id = R.id.leftTopArc;
      ImageView leftTopArc = ViewBindings.findChildViewById(rootView, id);
      if (leftTopArc == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rightBottomArc;
      ImageView rightBottomArc = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomArc == null) {
        break missingId;
      }

      id = R.id.rightTopArc;
      ImageView rightTopArc = ViewBindings.findChildViewById(rootView, id);
      if (rightTopArc == null) {
        break missingId;
      }

      id = R.id.scanQrCodeText;
      FrameLayout scanQrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeText == null) {
        break missingId;
      }

      id = R.id.scannerView;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      return new FragmentScanQrCodeBinding((ConstraintLayout) rootView, arcsGroup, leftBottomArc,
          leftTopArc, progressView, rightBottomArc, rightTopArc, scanQrCodeText, scannerView);
    }
    // Resolving the name turns the numeric ID into a readable package:type/entry string, so a
    // missing scannerView is reported with a name ending in id/scannerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
