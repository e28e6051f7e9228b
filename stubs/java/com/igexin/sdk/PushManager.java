// Stand-in for the Getui push SDK: no push service can be reached here, so alias requests do nothing and report sent.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeq) {
        return true;
    }
}
