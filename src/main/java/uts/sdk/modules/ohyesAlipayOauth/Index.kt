/*
 * Starts an Alipay account-authorization flow from the current uni activity and turns the SDK
 * callback result into a UTSAlipayOAuthResponse, which is passed to the caller's resolve or
 * reject. The JS entry point wraps its JSON options into UTSAlipayOAuthOptions and forwards both
 * callbacks unchanged. An exception while launching, or while reading the callback result, ends in
 * reject with resultCode -1.
 */
package uts.sdk.modules.ohyesAlipayOauth

import com.alipay.sdk.app.OpenAuthTask
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.console

val getUTSAlipayOauthCode = fun (options: UTSAlipayOAuthOptions) {
    try {
        // If there is no activity, the !! throws, and the outer catch turns that into a reject
        // with "SDK 错误".
        val activity = UTSAndroid.getUniActivity()!!
        val params = HashMap<String, String>()
        // The caller's url reaches the SDK only as the "url" entry of this map.
        params["url"] = options.url
        OpenAuthTask(activity).execute(
            options.scheme, 
            OpenAuthTask.BizType.AccountAuth, 
            params,
            OpenAuthTask.Callback { code, memo, result ->
                try {
                    val appId = result.getString("app_id")
                    val authCode = result.getString("auth_code")
                    val resultCode = result.getString("result_code")
                    val scope = result.getString("scope")
                    val state = result.getString("state")
                    val authStatus = result.getString("authStatus")
                    
                    // The SDK's callback code goes in as the first argument, and memo is not used.
                    val res = UTSAlipayOAuthResponse(
                        code,
                        appId,
                        resultCode,
                        scope,
                        state,
                        authCode,
                        authStatus
                    )
                    // 拿到 auth_code 时调用 resolve，否则调用 reject
                    if (authCode != null) {
                        options.resolve(res)
                    } else {
                        options.reject(res)
                    }
                } catch (e: Throwable) {
                    // 防止字段获取失败时崩溃
                    options.reject(UTSAlipayOAuthResponse(
                        resultCode = -1,
                        errorMsg = "SDK 回调错误"
                    ))
                }
            },
            true // showLoading
        )
    } catch (e: Throwable) {
        console.error("Alipay Auth Error:", e)
        options.reject(UTSAlipayOAuthResponse(
            resultCode = -1,
            errorMsg = "SDK 错误"
        ))
    }
}

fun getUTSAlipayOauthCodeByJs(options: UTSAlipayOAuthOptionsJSONObject) {
    // Each lambda hands the response straight to the JSON object's callback, so success and
    // failure work exactly as in the Kotlin entry.
    getUTSAlipayOauthCode(UTSAlipayOAuthOptions(
        url = options.url,
        scheme = options.scheme,
        resolve = { res ->
            options.resolve(res)
        },
        reject = { err ->
            options.reject(err)
        }
    ))
}
