package timestamp

import com.google.firebase.Timestamp

/**
 * Reference to the seconds property.
 *
 */
internal val TimestampSecondsProperty = Timestamp::seconds
