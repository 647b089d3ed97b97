package com.solvania.cxl.biz;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONObject;
import com.solvania.cxl.model.BaseUrlInBody;
import com.solvania.cxl.model.UserBasicInBody;

import java.util.Map;

/**
 * Static accessors over the default SharedPreferences. Every setter uses commit(), which writes to
 * disk synchronously on the calling thread.
 */
public class HtPrefs {


    private static final String USER_PHONE = "user_phone";
    private static final String USER_UUID = "user_id";
    /**
     * These key strings are what is stored on disk. Changing one, even its spelling, loses values
     * that were already saved under it.
     */
    private static final String ADVERTISEMENT_TIME = "davertise_time";
    private static final String CAR_START_TIME = "car_time";
    private static final String PAUSE_TIME = "pause_time";
    /**
     * USER_UNREAD is a file-name prefix, not a key: each uid gets its own prefs file. The announce
     * and notification prefixes are keys in the default file with the uid appended.
     */
    private static final String USER_UNREAD = "unread_";
    private static final String USER_UNREAD_ANNOUNCE = "unread_announce_";
    private static final String USER_UNREAD_NOTIFICATION = "unread_notification_";
    private static final String USING_CAR_NUMBER = "car_number";
    private static final String KEY_SHORTCUT = "key_shortcut";
    private static final String KEY_GUIDE = "key_guide";
    private static final String USER_INFO = "user_info";
    private static final String USER_CAR_STATUS = "car_status";
    private static final String FAULT_DES="fault_des";
    private static final String JUMP_ORDER="jump_order";

    public static final long REQUEST = -2;
    public static final long NO_REQUEST = -1;
    private static final String BASE_URL="base_url";

