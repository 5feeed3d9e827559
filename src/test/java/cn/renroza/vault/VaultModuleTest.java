package cn.renroza.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSONObject;

import cn.renroza.UniAppHostExample;

@RunWith(RobolectricTestRunner.class)
public class VaultModuleTest {

    /** Opens a sealed request the way the server does. */
    private static JSONObject open(String sealed) throws Exception {
        String[] parts = new String(Base64.getDecoder().decode(sealed), StandardCharsets.UTF_8).split("\u0001");
        assertEquals(3, parts.length);
        SecureStringGenerator.setFixedSalt(Base64.getDecoder().decode(parts[2]));
        byte[] key = SecureStringGenerator.deriveStringFromCode(parts[0]).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return JSONObject.parseObject(new String(cipher.doFinal(Base64.getDecoder().decode(parts[1])), StandardCharsets.UTF_8));
    }

    @Test
    public void procSealsSignedRequestWithScreenshot() throws Exception {
        String params = "{\"orderId\":42}";
        JSONObject json = open(UniAppHostExample.vaultModule(UniAppHostExample.page()).proc(params));

        assertEquals(params, json.getString("payload"));
        String time = json.getString("time");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(VaultModule.s().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        assertEquals(HexFormat.of().formatHex(mac.doFinal((time + params).getBytes(StandardCharsets.UTF_8))), json.getString("sig"));

        assertNotNull(json.getString("msg"), json.getString("file"));
        byte[] jpeg = android.util.Base64.decode(json.getString("file"), android.util.Base64.NO_WRAP);
        assertEquals(0xFF, jpeg[0] & 0xFF);
        assertEquals(0xD8, jpeg[1] & 0xFF);
    }

    @Test
    public void procOfNothingIsEmpty() {
        VaultModule module = UniAppHostExample.vaultModule(UniAppHostExample.page());
        assertEquals("", module.proc(""));
        assertEquals("", module.proc(null));
    }
}
