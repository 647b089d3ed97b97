/*
 * Drives the bottom bar of the main screen: a scan button when no ride is stored, and pause and
 * return buttons while one is. The car number and status stored in HtPrefs decide which buttons
 * show. initView reads them, and each successful pause, resume or return call writes them first
 * and then calls refreshView so the bar follows. Scanning is gated on login, deposit,
 * certification and payment, and the last three checks each open a ConfirmDialog that leads to the
 * matching fragment. Pause, resume and return each call a loader inside a loading dialog, and a
 * return also refreshes the TopHolder and opens the order detail.
 */
package com.solvania.cxl.viewhelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solvania.cxl.R;
import com.solvania.cxl.act.MainActivity;
import com.solvania.cxl.bean.ScheduleVO;
import com.solvania.cxl.biz.ActivitySwitcher;
import com.solvania.cxl.biz.CurrentUser;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.dialog.ConfirmDialog;
import com.solvania.cxl.frg.CertificationFrg;
import com.solvania.cxl.frg.MyWalletFrg;
import com.solvania.cxl.frg.OrderDetailFrg;
import com.solvania.cxl.frg.ScanFrg;
import com.solvania.cxl.loader.CarPauseOrReturnLoader;
import com.solvania.cxl.loader.UnlockLoader;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.model.CarPauseOrReturnOutBody;
import com.solvania.cxl.model.UnlockInBody;
import com.solvania.cxl.model.UnlockOutBody;
import com.solvania.cxl.model.UserBasicInBody;
import com.solvania.cxl.util.StringUtil;
import com.solvania.cxl.util.ToastUtil;
import com.solvania.cxl.util.TypeSafer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BottomHolder {

    private Logger LOG = LoggerFactory.getLogger(BottomHolder.class);

    @BindView(R.id.text_scan)
    TextView mScanTv;
    @BindView(R.id.text_pause)
    TextView mPauseTv;
    @BindView(R.id.text_stop)
    TextView mStopTv;
    @BindView(R.id.linear_drive)
    LinearLayout mDriveLayout;

    private MainActivity act;
    private CurrentUser curUser;

    /**
     * Car number of the stored ride, reloaded from HtPrefs by each initView; empty means there is
     * no ride.
     */
    private String carNum;
    /**
     * Ordinal of UserBasicInBody.RidingStatus. It is reloaded only when both a car number and a
     * user id are present, so otherwise it keeps its previous value.
     */
    private int carStatus;
    /**
     * Set through setTopHolder. returnLoader uses it after a successful return, so it must be set
     * before then.
     */
    private TopHolder topHolder;


    private int isCheckCertification = -1;

    /**
     * Whether a return is allowed here. It starts true, so stop works until setReturnAble(false)
     * is called.
     */
    private boolean isInsite = true;

    /**
     * The views are bound first because initView reads and changes them.
     */
    public BottomHolder(MainActivity act, View view, CurrentUser curUser) {
        ButterKnife.bind(this, view);
        this.act = act;
        this.curUser = curUser;
        initView();
    }

    public void setTopHolder(TopHolder topHolder) {
        this.topHolder = topHolder;
    }

    /**
     * With no car number or no user id, only the scan button shows. Otherwise riding and temp both
     * show the drive buttons and differ only in the pause button's label; any other status leaves
     * the visibility as it was.
     */
    private void initView() {
        carNum = HtPrefs.getCarNumber(act);
        if (StringUtil.isEmpty(carNum) || StringUtil.isEmpty(curUser.getUid())) {
            mDriveLayout.setVisibility(View.GONE);
            mScanTv.setVisibility(View.VISIBLE);
            return;
        } else {
            carStatus = HtPrefs.getCarStatus(act);
        }


        if (carStatus == UserBasicInBody.RidingStatus.riding.ordinal()) {
            mDriveLayout.setVisibility(View.VISIBLE);
            mScanTv.setVisibility(View.GONE);
            mPauseTv.setText("临时停车");
        } else if (carStatus == UserBasicInBody.RidingStatus.temp.ordinal()) {
            mDriveLayout.setVisibility(View.VISIBLE);
            mScanTv.setVisibility(View.GONE);
            mPauseTv.setText("继续骑行");
        }
    }


    /**
     * The checks run in order: login, user data, deposit, certification, payment, and the first
     * that fails stops the scan. For example, a user with no deposit who is also uncertified sees
     * only the deposit dialog. When all checks pass, ScanFrg starts with request code 104.
     */
    @OnClick(R.id.text_scan)
    void scan() {
        if (curUser.isGoLogin(act)) return;

        UserBasicInBody userBasic = curUser.getUserBasic();
        if (userBasic == null) return;

        if (!userBasic.getIsDeposit()) {
            showDepositDlg();
            return;
        }

        if (!userBasic.getIsCertification()) {
            isCheckCertification = 1;
            showCertificationDlg(); // 提示认证
            return;
        }

        if (!userBasic.getIsPay()) {
            showOrderDialog();
            return;
        }

        ActivitySwitcher.startFrgForResult(act, ScanFrg.class, null, 104);
    }

    /**
     * Shown when getIsPay is false; confirming opens OrderDetailFrg.
     */
    private void showOrderDialog() {
        new ConfirmDialog().setSureLabel("去支付")
                .setSureListener(new ConfirmDialog.SureListener() {
                    @Override
                    public void onSure() {
                        ActivitySwitcher.startFragment(act, OrderDetailFrg.class);
                    }
                }).setContentView(R.layout.content_dlg_order)
                .show(act.getSupportFragmentManager(), "order");
    }

    /**
     * Shown when getIsCertification is false; confirming opens CertificationFrg.
     */
    private void showCertificationDlg() {
        new ConfirmDialog().setSureLabel("去认证")
                .setSureListener(new ConfirmDialog.SureListener() {
                    @Override
                    public void onSure() {
                        ActivitySwitcher.startFragment(act, CertificationFrg.class);
                    }
                }).setContentView(R.layout.content_dlg_certification)
                .show(act.getSupportFragmentManager(), "certification");
    }

    /**
     * Shown when getIsDeposit is false; confirming opens MyWalletFrg.
     */
    private void showDepositDlg() {
        new ConfirmDialog().setSureLabel("交押金")
                .setSureListener(new ConfirmDialog.SureListener() {
                    @Override
                    public void onSure() {
                        ActivitySwitcher.startFragment(act, MyWalletFrg.class);
                    }
                }).setContentView(R.layout.content_dlg_deposit)
                .show(act.getSupportFragmentManager(), "deposit");
    }

    /**
     * Only the riding status leads to pausing; any other stored status resumes through the unlock
     * call.
     */
    @OnClick(R.id.text_pause)
    void pause() {
        if (carStatus == UserBasicInBody.RidingStatus.riding.ordinal()) {
            doPause();
        } else {
            doCycling();
        }
    }

    /**
     * Resumes by unlocking the same car. An isUnlock of 0 ends the ride locally the way a return
     * does: the car number is cleared, status unrid is stored and the order detail opens. Otherwise
     * status riding is stored.
     */
    private void doCycling() {
        UnlockOutBody body = new UnlockOutBody();
        body.setCarNum(carNum);
        body.setUserID(curUser.getUid());

        act.showLoading();
        new UnlockLoader().unlock(body, new AbsLoader.RespReactor<UnlockInBody>() {
            @Override
            public void succeed(UnlockInBody body) {
                act.dismissLoadingDialog();

                if (body.getIsUnlock() == 0) {
                    ToastUtil.show("您的余额和押金不足以支付欠款,本次骑行已结束");
                    HtPrefs.setCarNumber(act, "");
                    HtPrefs.setCarStatus(act, UserBasicInBody.RidingStatus.unrid.ordinal());
                    refreshView();

                    ActivitySwitcher.startFragment(act, OrderDetailFrg.class);
                    return;
                }
                // cycling
                HtPrefs.setCarNumber(act, carNum);
                HtPrefs.setCarStatus(act, UserBasicInBody.RidingStatus.riding.ordinal());
                refreshView();
            }

            @Override
            public void failed(String status, String info) {
                act.dismissLoadingDialog();
                ToastUtil.show(info);
            }
        });
    }

    /**
     * pauseLoader runs only on confirm, so dismissing the dialog leaves the stored status
     * unchanged.
     */
    private void doPause() {
        ConfirmDialog pause = new ConfirmDialog();
        pause.setSureListener(new ConfirmDialog.SureListener() {
            @Override
            public void onSure() {
                pauseLoader();
            }
        }).setContentView(R.layout.content_dlg_pause).show(act.getSupportFragmentManager(), "pause");
    }

    /**
     * Each succeed and failed path must dismiss the loading dialog it opened. Only the status
     * changes to temp; the car number stays so a later resume can unlock the same car.
     */
    private void pauseLoader() {
        CarPauseOrReturnOutBody body = new CarPauseOrReturnOutBody();
        body.setCarNum(carNum);
        body.setUserID(curUser.getUid());

        act.showLoading(true);

        new CarPauseOrReturnLoader().pauseCar(body, new AbsLoader.RespReactor<UnlockInBody>() {
            @Override
            public void succeed(UnlockInBody body) {
                act.dismissLoadingDialog(false);

                ToastUtil.show("临时停车成功");
                HtPrefs.setCarStatus(act, UserBasicInBody.RidingStatus.temp.ordinal());
                refreshView();
            }

            @Override
            public void failed(String status, String info) {
                act.dismissLoadingDialog(false);
                ToastUtil.show(info);
            }
        });
    }


    /**
     * Outside a site this only shows a toast. Otherwise it asks for confirmation before
     * returnLoader runs.
     */
    @OnClick(R.id.text_stop)
    void stop() {
        if (!isInsite) {
            ToastUtil.show("不在站点范围内");
            return;
        }

        ConfirmDialog returnDialog = new ConfirmDialog();
        returnDialog.setSureListener(new ConfirmDialog.SureListener() {
            @Override
            public void onSure() {
                returnLoader();
            }
        }).setContentView(R.layout.content_dlg_return).show(act.getSupportFragmentManager(), "return");
    }


    private void returnLoader() {
        CarPauseOrReturnOutBody body = new CarPauseOrReturnOutBody();
        body.setCarNum(carNum);
        body.setUserID(curUser.getUid());
        // Copied before the call because refreshView below rereads carNum from HtPrefs, which has
        // just been set to empty. Without this copy, the order detail would get an empty car
        // number.
        final String returnedCar = carNum;

        act.showLoading();

        new CarPauseOrReturnLoader().returnCar(body, new AbsLoader.RespReactor<UnlockInBody>() {
            @Override
            public void succeed(UnlockInBody body) {
                act.dismissLoadingDialog();
                ToastUtil.show("还车成功");
                HtPrefs.setCarNumber(act,"");
                HtPrefs.setCarStatus(act, UserBasicInBody.RidingStatus.unrid.ordinal());
                refreshView();
                // Updates the in-memory user data so that the next scan's payment check and the
                // TopHolder see the outcome without a reload.
                curUser.getUserBasic().setIsPay(body.getIsPay());
                curUser.getUserBasic().setIsRiding(UserBasicInBody.RidingStatus.unrid.ordinal());
                topHolder.refreshView();

                // 移除路径
                act.addPolylineInPlayGround(null);

                jumpOrderDetail(body, returnedCar);
            }

            @Override
            public void failed(String status, String info) {
                act.dismissLoadingDialog();
                ToastUtil.show(info);
            }
        });
    }

    /**
     * Packs the return result into a ScheduleVO and passes it to OrderDetailFrg as fastjson text
     * under the key order_detail. Cycling time and money go through TypeSafer.parseFloat before
     * being stored as floats, and carNum is the copy taken before the stored number was cleared.
     */
    private void jumpOrderDetail(UnlockInBody body, String carNum) {
        ScheduleVO v = new ScheduleVO();
        v.setIsPay(body.getIsPay());
        v.setRidingTime(TypeSafer.parseFloat(body.getCyclingTime()));
        v.setRidingMoney(TypeSafer.parseFloat(body.getCarMoney()));
        v.setCarNum(carNum);
        Bundle bundle = new Bundle();
        bundle.putString("order_detail", JSONObject.toJSONString(v));
        ActivitySwitcher.startFragment(act, OrderDetailFrg.class, bundle);
    }

    /**
     * Rereads HtPrefs and redraws, so callers must write the new car number and status first.
     */
    public void refreshView() {
        initView();
    }

    /**
     * Stores whether a return is allowed and tints the stop button green or gray to match; stop
     * checks the flag before opening its dialog.
     */
    public void setReturnAble(boolean able) {
        isInsite = able;
        if (isInsite) {
            mStopTv.setBackgroundResource(R.drawable.shape_solid_green_20);
        } else {
            mStopTv.setBackgroundResource(R.drawable.shape_solid_gray_20);
        }
    }
}
