/*
 * Shows a scanned car's number, battery level and mileage, and unlocks it for riding. onCreate
 * reads the car number and a JSON car-status string from the fragment arguments, so those
 * arguments must be set before the fragment is created. onCreateView binds the views and renders
 * that status. Tapping start sends an unlock request with the current user's id. On success it
 * records the car number, riding status and start time in HtPrefs, then returns the unlock
 * response as JSON under "car_status" with RESULT_OK and closes the host activity.
 */
package com.solvania.cxl.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solvania.cxl.R;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.frg.main.TitleFragment;
import com.solvania.cxl.loader.UnlockLoader;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.model.CarStatusInBody;
import com.solvania.cxl.model.UnlockInBody;
import com.solvania.cxl.model.UnlockOutBody;
import com.solvania.cxl.model.UserBasicInBody;
import com.solvania.cxl.util.ToastUtil;
import com.solvania.cxl.util.TypeSafer;

import java.util.Date;

/**
 * 骑行页面
 */

public class CyclingFrg extends TitleFragment {

    @BindView(R.id.text_number)
    TextView mNumberTv;

    @BindView(R.id.text_electric)
    TextView mElectricTv;

    @BindView(R.id.text_distance)
    TextView mDisTv;

    @BindView(R.id.text_des)
    TextView mDesTv;

    @BindView(R.id.text_start)
    TextView mStartTv;


    /**
     * Car number taken from the "car_num" argument; shown as-is and sent in the unlock request.
     */
    private String carNum;
    /**
     * Parsed car status; it stays null if fastjson throws, since the exception is only printed.
     */
    private CarStatusInBody body;
    /**
     * Checked by startCycling before any request is made: false blocks the unlock with a toast.
     */
    private boolean supportRiding = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        carNum = getArguments().getString("car_num");
        String data = getArguments().getString("car_info");
        try{
            body = JSONObject.parseObject(data, CarStatusInBody.class);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.frg_cycling, container, false);
        ButterKnife.bind(this, rootView);
        mNumberTv.setText(carNum);
        fillData(body);
        return rootView;
    }

    private void fillData(CarStatusInBody body){
        // The unit is appended to whatever safeText returns, so a text of "80" displays as "80%"
        // and a mileage text of "3.5" as "3.5km".
        mElectricTv.setText(TypeSafer.safeText(body.getCarElectric()) + "%");
        mDisTv.setText(TypeSafer.safeText(body.getCarMileage()) + "km");
        // A supportRiding of exactly 0 hides the start button and shows the server's no-riding
        // prompt in orange; any other value shows only the start button.
        if (0 == body.getSupportRiding()) {
            mStartTv.setVisibility(View.GONE);
            mDesTv.setVisibility(View.VISIBLE);
            mDesTv.setText(body.getNoRidingPrompt());
            mDesTv.setTextColor(getResources().getColor(R.color.break_orange));
        } else {
            mStartTv.setVisibility(View.VISIBLE);
            mDesTv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.text_start) void startCycling(){
        if (!supportRiding){
            ToastUtil.show("不可骑行");
            return;
        }
        // This local request body shadows the status field of the same name.
        UnlockOutBody body = new UnlockOutBody();
        body.setCarNum(carNum);
        body.setUserID(curUser.getUid());
        showLoading();
        new UnlockLoader().unlock(body, new AbsLoader.RespReactor<UnlockInBody>() {
            @Override
            public void succeed(UnlockInBody resp) {
                dismissLoadingDialog();
                ToastUtil.show("开锁成功");
                // Prefs are written before the activity finishes, so whatever reads HtPrefs after
                // the return already sees the riding state.
                setHtPrefs(resp);
                Intent intent = new Intent();
                String data = JSONObject.toJSONString(resp);
                intent.putExtra("car_status",data);
                // The screen that launched this activity for a result receives the JSON under
                // "car_status".
                act.setResult(Activity.RESULT_OK, intent);
                act.finishSelf();
            }

            @Override
            public void failed(String errCode, String errMsg) {
                dismissLoadingDialog();
                ToastUtil.show(errMsg);
            }
        });
    }

    private void setHtPrefs(UnlockInBody resp){
        HtPrefs.setCarNumber(act, carNum);
        HtPrefs.setCarStatus(act, UserBasicInBody.RidingStatus.riding.ordinal());
        // Start time is stored in whole seconds, e.g. 1700000000123 ms becomes 1700000000.
        HtPrefs.setCarStartTime(act, (new Date()).getTime() / 1000);
    }
}
