/*
 * Adds the user id and push id to the login fields inherited from CoachLoginOutBody; its setters
 * return this, so calls can be chained.
 */
package com.solvania.cxl.model.login;

/**
 * 登录、注销和用户信息的入参。nickname 为手机号。
 */
public class LoginOutBody extends CoachLoginOutBody {

    private String userID;
    /**
     * 推送注册ID
     */
    private String cid;

    public String getUserID() {
        return userID;
    }

    public LoginOutBody setUserID(String userID) {
        this.userID = userID;
        return this;
    }

    public String getCid() {
        return cid;
    }

    public LoginOutBody setCid(String cid) {
        this.cid = cid;
        return this;
    }
}
