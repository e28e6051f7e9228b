/*
 * Broadcast receiver whose onReceive does nothing, so any broadcast it gets is dropped.
 */
package com.symevik.shutiao.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WxBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
