/*
 * Static helpers that forward single calls to platform APIs for media metrics, window insets,
 * outcome callbacks and package checksums. Most of them set one field on a track change event
 * builder. The builder is only changed, so the caller still calls build once every field is set.
 * The inset helpers read the top rounded corners. The receiver helpers deliver a result or an
 * error. The checksum helper starts a checksum request for a package with fixed options.
 */
package app.credentials;

import android.content.pm.PackageManager;
import android.media.metrics.TrackChangeEvent;
import android.os.OutcomeReceiver;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import com.google.android.gms.internal.pal.zzgo;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class TrackEventBuilders {
  public static void clearTrackState(TrackChangeEvent.Builder builder) {
    // Track state 0 is the platform's off state; the enabled helper below sets 1, the on state.
    builder.setTrackState(0);
  }

  public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
    builder.setContainerMimeType(mimeType);
  }

  public static void setCodecName(TrackChangeEvent.Builder builder, String codecName) {
    builder.setCodecName(codecName);
  }

  public static void setSampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
    builder.setSampleMimeType(mimeType);
  }

  public static void setBitrate(TrackChangeEvent.Builder builder, int bitrate) {
    builder.setBitrate(bitrate);
  }

  public static void setHeight(TrackChangeEvent.Builder builder, int height) {
    builder.setHeight(height);
  }

  public static void setWidth(TrackChangeEvent.Builder builder, int width) {
    builder.setWidth(width);
  }

  public static void setChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
    builder.setChannelCount(channelCount);
  }

  public static void setTrackStateEnabled(TrackChangeEvent.Builder builder) {
    builder.setTrackState(1);
  }

  public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
    // The reason code is passed through unchanged, so it should be one of the platform's track
    // change reason constants.
    builder.setTrackChangeReason(reason);
  }

  public static RoundedCorner getTopLeftCorner(WindowInsets insets) {
    // The platform returns null when the display has no rounded corner at that position, so
    // callers must handle a missing corner.
    return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
  }

  public static RoundedCorner getTopRightCorner(WindowInsets insets) {
    return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
  }

  public static void notifyResult(OutcomeReceiver receiver, Object result) {
    // The receiver is a raw type, so the result is passed without any check against its declared
    // result type.
    receiver.onResult(result);
  }

  public static void notifyError(OutcomeReceiver receiver, Throwable error) {
    // Like notifyResult, this calls the receiver directly on the current thread.
    receiver.onError(error);
  }

  public static void requestChecksums(
      PackageManager manager,
      String packageName,
      ArrayList certs,
      zzgo listener)
      throws PackageManager.NameNotFoundException, CertificateEncodingException {
    // Split packages are excluded (false), the literal 8 goes in as the required checksums mask,
    // and the certificate list is passed on unchanged. Results arrive later through the listener,
    // and an unknown package raises NameNotFoundException.
    manager.requestChecksums(
        packageName, false, 8, certs, listener);
  }
}
