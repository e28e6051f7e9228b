// Stand-in for the Tencent beacon analytics SDK: nothing is collected or sent.
package com.tencent.beacon.event;

import android.content.Context;

public class UserAction {
    public static boolean initUserAction(Context context) {
        return true;
    }
}
