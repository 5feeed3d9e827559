// Stand-in for the uni-app runtime's (DCloud's) UTS console: writes its arguments to the error log.
package io.dcloud.uts;

import android.util.Log;

import java.util.Arrays;

public class console {
    public static void error(Object... args) {
        Log.e("console", Arrays.toString(args));
    }
}
