/*
 * Numeric codes carried in the "type" field of custom IM message JSON.
 */
package com.symevik.shutiao.tim;

/*
* IM 自定义消息类型
* */
public enum IMCustomMessageType {
    Invalid(0),     //无效
    Invite(1),      //邀请
    Group(2),       //组队消息
    System(3),      //系统消息
    ;

    private int type = 0;
    IMCustomMessageType(int type) {
        this.type = type;
    }

    public static IMCustomMessageType getByType(int value) {
        // Looks up by ordinal rather than the stored code, so it works only while each code equals
        // its position; 4 or -1 throws ArrayIndexOutOfBoundsException.
        return values()[value];
    }

    public int value() {
        return this.type;
    }
}
