// Stand-in for Play services' obfuscated protobuf-nano message base, on the served MessageNano:
// a(u) writes, b() sizes, b(t) parses; ah is the cached size; static a(..) to and from bytes.
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public abstract class ac extends MessageNano {
    protected volatile int ah = -1;

    public static byte[] a(ac message) {
        return toByteArray(message);
    }

    public static ac a(ac message, byte[] data) throws IOException {
        return mergeFrom(message, data);
    }

    public void a(u output) throws IOException {
    }

    protected int b() {
        return 0;
    }

    public abstract ac b(t input) throws IOException;

    @Override
    public int getCachedSize() {
        return ah < 0 ? getSerializedSize() : ah;
    }

    @Override
    public int getSerializedSize() {
        return ah = b();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        a(new u(output));
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return b(new t(input));
    }
}
