/*
 * Controller for the map's top panel, bound by ButterKnife to layoutTop. MainActivity feeds it the
 * site list and site taps. refreshView sets row visibility from CurrentUser's basics and the ride
 * stored in HtPrefs, then starts or stops a main-thread timer. Each tick redraws the ride time
 * from HtPrefs' start time, and the periodic trail reply updates electric and distance, draws the
 * track through MainActivity and sets BottomHolder's return flag. setBottomHolder must be called
 * before the first trail reply arrives.
 */
package com.solvania.cxl.viewhelper;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.solvania.cxl.R;
import com.solvania.cxl.act.MainActivity;
import com.solvania.cxl.bean.SiteVO;
import com.solvania.cxl.bean.TrailVO;
import com.solvania.cxl.biz.ActivitySwitcher;
import com.solvania.cxl.biz.CurrentUser;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.frg.CertificationFrg;
import com.solvania.cxl.frg.MyWalletFrg;
import com.solvania.cxl.frg.OrderDetailFrg;
import com.solvania.cxl.loader.CarTrailLoader;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.mapUtil.AMapUtil;
import com.solvania.cxl.model.CarTrailInBody;
import com.solvania.cxl.model.CarTrailOutBody;
import com.solvania.cxl.model.UnlockInBody;
import com.solvania.cxl.model.UserBasicInBody;
import com.solvania.cxl.util.StringUtil;
import com.solvania.cxl.util.TypeSafer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The top panel of the map: reminder rows (certification, deposit, unpaid order) from the user's
 * basics, the nearby site count, the row of a tapped site, and while a ride is on in HtPrefs the
 * riding row with its timer. The timer ticks every second and polls the trail every
 * TRAIL_INTERVAL ticks.
 */
public class TopHolder {

    /**
     * With one-second ticks, the trail is polled every 5 seconds.
     */
    private static final int TRAIL_INTERVAL = 5;

    @BindView(R.id.rv_certification)
    RelativeLayout mCertificationRv;
    @BindView(R.id.rv_desposit)
    RelativeLayout mDespositRv;
    @BindView(R.id.rv_order)
    RelativeLayout mOrderRv;
    @BindView(R.id.rv_carStatus)
    RelativeLayout mCarRv;
    @BindView(R.id.text_electric)
    TextView mElectricTv;
    @BindView(R.id.text_cycling)
    TextView mCyclingTv;
    @BindView(R.id.text_nearby)
    TextView mNearByTv;
    @BindView(R.id.rv_siteStatus)
    RelativeLayout mSiteRv;
    @BindView(R.id.text_carAmt)
    TextView mAmtTv;
    @BindView(R.id.text_distance)
    TextView mDistTv;

    private MainActivity act;
    private CurrentUser curUser;
    /**
     * Used in every trail reply, so it must be set before a ride starts the timer.
     */
    private BottomHolder bottomHolder;

