/*
 * Holds the nickname and password for a coach login request as an OutBody subclass. Both setters
 * return this, so the body can be built in one chained expression.
 */
package com.solvania.cxl.model.login;

import com.solvania.cxl.model.base.OutBody;

public class CoachLoginOutBody extends OutBody {

    /**
     * 用户名
     */
    private String nickname;

    /**
     * 密码
     */
    private String password;

    public String getNickname() {
        return nickname;
    }

    public CoachLoginOutBody setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public CoachLoginOutBody setPassword(String password) {
        this.password = password;
        return this;
    }
}
