/*
 * Three protocol buffer nano message classes nested in one interface. b_2 holds three optional
 * scalars plus repeated lists of c, a_2 and ph.a_2 messages, so writing or parsing it also writes
 * or parses each nested element through writeMessage and readMessage. Each class keeps writeTo and
 * computeSerializedSize in step, and its mergeFrom reads tags until tag 0 or until
 * parseUnknownField returns false. equals and hashCode compare field by field. The emptyArray
 * methods hand out shared zero-length arrays, which b_2.clear uses as default list values.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface pi {
  /**
   * Three optional fields, numbered 1 to 3. A null field is left out of both writeTo and
   * computeSerializedSize, and clear() sets all three back to null.
   */
  public static final class a_2 extends MessageNano {
    /**
     * Shared zero-length array. It must be volatile for the double-checked creation in
     * emptyArray() to publish it safely to other threads.
     */
    private static volatile a_2[] d;
    public String a;
    public Boolean b;
    public Boolean c;

    /**
     * Creates the empty array at most once, locking on InternalNano.LAZY_INIT_LOCK only while d
     * is still null. Every caller gets the same instance.
     */
    public static a_2[] emptyArray() {
      if (d == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (d == null) {
            d = new a_2[0];
          }
        }
      }
      return d;
    }

    public a_2() {
      clear();
    }

    public a_2 clear() {
      a = null;
      b = null;
      c = null;
      // -1 is the value MessageNano treats as a size not yet computed.
      cachedSize = -1;
      return this;
    }

    /**
     * Only non-null fields are written, in ascending field number, and super.writeTo runs last.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (a != null) {
        output.writeString(1, a);
      }
      if (b != null) {
        output.writeBool(2, b.booleanValue());
      }
      if (c != null) {
        output.writeBool(3, c.booleanValue());
      }
      super.writeTo(output);
    }

    /**
     * Must test the same null conditions and use the same field numbers as writeTo, or the counted
     * size and the written output disagree.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (a != null) {
        size += CodedOutputByteBufferNano.computeStringSize(1, a);
      }
      if (b != null) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, b.booleanValue());
      }
      if (c != null) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, c.booleanValue());
      }
      return size;
    }

    public a_2 mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
      // Each case value packs a field number and a low part: 10 = 1<<3 | 2, 16 = 2<<3 | 0, 24 =
      // 3<<3 | 0. These match fields 1 to 3 in writeTo.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            a = input.readString();
            break;
          case 16:
            b = input.readBool();
            break;
          case 24:
            c = input.readBool();
            break;
          default:
            // Unmatched tags go to WireFormatNano.parseUnknownField. The loop stops when it
            // returns false and keeps reading otherwise.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    /**
     * A null field matches only null, and non-null fields compare by String.equals and
     * Boolean.equals. Boolean.TRUE and a separately boxed true are therefore equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof a_2)) {
        return false;
      }
      a_2 other = (a_2) o;
      if (a == null) {
        if (other.a != null) {
          return false;
        }
      } else if (!a.equals(other.a)) {
        return false;
      }
      if (b == null) {
        if (other.b != null) {
          return false;
        }
      } else if (!b.equals(other.b)) {
        return false;
      }
      if (c == null) {
        if (other.c != null) {
          return false;
        }
      } else if (!c.equals(other.c)) {
        return false;
      }
      return true;
    }

    /**
     * Mixes the class name and each field using 17 and 31, a null field adding 0, so equal
     * messages always get equal hashes.
     */
    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + (a == null ? 0 : a.hashCode());
      result = 31 * result + (b == null ? 0 : b.hashCode());
      result = 31 * result + (c == null ? 0 : c.hashCode());
      return result;
    }
  }

  /**
   * Two optional string fields numbered 1 and 2; a null field is skipped by writeTo and
   * computeSerializedSize and reset to null by clear.
   */
  public static final class c extends MessageNano {
    /**
     * Holds the shared empty array. The field has the class's name, so inside this class c in an
     * expression means this field, while c in a type position means the class.
     */
    private static volatile c[] c;
    public String a;
    public String b;

    /**
     * Same once-only creation as a_2.emptyArray; b_2.clear uses the result as the empty value of
     * its d list.
     */
    public static c[] emptyArray() {
      if (c == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (c == null) {
            c = new c[0];
          }
        }
      }
      return c;
    }

    public c() {
      clear();
    }

    public c clear() {
      a = null;
      b = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (a != null) {
        output.writeString(1, a);
      }
      if (b != null) {
        output.writeString(2, b);
      }
      super.writeTo(output);
    }

    /**
     * Adds each present string's tagged size to super's size. computeStringSize(1, "ab") is 1 tag
     * byte + 1 length byte + 2 characters = 4.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (a != null) {
        size += CodedOutputByteBufferNano.computeStringSize(1, a);
      }
      if (b != null) {
        size += CodedOutputByteBufferNano.computeStringSize(2, b);
      }
      return size;
    }

    /**
     * 10 = 1<<3 | 2 and 18 = 2<<3 | 2 pair with fields 1 and 2 in writeTo.
     */
    public c mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            a = input.readString();
            break;
          case 18:
            b = input.readString();
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    /**
     * Same null-or-equal rule per field as a_2.equals, over a and b.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof c)) {
        return false;
      }
      c other = (c) o;
      if (a == null) {
        if (other.a != null) {
          return false;
        }
      } else if (!a.equals(other.a)) {
        return false;
      }
      if (b == null) {
        if (other.b != null) {
          return false;
        }
      } else if (!b.equals(other.b)) {
        return false;
      }
      return true;
    }

    /**
     * Combines the class name, a and b with 17 and 31, a null field adding 0.
     */
    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + (a == null ? 0 : a.hashCode());
      result = 31 * result + (b == null ? 0 : b.hashCode());
      return result;
    }
  }

  /**
   * Fields 1 to 3 are optional scalars read and written as int64, string and int32. Fields 4, 5
   * and 6 are repeated messages of types c, a_2 and ph.a_2, and each element is written as its own
   * length-delimited field under that number.
   */
  public static final class b_2 extends MessageNano {
    public Long a;
    public String b;
    public Integer c_3;
    public c[] d;
    public a_2[] e;
    public ph.a_2[] f;

    public b_2() {
      clear();
    }

    /**
     * The lists are reset to the shared empty arrays rather than null, so a cleared message writes
     * nothing for them and mergeFrom appends to zero-length lists.
     */
    public b_2 clear() {
      a = null;
      b = null;
      c_3 = null;
      d = c.emptyArray();
      e = a_2.emptyArray();
      f = ph.a_2.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (a != null) {
        output.writeInt64(1, a.longValue());
      }
      if (b != null) {
        output.writeString(2, b);
      }
      if (c_3 != null) {
        output.writeInt32(3, c_3.intValue());
      }
      // A null list element is skipped, here and in computeSerializedSize, so fewer entries can be
      // written than d.length.
      if (d != null && d.length > 0) {
        for (int i = 0; i < d.length; i++) {
          c element = d[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (e != null && e.length > 0) {
        for (int i = 0; i < e.length; i++) {
          a_2 element = e[i];
          if (element != null) {
            output.writeMessage(5, element);
          }
        }
      }
      if (f != null && f.length > 0) {
        for (int i = 0; i < f.length; i++) {
          ph.a_2 element = f[i];
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Each present list element adds computeMessageSize, which counts the tag, the length prefix
     * and the element's own size; an empty c under field 4 costs 1 + 1 + 0 = 2 bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (a != null) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, a.longValue());
      }
      if (b != null) {
        size += CodedOutputByteBufferNano.computeStringSize(2, b);
      }
      if (c_3 != null) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, c_3.intValue());
      }
      if (d != null && d.length > 0) {
        for (int i = 0; i < d.length; i++) {
          c element = d[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      if (e != null && e.length > 0) {
        for (int i = 0; i < e.length; i++) {
          a_2 element = e[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, element);
          }
        }
      }
      if (f != null && f.length > 0) {
        for (int i = 0; i < f.length; i++) {
          ph.a_2 element = f[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, element);
          }
        }
      }
      return size;
    }

    public b_2 mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
      // Tags 8, 18 and 24 are 1<<3|0, 2<<3|2 and 3<<3|0; 34, 42 and 50 are fields 4 to 6 with low
      // part 2. A repeated scalar tag overwrites the earlier value, while list tags append.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            a = input.readInt64();
            break;
          case 18:
            b = input.readString();
            break;
          case 24:
            c_3 = input.readInt32();
            break;
          case 34: {
            // getRepeatedFieldArrayLength counts this tag and the directly following tags equal to
            // 34, then returns to the current position. The new array is the old length plus that
            // count: 2 held and 3 incoming make 5 slots, with the old 2 copied first.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = d == null ? 0 : d.length;
            c[] newArray = new c[i + arrayLength];
            if (i != 0) {
              System.arraycopy(d, 0, newArray, 0, i);
            }
            // Every element but the last is followed by input.readTag(). For the last one, that
            // call is left to the loop head.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new c();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new c();
            input.readMessage(newArray[i]);
            d = newArray;
            break;
          }
          case 42: {
            // Same appending scheme as field 4, here for a_2 elements.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
            int i = e == null ? 0 : e.length;
            a_2[] newArray = new a_2[i + arrayLength];
            if (i != 0) {
              System.arraycopy(e, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new a_2();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new a_2();
            input.readMessage(newArray[i]);
            e = newArray;
            break;
          }
          case 50: {
            // Same appending scheme again, for ph.a_2 elements.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
            int i = f == null ? 0 : f.length;
            ph.a_2[] newArray = new ph.a_2[i + arrayLength];
            if (i != 0) {
              System.arraycopy(f, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ph.a_2();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new ph.a_2();
            input.readMessage(newArray[i]);
            f = newArray;
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    /**
     * Scalars compare as in a_2.equals; the three lists are compared element by element through
     * InternalNano.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof b_2)) {
        return false;
      }
      b_2 other = (b_2) o;
      if (a == null) {
        if (other.a != null) {
          return false;
        }
      } else if (!a.equals(other.a)) {
        return false;
      }
      if (b == null) {
        if (other.b != null) {
          return false;
        }
      } else if (!b.equals(other.b)) {
        return false;
      }
      if (c_3 == null) {
        if (other.c_3 != null) {
          return false;
        }
      } else if (!c_3.equals(other.c_3)) {
        return false;
      }
      if (!InternalNano.equals(d, other.d)) {
        return false;
      }
      if (!InternalNano.equals(e, other.e)) {
        return false;
      }
      if (!InternalNano.equals(f, other.f)) {
        return false;
      }
      return true;
    }

    /**
     * Takes the list hashes from InternalNano.hashCode, in the same field order that equals
     * checks.
     */
    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + (a == null ? 0 : a.hashCode());
      result = 31 * result + (b == null ? 0 : b.hashCode());
      result = 31 * result + (c_3 == null ? 0 : c_3.hashCode());
      result = 31 * result + InternalNano.hashCode(d);
      result = 31 * result + InternalNano.hashCode(e);
      result = 31 * result + InternalNano.hashCode(f);
      return result;
    }
  }
}
