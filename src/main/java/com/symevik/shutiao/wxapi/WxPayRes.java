package com.symevik.shutiao.wxapi;

import java.io.Serializable;

/**
 * Gson target of WxPayResponse.paystr, the WeChat Pay order parameters; no caller reads a field.
 */
public class WxPayRes implements Serializable {
}
