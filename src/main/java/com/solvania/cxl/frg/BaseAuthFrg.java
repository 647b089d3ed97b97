/*
 * Base for phone-and-captcha forms. checkPhone and checkCaptcha each validate raw text, show a
 * toast on the first problem found, store the trimmed value or null in phone or captcha, and
 * return whether the input passed.
 */
package com.solvania.cxl.frg;

import android.os.Bundle;

import com.solvania.cxl.R;
import com.solvania.cxl.frg.main.TitleFragment;
import com.solvania.cxl.util.StringUtil;
import com.solvania.cxl.util.ToastUtil;

public abstract class BaseAuthFrg extends TitleFragment {

    protected String phone;
    protected String captcha;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected boolean checkPhone(String s) {
        String number = null;

        if (StringUtil.isEmpty(s)) {
            ToastUtil.show(getString(R.string.phonenum_cant_empty));
        } else {
            number = s.trim();

            // After trimming, only 11 characters starting with 1 pass: "12345678901" passes, while
            // "2345678901" fails on length.
            if (number.length() != 11 || !number.startsWith("1")) {
                ToastUtil.show(getString(R.string.phonenum_invalid));
                number = null;
            }
        }

        // Written on failure too, so a rejected number clears any earlier value.
        phone = number;

        return number != null;
    }

    protected boolean checkCaptcha(String s) {
        String code = null;

        if (StringUtil.isEmpty(s)) {
            ToastUtil.show(getString(R.string.captcha_cant_empty));
        } else {
            code = s.trim();
        }

        captcha = code;
        return code != null;
    }
}
