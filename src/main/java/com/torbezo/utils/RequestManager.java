/*
 * A type with no fields and no behaviour; its only member is an empty public constructor.
 */
package com.torbezo.utils;

/**
 * 请求队列管理，由 MyApplication.getRequestManager() 创建。
 * No screen uses it yet, so it holds no requests.
 */
public class RequestManager {

    public RequestManager() {
    }
}
