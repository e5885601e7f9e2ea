/*
 * Guava CharMatcher singleton that accepts exactly the chars Character.isUpperCase reports as
 * upper case.
 */
package app.adapters;

import com.google.common.base.CharMatcher;

public final class UpperCaseMatcher extends CharMatcher {
    public static final UpperCaseMatcher INSTANCE;

    @Override
    public boolean matches(char c) {
        return Character.isUpperCase(c);
    }

    @Override
    public String toString() {
        return "CharMatcher.javaUpperCase()";
    }

    static {
        INSTANCE = new UpperCaseMatcher();
    }
}
