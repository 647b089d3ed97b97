package com.solvania.cxl.model.base;

/**
 * 请求包体
 *
 */
public class OutBody {

}
