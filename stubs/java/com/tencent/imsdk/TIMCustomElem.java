// Stand-in for the Tencent IM SDK: a custom element carrying bytes (data) and a description (ext).
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];
    private byte[] ext = new byte[0];

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }
}
