package com.solvania.cxl.bean;

/**
 * 利率
 */
public class InterestVO {
}
