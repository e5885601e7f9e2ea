package app.time;

/** Holds a timestamp value. */
public final class TimestampHolder {
  /**
   * Set once in the constructor, with no check on unit or range.
   */
  public final long timestamp;

  public TimestampHolder(long timestamp) {
    this.timestamp = timestamp;
  }
}
