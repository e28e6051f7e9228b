// Stand-in for UMeng's WeChat callback screen: a plain activity that the app's WXEntryActivity extends.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
