package com.solvania.cxl.bean;

/**
 * 案件
 */
public class CaseVO {
}
