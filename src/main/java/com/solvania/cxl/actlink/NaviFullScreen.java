package com.solvania.cxl.actlink;

/**
 * 全屏
 */
public interface NaviFullScreen {
}
