/*
 * Generic host screen: it creates or recovers the fragment named in its intent, puts it into the
 * frg_container slot, then builds the title bar from what the fragment reports. The fragment field
 * is used by every later callback, which forward activity results and window focus to it, so
 * onCreate must set it first.
 */
package com.solvania.cxl.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvania.cxl.R;
import com.solvania.cxl.actlink.NaviFullScreen;
import com.solvania.cxl.actlink.NaviRightDecorator;
import com.solvania.cxl.frg.main.TitleFragment;

/**
 * Hosts one TitleFragment under a title bar (back, title, right text and image buttons). The
 * fragment class name comes in EXTRA_FRAGMENT and its arguments in EXTRA_ARGS; ActivitySwitcher
 * builds these intents.
 */
public class TitleFragAct extends BaseFragAct {
    public static final String EXTRA_FRAGMENT = "fragment_class";
    public static final String EXTRA_ARGS = "fragment_args";

    private TitleFragment fragment;
    private View naviBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore the fragment manager has already brought the fragment back.
        fragment = (TitleFragment) getSupportFragmentManager().findFragmentById(R.id.frg_container);
        // isNew also decides whether the add transaction below runs, so a restored fragment is
        // never added a second time.
        boolean isNew = fragment == null;
        if (isNew) {
            Bundle args = getIntent().getBundleExtra(EXTRA_ARGS);
            // Always an arguments Bundle, so fragments may read getArguments() unguarded.
            fragment = (TitleFragment) Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT),
                    args == null ? new Bundle() : args);
            fragment.setActivity(this);
        }
        // The layout must be set before the transaction, since the fragment is added to the
        // frg_container view that this layout contains.
        setContentView(R.layout.act_title_frag);
        if (isNew) {
            // commitNow runs the fragment's onCreate here, so a title it reads from its
            // arguments is ready for initNavi.
            getSupportFragmentManager().beginTransaction().add(R.id.frg_container, fragment).commitNow();
        }
        initNavi();
    }

    private void initNavi() {
        naviBar = findViewById(R.id.layout_navi);
        TextView backTv = findViewById(R.id.navi_back);
        TextView titleTv = findViewById(R.id.navi_title);
        TextView rightTv = findViewById(R.id.navi_right_text);
        ImageView rightImg = findViewById(R.id.navi_right_image);
        if (fragment instanceof NaviFullScreen) {
            // Full-screen fragments hide the whole bar, but the title and buttons below are still
            // filled in.
            hideNavi();
        }

        // A non-empty name wins over the resource id. When the name is empty and the id is 0, the
        // title text is left as the layout set it.
        String titleName = fragment.getTitleName();
        if (!TextUtils.isEmpty(titleName)) {
            titleTv.setText(titleName);
        } else if (fragment.getTitleId() != 0) {
            titleTv.setText(fragment.getTitleId());
        }
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only finishes this screen; the fragment gets no separate callback from this
                // handler.
                finishSelf();
            }
        });
        // The fragment fills the right buttons itself, and the visibility checks that follow read
        // whatever it set.
        if (fragment instanceof NaviRightDecorator) {
            ((NaviRightDecorator) fragment).decorRightBtn(rightTv);
            ((NaviRightDecorator) fragment).decorRightImgBtn(rightImg);
        }
        // A right button shows only when it was given a label or an image.
        rightTv.setVisibility(TextUtils.isEmpty(rightTv.getText()) ? View.GONE : View.VISIBLE);
        rightImg.setVisibility(rightImg.getDrawable() == null ? View.GONE : View.VISIBLE);
    }

    public void hideNavi() {
        naviBar.setVisibility(View.GONE);
    }

    public void finishSelf() {
        finish();
    }

    /**
     * Results of activities started through this activity (e.g. the scanner for 104) go to the
     * hosted fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The super call runs first; the hosted fragment then receives the same request code,
        // result code and data, unchanged.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus is passed on, so onWindowFocus runs each time the window becomes
        // focused, including the first time after layout.
        if (hasFocus) {
            fragment.onWindowFocus();
        }
    }
}
