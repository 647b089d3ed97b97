/*
 * Lets an implementer restyle the right image button and the right text button.
 */
package com.solvania.cxl.actlink;

import android.widget.ImageView;
import android.widget.TextView;

public interface NaviRightDecorator {
  // 调整样式
  void decorRightImgBtn(ImageView iBtn);
  void decorRightBtn(TextView btn);
}
