package com.solvania.cxl.model.base;

/**
 * 最简应答包体，报文头为InHead,包体为InBody(包体必须继承此类)
 *
 */
public class BaseResp extends AbsEntity<InHead,InBody>{
}
