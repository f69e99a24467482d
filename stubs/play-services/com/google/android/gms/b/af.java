// Stand-in for Play services' obfuscated protobuf-nano wire helpers, on WireFormatNano.
package com.google.android.gms.b;

import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class af {
    public static boolean a(t input, int tag) throws IOException {
        return WireFormatNano.parseUnknownField(input.in, tag);
    }

    public static int b(t input, int tag) throws IOException {
        return WireFormatNano.getRepeatedFieldArrayLength(input.in, tag);
    }
}
