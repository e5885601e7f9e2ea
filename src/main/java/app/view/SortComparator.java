/*
 * Orders many unrelated kinds of value with one Comparator, using the kind field to pick both the
 * casts and the ordering rule. Each kind expects both arguments to be of one type, so a mismatch
 * fails with ClassCastException. Several kinds compare a field or a derived number, in ascending
 * or descending order. Three kinds compare byte sequences as unsigned values and then by length.
 * Kind 6 ranks values by a wire type before comparing them by value. Two view kinds delegate to
 * compareViews, which reads the same kind field.
 */
package app.view;

import android.hardware.Camera;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.auth.zzef;
import com.google.android.gms.internal.fido.zzgx;
import com.google.android.gms.internal.pal.zzaog;
import com.google.android.gms.internal.pal.zzaol;

import java.util.Comparator;
import java.util.Map;
import java.util.NoSuchElementException;

import checks.ArgumentChecks;

import metrics.Valued;

import content.ContentListAppender;

import wire.WireTypes;

import tagging.Tagged;

import scoring.Scored;

import weighting.Weighted;

public final class SortComparator implements Comparator {
  /**
   * The field is public and mutable, and a change also alters how compareViews orders views.
   */
  public int kind;

  public SortComparator(int kind) {
    this.kind = kind;
  }

  // Any kind other than 3 falls back to kind 2.
  public SortComparator(int kind, int variant) {
    this(kind == 3 ? 3 : 2);
  }

