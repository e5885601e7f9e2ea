/*
 * Discards all written bytes and only adds up their number in count, so writing into it measures
 * an output's size.
 */
package app.encoding;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
   public long count = 0;

   @Override
   public final void write(byte[] b) {
       count += b.length;
   }

   @Override
   public final void write(byte[] b, int off, int len) {
       // The last check rejects off plus len overflowing int.
       if (off >= 0 && off <= b.length && len >= 0 && off + len <= b.length && off + len >= 0) {
           count += len;
       } else {
           throw new IndexOutOfBoundsException();
       }
   }

   @Override
   public final void write(int b) {
       count++;
   }
}
