/*
 * Supplies the right button's text as an int and receives its clicked view.
 */
package com.solvania.cxl.actlink;

import android.view.View;

/**
 * 导航标题 右边 文本或者图片按钮
 */
public interface NaviRightListener {
  int rightText();

  void onRightClicked(View v);
}
