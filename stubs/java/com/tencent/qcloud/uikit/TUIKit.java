// Stand-in for TUIKit's entry point: login goes to the Tencent IM stand-in's login.
package com.tencent.qcloud.uikit;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

public class TUIKit {
    public static void login(String userId, String userSig, IUIKitCallBack callback) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }
        });
    }
}
