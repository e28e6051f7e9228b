/*
 * Plain activity that forwards each received intent, nested under the key data, as a local
 * broadcast with action com.paopao.popGames.wxpay and then finishes. A launch and onNewIntent both
 * go through handleIntent.
 */
package com.symevik.shutiao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.symevik.shutiao.R;

public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emptyview);
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        Intent sendIntent = new Intent();

        sendIntent.putExtra("data", intent); // 第一个参数为键名,第二个传过去的值
        sendIntent.setAction("com.paopao.popGames.wxpay");

        //发送广播
        broadcastManager.sendBroadcast(sendIntent);
        // Local broadcasts reach only receivers registered with this app's LocalBroadcastManager.
        finish();
    }

    @Override
    /**
     * 将新的intent交给handleIntent方法处理
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
