/*
 * Static helpers that turn database column values into Java values, mapping integer flags to
 * Boolean and Base64 AES ciphertext to plain strings.
 */
package org.jalrenor.mc.jdbc.repositories;

import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.experimental.UtilityClass;

@UtilityClass
class SqlTypeConverter {

    Boolean parseBoolean(int value) {
        // Only 1 maps to true, so 0, 2 or -1 all give false.
        return value == 1;
    }

    String parseEncrypted(String value) {
        try {
            // The key is read and decoded on every call, so mc.encryption.key must hold a Base64
            // key before the first decryption.
            byte[] key = Base64.getDecoder().decode(System.getProperty("mc.encryption.key"));
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
