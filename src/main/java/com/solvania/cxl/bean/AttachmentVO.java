package com.solvania.cxl.bean;

/**
 * 附件
 */
public class AttachmentVO {
}