    /**
     * Kept by reference; indexes given to showSiteInfo refer to this list.
     */
    private ArrayList<SiteVO> siteList;
    /**
     * Index of the site shown in the site row, -1 when the row is closed.
     */
    private int curSiteIndex = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CarTrailLoader trailLoader = new CarTrailLoader();
    /**
     * Guards startTimer so repeated refreshView calls during a ride do not post a second tick
     * chain.
     */
    private boolean timerOn = false;
    /**
     * Reset to 0 on every start and only read modulo TRAIL_INTERVAL.
     */
    private int ticks;
    /**
     * Kept as received text; null until setCarStatus or a trail reply sets them.
     */
    private String electric;
    private String distance;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showRideTime();
            // Ticks 0, 5, 10 and so on load the trail, so the first load happens as soon as the
            // timer starts.
            if (ticks % TRAIL_INTERVAL == 0) {
                loadTrail();
            }
            ticks++;
            // Reposts itself each second until stopTimer's removeCallbacks breaks the chain.
            handler.postDelayed(this, 1000);
        }
    };

    public TopHolder(MainActivity act, View layoutTop, CurrentUser user) {
        // Views are null until bound, so binding must come before mSiteRv is touched.
        ButterKnife.bind(this, layoutTop);
        this.act = act;
        this.curUser = user;
        mSiteRv.setVisibility(View.GONE);
    }

    public void setBottomHolder(BottomHolder bottomHolder) {
        this.bottomHolder = bottomHolder;
    }

    public void setSiteList(ArrayList<SiteVO> siteList) {
        this.siteList = siteList;
        // Requires a non-null list; the count text shows its size.
        mNearByTv.setText("附近有" + siteList.size() + "个还车点");
    }

    /**
     * Answers true when the site at index was already shown; the row then closes.
     */
    public boolean showSiteInfo(int index) {
        // Tapping the same site again closes the row and resets the index. Example:
        // showSiteInfo(3) returns false, a second call returns true, and a third returns false and
        // reopens it.
        if (index == curSiteIndex) {
            curSiteIndex = -1;
            mSiteRv.setVisibility(View.GONE);
            return true;
        }
        curSiteIndex = index;
        // index must be valid in the list last given to setSiteList.
        SiteVO site = siteList.get(index);
        // A null site name shows as empty text in front of the car count.
        mAmtTv.setText(TypeSafer.safeText(site.getSiteName()) + "  可用车辆" + site.getCarNormalNum() + "辆");
        mDistTv.setText("距离" + AMapUtil.getFriendlyLength(site.getDistance()));
        mSiteRv.setVisibility(View.VISIBLE);
        return false;
    }

    public void refreshView() {
        UserBasicInBody basic = curUser.getUserBasic();
        // When basic is null, logged is false and each && below stops before basic's getters run.
        boolean logged = basic != null && !StringUtil.isEmpty(curUser.getUid());
        // Each reminder row shows only for a logged-in user whose basics lack that item.
        mDespositRv.setVisibility(logged && !basic.getIsDeposit() ? View.VISIBLE : View.GONE);
        mCertificationRv.setVisibility(logged && !basic.getIsCertification() ? View.VISIBLE : View.GONE);
        mOrderRv.setVisibility(logged && !basic.getIsPay() ? View.VISIBLE : View.GONE);

        // The riding row follows HtPrefs alone, not the riding status in the user basics.
        if (isRiding()) {
            mCarRv.setVisibility(View.VISIBLE);
            showElectric();
            startTimer();
        } else {
            mCarRv.setVisibility(View.GONE);
            stopTimer();
        }
    }

    /**
     * Called with the ride CyclingFrg has just unlocked (it already stored car number, status and
     * start time in HtPrefs).
     */
    public void setCarStatus(UnlockInBody body) {
        // The unlock reply gives the first battery value; distance starts at 0 until a trail reply
        // replaces it.
        electric = String.valueOf(body.getCarElectric());
        distance = "0";
        // Mirrors the ride into the cached basics too, when they are loaded.
        if (curUser.getUserBasic() != null) {
            curUser.getUserBasic().setIsRiding(UserBasicInBody.RidingStatus.riding.ordinal());
        }
        // refreshView then reads HtPrefs, shows the car row and starts the timer.
        refreshView();
    }

    /**
     * A ride is on while a car number is stored with status riding or temp (paused).
     */
    private boolean isRiding() {
        // Riding statuses are stored as enum ordinals, so the order of RidingStatus values fixes
        // what stored numbers mean.
        int status = HtPrefs.getCarStatus(act);
        return !StringUtil.isEmpty(HtPrefs.getCarNumber(act))
                && (status == UserBasicInBody.RidingStatus.riding.ordinal()
                || status == UserBasicInBody.RidingStatus.temp.ordinal());
    }

    private void startTimer() {
        // Returning when already running keeps a single tick chain and leaves ticks untouched.
        if (timerOn) return;
        timerOn = true;
        ticks = 0;
        // post runs the first tick at once rather than a second later.
        handler.post(tick);
    }

    public void stopTimer() {
        // Calling it while stopped only clears the flag again.
        timerOn = false;
        handler.removeCallbacks(tick);
    }

    /**
     * The start time is stored in seconds.
     */
    private void showRideTime() {
        // Example: a start time of 1000 s and a current time of 4725 s give 3725 s.
        long sec = System.currentTimeMillis() / 1000 - HtPrefs.getCarStartTime(act);
        // A start time later than now shows 00:00:00 instead of a negative time.
        if (sec < 0) sec = 0;
        // 3725 s formats as 01:02:05; hours do not wrap, so 100 hours shows as 100:00:00.
        String time = String.format("%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60);
        // The trail's distance comes in metres.
        String km = String.format(Locale.getDefault(), "%.2f", TypeSafer.parseFloat(distance) / 1000);
        // Example: distance "2350" shows 2.35km; a null or unparseable distance shows 0.00km.
        mCyclingTv.setText("已骑行 " + time + "  " + km + "km");
    }

    private void showElectric() {
        // Before any value arrives, -- stands in for the percentage.
        mElectricTv.setText("电量 " + (electric == null ? "--" : electric) + "%");
    }

    private void loadTrail() {
        CarTrailOutBody body = new CarTrailOutBody();
        // Car number and user are read fresh on every poll, so a changed car number is used on the
        // next load.
        body.setCarNum(HtPrefs.getCarNumber(act));
        body.setUserID(curUser.getUid());
        trailLoader.loadCarTrail(body, new AbsLoader.RespReactor<CarTrailInBody>() {
            @Override
            public void succeed(CarTrailInBody body) {
                // Reply values replace the unlock values; the next tick's time line shows the new
                // distance.
                electric = body.getCarElectric();
                distance = body.getDistance();
                showElectric();
                List<LatLng> points = new ArrayList<>();
                // A missing trail list still sends an empty point list to the map rather than
                // skipping the update.
                if (body.getTrailList() != null) {
                    for (TrailVO vo : body.getTrailList()) {
                        points.add(new LatLng(vo.getLat(), vo.getLng(), false));
                    }
                }
                act.addPolylineInPlayGround(points);
                // Only isInSite 1 passes true to setReturnAble; any other value passes false.
                bottomHolder.setReturnAble(body.getIsInSite() == 1);
            }

            @Override
            public void failed(String status, String info) {
            }
        });
    }

    @OnClick(R.id.rv_certification)
    void goCertification() {
        ActivitySwitcher.startFragment(act, CertificationFrg.class);
    }

    @OnClick(R.id.rv_desposit)
    void goDesposit() {
        ActivitySwitcher.startFragment(act, MyWalletFrg.class);
    }

    @OnClick(R.id.rv_order)
    void goPayOrder() {
        ActivitySwitcher.startFragment(act, OrderDetailFrg.class);
    }
}
