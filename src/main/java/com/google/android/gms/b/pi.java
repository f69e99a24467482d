package com.google.android.gms.b;

import java.io.IOException;

public interface pi {
  /**
   * Three optional fields, numbered 1 to 3. A null field is left out of both a(u) and b(), and c()
   * sets all three back to null.
   */
  public static final class a_2 extends ac {
    /**
     * Shared zero-length array. It must be volatile for the double-checked creation in a() to
     * publish it safely to other threads.
     */
    private static volatile a_2[] d;
    public String a;
    public Boolean b;
    public Boolean c;

    /**
     * Creates the empty array at most once, locking on z.c only while d is still null. Every
     * caller gets the same instance.
     */
    public static a_2[] a() {
      if (d == null) {
        synchronized (z.c) {
          if (d == null) {
            d = new a_2[0];
          }
        }
      }
      return d;
    }

    public a_2() {
      c();
    }

    /**
     * Clears every field so the instance starts empty. It returns this so calls can be chained.
     */
    public a_2 c() {
      a = null;
      b = null;
      c = null;
      ah = -1;
      return this;
    }

    /**
     * Only non-null fields are written, in ascending field number, and super.a runs last.
     */
    @Override
    public void a(u output) throws IOException {
      if (a != null) {
        output.a(1, a);
      }
      if (b != null) {
        output.a(2, b.booleanValue());
      }
      if (c != null) {
        output.a(3, c.booleanValue());
      }
      super.a(output);
    }

    /**
     * Must test the same null conditions and use the same field numbers as a(u), or the counted
     * size and the written output disagree.
     */
    @Override
    protected int b() {
      int size = super.b();
      if (a != null) {
        size += u.b(1, a);
      }
      if (b != null) {
        size += u.b(2, b.booleanValue());
      }
      if (c != null) {
        size += u.b(3, c.booleanValue());
      }
      return size;
    }

