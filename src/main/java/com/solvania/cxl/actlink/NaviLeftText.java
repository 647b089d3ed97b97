/*
 * Supplies the left navigation button's label as an int value.
 */
package com.solvania.cxl.actlink;

public interface NaviLeftText {
  // 按钮名字
  int leftText();
}
