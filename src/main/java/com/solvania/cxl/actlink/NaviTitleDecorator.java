/*
 * Lets an implementer restyle the navigation title TextView before it shows.
 */
package com.solvania.cxl.actlink;

import android.widget.TextView;

public interface NaviTitleDecorator{
  void decorTitle(TextView titleView);
}