    public a_2 a(t input)
            throws IOException {
      // Each case value packs a field number and a low part: 10 = 1<<3 | 2, 16 = 2<<3 | 0, 24 =
      // 3<<3 | 0. These match fields 1 to 3 in a(u).
      while (true) {
        int tag = input.a();
        switch (tag) {
          // A tag of 0 ends parsing and returns the message as read so far.
          case 0:
            return this;
          case 10:
            a = input.i();
            break;
          case 16:
            b = input.h();
            break;
          case 24:
            c = input.h();
            break;
          default:
            // Unmatched tags go to af.a. The loop stops when it returns false and keeps reading
            // otherwise.
            if (!af.a(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    /**
     * Sends the inherited entry point to the typed parser.
     */
    @Override
    public ac b(t input)
            throws IOException {
      return a(input);
    }

    /**
     * A null field equals only a null field. The class is final, so instanceof admits only a_2,
     * which agrees with the class name mixed into hashCode.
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

    @Override
    public int hashCode() {
      // Seeding with the class name makes a c and an a_2 with the same strings hash apart. A null
      // field adds 0.
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + (a == null ? 0 : a.hashCode());
      result = 31 * result + (b == null ? 0 : b.hashCode());
      result = 31 * result + (c == null ? 0 : c.hashCode());
      return result;
    }
  }

  /**
   * Two optional string fields, 1 and 2, handled the same way as in a_2.
   */
  public static final class c extends ac {
    private static volatile c[] c;
    public String a;
    public String b;

    public static c[] a() {
      if (c == null) {
        synchronized (z.c) {
          if (c == null) {
            c = new c[0];
          }
        }
      }
      return c;
    }

    public c() {
      c();
    }

    public c c() {
      a = null;
      b = null;
      ah = -1;
      return this;
    }

    @Override
    public void a(u output) throws IOException {
      if (a != null) {
        output.a(1, a);
      }
      if (b != null) {
        output.a(2, b);
      }
      super.a(output);
    }

    @Override
    protected int b() {
      int size = super.b();
      if (a != null) {
        size += u.b(1, a);
      }
      if (b != null) {
        size += u.b(2, b);
      }
      return size;
    }

    /**
     * 10 = 1<<3 | 2 and 18 = 2<<3 | 2 pair with fields 1 and 2 in a(u).
     */
    public c a(t input)
            throws IOException {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          case 10:
            a = input.i();
            break;
          case 18:
            b = input.i();
            break;
          default:
            if (!af.a(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    @Override
    public ac b(t input)
            throws IOException {
      return a(input);
    }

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
   * Three optional scalars plus repeated fields 4, 5 and 6, holding c, a_2 and ph.a_2 messages.
   */
  public static final class b_2 extends ac {
    public Long a;
    public String b;
    public Integer c_3;
    public c[] d;
    public a_2[] e;
    public ph.a_2[] f;

    public b_2() {
      a();
    }

    /**
     * The arrays are reset to the shared empty arrays rather than null, so d, e and f start with
     * length 0.
     */
    public b_2 a() {
      a = null;
      b = null;
      c_3 = null;
      d = c.a();
      e = a_2.a();
      f = ph.a_2.a();
      ah = -1;
      return this;
    }

    @Override
    public void a(u output) throws IOException {
      if (a != null) {
        output.b(1, a.longValue());
      }
      if (b != null) {
        output.a(2, b);
      }
      if (c_3 != null) {
        output.a(3, c_3.intValue());
      }
      // Each non-null element is written as its own field 4 entry. Null elements are skipped, so a
      // reader gets back fewer items.
      if (d != null && d.length > 0) {
        for (int i = 0; i < d.length; i++) {
          c element = d[i];
          if (element != null) {
            output.a(4, element);
          }
        }
      }
      if (e != null && e.length > 0) {
        for (int i = 0; i < e.length; i++) {
          a_2 element = e[i];
          if (element != null) {
            output.a(5, element);
          }
        }
      }
      if (f != null && f.length > 0) {
        for (int i = 0; i < f.length; i++) {
          ph.a_2 element = f[i];
          if (element != null) {
            output.a(6, element);
          }
        }
      }
      super.a(output);
    }

    @Override
    protected int b() {
      int size = super.b();
      if (a != null) {
        size += u.e(1, a.longValue());
      }
      if (b != null) {
        size += u.b(2, b);
      }
      if (c_3 != null) {
        size += u.b(3, c_3.intValue());
      }
      if (d != null && d.length > 0) {
        for (int i = 0; i < d.length; i++) {
          c element = d[i];
          if (element != null) {
            size += u.c(4, element);
          }
        }
      }
      if (e != null && e.length > 0) {
        for (int i = 0; i < e.length; i++) {
          a_2 element = e[i];
          if (element != null) {
            size += u.c(5, element);
          }
        }
      }
      if (f != null && f.length > 0) {
        for (int i = 0; i < f.length; i++) {
          ph.a_2 element = f[i];
          if (element != null) {
            size += u.c(6, element);
          }
        }
      }
      return size;
    }

    public b_2 a(t input)
            throws IOException {
      while (true) {
        int tag = input.a();
        // 8 = 1<<3 | 0, 18 = 2<<3 | 2 and 24 = 3<<3 | 0. 34, 42 and 50 are fields 4, 5 and 6
        // shifted by 3, plus 2.
        switch (tag) {
          case 0:
            return this;
          case 8:
            a = input.f();
            break;
          case 18:
            b = input.i();
            break;
          case 24:
            c_3 = input.g();
            break;
          case 34: {
            int arrayLength = af.b(input, 34);
            // New elements are appended after the existing ones, so repeated runs of field 4
            // accumulate. With 2 existing and arrayLength 3, newArray has 5 slots: 0–1 are copied
            // and 2–4 are read.
            int i = d == null ? 0 : d.length;
            c[] newArray = new c[i + arrayLength];
            if (i != 0) {
              System.arraycopy(d, 0, newArray, 0, i);
            }
            // Every element but the last is followed by input.a(). For the last one, that call is
            // left to the loop head.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new c();
              input.a(newArray[i]);
              input.a();
            }
            newArray[i] = new c();
            input.a(newArray[i]);
            d = newArray;
            break;
          }
          case 42: {
            int arrayLength = af.b(input, 42);
            int i = e == null ? 0 : e.length;
            a_2[] newArray = new a_2[i + arrayLength];
            if (i != 0) {
              System.arraycopy(e, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new a_2();
              input.a(newArray[i]);
              input.a();
            }
            newArray[i] = new a_2();
            input.a(newArray[i]);
            e = newArray;
            break;
          }
          case 50: {
            int arrayLength = af.b(input, 50);
            int i = f == null ? 0 : f.length;
            ph.a_2[] newArray = new ph.a_2[i + arrayLength];
            if (i != 0) {
              System.arraycopy(f, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ph.a_2();
              input.a(newArray[i]);
              input.a();
            }
            newArray[i] = new ph.a_2();
            input.a(newArray[i]);
            f = newArray;
            break;
          }
          default:
            if (!af.a(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    @Override
    public ac b(t input)
            throws IOException {
      return a(input);
    }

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
      if (!z.a(d, other.d)) {
        return false;
      }
      if (!z.a(e, other.e)) {
        return false;
      }
      if (!z.a(f, other.f)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + (a == null ? 0 : a.hashCode());
      result = 31 * result + (b == null ? 0 : b.hashCode());
      result = 31 * result + (c_3 == null ? 0 : c_3.hashCode());
      result = 31 * result + z.a(d);
      result = 31 * result + z.a(e);
      result = 31 * result + z.a(f);
      return result;
    }
  }
}
