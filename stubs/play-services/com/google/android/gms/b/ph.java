// Stand-in for Play services' obfuscated ph: only its message a_2, which has no known fields
// and skips whatever it reads.
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ph {
    final class a_2 extends MessageNano {
        private static final a_2[] EMPTY = new a_2[0];

        public static a_2[] emptyArray() {
            return EMPTY;
        }

        @Override
        public a_2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0 && WireFormatNano.parseUnknownField(input, tag)) {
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
