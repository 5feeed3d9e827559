// Stand-in for the uni-app runtime's (DCloud's) SDK instance that the host hands to each module:
// it holds the context the page runs in, the app's Activity.
package io.dcloud.feature.uniapp;

import android.content.Context;

public class UniSDKInstance {
    private final Context context;

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
