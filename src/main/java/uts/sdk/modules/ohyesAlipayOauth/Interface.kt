package uts.sdk.modules.ohyesAlipayOauth

/** The options of getUTSAlipayOauthCode. */
class UTSAlipayOAuthOptions(
    var url: String,
    var scheme: String,
    var resolve: (res: UTSAlipayOAuthResponse) -> Unit,
    var reject: (err: UTSAlipayOAuthResponse) -> Unit
)

/** The options as the JavaScript side hands them to getUTSAlipayOauthCodeByJs. */
class UTSAlipayOAuthOptionsJSONObject(
    var url: String,
    var scheme: String,
    var resolve: (res: UTSAlipayOAuthResponse) -> Unit,
    var reject: (err: UTSAlipayOAuthResponse) -> Unit
)

/** What Alipay answered; resultCode -1 with errorMsg when there was no answer. */
data class UTSAlipayOAuthResponse(
    var resultCode: Int,
    var appId: String? = null,
    var alipayResultCode: String? = null,
    var scope: String? = null,
    var state: String? = null,
    var authCode: String? = null,
    var authStatus: String? = null,
    var errorMsg: String? = null
)
