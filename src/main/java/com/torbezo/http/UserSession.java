/*
 * Keeps the login token and user name in one shared instance that getInstance creates on first
 * use. Constructing another instance replaces it.
 */
package com.torbezo.http;

/**
 * 保存用户的登录信息，如TOKEN等
 */
public class UserSession {
    private String token;
    private String userName;

    /**
     * This field is public and static, so any code can replace the shared session directly.
     */
    public static UserSession instance;
    public UserSession() {
        instance = this;
    }

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    /**
     * @param token 用户 token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * @return 用户 token
     */
    public String getToken() {
        return token;
    }

    /**
     * 设置用户名
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 获取用户名
     */
    public String getUserName() {
        return userName;
    }

}
