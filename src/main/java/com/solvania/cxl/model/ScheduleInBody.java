/*
 * Response for one page of the user's trips, with the page count alongside for paging.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.bean.ScheduleVO;
import com.solvania.cxl.model.base.InBody;

import java.util.ArrayList;

/**
 * 我的行程的回参
 */
public class ScheduleInBody extends InBody {

    private int totalNum; //总页数
    /**
     * Holds the trips of the requested page only.
     */
    private ArrayList<ScheduleVO> list;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public ArrayList<ScheduleVO> getList() {
        return list;
    }

    public void setList(ArrayList<ScheduleVO> list) {
        this.list = list;
    }
}
