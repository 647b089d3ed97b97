/*
 * Response for one page of bill entries, with the page count alongside for paging.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.bean.BalanceVO;
import com.solvania.cxl.model.base.InBody;

import java.util.ArrayList;

/**
 * 账单明细的回参
 */
public class BalanceListInBody extends InBody {

    private int totalNum; //总页数
    /**
     * Holds the entries of the requested page only.
     */
    private ArrayList<BalanceVO> list;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public ArrayList<BalanceVO> getList() {
        return list;
    }

    public void setList(ArrayList<BalanceVO> list) {
        this.list = list;
    }
}
