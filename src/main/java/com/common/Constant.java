package com.common;

/**
 * 常量
 */
public class Constant {

    /**
     * 接口地址, set with the system property hnn.base_url; the default is the API stand-in on this machine.
     */
    public static final String APP_BASE_URL = System.getProperty("hnn.base_url", "http://127.0.0.1:8080/");
}
