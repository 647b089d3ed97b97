/*
 * Wraps a Dialog that shows a rotating progress image with an optional message line. The
 * constructor builds the dialog, inflates its layout and loads the rotation animation. show starts
 * the animation and then shows the dialog; dismiss stops the animation and then dismisses it. The
 * two message setters only change the same TextView, so they can be called whether or not the
 * dialog is showing.
 */
package com.solvania.cxl.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvania.cxl.R;

public class MyProgressDialog {
    private Activity mActivity;

    private Dialog m_dialog;
    private TextView tv_info;
    private ImageView imgv_progress;
    private Animation mAnim;

    public MyProgressDialog(Activity activity) {
        mActivity = activity;

        WindowManager wm = mActivity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        m_dialog = new Dialog(mActivity, R.style.dialog);
        m_dialog.setCanceledOnTouchOutside(false);

        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_progressdialog, null, true);
        m_dialog.setContentView(view);
        tv_info = view.findViewById(R.id.textView_progress);
        imgv_progress = view.findViewById(R.id.imageView_progress);
        mAnim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_round_rotate);
        // A linear interpolator keeps the rotation speed constant instead of easing at each start
        // and end.
        mAnim.setInterpolator(new LinearInterpolator());

        //实现返回键不取消dialog
        m_dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes every key event, not only Back, and outside touches are
                // disabled above, so only dismiss() closes this dialog.
                return true;
            }
        });
    }

    public void show() {
        if ((mAnim != null) && (imgv_progress != null)) {
            imgv_progress.startAnimation(mAnim);
        }
        if (m_dialog != null) {
            m_dialog.show();
        }
    }

    public void dismiss() {
        if (imgv_progress != null) {
            imgv_progress.clearAnimation();
        }
        if (m_dialog != null) {
            m_dialog.dismiss();
        }
    }

    public void setInfoText(String info) {
        if (tv_info != null) {
            // A null message is ignored and the previous text stays.
            if (info != null) {
                tv_info.setText(info);
            }
        }
    }

    public void setInfoTextVisible(boolean isVisible) {
        if (tv_info == null) {
            return;
        }

        if (isVisible) {
            tv_info.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden text takes no space in the layout.
            tv_info.setVisibility(View.GONE);
        }
    }
}
