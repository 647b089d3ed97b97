/*
 * Holds a coach login reply body, an InBody subclass that BaseResp can carry.
 */
package com.solvania.cxl.model.login;

import com.alibaba.fastjson.annotation.JSONField;
import com.solvania.cxl.model.base.InBody;

/**
 * Description:
 * 教练登陆返回参数
 */

public class CoachLoginInBody extends InBody {
    /**
     * 唯一标识
     */
    private String uid;

    /**
     * Annotating both accessors makes fastjson read and write uid under the JSON key coach_uuid.
     */
    @JSONField(name = "coach_uuid")
    public String getUid() {
        return uid;
    }
    @JSONField(name = "coach_uuid")
    public void setUid(String uid) {
        this.uid = uid;
    }

}
