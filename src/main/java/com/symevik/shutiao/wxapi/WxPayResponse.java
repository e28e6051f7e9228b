/*
 * Serializable holder for a raw payment string: getPaystr parses it as JSON into WxPayRes with
 * Gson, returning null when the string is null or empty, while getAliPayStr returns it unparsed.
 */
package com.symevik.shutiao.wxapi;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

public class WxPayResponse implements Serializable {

    String paystr;

    public WxPayRes getPaystr() {
        if (TextUtils.isEmpty(paystr)) {
            return null;
        }
        return new Gson().fromJson(paystr, WxPayRes.class);
    }

    public String getAliPayStr() {
        return paystr;
    }

    public void setPaystr(String paystr) {
        this.paystr = paystr;
    }
}
