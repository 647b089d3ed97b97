/*
 * Main map screen: it shows the user's position on an AMap map, loads nearby sites on each
 * location fix and plots them as one multi-point overlay, and draws a riding route from the last
 * fix to a tapped site. The location fix, the route overlays and the three view holders are shared
 * state. The holders are refreshed on resume and whenever a MessageEvent, LogoutEvent or
 * OrderFinishEvent arrives. The screen also handles the version check, scan and car-status
 * results, the customer-service call, the two-press exit and the loading and progress dialogs. The
 * MapView must get each lifecycle call, onCreate included, forwarded from the matching activity
 * callback.
 */
package com.solvania.cxl.act;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.solvania.cxl.GlobalBeans;
import com.solvania.cxl.R;
import com.solvania.cxl.bean.SiteVO;
import com.solvania.cxl.biz.ActivitySwitcher;
import com.solvania.cxl.biz.CurrentUser;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.biz.LogoutEvent;
import com.solvania.cxl.biz.MessageEvent;
import com.solvania.cxl.biz.OrderFinishEvent;
import com.solvania.cxl.dialog.ConfirmDialog;
import com.solvania.cxl.dialog.LoadingDialog;
import com.solvania.cxl.dialog.MyProgressDialog;
import com.solvania.cxl.eventbus.NetEvent;
import com.solvania.cxl.frg.LoadingCarFrg;
import com.solvania.cxl.frg.OrderDetailFrg;
import com.solvania.cxl.frg.PersonalFrg;
import com.solvania.cxl.loader.AroundSiteListLoader;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.mapUtil.AMapUtil;
import com.solvania.cxl.model.BaseUrlInBody;
import com.solvania.cxl.model.SiteInBody;
import com.solvania.cxl.model.SiteOutBody;
import com.solvania.cxl.model.UnlockInBody;
import com.solvania.cxl.model.UserBasicInBody;
import com.solvania.cxl.overlay.RideRouteOverlay;
import com.solvania.cxl.overlay.WalkRouteOverlay;
import com.solvania.cxl.util.ListUtil;
import com.solvania.cxl.util.LoggerUtil;
import com.solvania.cxl.util.StringUtil;
import com.solvania.cxl.util.ToastUtil;
import com.solvania.cxl.util.TypeSafer;
import com.solvania.cxl.versionupdate.VersionUpdateService;
import com.solvania.cxl.viewhelper.BottomHolder;
import com.solvania.cxl.viewhelper.MiddleHolder;
import com.solvania.cxl.viewhelper.TopHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainActivity extends BaseFragAct implements AMap.OnMyLocationChangeListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter,
		RouteSearch.OnRouteSearchListener, BaseFragAct.EventBusListener {
	/**
	 * Static, so it is shared by every instance. It is true between onResume and onPause, and the
	 * OrderFinishEvent handler reads it to decide whether to open the order detail at once.
	 */
	public static boolean isForeground = false;
	/**
	 * Milliseconds per second, used for the location interval (20000 ms) and the back-press window
	 * (2000 ms).
	 */
	private static final int SECOND = 1000;
	private static final Logger LOG = LoggerFactory.getLogger(MainActivity.class);
	@BindView(R.id.mapView)
	MapView mMapView;
	@BindView(R.id.text_scan)
	TextView mScanText;
	@BindView(R.id.layout_top)
	View mTopLayout;
	@BindView(R.id.layout_bottom)
	View mBottomLayout;
	@BindView(R.id.linear_drive)
	LinearLayout mDriveLinear;
	AMap aMap = null;
	/**
	 * Kept in fields so the next drawRoute call can remove the previous ride or walk route before
	 * a new search.
	 */
	RideRouteOverlay rideRouteOverlay;
	WalkRouteOverlay walkRouteOverlay;
	/**
	 * Kept so each new site list replaces the previous points instead of stacking another overlay.
	 */
	MultiPointOverlay multiPointOverlay;
	private MyProgressDialog progressDialog;
	/**
	 * Download address handed to VersionUpdateService when the user accepts the update; the system
	 * property "update.url" overrides the built-in default.
	 */
	private String sUrl = System.getProperty("update.url", "https://download.example/app/update.apk");
	private RideRouteResult mRideRouteResult;
	private WalkRouteResult mWalkRouteResult;
	private Polyline mPolyline;
	/**
	 * Start marker of the playground polyline; addMarkersToMap removes it before placing a new
	 * one.
	 */
	private Marker marker;
	private GlobalBeans beans;
	private CurrentUser currentUser;
	private BottomHolder bottomHolder;
	private TopHolder topHolder;
	private MiddleHolder middleHolder;
	/**
	 * 是否有新版本
	 */
	private boolean newVersion = false;
	/**
	 * Chooses the location type in setStyle: 2 while true, 5 after the first fix clears it.
	 * reLocate sets it back to true.
	 */
	private boolean isFirstLocation = true;
	/**
	 * Uptime in ms of the back press that showed the exit toast. While it is 0 a first press
	 * normally falls outside the 2-second window.
	 */
	private long backPressTime = 0;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.layout_homepage_main);
		ButterKnife.bind(this);
		// The map view gets the saved state before initLocation asks it for the AMap instance.
		mMapView.onCreate(bundle);
		initLocation();
		beans = GlobalBeans.getSelf();
		currentUser = GlobalBeans.getSelf().getCurUser();
		topHolder = new TopHolder(this, mTopLayout, currentUser);
		bottomHolder = new BottomHolder(this, mBottomLayout, currentUser);
		// The top and bottom holders hold references to each other, so both must exist before
		// either is used.
		topHolder.setBottomHolder(bottomHolder);
		bottomHolder.setTopHolder(topHolder);
		middleHolder = new MiddleHolder(this);
		// Runs after beans is set, because the check reads the installed version name from it.
		checkVersion();
	}

	/**
	 * Does nothing when no base URL record is stored. If the stored Android version is newer than
	 * the installed one, it shows a dialog that cannot be dismissed: confirming starts the
	 * download, and cancelling finishes this activity.
	 */
	private void checkVersion() {
		BaseUrlInBody baseUrlInBody = HtPrefs.getBaseUrl(this);
		if (baseUrlInBody == null)
			return;
		boolean needNew = checkNew(beans.getAppInfo().getVersionName(), baseUrlInBody.getAndroidVersionCode());
		if (needNew) {
			newVersion = true;
			new ConfirmDialog()
					.setDismiss(false)
					.setContentView(R.layout.content_dlg_update)
					.setSureListener(new ConfirmDialog.SureListener() {
						@Override
						public void onSure() {
							ToastUtil.show("开始下载");
							VersionUpdateService.beginUpdate(MainActivity.this,
									getString(R.string.app_name), sUrl,
									R.mipmap.ic_launcher, MainActivity.class);
						}
					})
					.setCancelListener(new ConfirmDialog.CancelListener() {
						@Override
						public void onCancel() {
							finish();
						}
					})
					.show(getSupportFragmentManager(), "update");
		}
	}

	/**
	 * Returns false when either string is empty. Example: old "2.3", new "2.3.1" gives parts 2=2
	 * and 3=3, then 0 against 1, so the result is true.
	 */
	private boolean checkNew(String sOld, String sNew) {
		if (StringUtil.isEmpty(sOld)
				|| StringUtil.isEmpty(sNew)) {
			return false;
		}
		// Compared part by part as integers; a missing part counts as 0, so "1.10" is newer than
		// "1.9" and "1.0" equals "1.0.0".
		final String[] olds = sOld.split("\\."), news = sNew.split("\\.");
		for (int i = 0; i < Math.max(olds.length, news.length); i++) {
			final int o = i < olds.length ? TypeSafer.parseInt(olds[i]) : 0;
			final int n = i < news.length ? TypeSafer.parseInt(news[i]) : 0;
			if (n != o) {
				return n > o;
			}
		}
		return false;
	}

	/**
	 * 初始化定位
	 */
	private void initLocation() {
		// Only the first call fetches the map and configures it; later calls leave the existing
		// instance alone.
		if (aMap == null) {
			aMap = mMapView.getMap();
			setUpMap();
		}
	}

	/**
	 * Keeps the location marker shown and picks the location type from isFirstLocation, so the
	 * first fix and any re-centre use type 2 and later fixes use type 5.
	 */
	private void setStyle(MyLocationStyle myLocationStyle) {
		if (isFirstLocation) {
			myLocationStyle.myLocationType(2);
		} else {
			myLocationStyle.myLocationType(5);
		}
		myLocationStyle.showMyLocation(true);
	}

	/**
	 * 设置一些amap的属性
	 */
	private void setUpMap() {
		MyLocationStyle myLocationStyle = new MyLocationStyle(); //初始化定位蓝点样式类
		myLocationStyle.interval(20 * SECOND); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒
		setStyle(myLocationStyle);
		// setUpMap runs at creation, on the first fix and on every reLocate. Each run rebuilds the
		// style from the current flag and zooms the camera back to level 14.
		aMap.setMyLocationStyle(myLocationStyle);
		aMap.getUiSettings().setMyLocationButtonEnabled(false);
		aMap.getUiSettings().setZoomControlsEnabled(false);
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并默认触发定位，false表示隐藏定位层并不可触发定位，默认是false
		aMap.setOnMyLocationChangeListener(this);
		aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}

	@Override
	public void onMyLocationChange(Location location) {
		// The first fix clears the flag and reapplies setUpMap so the style switches to type 5.
		// Every fix, one per 20-second interval, stores the location for drawRoute and requests
		// the nearby sites again.
		if (isFirstLocation) {
			isFirstLocation = false;
			setUpMap();
		}
		this.location = location;
		getAroundSiteList(location.getLatitude(), location.getLongitude());
	}

	/**
	 * On success the same site list goes to topHolder and to the map overlay. A failure is only
	 * logged, so the previously plotted sites stay.
	 */
	private void getAroundSiteList(double lat, double lng) {
		SiteOutBody siteOutBody = new SiteOutBody();
		siteOutBody.setLat(lat);
		siteOutBody.setLng(lng);
		new AroundSiteListLoader().getAroundSiteList(siteOutBody, new AbsLoader.RespReactor<SiteInBody>() {
			@Override
			public void succeed(SiteInBody body) {
				topHolder.setSiteList(body.getSiteList());
				showAroundSite(body.getSiteList());
			}

			@Override
			public void failed(String statusCode, String statusDesc) {
				LoggerUtil.d(LOG, "around site info error = {}", statusDesc);
			}
		});
	}

	/**
	 * Replaces the old overlay and re-registers the click listener. Each point's customer id is
	 * its list index as a string ("0", "1", …), and the click handler parses it back into the
	 * index that topHolder.showSiteInfo takes.
	 */
	private void showAroundSite(ArrayList<SiteVO> siteList) {
		BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_main_park);
		MultiPointOverlayOptions siteOptions = new MultiPointOverlayOptions();
		siteOptions.icon(descriptor);
		siteOptions.anchor(0.5f, 0.5f);
		if (multiPointOverlay != null)
			multiPointOverlay.remove();
		multiPointOverlay = aMap.addMultiPointOverlay(siteOptions);
		aMap.setOnMultiPointClickListener(new AMap.OnMultiPointClickListener() {
			@Override
			public boolean onPointClick(MultiPointItem multiPointItem) {
				// customerId 保存的是站点在列表中的下标
				boolean isSameId = topHolder.showSiteInfo(TypeSafer.parseInt(multiPointItem.getCustomerId()));
				// The flag returned by showSiteInfo decides in drawRoute whether a new route is
				// searched or the old one is only cleared.
				drawRoute(multiPointItem, isSameId);
				return false;
			}
		});
		List<MultiPointItem> points = new ArrayList<>();
		for (int i = 0; i < siteList.size(); i++) {
			SiteVO siteVO = siteList.get(i);
			double latitude = siteVO.getSiteLat();
			double longitude = siteVO.getSiteLng();
			LatLng latLng = new LatLng(latitude, longitude, false);
			MultiPointItem multiPointItem = new MultiPointItem(latLng);
			multiPointItem.setCustomerId("" + i);
			points.add(multiPointItem);
		}
		multiPointOverlay.setItems(points);
		multiPointOverlay.setEnable(true);
	}

	/**
	 * Both route overlays are always cleared first. Nothing more happens when isSameId is true,
	 * when no location fix has arrived yet, or when the item is null. Otherwise a ride query from
	 * the last fix to the tapped point starts asynchronously, and the result arrives in
	 * onRideRouteSearched.
	 */
	private void drawRoute(MultiPointItem multiPointItem, boolean isSameId) {
		if (rideRouteOverlay != null)
			rideRouteOverlay.removeFromMap();
		if (walkRouteOverlay != null)
			walkRouteOverlay.removeFromMap();
		if (isSameId)
			return;
		if (location == null)
			return;
		final LatLonPoint mStartPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
		if (multiPointItem == null)
			return;
		final LatLonPoint mEndPoint = new LatLonPoint(multiPointItem.getLatLng().latitude, multiPointItem.getLatLng().longitude);
		RouteSearch.FromAndTo ft = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
		RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(ft, 0);
		RouteSearch routeSearch = new RouteSearch(this);
		routeSearch.setRouteSearchListener(this);
		routeSearch.calculateRideRouteAsyn(query);
	}

	/**
	 * 我的资料
	 */
	@OnClick(R.id.layout_person)
	void jumpPersonal(View v) {
		// Stops here when isGoLogin returns true.
		if (GlobalBeans.getSelf().getCurUser().isGoLogin(this)) {
			return;
		}
		ActivitySwitcher.startFragment(MainActivity.this, PersonalFrg.class);
	}

	/**
	 * 客服
	 */
	@OnClick(R.id.layout_service)
	void showService() {
		ActivitySwitcher.startFragment(this, CustomeFrg.class);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 104 returns a scanned barCode, which opens LoadingCarFrg for request 105.
		// Request 105 returns car_status as JSON; it is parsed into UnlockInBody for the holders,
		// and a parse failure is printed and ignored.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case 104:
				String barCode = data.getStringExtra("barCode");
				if (StringUtil.isEmpty(barCode)) {
					return;
				}
				jumpCar(barCode);
				break;
			case 105:
				String stringExtra = data.getStringExtra("car_status");
				if (StringUtil.isEmpty(stringExtra)) {
					return;
				}
				try {
					UnlockInBody unlockInBody = JSONObject.parseObject(stringExtra, UnlockInBody.class);
					topHolder.setCarStatus(unlockInBody);
					bottomHolder.refreshView();
					break;
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
	}

	private void jumpCar(String barCode) {
		Bundle bundle = new Bundle();
		bundle.putString("barCode", barCode);
		// Result code 105 routes the loading screen's answer back to the car-status branch of
		// onActivityResult.
		ActivitySwitcher.startFrgForResult(this, LoadingCarFrg.class, bundle, 105);
	}

	/**
	 * 还车规则
	 */
	@OnClick(R.id.text_spot_mark)
	void jumpStatic() {
		// Opens the return-rule web page only when a base URL record is stored; otherwise the tap
		// does nothing.
		BaseUrlInBody baseUrlInBody = HtPrefs.getBaseUrl(this);
		if (baseUrlInBody == null)
			return;
		ActivitySwitcher.startWebFragment(this, "定点还车", baseUrlInBody.getReturnRuleUrl());
	}

	/**
	 * 归位
	 */
	@OnClick(R.id.image_re_locate)
	void reLocate() {
		// Setting the flag before setUpMap makes the map use type 2 again; the next fix switches
		// it back to 5.
		isFirstLocation = true;
		setUpMap();
	}

	/**
	 * 联系客服
	 */
	@OnClick(R.id.image_customer)
	void callCustom() {
		new ConfirmDialog()
				.setDesc("确认拨打客服电话？")
				.setSureListener(new ConfirmDialog.SureListener() {
					@Override
					public void onSure() {
						call();
					}
				})
				.show(getSupportFragmentManager(), "phone");
	}

	private void call() {
		// The phone number comes from the stored base URL record; without one a toast is shown
		// instead.
		BaseUrlInBody baseUrlInBody = HtPrefs.getBaseUrl(this);
		if (baseUrlInBody == null) {
			ToastUtil.show("客服正忙，请稍后再拨");
			return;
		}
		Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + baseUrlInBody.getServiceMobile()));
		// Without the CALL_PHONE grant the method returns silently; no permission request is made
		// here.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
				!= PackageManager.PERMISSION_GRANTED) {
			return;
		}
		startActivity(intentPhone);
	}

	/**
	 * Always removes the current marker first. With isShow false it only clears, so latLng may be
	 * null in that case.
	 */
	private void addMarkersToMap(LatLng latLng, boolean isShow) {
		if (marker != null)
			marker.remove();
		if (!isShow) {
			return;
		}
		MarkerOptions ooStart = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_route_start))
				.draggable(false).position(latLng);
		marker = aMap.addMarker(ooStart);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
		// Stops the top holder's timer as well, matching onPause.
		topHolder.stopTimer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
		// Re-centres the map and reloads missing user info before the holders refresh, then marks
		// the screen as in front.
		reLocate();
		loadUserInfo();
		bottomHolder.refreshView();
		topHolder.refreshView();
		middleHolder.refreshView();
		isForeground = true;
		// The jump-order flag is cleared before the order detail opens, so it opens only once.
		if (HtPrefs.getJumpOrder(this)) {
			HtPrefs.setJumpOrder(this, false);
			ActivitySwitcher.startFragment(this, OrderDetailFrg.class);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MessageEvent event) {
		bottomHolder.refreshView();
		topHolder.refreshView();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(LogoutEvent event) {
		// Logs the user out locally, then redraws both holders to match.
		currentUser.logout();
		bottomHolder.refreshView();
		topHolder.refreshView();
	}

	/**
	 * The order detail opens here only while this screen is in front; otherwise onResume opens it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(OrderFinishEvent event) {
		bottomHolder.refreshView();
		topHolder.refreshView();
		// Clearing the flag first keeps onResume from opening the order detail a second time.
		if (isForeground && HtPrefs.getJumpOrder(this)) {
			HtPrefs.setJumpOrder(this, false);
			ActivitySwitcher.startFragment(this, OrderDetailFrg.class);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(NetEvent netEvent) {
		// After a network event the map re-centres and the basic user info is requested again.
		reLocate();
		currentUser.reloadBasic(null);
	}

	private void loadUserInfo() {
		// Reloads only for a logged-in user (uid present) whose basic info has not been loaded
		// yet.
		if (currentUser.getUid() != null && currentUser.getUserBasic() == null) {
			currentUser.reloadBasic(null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
		topHolder.stopTimer();
		// Clearing this makes later OrderFinishEvents leave the order detail to onResume.
		isForeground = false;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning false leaves marker clicks to the map's default handling.
		return false;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Returning null makes AMap use its default window frame with the view from
		// getInfoContents.
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		// A new view is inflated for each request, and only the marker title is filled in.
		View infoContent = getLayoutInflater().inflate(R.layout.market_info_contents, null);
		render(marker, infoContent);
		return infoContent;
	}

	/**
	 * 自定义infowindow窗口
	 */
	public void render(Marker marker, View view) {
		String title = marker.getTitle();
		((TextView) view.findViewById(R.id.title)).setText(title);
	}

	@Override
	public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

	}

	private Location location;

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

		// 1000 is treated as success; any other code goes to showerror. A null result or null path
		// list shows the no-result toast.
		if (errorCode == 1000) {
			if (result != null && result.getPaths() != null) {
				if (result.getPaths().size() > 0) {
					mWalkRouteResult = result;
					final WalkPath walkPath = mWalkRouteResult.getPaths()
							.get(0);

					if (walkPath == null) {
						return;
					}
					// Only the first path is drawn, with node icons hidden, and the camera zooms
					// to fit the whole route.
					walkRouteOverlay = new WalkRouteOverlay(
							this, aMap, walkPath,
							mWalkRouteResult.getStartPos(),
							mWalkRouteResult.getTargetPos());
					walkRouteOverlay.removeFromMap();
					walkRouteOverlay.setNodeIconVisibility(false);
					walkRouteOverlay.addToMap();
					walkRouteOverlay.zoomToSpan();
				} else if (result != null && result.getPaths() == null) {
					com.solvania.cxl.mapUtil.ToastUtil.show(MainActivity.this,
							R.string.no_result);
				}

			} else {
				com.solvania.cxl.mapUtil.ToastUtil.show(MainActivity.this, R.string.no_result);
			}
		} else {
			com.solvania.cxl.mapUtil.ToastUtil.showerror(this.getApplicationContext(), errorCode);
		}
	}

	@Override
	public void onRideRouteSearched(RideRouteResult result, int errorCode) {

		// Same handling as the walk result. The overlay is stored in rideRouteOverlay, so the next
		// drawRoute removes it.
		if (errorCode == 1000) {
			if (result != null && result.getPaths() != null) {
				if (result.getPaths().size() > 0) {
					mRideRouteResult = result;
					final RidePath ridePath = mRideRouteResult.getPaths()
							.get(0);
					if (ridePath == null) {
						return;
					}
					// Draws the first path only, hides the node icons and fits the camera to the
					// route span.
					rideRouteOverlay = new RideRouteOverlay(
							this, aMap, ridePath,
							mRideRouteResult.getStartPos(),
							mRideRouteResult.getTargetPos());
					rideRouteOverlay.removeFromMap();
					rideRouteOverlay.setNodeIconVisibility(false);
					rideRouteOverlay.addToMap();
					rideRouteOverlay.zoomToSpan();

					int dis = (int) ridePath.getDistance();
					int dur = (int) ridePath.getDuration();
					String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")";
				} else if (result != null && result.getPaths() == null) {
					com.solvania.cxl.mapUtil.ToastUtil.show(MainActivity.this,
							R.string.no_result);
				}

			} else {
				com.solvania.cxl.mapUtil.ToastUtil.show(MainActivity.this, R.string.no_result);
			}
		} else {
			com.solvania.cxl.mapUtil.ToastUtil.showerror(this.getApplicationContext(), errorCode);
		}
	}

	public void addPolylineInPlayGround(List<LatLng> latLngList) {
		if (ListUtil.isEmpty(latLngList)) {
			if (mPolyline != null)
				mPolyline.remove();
			addMarkersToMap(null, false);
			return;
		}
		// With car status unrid, the current line and start marker stay as they are and the new points
		// are ignored.
		if (HtPrefs.getCarStatus(this) == UserBasicInBody.RidingStatus.unrid.ordinal())
			return;
		addMarkersToMap(latLngList.get(0), true);
		if (mPolyline != null)
			mPolyline.remove();
		mPolyline = aMap.addPolyline(new PolylineOptions()
				.color(Color.argb(255, 109, 186, 67))
				.addAll(latLngList).useGradient(true).width(10));
	}

	@Override
	public void onBackPressed() {
		// Two presses within 2000 ms of uptime exit. Example: a press at 50000 shows the toast and
		// stores 50000; a press at 51200 differs by 1200, so the stored user info is overwritten
		// with an empty string and the activity finishes.
		long curTime = SystemClock.uptimeMillis();
		if (curTime - backPressTime > 2 * SECOND) {
			backPressTime = curTime;
			ToastUtil.show(getString(R.string.press_again_to_leave));
		} else {
			HtPrefs.setUserInfo(MainActivity.this, "");
			onExit();
		}
	}

	private void onExit() {
		finish();
	}

	public void showUpgradeProgress(int progress) {
		// The progress dialog is created lazily on the first call and only its text changes after
		// that.
		if (progressDialog == null) {
			progressDialog = new MyProgressDialog(this);
			progressDialog.setInfoTextVisible(true);
			progressDialog.show();
		}
		progressDialog.setInfoText(progress + "%");
		// Only exactly 100 closes the dialog; clearing the field lets a later download create a
		// fresh one.
		if (progress == 100) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * While true, the plain dismissLoadingDialog() does nothing; only the boolean overloads change
	 * it.
	 */
	private boolean isLock = false;

	public void showRotateDialog(String message, boolean cancelable) {
		LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
		builder.setCancelable(cancelable);
		if (StringUtil.isEmpty(message))
			builder.setShowMessage(false);
		else {
			builder.setMessage(message);
			builder.setShowMessage(true);
		}
		// The dialog is built only when none exists yet and is reused after; the window alpha is
		// reset to 1 before each show.
		if (loadingDialog == null)
			loadingDialog = builder.create();
		WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
		lp.alpha = 1f; //窗口透明度
		loadingDialog.getWindow().setAttributes(lp);
		loadingDialog.show();
	}

	/**
	 * Passing true keeps the dialog on screen through this and later plain dismiss calls, until a
	 * call passes false.
	 */
	public void dismissLoadingDialog(boolean isLock) {
		this.isLock = isLock;
		dismissLoadingDialog();
	}

	LoadingDialog loadingDialog;

	public void dismissLoadingDialog() {
		if (isLock)
			return;
		// Any exception from dismiss is ignored, including when no dialog has been created yet.
		try {
			loadingDialog.dismiss();
		} catch (Exception e) {

		}
	}

	public void showLoading() {
		// Shows the dialog without a message and not cancelable.
		showRotateDialog(null, false);
	}

	public void showLoading(boolean isLock) {
		// Sets the lock before showing, so a true value keeps plain dismiss calls from closing
		// this dialog.
		this.isLock = isLock;
		showLoading();
	}
}
