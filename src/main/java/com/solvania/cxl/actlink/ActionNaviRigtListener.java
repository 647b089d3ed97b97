/*
 * Supplies the right button's text as an int and handles its clicks, passing along a text field
 * and a selected flag.
 */
package com.solvania.cxl.actlink;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * 导航标题 右边 文本或者图片按钮
 */
public interface ActionNaviRigtListener {
    int rightText();

    void onRightClicked(View v, AutoCompleteTextView edt, boolean selected);
}
