// Stand-in for UMeng share's WeChat mini-program item: fallback page, program id and page path.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    final String webUrl;
    String path = "";
    String userName = "";

    public UMMin(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
