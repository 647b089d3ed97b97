package com.solvania.cxl.biz;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.solvania.cxl.frg.LoginFrg;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.info.UserBasicLoader;
import com.solvania.cxl.model.UserBasicInBody;
import com.solvania.cxl.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * In-memory state of the logged-in user, mirrored into HtPrefs. unreads holds the per-name counts,
 * and unreadCount is a running total kept by plusUnread rather than recomputed.
 */
public class CurrentUser {

    private final static Logger LOG = LoggerFactory.getLogger(CurrentUser.class);

    private final HashMap<String, Integer> unreads = new HashMap<String, Integer>();

    private final Context ctx;
    private String uid;
    private String phone;
    private String password;
    private int unreadCount;
    private String cid;
    private String staffId;// 员工id
    private float weight;
    private UserBasicInBody userBasic;

    /**
     * Restores uid and phone from prefs. Unread counts are loaded only when a uid was stored.
     */
    public CurrentUser(Context ctx) {
        this.ctx = ctx;
        uid = HtPrefs.getUid(ctx);
        phone = HtPrefs.getPhone(ctx);
        if (uid != null) {
            initUnread();
        }
    }


    public int getUnread(String name) {
        Integer value = unreads.get(name);
        return value == null ? 0 : value;
    }

    private void initUnread() {
        Map<String, ?> map = HtPrefs.getAllUnread(ctx, uid);
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                // The cast assumes every value in the per-user unread file is an Integer, as
                // setChatUnread writes. Any other type throws ClassCastException.
                plusUnread((Integer) entry.getValue() - getUnread(entry.getKey()));
                unreads.put(entry.getKey(), (Integer) entry.getValue());
            }
        }
    }

    public void checkUnreadList(List<String> onlines) {
        // The keys are copied first because clearUnread removes entries during the loop. Iterating
        // the live key set would throw ConcurrentModificationException.
        List<String> keySet = new ArrayList<String>(unreads.keySet());
        for (String name : keySet) {
            if (!onlines.contains(name)) {
                clearUnread(name);
            }
        }
    }

    // 增加或减少Unread，返回更新后的
    public int plusUnread(String name, int unread) {
        // A negative delta lowers the count. Only the total is clamped: if the total was 2, adding
        // -5 stores -3 for the name while the total stops at 0.
        int newUnread = getUnread(name) + unread;
        unreads.put(name, newUnread);
        HtPrefs.setChatUnread(ctx, uid, name, newUnread);
        plusUnread(unread);
        return newUnread;
    }

    public void clearUnread(String name) {
        Integer unread = unreads.get(name);
        if (unread == null) {
            return;
        }
        unreads.remove(name);
        HtPrefs.removeChatUnread(ctx, uid, name);
        plusUnread(-unread);
    }

    public int getTotalUnread() {
        return unreadCount;
    }

    /**
     * The total never drops below zero, however large the subtraction.
     */
    private void plusUnread(int unread) {
        unreadCount += unread;
        if (unreadCount < 0) {
            unreadCount = 0;
        }
    }

    public boolean isCurUser(final String uid) {
        return uid != null && uid.equals(this.uid);
    }

    /**
     * setUid(null) skips initUnread, so no counts are reloaded after clearing. The per-user unread
     * prefs file is left on disk.
     */
    public void logout() {
        setUid(null);
        setPhone(null);
        userBasic = null;
        unreadCount = 0;
        unreads.clear();
        HtPrefs.setCarNumber(ctx, "");
        HtPrefs.setUserInfo(ctx, "");
    }

    public String getUid() {
        return uid;
    }

    public CurrentUser setUid(String uid) {
        // initUnread only adds entries and never clears old ones. Without logout first, counts
        // from a previous uid stay in unreads.
        this.uid = uid;
        HtPrefs.setUid(ctx, uid);
        if (uid != null) {
            initUnread();
        }
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        HtPrefs.setPhone(ctx, phone);
    }


    /**
     * Unlike uid and phone, password, cid and staffId live only in memory and are lost when the
     * process ends.
     */
    public String getPassword() {
        return password;
    }

    public CurrentUser setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getCid() {
        return cid;
    }

    public CurrentUser setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public UserBasicInBody getUserBasic() {
        return userBasic;
    }

    public void setUserBasic(UserBasicInBody userBasic) {
        this.userBasic = userBasic;
    }

    public void fetchBasicInfo(UserInfoListener listener) {
        if (uid == null) {
            return;
        }
        reloadBasic(listener);
    }

    /**
     * With no uid this returns without calling the listener at all. On success, the prefs are
     * written before MessageEvent is posted, so subscribers read the new values.
     */
    public void reloadBasic(final UserInfoListener listener) {
        if (uid == null) {
            return;
        }
        new UserBasicLoader().load(new AbsLoader.RespReactor<UserBasicInBody>() {
            @Override
            public void succeed(UserBasicInBody body) {
                userBasic = body;
                HtPrefs.setCarNumber(ctx, body.getCarNum());
                //存储userinfo
                HtPrefs.setUserInfo(ctx, JSONObject.toJSONString(userBasic));
                HtPrefs.setCarStatus(ctx,body.getIsRiding());
                HtPrefs.setCarStartTime(ctx,body.getUnlockTime());
                EventBus.getDefault().post(new MessageEvent());
                notifySucceed(listener);
            }

            @Override
            public void failed(String code, String message) {
                notifyFailed(listener, message);
            }
        });
    }

    /**
     * The listener may be null, and then no callback happens.
     */
    private void notifySucceed(UserInfoListener listener) {
        if (listener != null) {
            listener.succeed();
        }
    }

    private void notifyFailed(UserInfoListener listener, String message) {
        if (listener != null) {
            listener.failed(message);
        }
    }

    public interface UserInfoListener {
        void succeed();

        void failed(String message);
    }

    /**
     * Opens the login screen when uid is empty and returns true, so the caller can stop its own
     * action.
     */
    public boolean isGoLogin(Activity activity) {
        if (StringUtil.isEmpty(uid)) {
            ActivitySwitcher.startFragment(activity, LoginFrg.class);
            return true;
        }
        return false;
    }

}
