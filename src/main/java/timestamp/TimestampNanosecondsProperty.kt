package timestamp

import com.google.firebase.Timestamp

/**
 * Reference to the nanoseconds property.
 *
 */
internal val TimestampNanosecondsProperty = Timestamp::nanoseconds
