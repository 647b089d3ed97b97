/*
 * Base of all response bodies, carrying only the business result code.
 */
package com.solvania.cxl.model.base;

/**
 * 应答包体，所有回参继承此类
 */
public class InBody {

    /**
     * 业务结果码，以"0"开头为成功
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
