/*
 * Static helpers for credential provider slices, image decoding and bottom app bar styling, each
 * forwarding to a single platform call. The hint checks report whether a slice item carries one
 * fixed hint key for an action, authentication action or remote entry. The spec factories build
 * slice specs with fixed type names and revisions. The builder helpers append an action or text to
 * a slice builder with a null subtype. The remaining helpers pick a decoder allocator or make a
 * bar's outline shadow colors transparent.
 */
package app.credentials;

import android.app.PendingIntent;
import android.app.slice.Slice;
import android.app.slice.SliceItem;
import android.app.slice.SliceSpec;
import android.graphics.Color;
import android.graphics.ImageDecoder;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.List;

public abstract class SliceHints {
  public static boolean isActionSubtext(SliceItem item) {
    // Each hint check is an exact string match on the key, so the constant must match the key used
    // when the slice item was built.
    return item.hasHint("androidx.credentials.provider.action.HINT_ACTION_SUBTEXT");
  }

  public static boolean isAuthActionPendingIntent(SliceItem item) {
    return item.hasHint(
        "androidx.credentials.provider.authenticationAction.SLICE_HINT_PENDING_INTENT");
  }

  public static boolean isAuthActionTitle(SliceItem item) {
    return item.hasHint(
        "androidx.credentials.provider.authenticationAction.SLICE_HINT_TITLE");
  }

  public static boolean isActionPendingIntent(SliceItem item) {
    return item.hasHint("androidx.credentials.provider.action.SLICE_HINT_PENDING_INTENT");
  }

  public static void useHardwareAllocator(ImageDecoder decoder) {
    // The hardware allocator yields hardware bitmaps; the software variant below yields bitmaps
    // whose pixels stay in ordinary memory.
    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
  }

  public static void useSoftwareAllocator(ImageDecoder decoder) {
    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
  }

  public static void clearAmbientShadowColor(BottomAppBar bar) {
    // A transparent color hides the ambient outline shadow while leaving elevation unchanged.
    bar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
  }

  public static void clearSpotShadowColor(BottomAppBar bar) {
    bar.setOutlineSpotShadowColor(Color.TRANSPARENT);
  }

  public static SliceSpec createAuthenticationSpec() {
    // Authentication action specs use revision 0, while remote entry specs below use revision 1.
    return new SliceSpec("AuthenticationAction", 0);
  }

  public static SliceSpec createRemoteEntrySpec() {
    return new SliceSpec("RemoteEntry", 1);
  }

  public static Slice.Builder addAction(
      Slice.Builder builder, PendingIntent pendingIntent, Slice slice) {
    // The subtype is passed as null, and the builder is returned so calls can be chained.
    return builder.addAction(pendingIntent, slice, null);
  }

  public static void addText(Slice.Builder builder, CharSequence text, List list) {
    // The list is passed as the item's hints.
    builder.addText(text, null, list);
  }

  public static boolean isRemoteEntryPendingIntent(SliceItem item) {
    return item.hasHint("androidx.credentials.provider.remoteEntry.SLICE_HINT_PENDING_INTENT");
  }

}
