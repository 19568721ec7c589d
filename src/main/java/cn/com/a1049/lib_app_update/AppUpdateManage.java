/*
 * Checks for a newer app build. checkAppVersion sends a GET to v10/app_version on OkHttp's worker
 * thread, parses the JSON into VersionModel and posts the outcome to the main thread, where a
 * toast or an update dialog appears. A network error and an unparsable body end in the same
 * failure toast. An API code other than 200 shows the API's own message. The update button opens
 * the download url through ACTION_VIEW.
 */
package cn.com.a1049.lib_app_update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import cn.com.a1049.lib_common.Utils.T;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the API for the newest version and offers it when it is newer than the installed one.
 */
public class AppUpdateManage {

    private static final AppUpdateManage INSTANCE = new AppUpdateManage();

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    /**
     * OkHttp callbacks run on its worker thread, while toasts and dialogs need the main thread, so
     * every result is posted here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AppUpdateManage getInstance() {
        return INSTANCE;
    }

    public void checkAppVersion(final Activity activity, String type, String baseUrl) {
        // When the system property is set, it overrides the caller's base URL; the tests point it
        // at their local server or at a port where nothing listens.
        String base = System.getProperty("api.base.url", baseUrl);
        Request request = new Request.Builder().url(base + "v10/app_version?type=" + type).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showFailure(activity);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final VersionModel model;
                try {
                    model = gson.fromJson(response.body().string(), VersionModel.class);
                } catch (JsonParseException e) {
                    showFailure(activity);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showResult(activity, model);
                    }
                });
            }
        });
    }

    private void showFailure(final Activity activity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                T.showShort(activity, "网络请求失败");
            }
        });
    }

    private void showResult(final Activity activity, final VersionModel model) {
        if (model.code != 200) {
            T.showShort(activity, model.message);
            return;
        }
        // Only a strictly larger version_code offers the update; an equal one counts as up to
        // date. If the installed version cannot be read it counts as 0, so any positive server
        // code is offered.
        if (model.data.version_code <= getVersionCode(activity)) {
            T.showShort(activity, "已是最新版本");
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + model.data.version_name)
                .setMessage(model.data.content)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.data.url)));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private int getVersionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static class VersionModel {
        int code;
        String message;
        Data data;

        static class Data {
            int version_code;
            String version_name;
            String content;
            String url;
        }
    }
}
