/*
 * Lazily builds one ShutiaoApi through ShutiaoRetrofit and returns it to every caller, with the
 * lock serialising the first creation.
 */
package com.symevik.shutiao.network;

public class ShutiaoFactory {
    private static final Object lock = new Object();

    private static ShutiaoApi shutiaoApi = null;

    public static ShutiaoApi getShutiaoApi() {
        synchronized (lock) {
            if (shutiaoApi == null) {
                shutiaoApi = ShutiaoRetrofit.build().getShutiaoApi();
            }
            return shutiaoApi;
        }
    }
}
