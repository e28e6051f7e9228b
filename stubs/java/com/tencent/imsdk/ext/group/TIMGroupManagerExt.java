// Stand-in for the Tencent IM SDK's group extension: hands a group on to a new owner in the in-memory groups.
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;

public class TIMGroupManagerExt {
    private static final TIMGroupManagerExt instance = new TIMGroupManagerExt();

    public static TIMGroupManagerExt getInstance() {
        return instance;
    }

    public void modifyGroupOwner(String groupId, String identifier, TIMCallBack cb) {
        TIMManager.answer(TIMGroupManager.getInstance().changeOwner(groupId, identifier), "not the group owner", cb);
    }
}
