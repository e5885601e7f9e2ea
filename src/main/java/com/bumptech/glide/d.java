/*
 * Bundles small adapters for media, focus, Glide lifecycle and Play services callers in one object
 * with no fields. Media sources are read from AssetFileDescriptor slices, and focus search walks a
 * SparseArrayCompat by position. The chunk iterator is empty from the start. Every executor method
 * routes to zac.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import androidx.collection.SparseArrayCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.FocusStrategy;
import androidx.datastore.preferences.protobuf.q_2;
import androidx.media3.common.OverlaySettings;
import androidx.media3.common.VideoCompositorSettings;
import androidx.media3.common.util.Size;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zam;
import com.google.android.gms.internal.fido.zzdz;
import com.google.android.gms.internal.pal.zzapu;
import com.google.android.gms.internal.pal.zzatb;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import video.MediaSourceInitializer;

import overlay.DefaultOverlaySettings;

import checks.ArgumentChecks;

/**
 * Implements several unrelated interfaces with fixed, mostly empty behaviour.
 */
public class d
    implements FocusStrategy.CollectionAdapter,
    q_2,
    VideoCompositorSettings,
    MediaChunkIterator,
    MediaSourceInitializer,
    Lifecycle,
    RequestManagerTreeNode,
    zzatb,
    Continuation,
    zam,
    zzdz,
    zzapu {

  public d(Context context) {
    // Only this constructor does work: it hands the context to ContextInitializer.initialize.
    startup.ContextInitializer.initialize(context);
  }

  public d(ArgumentChecks argumentChecks) {}
  public d(c_2 c) {}
  public d(Object o) {}

  @Override
  public byte[] a(byte[] frameData, int nalStartIndex, int length) {
    // Copies length bytes from nalStartIndex into a new array; for a 10-byte frame, start 4 and
    // length 3 give bytes 4 to 6. A range past the end makes arraycopy throw
    // IndexOutOfBoundsException.
    byte[] nalData = new byte[length];
    System.arraycopy(frameData, nalStartIndex, nalData, 0, length);
    return nalData;
  }

  @Override
  public void addListener(LifecycleListener listener) {
    // The listener is started at once and not stored, so removeListener has nothing to undo.
    listener.onStart();
  }

  @Override
  public void removeListener(LifecycleListener listener) {
    // no-op
  }

  @Override
  public void e(MediaExtractor extractor, Object dataSource) throws IOException {
    // dataSource must be an AssetFileDescriptor or the cast throws; the start offset and length
    // limit reading to the asset's slice of the file.
    AssetFileDescriptor afd = (AssetFileDescriptor) dataSource;
    extractor.setDataSource(
        afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
  }

  @Override
  public Object get(Object collection, int index) {
    // index is a position in the sparse array, not a key, matching size below.
    return ((SparseArrayCompat<AccessibilityNodeInfoCompat>) collection).valueAt(index);
  }

  @Override
  public long getChunkEndTimeUs() {
    // isEnded is true and next returns false, so there is never a current chunk and the chunk
    // accessors throw.
    throw new NoSuchElementException();
  }

  @Override
  public long getChunkStartTimeUs() {
    throw new NoSuchElementException();
  }

  @Override
  public DataSpec getDataSpec() {
    throw new NoSuchElementException();
  }

  @Override
  public Set getDescendants() {
    return Collections.emptySet();
  }

  @Override
  public Size getOutputSize(List inputSizes) {
    // Takes the first input's size, so inputs 1920x1080 and 640x480 give 1920x1080; an empty list
    // throws IndexOutOfBoundsException.
    return (Size) inputSizes.get(0);
  }

  @Override
  public OverlaySettings getOverlaySettings(int inputIndex, long presentationTimeUs) {
    return new DefaultOverlaySettings();
  }

  @Override
  public void h(MediaMetadataRetriever retriever, Object dataSource) {
    AssetFileDescriptor afd = (AssetFileDescriptor) dataSource;
    retriever.setDataSource(
        afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
  }

  @Override
  public boolean isEnded() {
    return true;
  }

  @Override
  public boolean next() {
    return false;
  }

  @Override
  public void reset() {}

  @Override
  public int size(Object collection) {
    return ((SparseArrayCompat<AccessibilityNodeInfoCompat>) collection).size();
  }

  @Override
  public Object then(Task task) throws ApiException {
    // The task result must be a Boolean: true completes with null, false fails with an
    // ApiException.
    if (((Boolean) task.getResult()).booleanValue()) {
      return null;
    }
    throw new ApiException(new Status(13, "listener already unregistered"));
  }

  @Override
  public ExecutorService zaa(ThreadFactory threadFactory, int priority) {
    int threadCount = 1;
    return zac(threadCount, threadFactory, 1);
  }

  @Override
  public ExecutorService zab(int poolSize, int priority) {
    int defaultPriority = 2;
    // Always four threads from the default factory, whatever poolSize is passed.
    return zac(4, Executors.defaultThreadFactory(), defaultPriority);
  }

  @Override
  public ExecutorService zac(int poolSize, ThreadFactory threadFactory, int priority) {
    // Core and maximum sizes match and the queue is unbounded, so extra tasks wait rather than
    // adding threads; a poolSize of zero or less makes the constructor throw.
    ThreadPoolExecutor threadPoolExecutor =
        new ThreadPoolExecutor(
            poolSize,
            poolSize,
            60L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue(),
            threadFactory);
    // Lets core threads end after 60 idle seconds, so an unused pool holds no threads.
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    // Wrapped so callers cannot cast back to ThreadPoolExecutor and resize it.
    return Executors.unconfigurableExecutorService(threadPoolExecutor);
  }
}
