package com.solvania.cxl.model;

import com.solvania.cxl.payment.PayInBody;

/**
 * 微信相关回参
 */
public class WeChatPayInBody extends PayInBody {}
