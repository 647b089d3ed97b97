/*
 * Full-screen waiting screen shown after a scan. It takes the scanned code from the "barCode"
 * argument, keeps the text after the last "=" as the car number, and asks the server for that
 * car's status for the current user. On success it opens CyclingFrg with the status JSON under
 * "car_info" and the number under "car_num", the keys CyclingFrg.onCreate reads, then closes
 * itself. On failure it shows a toast and closes, so the user returns to the previous screen.
 */
package com.solvania.cxl.frg;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.solvania.cxl.R;
import com.solvania.cxl.actlink.NaviFullScreen;
import com.solvania.cxl.biz.ActivitySwitcher;
import com.solvania.cxl.frg.main.TitleFragment;
import com.solvania.cxl.loader.CarStatusLoader;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.model.CarStatusInBody;
import com.solvania.cxl.model.CarStatusOutBody;
import com.solvania.cxl.util.StringUtil;
import com.solvania.cxl.util.ToastUtil;

/**
 * 车辆识别
 */

public class LoadingCarFrg extends TitleFragment implements NaviFullScreen {

    @BindView(R.id.image)
    ImageView mImage;

    private String carNum;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        carNum = getArguments().getString("barCode");
        // An empty code skips trimming, so the request is sent with the value as given.
        if (StringUtil.isEmpty(carNum)) return;
        trimCarNum();
    }

    private void trimCarNum(){
        // For example "…?num=A001" becomes "A001"; a code with no "=" is kept whole.
        String[] items = carNum.split("=");
        carNum = items[items.length - 1];
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.frg_loading_car, container, false);
        ButterKnife.bind(this, rootView);
        // Hides the navigation bar so the loading animation fills the screen.
        act.hideNavi();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    private void loadData(){
        CarStatusOutBody body = new CarStatusOutBody();
        body.setUserID(curUser.getUid());
        body.setCarNum(carNum);
        new CarStatusLoader().loadStatus(body, new AbsLoader.RespReactor<CarStatusInBody>() {
            @Override
            public void succeed(CarStatusInBody resp) {
                Bundle bundle = new Bundle();
                bundle.putString("car_info", JSONObject.toJSONString(resp));
                bundle.putString("car_num", carNum);
                ActivitySwitcher.startFragment(act, CyclingFrg.class, bundle);
                act.finishSelf();
            }

            @Override
            public void failed(String errCode, String errMsg) {
                // A failure whose message matches the network-error text is replaced by a prompt
                // to scan again; any other message is shown unchanged.
                if ("网络错误".equals(errMsg)) {
                    ToastUtil.show("信号较差，请再次扫码");
                } else {
                    ToastUtil.show(errMsg);
                }
                act.finishSelf();
            }
        });
    }

    @Override
    public void onWindowFocus(){
        super.onWindowFocus();
        // The image's drawable must be an AnimationDrawable or this cast throws; it starts once
        // the window has focus, when the drawable is attached and able to run.
        AnimationDrawable animationDrawable = (AnimationDrawable) mImage.getDrawable();
        animationDrawable.start();
    }
}
