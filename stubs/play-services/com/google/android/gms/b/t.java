// Stand-in for Play services' obfuscated protobuf-nano coded input, on CodedInputByteBufferNano.
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

public final class t {
    final CodedInputByteBufferNano in;

    t(CodedInputByteBufferNano in) {
        this.in = in;
    }

    public int a() throws IOException {
        return in.readTag();
    }

    public String i() throws IOException {
        return in.readString();
    }

    public boolean h() throws IOException {
        return in.readBool();
    }

    public int g() throws IOException {
        return in.readInt32();
    }

    public long f() throws IOException {
        return in.readInt64();
    }

    public void a(ac message) throws IOException {
        in.readMessage(message);
    }
}
