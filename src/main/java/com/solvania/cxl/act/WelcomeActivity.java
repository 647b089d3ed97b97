/*
 * Start-up screen: it asks BaseUrlLoader for the base URLs and, on either success or failure,
 * moves on to MainActivity.
 */
package com.solvania.cxl.act;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.solvania.cxl.R;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.biz.ShortcutHelper;
import com.solvania.cxl.loader.BaseUrlLoader;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.model.BaseUrlInBody;

/**
 * Launcher: fetches the base URLs and stores them, then opens the map screen. A failed load
 * keeps whatever was stored before and goes on all the same.
 */
public class WelcomeActivity extends BaseFragAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_welcome);
        new BaseUrlLoader().loadBaseUrl(new AbsLoader.RespReactor<BaseUrlInBody>() {
            @Override
            public void succeed(BaseUrlInBody body) {
                // The whole body is stored as one JSON string produced by fastjson, rather than as
                // separate values.
                HtPrefs.setBaseUrl(WelcomeActivity.this, JSONObject.toJSONString(body));
                goMain();
            }

            @Override
            public void failed(String code, String desc) {
                goMain();
            }
        });
    }

    private void goMain() {
        ShortcutHelper.createShortcut(this);
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the welcome screen, so back from MainActivity does not return here. The
        // shortcut request runs before the switch on every pass through goMain.
        finish();
    }
}
