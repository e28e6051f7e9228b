/*
 * Static wrappers around IM SDK login and logout; the private constructor keeps the class from
 * being instantiated.
 */
package com.symevik.shutiao.tim;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/*
* 登录助手
* */
public class LoginBusiness {
    private static final String TAG = LoginBusiness.class.getSimpleName();

    private LoginBusiness(){}

    /**
     * 登录腾讯云服务器
     */
    public static void loginIm(String sig, String name, TIMCallBack callBack){
        // The SDK takes the user identifier first and the signature second, the reverse of
        // loginIm's parameter order.
        TIMManager.getInstance().login(name, sig, callBack);
    }

    /**
     * 登出腾讯云服务器
     */
    public static void logout(TIMCallBack callBack){
        TIMManager.getInstance().logout(callBack);
    }

}
