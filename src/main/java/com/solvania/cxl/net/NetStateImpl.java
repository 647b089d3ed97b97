/*
 * Tracks whether the device is offline, on Wi-Fi or on another network. The constructor reads the
 * state once and registers a receiver for connectivity changes. Each broadcast recomputes netType
 * through resetNetType, and only a change from unavailable to available posts a NetEvent. The
 * getters just read the cached netType.
 */
package com.solvania.cxl.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solvania.cxl.eventbus.NetEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Network state read from ConnectivityManager. It follows connectivity broadcasts and posts a
 * NetEvent when the network comes back after being unavailable.
 */
public class NetStateImpl implements INetState {

    private final ConnectivityManager cm;
    /**
     * Starts as NETWORK_ERROR and is overwritten in the constructor before the receiver exists.
     */
    private int netType = NETWORK_ERROR;

    public NetStateImpl(Context ctx) {
        cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        resetNetType();
        ctx.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Read before resetNetType overwrites netType; without it the old state would be
                // lost and no change could be seen.
                boolean wasUnavailable = isUnavailable();
                resetNetType();
                if (wasUnavailable && !isUnavailable()) {
                    EventBus.getDefault().post(new NetEvent());
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void resetNetType() {
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is not connected counts as unavailable; any type that is not
        // Wi-Fi counts as NETWORK_GPRS.
        if (info == null || !info.isConnected()) {
            netType = NETWORK_ERROR;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            netType = NETWORK_WIFI;
        } else {
            netType = NETWORK_GPRS;
        }
    }

    @Override
    public boolean isWifi() {
        return netType == NETWORK_WIFI;
    }

    @Override
    public boolean isUnavailable() {
        return netType == NETWORK_ERROR;
    }

    @Override
    public int getNetState() {
        return netType;
    }
}
