// Stand-in for the uni-app runtime's (DCloud's) base class of native modules: the host creates
// the module and hands it its SDK instance.
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

public class UniModule {
    public UniSDKInstance mUniSDKInstance;
}
