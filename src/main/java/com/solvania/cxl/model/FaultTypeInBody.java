/*
 * Holds a fault-type reply as two separate lists of FaultTypeVO entries, split per the field
 * notes, with plain accessors.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.bean.FaultTypeVO;
import com.solvania.cxl.model.base.InBody;

import java.util.ArrayList;

/**************************************************************************
 * 项目: CXL
 * 包名: com.solvania.cxl.model
 * 文件名: FaultTypeInBody.java 描述: 故障类型的回参
 ***************************************************************************/
public class FaultTypeInBody extends InBody {

    /**
     * Both lists stay null, not empty, when the reply never sets them, so callers should check
     * before iterating.
     */
    private ArrayList<FaultTypeVO> hardTypeList; //硬件故障车辆数据集合
    private ArrayList<FaultTypeVO> noHardTypeList; //需要人工处理车辆类别

    /**
     * Returns the stored list itself; changes through the returned reference show up in this
     * object.
     */
    public ArrayList<FaultTypeVO> getHardTypeList() {
        return hardTypeList;
    }

    public void setHardTypeList(ArrayList<FaultTypeVO> hardTypeList) {
        this.hardTypeList = hardTypeList;
    }

    public ArrayList<FaultTypeVO> getNoHardTypeList() {
        return noHardTypeList;
    }

    public void setNoHardTypeList(ArrayList<FaultTypeVO> noHardTypeList) {
        this.noHardTypeList = noHardTypeList;
    }
}
