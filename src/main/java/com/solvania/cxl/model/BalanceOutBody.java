package com.solvania.cxl.model;

import com.solvania.cxl.model.base.OutBody;

/**************************************************************************
 * 项目: CXL
 * 包名: com.solvania.cxl.model
 * 文件名: BalanceOutBody.java 描述: 余额的入参
 ***************************************************************************/
public class BalanceOutBody extends OutBody {}
