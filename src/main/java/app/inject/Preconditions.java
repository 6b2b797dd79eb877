/*
 * Null checks that throw with a message naming what was missing, returning the value where a check
 * can be used inline.
 */
package app.inject;

import java.util.Objects;

public final class Preconditions {

    /**
     * Throws IllegalStateException, not NullPointerException, using the type's canonical name,
     * e.g. "java.lang.String must be set".
     */
    public static <T> void requireSet(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireNonNull(T someNonNullValue) {
        return Objects.requireNonNull(someNonNullValue);
    }

    /**
     * Same null check as checkProvidesNotNull, differing only in the message.
     */
    public static <T> T checkComponentNotNull(T component) {
        if (component == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return component;
    }
    public static <T> T checkProvidesNotNull(T component) {
        if (component == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return component;
    }
}
