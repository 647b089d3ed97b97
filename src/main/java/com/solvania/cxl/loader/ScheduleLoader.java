/*
 * Posts a caller-built schedule request to "getMyCycling" and delivers the parsed ScheduleInBody
 * to the caller's reactor.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.ScheduleInBody;
import com.solvania.cxl.model.ScheduleOutBody;

public class ScheduleLoader extends BasePostLoader<ScheduleOutBody, ScheduleInBody> {

    private static final String PATH = "getMyCycling";

    public void loadSchedule(ScheduleOutBody req, RespReactor<ScheduleInBody> rea){
        load(genUrl(PATH), req, rea);
    }
}
