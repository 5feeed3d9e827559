package cn.renroza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.renroza.vault.VaultModule;
import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.uts.UTSAndroid;
import kotlin.Unit;
import uts.sdk.modules.ohyesAlipayOauth.IndexKt;
import uts.sdk.modules.ohyesAlipayOauth.UTSAlipayOAuthOptionsJSONObject;

/**
 * Does the uni-app runtime's part, with Robolectric as Android: shows a page in an Activity, hands
 * the modules that Activity and calls them as JavaScript would, printing what comes back.
 * Not a test (surefire's default includes skip it); see the README for the commands.
 */
@RunWith(RobolectricTestRunner.class)
public class UniAppHostExample {

    /** An Activity showing a page of text, drawn. */
    public static Activity page() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView text = new TextView(activity);
        text.setText("uni-app page");
        activity.setContentView(text);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** VaultModule as the host creates it: handed an SDK instance whose context is the Activity. */
    public static VaultModule vaultModule(Activity activity) {
        VaultModule module = new VaultModule();
        module.mUniSDKInstance = new UniSDKInstance(activity);
        return module;
    }

    @Test
    public void proc() {
        System.out.println(vaultModule(page()).proc(System.getProperty("params")));
    }

    @Test
    public void alipay() {
        UTSAndroid.setUniActivity(page());
        IndexKt.getUTSAlipayOauthCodeByJs(new UTSAlipayOAuthOptionsJSONObject(
                System.getProperty("url", ""), System.getProperty("scheme", ""),
                res -> print("resolve: " + res), err -> print("reject: " + err)));
    }

    private static Unit print(String line) {
        System.out.println(line);
        return Unit.INSTANCE;
    }
}