  @Override
  public int compare(Object o1, Object o2) {
    switch (kind) {
      case 0:
        // Kind 0 sorts views by elevation, with the highest Z first.
        return compareViews((View) o1, (View) o2);

      case 1:
        {
          final Scored _itemHeapSize = (Scored) o1;
          final Scored _itemHeapDepth = (Scored) o2;
          // Ascending by score: a score of 3 against a score of 7 gives -4, so the item scored 3
          // comes first.
          return _itemHeapSize.score - _itemHeapDepth.score;
        }

      case 2:
        {
          final Camera.Size _s1HeapSize = (Camera.Size) o1;
          final Camera.Size _s2HeapDepth = (Camera.Size) o2;
          // The arguments are swapped, so larger areas sort first: 640x480 (307200) comes before
          // 320x240 (76800).
          return Integer.compare(
              _s2HeapDepth.height * _s2HeapDepth.width, _s1HeapSize.height * _s1HeapSize.width);
        }
      case 3:
        {
          final int[] _array1Uncomparable = (int[]) o1;
          final int[] _array2Uncomparable = (int[]) o2;
          final int _scanGuard =
              Integer.compare(_array2Uncomparable[1], _array1Uncomparable[1]);
          // Descending by element 1, then by element 0. For {5,2} against {3,2}, element 1 ties,
          // and comparing 3 with 5 gives -1, so {5,2} comes first.
          return _scanGuard == 0
              ? Integer.compare(_array2Uncomparable[0], _array1Uncomparable[0])
              : _scanGuard;
        }
      case 4:
        {
          final Scope s1 = (Scope) o1;
          final Scope s2 = (Scope) o2;
          // Scopes are ordered by the natural String ordering of their URIs.
          return s1.getScopeUri().compareTo(s2.getScopeUri());
        }
      case 5:
        {
          final zzef first = (zzef) o1;
          final zzef second = (zzef) o2;
          final int _lenHeapSize = first.zzd();
          final int _lenHeapDepth = second.zzd();
          int _minHeapSize = 0;
          int _minHeapDepth = 0;
          // The sequences are compared value by value, with each value masked to 0-255 so it
          // compares as unsigned. At the first difference, that result is returned.
          while (_minHeapSize < _lenHeapSize && _minHeapDepth < _lenHeapDepth) {
            if (_minHeapSize >= _lenHeapSize) {
              throw new NoSuchElementException();
            }
            final Integer y = first.a(_minHeapSize++) & 0xff;
            if (_minHeapDepth >= _lenHeapDepth) {
              throw new NoSuchElementException();
            }
            final int _diffMinHeap = y.compareTo(second.a(_minHeapDepth++) & 0xff);
            if (_diffMinHeap != 0) return _diffMinHeap;
          }
          // When one sequence is a prefix of the other, the shorter comes first: [1,2] comes
          // before [1,2,3].
          return Integer.valueOf(first.zzd()).compareTo(second.zzd());
        }
      case 6:
        {
          final int wireA = ContentListAppender.typeOf(o1);
          final int wireB = ContentListAppender.typeOf(o2);
          if (wireA == wireB) {
            // Values of the same wire type use natural ordering, with ordinals 0-3 mapped to
            // Boolean, String, Long and Double. Any other ordinal raises NullPointerException
            // through throw null.
            switch (WireTypes.ordinal(wireA)) {
              case 0:
                return ((Boolean) o1).compareTo((Boolean) o2);

              case 1:
                return ((String) o1).compareTo((String) o2);

              case 2:
                return ((Long) o1).compareTo((Long) o2);

              case 3:
                return ((Double) o1).compareTo((Double) o2);

              default:
                throw null;
            }
          }
          // Values of different types are ordered only by their wire types.
          return WireTypes.compare(wireA, wireB);
        }

      case 7:
        // Kind 7 never returns: after both argument checks it throws NullPointerException.
        ArgumentChecks.check(o1);
        ArgumentChecks.check(o2);
        throw null;

      case 8:
        // Map entries are ordered by key, and each key must be a String.
        return ((String) ((Map.Entry) o1).getKey())
            .compareTo((String) ((Map.Entry) o2).getKey());

      case 9:
        {
          final zzgx first = (zzgx) o1;
          final zzgx second = (zzgx) o2;
          final int _lenHeapSize = first.zzd();
          final int _lenHeapDepth = second.zzd();
          int _minHeapSize = 0;
          int _minHeapDepth = 0;
          // Follows the same unsigned, then by-length rule as kind 5, applied to another sequence
          // type.
          while (_minHeapSize < _lenHeapSize && _minHeapDepth < _lenHeapDepth) {
            if (_minHeapSize >= _lenHeapSize) {
              throw new NoSuchElementException();
            }
            final Integer y = first.a(_minHeapSize++) & 0xff;
            if (_minHeapDepth >= _lenHeapDepth) {
              throw new NoSuchElementException();
            }
            final int _diffMinHeap = y.compareTo(second.a(_minHeapDepth++) & 0xff);
            if (_diffMinHeap != 0) {
              return _diffMinHeap;
            }
          }
          return Integer.valueOf(first.zzd()).compareTo(second.zzd());
        }
      case 10:
        {
          return ((Comparable) o1).compareTo((Comparable) o2);
        }
      case 11:
        {
          final zzaol first = (zzaol) o1;
          final zzaol second = (zzaol) o2;
          final zzaog firstBytes = first.zzs_2();
          final zzaog secondBytes = second.zzs_2();
          // Here the values come from each object's iterator. When either iterator runs out, the
          // lengths decide the order.
          while (firstBytes.hasNext() && secondBytes.hasNext()) {
            final int _diffMinHeap = Integer
                .valueOf(firstBytes.zza() & 0xff)
                .compareTo(Integer.valueOf(secondBytes.zza() & 0xff));
            if (_diffMinHeap != 0) {
              return _diffMinHeap;
            }
          }
          return Integer.valueOf(first.zzd()).compareTo(second.zzd());
        }
      case 12:
        {
          // Ascending by weight, so lighter items sort first.
          return ((Weighted) o1).weight - ((Weighted) o2).weight;
        }

      case 13:
        {
          final Valued Valued1 = (Valued) o1;
          final Valued Valued2 = (Valued) o2;
          // Descending by value: 0.9 sorts before 0.1.
          return Double.compare(Valued2.value, Valued1.value);
        }

      case 14:
        // Kind 14 takes the non-zero branch of compareViews, which orders views by top edge.
        return compareViews((View) o1, (View) o2);

      case 15:
      case 16:
        {
          final Comparable a = (Comparable) o1;
          final Comparable b = (Comparable) o2;
          // Both branches use the natural ordering, so kinds 15 and 16 behave the same.
          switch (kind) {
            case 15:
              {
                return a.compareTo(b);
              }

            default:
              return a.compareTo(b);
          }
        }

      default:
        {
          // Any kind outside 0-16, including negative kinds, sorts longer text first: "abc" comes
          // before "a".
          return ((Tagged) o2).text.length() - ((Tagged) o1).text.length();
        }
    }
  }

  public final int compareViews(View a, View b) {
    switch (kind) {
      case 0: {
        final float za = ViewCompat.getZ(a);
        final float zb = ViewCompat.getZ(b);
        // Higher elevation comes first: Z 4 against Z 2 returns -1.
        return (za > zb) ? -1 : ((za < zb) ? 1 : 0);
      }
      default:
        // Views are ordered by top edge in ascending order, with the topmost view first.
        return a.getTop() - b.getTop();
    }
  }
}
