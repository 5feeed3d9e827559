package cn.renroza.vault;

import com.cynovia.marker.Vma;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

@Vma
public class SecureStringGenerator {

    public static byte[] salt = "SALT_PLACEHOLDER".getBytes(StandardCharsets.UTF_8);
    public static final SecureRandom random = new SecureRandom();

    /**
     * Accepts exactly six characters from 1-9 or A-I; null or anything else throws before any
     * derivation. The result depends only on the code and the current static salt.
     */
    public static String deriveStringFromCode(String code) {
        // 进行一些基本的输入验证
        if (code == null || !code.matches("[1-9A-I]{6}")) {
            throw new IllegalArgumentException("must be (1-9 or A-I)");
        }

        int iterations = 11542;  // PBKDF2的迭代轮数
        // Length is in bits: 128 bits gives 16 bytes, so encodeToCode with length 16 reads each
        // byte exactly once.
        int derivedKeyLength = 128;
        byte[] derivedKey;

        try {
            // 使用PBKDF2进行密钥派生
            derivedKey = deriveKey(code, salt, iterations, derivedKeyLength);
            // 将派生出的字节数组编码为16位字符串
            return encodeToCode(derivedKey, 16);
        } catch (Exception e) {
            // Checked crypto exceptions are wrapped so callers only see unchecked errors.
            throw new RuntimeException("deriveStringFromCode:", e);
        }
    }

    public static CodeAndString generateCodeAndString() {
        String code = generateRandomCode();
        String derivedString = deriveStringFromCode(code);
        return new CodeAndString(code, derivedString);
    }

    /**
     * Uses the same 18-character set that deriveStringFromCode checks for, so its output always
     * passes that check.
     */
    public static String generateRandomCode() {
        StringBuilder code = new StringBuilder(6);
        String charset = "123456789ABCDEFGHI"; // 字符集：1-9, A-I

        for (int i = 0; i < 6; i++) {
            code.append(charset.charAt(random.nextInt(charset.length())));
        }

        return code.toString();
    }

    /**
     * Replaces the salt used by every later deriveStringFromCode call; the array reference is
     * stored as is.
     */
    public static void setFixedSalt(byte[] salt) {
        SecureStringGenerator.salt = salt;
    }

    public static byte[] deriveKey(String code, byte[] salt, int iterations, int keyLength)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        PBEKeySpec spec = new PBEKeySpec(code.toCharArray(), salt, iterations, keyLength);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        return factory.generateSecret(spec).getEncoded();
    }

    public static String encodeToCode(byte[] derivedKey, int length) {
        StringBuilder sb = new StringBuilder(length);
        String charset = "123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        for (int i = 0; i < length; i++) {
            // Java's % keeps the sign, giving -34..34, and abs folds it to 0..34. For example,
            // byte -5 maps to index 5 ('6'), and byte 100 maps to 100 % 35 = 30 ('V').
            int index = Math.abs(derivedKey[i % derivedKey.length] % charset.length());
            sb.append(charset.charAt(index));
        }
        return sb.toString();
    }

    public static class CodeAndString {
        public final String code;
        public final String text;

        public CodeAndString(String code, String text) {
            this.code = code;
            this.text = text;
        }

        public String getCode() {
            return code;
        }

        public String getText() {
            return text;
        }

        @Override
        public String toString() {
            return String.format("Code: %s -> String: %s", code, text);
        }
    }
}
