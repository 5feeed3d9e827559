// Stand-in for the Alipay SDK's OpenAuthTask. The real one hands the sign-in over to the Alipay
// wallet or Alipay's web page, a sign-in service that can't be had here; this one answers the
// callback from its input: 9000 with the url's app_id, scope and state and a fresh auth_code when
// the url names an app_id, 4000 with an empty Bundle otherwise.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.util.Map;
import java.util.UUID;

public class OpenAuthTask {
    public enum BizType { AccountAuth }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle result);
    }

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean showLoading) {
        Uri url = Uri.parse(params.get("url"));
        String appId = url.isHierarchical() ? url.getQueryParameter("app_id") : null;
        Bundle result = new Bundle();
        if (appId == null || appId.isEmpty()) {
            callback.onResult(4000, "no app_id", result);
            return;
        }
        result.putString("app_id", appId);
        result.putString("auth_code", UUID.randomUUID().toString().replace("-", ""));
        result.putString("result_code", "SUCCESS");
        result.putString("scope", url.getQueryParameter("scope"));
        result.putString("state", url.getQueryParameter("state"));
        callback.onResult(9000, "success", result);
    }
}
