/*
 * Holds a deposit-return reply as two int flags and a text tip, each with a plain getter and
 * setter.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.model.base.InBody;

/**************************************************************************
 * 项目: CXL
 * 包名: com.solvania.cxl.model
 * 文件名: DespositReturnInBody.java 描述: 退押金的回参
 ***************************************************************************/
public class DespositReturnInBody extends InBody {

    /**
     * Both int flags default to 0 when unset, so an unset reply cannot be told apart from an
     * explicit 0.
     */
    private int isDeposit;
    private int isReturn;
    /**
     * Stays null unless the reply sets it.
     */
    private String tipReturn;


    public int getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }

    public int getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(int isReturn) {
        this.isReturn = isReturn;
    }

    public String getTipReturn() {
        return tipReturn;
    }

    public void setTipReturn(String tipReturn) {
        this.tipReturn = tipReturn;
    }
}
