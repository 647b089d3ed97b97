package com.solvania.cxl.model;

import com.solvania.cxl.model.base.InBody;

/**************************************************************************
 * 项目: CXL
 * 包名: com.solvania.cxl.model
 * 文件名: BalanceInBody.java 描述: 余额的回参
 ***************************************************************************/
public class BalanceInBody extends InBody {}
