/*
 * Immutable key-value pair exposed as a Map.Entry, with public mutable next and previous links for
 * chaining entries into a doubly linked sequence. setValue always throws, and equality and hashing
 * both combine key with value.
 */
package app.collections;

import java.util.Map;

/**
 * A read-only map entry holding a key and a value, with links to neighbouring entries.
 */
public final class LinkedEntry implements Map.Entry {
    public LinkedEntry next;

    public LinkedEntry previous;

    public final Object key;

    public final Object value;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object entry) {
        if (entry == this) return true;
        if (!(entry instanceof LinkedEntry)) return false;
        LinkedEntry e = (LinkedEntry) entry;
        Object key = e.key;
        // Both key and value of this entry must be non-null, or a NullPointerException is thrown;
        // only another LinkedEntry can compare equal.
        return this.key.equals(key) && value.equals(e.value);
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // XOR means an entry whose key and value have equal hashes hashes to 0.
        return key.hashCode() ^ value.hashCode();
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
