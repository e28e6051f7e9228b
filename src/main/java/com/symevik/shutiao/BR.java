package com.symevik.shutiao;

/**
 * What the data-binding compiler generates for this app: the ids of the bindable properties and
 * variables, as the bindings in databinding/ use them.
 */
public class BR {
    public static final int _all = 0;
    public static final int title = 4;
    public static final int list = 5;
    public static final int content = 6;
    public static final int gold = 7;
    public static final int result = 8;
    public static final int charm = 9;
    public static final int cancelText = 11;
    public static final int name = 12;
    public static final int okText = 13;
    public static final int user = 14;
    public static final int info = 15;
}