    private static SharedPreferences getDefault(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public static boolean isShortCutCreated(Context ctx) {
        SharedPreferences defaults = getDefault(ctx);
        return defaults.getBoolean(KEY_SHORTCUT, false);
    }

    public static void setShortCutCreated(Context ctx) {
        SharedPreferences defaults = getDefault(ctx);
        defaults.edit().putBoolean(KEY_SHORTCUT, true).commit();
    }


    public static void setUid(Context ctx, String uid) {
        SharedPreferences defaults = getDefault(ctx);
        // Putting a null value is the same as removing the key, so getUid then returns null.
        defaults.edit().putString(USER_UUID, uid).commit();
    }

    public static String getUid(Context ctx) {
        SharedPreferences defaults = getDefault(ctx);
        return defaults.getString(USER_UUID, null);
    }

    public static void setUnreadAnnounce(Context ctx, final String uid, final int value) {
        SharedPreferences defaults = getDefault(ctx);
        // A null uid is concatenated as the text "null", so it gets its own key instead of
        // failing.
        defaults.edit().putInt(USER_UNREAD_ANNOUNCE + uid, value).commit();
    }

    public static int getUnreadAnnounce(Context ctx, final String uid) {
        SharedPreferences defaults = getDefault(ctx);
        return defaults.getInt(USER_UNREAD_ANNOUNCE + uid, 0);
    }

    public static void setUnreadNotification(Context ctx, final String uid, final int value) {
        SharedPreferences defaults = getDefault(ctx);
        defaults.edit().putInt(USER_UNREAD_NOTIFICATION + uid, value).commit();
    }

    public static int getUnreadNotification(Context ctx, final String uid) {
        SharedPreferences defaults = getDefault(ctx);
        return defaults.getInt(USER_UNREAD_NOTIFICATION + uid, 0);
    }

    public static String getPhone(Context ctx) {
        SharedPreferences defaults = getDefault(ctx);
        return defaults.getString(USER_PHONE, null);
    }

    public static void setPhone(Context ctx, String phone) {
        SharedPreferences defaults = getDefault(ctx);
        defaults.edit().putString(USER_PHONE, phone).commit();
    }

    private static SharedPreferences getUnreadSp(Context ctx, String uid) {
        // Each uid maps to a separate file, and a null uid maps to "unread_null".
        return ctx.getSharedPreferences(USER_UNREAD + uid, Context.MODE_PRIVATE);
    }

    public static void setChatUnread(Context ctx, String uid, String name, int value) {
        getUnreadSp(ctx, uid).edit().putInt(name, value).commit();
    }

    public static void removeChatUnread(Context ctx, String uid, String name) {
        getUnreadSp(ctx, uid).edit().remove(name).commit();
    }

    public static Map<String, ?> getAllUnread(Context ctx, String uid) {
        // Maps each name to its count. The map is empty when nothing has been stored for this uid.
        return getUnreadSp(ctx, uid).getAll();
    }

    public static String getCarNumber(Context ctx) {
        SharedPreferences defaults = getDefault(ctx);
        return defaults.getString(USING_CAR_NUMBER, null);
    }

    public static void setCarNumber(Context ctx, String carNumber) {
        SharedPreferences defaults = getDefault(ctx);
        defaults.edit().putString(USING_CAR_NUMBER, carNumber).commit();
    }

    public static int getCarStatus(Context ctx){
        SharedPreferences defaults = getDefault(ctx);
        // Defaults to unrid when never set, which is the same value setInitRiding writes.
        return defaults.getInt(USER_CAR_STATUS, UserBasicInBody.RidingStatus.unrid.ordinal());
    }

    public static void setCarStatus(Context ctx,int status){
        SharedPreferences defaults = getDefault(ctx);
        defaults.edit().putInt(USER_CAR_STATUS,status).commit();
    }



    /**
     * Never returns null. A missing value, a null parse result, bad JSON or any other Throwable
     * all yield an empty BaseUrlInBody.
     */
    public static BaseUrlInBody getBaseUrl(Context ctx){
        SharedPreferences defaults = getDefault(ctx);
        String urls= defaults.getString(BASE_URL,null);
        try{
            BaseUrlInBody vo=null;
            try {
                vo=JSONObject.parseObject(urls, BaseUrlInBody.class);
            }catch (Exception e){
                e.printStackTrace();
                vo=new BaseUrlInBody();
            }
            if(vo==null){
                vo=new BaseUrlInBody();
            }
            return vo;
        }catch (Throwable t) {
            return new BaseUrlInBody();
        }
    }

    public static void setBaseUrl(Context ctx,String urls){
        SharedPreferences defaults = getDefault(ctx);
        defaults.edit().putString(BASE_URL,urls).commit();
    }

    public static long getCarStartTime(Context ctx) {
        SharedPreferences defaults = getDefault(ctx);
        // Returns 0 when no start time has been stored.
        return defaults.getLong(CAR_START_TIME, 0);
    }

    public static void setCarStartTime(Context ctx, long time) {
        SharedPreferences defaults = getDefault(ctx);
        defaults.edit().putLong(CAR_START_TIME, time).commit();
    }


    public static String getUserInfo(Context ctx) {
        SharedPreferences defaults = getDefault(ctx);
        return defaults.getString(USER_INFO, null);
    }

    /**
     * Holds the UserBasicInBody JSON written by CurrentUser.reloadBasic. logout stores an empty
     * string here, not null.
     */
    public static void setUserInfo(Context ctx, String userInfo) {
        SharedPreferences defaults = getDefault(ctx);
        defaults.edit().putString(USER_INFO, userInfo).commit();
    }
    /**
     * Resets riding state: start time 0, empty car number, and status unrid (the getCarStatus
     * default).
     */
    public static void setInitRiding(Context ctx){
        HtPrefs.setCarStartTime(ctx, 0);
        HtPrefs.setCarNumber(ctx, "");
        HtPrefs.setCarStatus(ctx,UserBasicInBody.RidingStatus.unrid.ordinal());
    }

    public static long getAdvertisementTime(Context ctx) {
        SharedPreferences defaults = getDefault(ctx);
        return defaults.getLong(ADVERTISEMENT_TIME, 0);
    }

    public static void setAdvertisementTime(Context ctx, long time) {
        SharedPreferences defaults = getDefault(ctx);
        defaults.edit().putLong(ADVERTISEMENT_TIME, time).commit();
    }

    public static long getPauseTime(Context ctx) {
        SharedPreferences defaults = getDefault(ctx);
        return defaults.getLong(PAUSE_TIME, 0);
    }

    public static void setPauseTime(Context ctx, long time) {
        SharedPreferences defaults = getDefault(ctx);
        defaults.edit().putLong(PAUSE_TIME, time).commit();
    }

    public static boolean getFaultDes(Context ctx) {
        SharedPreferences defaults = getDefault(ctx);
        return defaults.getBoolean(FAULT_DES, false);
    }

    public static void setFaultDes(Context ctx, boolean status) {
        SharedPreferences defaults = getDefault(ctx);
        defaults.edit().putBoolean(FAULT_DES, status).commit();
    }

    public static boolean getJumpOrder(Context ctx) {
        SharedPreferences defaults = getDefault(ctx);
        return defaults.getBoolean(JUMP_ORDER, false);
    }
    public static void setJumpOrder(Context ctx,boolean status) {
        SharedPreferences defaults = getDefault(ctx);
        defaults.edit().putBoolean(JUMP_ORDER,status).commit();
    }
}
