// Stand-in for Play services' obfuscated protobuf-nano coded output, on CodedOutputByteBufferNano.
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public final class u {
    private final CodedOutputByteBufferNano out;

    u(CodedOutputByteBufferNano out) {
        this.out = out;
    }

    public void a(int n, String value) throws IOException {
        out.writeString(n, value);
    }

    public void a(int n, boolean value) throws IOException {
        out.writeBool(n, value);
    }

    public void a(int n, int value) throws IOException {
        out.writeInt32(n, value);
    }

    public void b(int n, long value) throws IOException {
        out.writeInt64(n, value);
    }

    public void a(int n, ac value) throws IOException {
        out.writeMessage(n, value);
    }

    public static int b(int n, String value) {
        return CodedOutputByteBufferNano.computeStringSize(n, value);
    }

    public static int b(int n, boolean value) {
        return CodedOutputByteBufferNano.computeBoolSize(n, value);
    }

    public static int b(int n, int value) {
        return CodedOutputByteBufferNano.computeInt32Size(n, value);
    }

    public static int e(int n, long value) {
        return CodedOutputByteBufferNano.computeInt64Size(n, value);
    }

    public static int c(int n, ac value) {
        return CodedOutputByteBufferNano.computeMessageSize(n, value);
    }
}
