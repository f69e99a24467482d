/*
 * Plain JUnit tests of the protobuf-nano message pi.b_2. A message with scalar, string, repeated
 * nested and ph.a_2 fields round-trips through bytes whose length equals getSerializedSize.
 * Parsing skips field numbers it does not recognise.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

public class PiTest {
    @Test
    public void messageRoundTripsThroughBytesOfItsComputedSize() throws Exception {
        pi.b_2 message = new pi.b_2();
        message.a = 1234567890123L;
        message.b = "SUM";
        message.c_3 = -7;
        // Some nested fields are left null, so equals after parsing also checks that absent
        // optional fields stay absent.
        message.d = new pi.c[] {c("a", "b"), c("c", null)};
        message.e = new pi.a_2[] {a2("x", true, null), a2(null, false, true)};
        message.f = new ph.a_2[] {new ph.a_2(), new ph.a_2()};

        byte[] bytes = MessageNano.toByteArray(message);
        assertEquals(message.getSerializedSize(), bytes.length);
        pi.b_2 parsed = MessageNano.mergeFrom(new pi.b_2(), bytes);
        // A full round trip needs pi.b_2 to compare its nested arrays element by element.
        assertEquals(message, parsed);
        assertEquals(message.hashCode(), parsed.hashCode());
    }

    @Test
    public void unknownFieldsAreSkipped() throws Exception {
        // field 9 = 1, then field 6 holding an unknown field 1 = 1, then field 1 = 5
        pi.b_2 parsed = MessageNano.mergeFrom(new pi.b_2(), new byte[] {72, 1, 50, 2, 8, 1, 8, 5});
        assertEquals(Long.valueOf(5), parsed.a);
        // Field 6 gives one ph.a_2 even though its content is an unknown field, because a_2 skips
        // everything it reads.
        assertEquals(1, parsed.f.length);
    }

    private static pi.c c(String a, String b) {
        pi.c c = new pi.c();
        c.a = a;
        c.b = b;
        return c;
    }

    private static pi.a_2 a2(String a, Boolean b, Boolean c) {
        pi.a_2 a2 = new pi.a_2();
        a2.a = a;
        a2.b = b;
        a2.c = c;
        return a2;
    }
}
