// Stand-in for UMeng share's platform list.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, GENERIC;

    public SnsPlatform toSnsPlatform() {
        SnsPlatform platform = new SnsPlatform();
        // Only mPlatform is set, while the library also fills the entry's label, icons and
        // keyword.
        platform.mPlatform = this;
        return platform;
    }
}
