// Stand-in for Play services' Objects helper: equality, hashing and a toString of named values.
package com.google.android.gms.common.internal;

import java.util.Arrays;
import java.util.Objects;

public final class ad {

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int a(Object... values) {
        return Arrays.hashCode(values);
    }

    public static ToStringHelper a(Object instance) {
        return new ToStringHelper(instance);
    }

    public static final class ToStringHelper {
        private final StringBuilder text;
        private String separator = "";

        private ToStringHelper(Object instance) {
            text = new StringBuilder(instance.getClass().getSimpleName()).append('{');
        }

        public ToStringHelper a(String name, Object value) {
            text.append(separator).append(name).append('=').append(value);
            separator = ", ";
            return this;
        }

        @Override
        public String toString() {
            return text + "}";
        }
    }
}
