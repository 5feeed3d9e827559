package cn.renroza.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SecureStringGeneratorTest {

    @Test
    public void sameCodeAndSaltGiveTheSameString() {
        SecureStringGenerator.setFixedSalt("123456789ABC".getBytes(StandardCharsets.UTF_8));
        String text = SecureStringGenerator.deriveStringFromCode("1A9I5C");
        assertTrue(text, text.matches("[1-9A-Z]{16}"));
        assertEquals(text, SecureStringGenerator.deriveStringFromCode("1A9I5C"));

        SecureStringGenerator.setFixedSalt("CBA987654321".getBytes(StandardCharsets.UTF_8));
        assertNotEquals(text, SecureStringGenerator.deriveStringFromCode("1A9I5C"));
    }

    @Test
    public void codesOutsideSixOfOneToNineAndAToIAreRefused() {
        for (String code : new String[]{null, "1a9i5c", "1A9I50", "1A9I5"}) {
            assertThrows(code, IllegalArgumentException.class, () -> SecureStringGenerator.deriveStringFromCode(code));
        }
    }
}
