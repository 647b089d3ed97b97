package com.solvania.cxl.model.base;

/**
 * 最简请求包体，报文头为OutHead,包体为Object对象（根据需求继承）
 */
public class BaseReq extends AbsEntity<OutHead,Object>{
}
