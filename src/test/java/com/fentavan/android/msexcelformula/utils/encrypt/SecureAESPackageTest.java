/*
 * Robolectric tests of the AES helpers. Text is encrypted with a SecretKeyAES and carried as an
 * EncryptedMessageSet rebuilt from its message and IV strings. It is then decrypted from the key's
 * string form and checked against the original. Further tests cover Java serialization of that set
 * and case-insensitive lookups in the MIME type table.
 */
package com.fentavan.android.msexcelformula.utils.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecureAESPackageTest {
    /**
     * The text mixes ASCII and CJK characters, so the conversion between text and bytes must
     * handle multi-byte characters.
     */
    private static final String TEXT = "=SUM(A1:A3) 加總 adds three cells";

    /**
     * The cipher supplies its own IV. The set is rebuilt from toString and getIVString, so
     * decryption only sees what a receiver gets as strings.
     */
    private static EncryptedMessageSet encrypt(SecretKeyAES key) throws Exception {
        SimpleCipher cipher = new SecureAESPackage(key).getNewENCRYPTInstance();
        byte[] bytes = cipher.doFinal(EncryptedMessageSet.defaultText2Bytes(TEXT));
        EncryptedMessageSet sent = new EncryptedMessageSet(bytes, cipher.getIV());
        return new EncryptedMessageSet(sent.toString(), sent.getIVString());
    }

    /**
     * The key arrives as its string form and the IV comes from the message, as it would for the
     * receiving side.
     */
    private static String decrypt(String key, EncryptedMessageSet message) throws Exception {
        byte[] bytes = new SecureAESPackage(key).getNewDECRYPTInstance(message.getIV())
                .doFinal(message.getMessageBytes());
        return EncryptedMessageSet.defaultBytes2Text(bytes);
    }

    @Test
    public void decryptsWithTheSameKeyAndIvOnly() throws Exception {
        SecretKeyAES key = new SecretKeyAES();
        EncryptedMessageSet received = encrypt(key);
        // Whitespace at either end of the decrypted text is trimmed before the comparison.
        assertEquals(TEXT, decrypt(key.toString(), received).trim());
        // A different key must still give back some text rather than throw, or this assertion
        // would not be reached.
        assertNotEquals(TEXT, decrypt(new SecretKeyAES().toString(), received).trim());
    }

    @Test
    public void aMessageWithItsIvSurvivesSerialization() throws Exception {
        SecretKeyAES key = new SecretKeyAES();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writing the set through ObjectOutputStream requires EncryptedMessageSet to be
        // Serializable.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(encrypt(key));
        }
        EncryptedMessageSet received = (EncryptedMessageSet) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(TEXT, decrypt(key.toString(), received).trim());
    }

    @Test
    public void mimeTypesIgnoreCaseAndFallBackToDefault() {
        MIME_Types_Support support = new MIME_Types_Support();
        // Lookups ignore case: "Application/JSON" is found.
        assertTrue(support.get("Application/JSON"));
        assertFalse(support.get("image/png"));
        // A type that is not listed gets the constructor's default: false with no argument, true
        // here.
        assertTrue(new MIME_Types_Support(true).get("image/png"));
        // remove also ignores case, so "TEXT/HTML" takes out "text/html".
        support.remove("TEXT/HTML");
        assertFalse(support.get("text/html"));
    }
}
