package app.collections;

/**
 * A library list iterator between two linked entries, carrying an extra int value.
 */
public final class SizedEntry extends androidx.arch.core.internal.a_2 {
    public final int index;

    public SizedEntry(LinkedEntry mostRecent, LinkedEntry leastRecent, int index) {
        super(mostRecent, leastRecent);
        // Extra int stored alongside the two linked entries passed to the superclass.
        this.index = index;
    }
}
