/*
 * Sends and receives room invitations as custom IM messages. The lazily created singleton
 * registers one SDK message listener in its constructor. That listener scans every element of
 * every incoming message, parses custom elements as JSON and passes Invite payloads to the single
 * callback set through setReceiveInviteCallback. sendMessageTo builds the invite JSON and sends it
 * through IMManager.sendCustomMessage.
 */
package com.symevik.shutiao.tim;

import com.symevik.shutiao.model.User;
import com.symevik.shutiao.util.LogUtil;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import org.json.JSONObject;

/*
* 邀请助手
* */
public class IMInviteManager {
    /**
     * Holds one receiver at a time; setting another replaces it, and invites arriving while it is
     * null are dropped.
     */
    private IMInviteManagerInterface receiveInviteCallback;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static IMInviteManager mInstance;

    //静态单例
    public static IMInviteManager getInstance(){
        if (mInstance == null) {
            synchronized (IMInviteManager.class) {
                if (mInstance == null) {
                    // Construction registers the message listener, so no invites are seen until
                    // getInstance has run once.
                    mInstance = new IMInviteManager();
                }
            }
        }
        return mInstance;
    }

    private IMInviteManager() {
        //监听新消息
        TIMManager.getInstance().addMessageListener(list -> {
            for (int i = 0; i<list.size(); i++){
                TIMMessage message = list.get(i);
                for (int j = 0; j<message.getElementCount(); j++){
                    TIMElem element = message.getElement(j);
                    LogUtil.e("-------------收到消息-------------");
                    if (element.getType() == TIMElemType.Custom){
                        TIMCustomElem custom = (TIMCustomElem) element;
                        // Decodes with the platform default charset, matching the plain getBytes()
                        // used when IMManager encodes the JSON.
                        String content = new String(custom.getData());
                        try {
                            //解析邀请内容
                            JSONObject json = new JSONObject(content);
                            // Non-JSON content, a missing "type" key or a code outside 0 to 3
                            // throws, and the catch below swallows it, so such messages are
                            // ignored.
                            IMCustomMessageType type = IMCustomMessageType.getByType(json.getInt("type"));
                            switch (type) {
                                case Invite:
                                    //收到邀请
                                    LogUtil.e("-------------收到游戏邀请-------------");
                                    if(receiveInviteCallback != null) {
                                        receiveInviteCallback.onReceiveInviteHandler(json);
                                    }
                                    break;
                                default: //暂无其他消息
                                    break;
                            }
                        } catch (Exception e) {
                            //未知消息格式
                        }
                    }
                }
            }
            return false;
        });
    }

    /*
    * 邀请用户加入房间
    * */
    public void sendMessageTo(User u, String uid, String roomid, TIMValueCallBack<TIMMessage> callBack) {
        try {
            //创建自定义邀请消息
            JSONObject message = new JSONObject();
            message.put("type", IMCustomMessageType.Invite.value());
            message.put("content", "邀请你来围观TA的派对");
            message.put("name", u.getName());
            message.put("icon", u.getIcon_big());
            // The receiver's callback gets this whole object, so these keys are what
            // onReceiveInviteHandler can read.
            message.put("roomId", roomid);
            //发送自定义邀请
            IMManager.sendCustomMessage(message, uid, callBack);
        } catch (Exception e){
            //发送邀请失败
        }
    }

    /*
    * 设置邀请回调
    * */
    public void setReceiveInviteCallback(IMInviteManagerInterface receiveInviteCallback) {
        IMInviteManager.mInstance.receiveInviteCallback = receiveInviteCallback;
    }
}
