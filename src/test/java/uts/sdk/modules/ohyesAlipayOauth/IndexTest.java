package uts.sdk.modules.ohyesAlipayOauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.renroza.UniAppHostExample;
import io.dcloud.uts.UTSAndroid;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {
    private final List<UTSAlipayOAuthResponse> resolved = new ArrayList<>();
    private final List<UTSAlipayOAuthResponse> rejected = new ArrayList<>();

    private void authorize(String url) {
        IndexKt.getUTSAlipayOauthCodeByJs(new UTSAlipayOAuthOptionsJSONObject(url, "myapp",
                res -> {
                    resolved.add(res);
                    return Unit.INSTANCE;
                },
                err -> {
                    rejected.add(err);
                    return Unit.INSTANCE;
                }));
    }

    @After
    public void noActivity() {
        UTSAndroid.setUniActivity(null);
    }

    @Test
    public void answerWithAuthCodeResolves() {
        UTSAndroid.setUniActivity(UniAppHostExample.page());
        authorize("https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=2021001100000000&scope=auth_user&state=init");

        assertEquals(0, rejected.size());
        assertEquals(1, resolved.size());
        UTSAlipayOAuthResponse res = resolved.get(0);
        assertEquals(9000, res.getResultCode());
        assertEquals("2021001100000000", res.getAppId());
        assertEquals("auth_user", res.getScope());
        assertEquals("init", res.getState());
        assertFalse(res.getAuthCode().isEmpty());
    }

    @Test
    public void answerWithoutAuthCodeRejects() {
        UTSAndroid.setUniActivity(UniAppHostExample.page());
        authorize("https://authweb.alipay.com/auth?scope=auth_user");

        assertEquals(0, resolved.size());
        assertEquals(1, rejected.size());
        assertEquals(4000, rejected.get(0).getResultCode());
        assertNull(rejected.get(0).getAuthCode());
    }

    @Test
    public void noActivityRejectsWithMinusOne() {
        authorize("https://authweb.alipay.com/auth?app_id=2021001100000000");

        assertEquals(0, resolved.size());
        assertEquals(1, rejected.size());
        assertEquals(-1, rejected.get(0).getResultCode());
        assertEquals("SDK 错误", rejected.get(0).getErrorMsg());
    }
}
