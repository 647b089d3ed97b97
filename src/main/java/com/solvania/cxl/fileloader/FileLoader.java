/*
 * Downloads a document over HTTP and opens it in an external viewer. FILETYPE and OPENTYPE are
 * parallel arrays that map file-name suffixes to MIME types, and isFile and fileOpenType use them.
 * download enqueues a request on a shared client wrapped with a progress listener, writes the body
 * to a file under the app's root directory, and then starts a view intent typed from the file
 * name.
 */
package com.solvania.cxl.fileloader;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.solvania.cxl.biz.AdvertCenter;
import com.solvania.cxl.fileloader.helper.ProgressHelper;
import com.solvania.cxl.fileloader.listener.impl.UIProgressListener;
import com.solvania.cxl.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileLoader {

    public static String[] FILETYPE = new String[]{
            "pdf", "xls", "doc", "ppt",
            "xlsx", "docx", "pptx"
    };
    /**
     * Index i must match index i in FILETYPE; for example, "xlsx" at index 4 maps to the same
     * Excel type as "xls" at index 1.
     */
    public static String[] OPENTYPE = new String[]{
            "application/pdf", "application/vnd.ms-excel", "application/msword",
            "application/vnd.ms-powerpoint",
            "application/vnd.ms-excel", "application/msword",
            "application/vnd.ms-powerpoint"
    };

    /**
     * One client, with 1000-minute connect, read and write timeouts, serves every download.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(1000, TimeUnit.MINUTES)
            .readTimeout(1000, TimeUnit.MINUTES)
            .writeTimeout(1000, TimeUnit.MINUTES)
            .build();

    /**
     * This is a plain suffix check on the whole string, so a URL with a query after the extension
     * returns false.
     */
    public static boolean isFile(String downloadUrl) {
        for (int i = 0; i < FILETYPE.length; i++) {
            if (downloadUrl.endsWith(FILETYPE[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Falls back to OPENTYPE[0], application/pdf, when no suffix matches or the input is null; for
     * example, "a.docx" matches index 5 and yields application/msword.
     */
    public static String fileOpenType(String downloadUrl) {
        for (int i = 0; i < FILETYPE.length; i++) {
            if (downloadUrl != null && downloadUrl.endsWith(FILETYPE[i])) {
                return OPENTYPE[i];
            }
        }
        if (FILETYPE.length > 0) {
            return OPENTYPE[0];
        }
        return null;
    }

    public void download(String url, final String fileName,
                         final Activity act,
                         UIProgressListener uiProgressListener) {
        final Request request = new Request.Builder()
                .url(url)
                .build();
        // Progress comes from the client returned by ProgressHelper, and the call runs
        // asynchronously.
        ProgressHelper.addProgressResponseListener(client, uiProgressListener)
                .newCall(request)
                .enqueue(new Callback() {
                    // Failures, including a non-success status forwarded from onResponse, are only
                    // logged, and no viewer is started.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        //失败
                        Log.e("TAG", "error ", e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Runs on an OkHttp background thread. The whole body is written to disk
                        // before the viewer is started; an error status is a failure.
                        if (!response.isSuccessful()) {
                            response.close();
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        // The file name, not the URL, decides both the saved path and the MIME
                        // type given to the viewer.
                        String path = FileUtil.linkFileName(AdvertCenter.makeRootDir(act), fileName);
                        FileUtil.writeFile(path, response.body().byteStream());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Uri.fromFile gives a file URI pointing at the path just written.
                        intent.setDataAndType(Uri.fromFile(new File(path)), FileLoader.fileOpenType(fileName));
                        act.startActivity(intent);
                    }
                });
    }
}
