package com.solvania.cxl.actlink;

/**
 * 导航标题 左边按钮
 */
public interface NaviLeftListener {
  // 点击事件
  boolean onLeftClicked();
}
