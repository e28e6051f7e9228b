/*
 * Static helpers over the Tencent IM SDK. They send a one-to-one custom or text message to a user
 * ID and update the signed-in user's nickname and avatar; getFaceUrl returns null.
 */
package com.symevik.shutiao.tim;

import android.support.annotation.NonNull;

import com.symevik.shutiao.util.LogUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.HashMap;

import org.json.JSONObject;

public class IMManager {
    /**
     * 发送消息
     */
    public static void sendCustomMessage(JSONObject json, String uid, @NonNull TIMValueCallBack<TIMMessage> callBack) {
        //获取会话扩展实例
        TIMConversation conversation =  TIMManager.getInstance().getConversation(TIMConversationType.C2C, uid);

        //创建一个自定义消息
        //组装一个 TIMCustomElem 对象
        TIMCustomElem cusElem = new TIMCustomElem();
        // The message ends up with two elements: the custom one, with this prompt as ext and the
        // JSON as data, and a text element carrying the same prompt.
        cusElem.setExt("和我一起组队答题吧！".getBytes());
        // Encoded with the default charset; IMInviteManager reads it back with new String(bytes).
        cusElem.setData(json.toString().getBytes());

        //将 elem 添加到消息
        TIMMessage msg = new TIMMessage();
        msg.addElement(cusElem);

        //创建文本消息
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText("和我一起组队答题吧！");
        //将 textElem 添加到消息
        msg.addElement(textElem);

        //发送消息
        conversation.sendMessage(msg, callBack);
    }

    /**
     * 发送消息
     */
    public static void sendTextMessage(String m, String uid, @NonNull TIMValueCallBack<TIMMessage> callBack) {
        //获取会话扩展实例
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, uid);

        TIMTextElem elem = new TIMTextElem();
        elem.setText(m);

        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);

        conversation.sendMessage(msg, callBack);
    }

    /**
     * 更新资料
     */
    public static void modifyProfile(String name, String iconUri) {
        HashMap<String, Object> profile = new HashMap<>();

        // These keys are the IM SDK's profile tags for nickname and avatar. The outcome is only
        // logged below, so callers are never told whether the update failed.
        profile.put("Tag_Profile_IM_Nick", name);
        profile.put("Tag_Profile_IM_Image", iconUri);

        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e("TIM", "更新用户资料失败");
            }

            @Override
            public void onSuccess() {
                LogUtil.e("TIM", "更新用户资料成功");
            }
        });
    }

    public static String getFaceUrl() {
        return null;
    }
}
