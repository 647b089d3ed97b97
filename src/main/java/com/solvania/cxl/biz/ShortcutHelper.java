package com.solvania.cxl.biz;

import android.content.Context;
import android.content.Intent;

import com.solvania.cxl.R;
import com.solvania.cxl.act.WelcomeActivity;

public class ShortcutHelper {

    /**
     * Runs at most once: the flag is set after the broadcast is sent, whether or not the launcher
     * actually adds the shortcut.
     */
    public static void createShortcut(Context ctx) {
        if (HtPrefs.isShortCutCreated(ctx)) {
            return;
        }
        createShortcut(ctx.getApplicationContext(), WelcomeActivity.class, R.mipmap.ic_launcher, ctx.getString(R.string.app_name));
        HtPrefs.setShortCutCreated(ctx);
    }

    private static void createShortcut(Context context, Class<?> cls, int iconId, String shortcutName) {
        // This broadcast returns no result. A launcher that ignores it adds nothing and reports no
        // error.
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(context, iconId);

        // 设置快捷方式对应的意图
        Intent shortcutIntent = new Intent(context, cls);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // 设置快捷方式的属性
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
        // Asks the launcher not to add a second icon with the same name.
        shortcut.putExtra("duplicate", false);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);

        // 发送快捷方式添加请求
        context.sendBroadcast(shortcut);
    }
}
