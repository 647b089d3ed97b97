/*
 * Started service that downloads an APK with OkHttp and then launches the installer. beginUpdate
 * packs the app name, URL, icon and target activity class into the start intent. onStartCommand
 * posts an ongoing notification and enqueues the download with a progress listener. Progress
 * updates that notification and a showing MainActivity. On response the body is written under
 * AdvertCenter's root directory and install runs on the main thread; on failure the notification
 * is cancelled and the service stops. manager, builder and lastPercent are shared by
 * onStartCommand and the progress callbacks and are reassigned on every start.
 */
package com.solvania.cxl.versionupdate;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;

import com.solvania.cxl.act.MainActivity;
import com.solvania.cxl.biz.ActivityWatcher;
import com.solvania.cxl.biz.AdvertCenter;
import com.solvania.cxl.fileloader.helper.ProgressHelper;
import com.solvania.cxl.fileloader.listener.impl.UIProgressListener;
import com.solvania.cxl.util.FileUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a new APK, showing the progress in a notification and on the current MainActivity,
 * then hands the file to the package installer and stops.
 */
public class VersionUpdateService extends Service {

    private static final String EXTRA_APP_NAME = "app_name";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_ICON = "icon";
    private static final String EXTRA_CLS = "cls";
    private static final String CHANNEL_ID = "version_update";
    /**
     * One id for posting, updating and cancelling, so the progress stays in a single notification.
     */
    private static final int NOTIFY_ID = 1001;

    private NotificationManager manager;
    private NotificationCompat.Builder builder;
    private UIProgressListener listener;
    /**
     * Starts at -1 so the first callback, even at 0%, always updates the notification.
     */
    private int lastPercent = -1;

    public static void beginUpdate(Context ctx, String appName, String url, int icon, Class<?> cls) {
        Intent intent = new Intent(ctx, VersionUpdateService.class);
        intent.putExtra(EXTRA_APP_NAME, appName);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ICON, icon);
        intent.putExtra(EXTRA_CLS, cls);
        ctx.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding is refused.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String appName = intent.getStringExtra(EXTRA_APP_NAME);
        String url = intent.getStringExtra(EXTRA_URL);
        // Class is Serializable, which is how the target activity travels as an extra.
        Class<?> cls = (Class<?>) intent.getSerializableExtra(EXTRA_CLS);

        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android 8; creating one whose id already exists updates its name
        // instead of adding a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName,
                    NotificationManager.IMPORTANCE_LOW));
        }
        // Tapping the notification opens cls; FLAG_UPDATE_CURRENT refreshes an existing pending
        // intent with request code 0.
        PendingIntent pi = PendingIntent.getActivity(this, 0, new Intent(this, cls),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(intent.getIntExtra(EXTRA_ICON, 0))
                .setContentTitle(appName)
                .setContentText("正在下载")
                .setContentIntent(pi)
                .setOngoing(true)
                .setProgress(100, 0, false);
        manager.notify(NOTIFY_ID, builder.build());

        // The file name comes from the app name, so each update replaces the previous APK at the
        // same path.
        download(url, appName + ".apk");
        // Not restarted after the process is killed; an interrupted download is simply lost.
        return START_NOT_STICKY;
    }

    private void download(String url, String fileName) {
        listener = new UIProgressListener() {
            @Override
            public void onUIProgress(long bytesRead, long contentLength, boolean done) {
                // Example: 2,500,000 of 10,000,000 bytes gives 25; an unknown length (0 or -1)
                // stays at 0 until done forces 100. 100 * bytesRead is a long product, so large
                // files do not overflow int.
                int percent = done ? 100 : contentLength > 0 ? (int) (100 * bytesRead / contentLength) : 0;
                // Only whole-percent changes repost, so a download triggers at most 101
                // notification updates.
                if (percent == lastPercent) return;
                lastPercent = percent;
                builder.setProgress(100, percent, false).setContentText(percent + "%");
                manager.notify(NOTIFY_ID, builder.build());
                // Only a MainActivity reported by ActivityWatcher gets the progress; other screens
                // see just the notification.
                FragmentActivity cur = ActivityWatcher.curAct();
                if (cur instanceof MainActivity) {
                    ((MainActivity) cur).showUpgradeProgress(percent);
                }
            }
        };
        final String path = FileUtil.linkFileName(AdvertCenter.makeRootDir(this), fileName);
        // OkHttp callbacks run on its own threads; this handler moves service and notification
        // work back to the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).build();
        // The helper returns a client whose response reading reports to listener.
        ProgressHelper.addProgressResponseListener(new OkHttpClient(), listener)
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                manager.cancel(NOTIFY_ID);
                                stopSelf();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Runs on OkHttp's thread; progress callbacks fire while writeFile reads
                        // the body.
                        FileUtil.writeFile(path, response.body().byteStream());
                        // Posted after the last progress message, so the progress ends first.
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                install(new File(path));
                            }
                        });
                    }
                });
    }

    private void install(File apk) {
        // The ongoing notification goes away before the installer screen appears.
        manager.cancel(NOTIFY_ID);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A Service has no task of its own, so the installer activity needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A file Uri with the package-archive MIME type is what selects the system installer.
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        startActivity(intent);
        // The service's work ends with the handoff; installing goes on in the installer.
        stopSelf();
    }
}
