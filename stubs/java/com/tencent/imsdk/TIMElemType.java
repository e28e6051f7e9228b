// Stand-in for the Tencent IM SDK: kinds of message element.
package com.tencent.imsdk;

public enum TIMElemType {
    Text, Custom
}
