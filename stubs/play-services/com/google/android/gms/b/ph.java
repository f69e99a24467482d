// Stand-in for Play services' obfuscated ph: only its message a_2, which has no known fields
// and skips whatever it reads.
package com.google.android.gms.b;

import java.io.IOException;

public interface ph {
    final class a_2 extends ac {
        private static final a_2[] EMPTY = new a_2[0];

        public static a_2[] a() {
            return EMPTY;
        }

        @Override
        public ac b(t input) throws IOException {
            int tag;
            while ((tag = input.a()) != 0 && af.a(input, tag)) {
            }
            return this;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof a_2;
        }

        @Override
        public int hashCode() {
            return getClass().getName().hashCode();
        }
    }
}
