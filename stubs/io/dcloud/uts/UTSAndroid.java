// Stand-in for the uni-app runtime's (DCloud's) UTSAndroid: it gives UTS code the Activity that
// the host has set, null when there is none.
package io.dcloud.uts;

import android.app.Activity;

public class UTSAndroid {
    private static Activity uniActivity;

    public static Activity getUniActivity() {
        return uniActivity;
    }

    public static void setUniActivity(Activity activity) {
        uniActivity = activity;
    }
}
