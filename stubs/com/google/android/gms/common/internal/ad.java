// Stand-in for Play services' Objects helper.
package com.google.android.gms.common.internal;

import java.util.Arrays;
import java.util.Objects;
import java.util.StringJoiner;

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
        private final StringJoiner text;

        private ToStringHelper(Object instance) {
            text = new StringJoiner(", ", instance.getClass().getSimpleName() + "{", "}");
        }

        public ToStringHelper a(String name, Object value) {
            text.add(name + "=" + value);
            return this;
        }

        @Override
        public String toString() {
            return text.toString();
        }
    }
}
