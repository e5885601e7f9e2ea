package com.bumptech.glide;

import com.bumptech.glide.util.Util;

import java.util.ArrayDeque;
import java.util.Queue;

/** Holds a queue of pooled entries. */
public final class f_2 {
  public final Queue a;

  /**
   * Pre-fills the queue with size fresh entries, so a size of 0 leaves it empty.
   */
  public f_2(int size) {
    a = Util.createQueue(size);
    for (int index = 0; index < size; index++) {
      a.offer(new e_2());
    }
  }

  // Mode 2 starts with an empty Util queue; any other mode uses an ArrayDeque.
  public f_2(int mode, int ignored) {
    if (mode != 2) {
      a = new ArrayDeque<>();
      return;
    }
    a = Util.createQueue(0);
  }
}
