/*
 * Loads the current user's unpaid order by posting a NopayOutBody with curUser's uid to
 * getNewOrderDetail. The reply arrives as a ScheduleVO.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.bean.ScheduleVO;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.NopayOutBody;

/**
 * 加载未支付订单
 */
public class NoPayOrderLoader extends BasePostLoader<NopayOutBody, ScheduleVO>{
    private static final String PATH = "getNewOrderDetail";

    public void loadNopay(AbsLoader.RespReactor<ScheduleVO> response) {
        NopayOutBody body = new NopayOutBody();
        body.setUserID(curUser.getUid());
        load(genUrl(PATH), body, response);
    }
}
