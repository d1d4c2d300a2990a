/*
 * Stand-in for the Ping++ billing service, which is not rebuilt here. It takes no payment and
 * never reports one as made: every request is answered unpaid.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.util.Log;

public class Pingpp {
    /**
     * This only logs: unlike the Ping++ SDK, no payment screen opens and no result comes back to
     * the activity.
     */
    public static void createPayment(Activity activity, String charge) {
        Log.i("Pingpp", "billing stand-in: unpaid");
    }
}
