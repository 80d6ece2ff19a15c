// Stand-in for XUpdate (com.xuexiang.xupdate), which is not served by any registry here. It checks
// the given URL for a newer version and shows it in a plain dialog; it downloads and installs
// nothing, as no such service is here.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Entry point of the update checker.
 */
public final class XUpdate {
    private XUpdate() {
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private String updateUrl;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /**
         * Asks updateUrl, with the app's package name and version code, off the main thread; a
         * newer version in the answer (UpdateStatus not 0, a higher VersionCode) is shown in a
         * dialog with its name and update notes.
         */
        public void update() {
            new Thread(() -> {
                try {
                    String packageName = context.getPackageName();
                    int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
                    String query = "package_name=" + URLEncoder.encode(packageName, "UTF-8") + "&version_code=" + versionCode;
                    HttpURLConnection connection = (HttpURLConnection)
                            new URL(updateUrl + (updateUrl.contains("?") ? "&" : "?") + query).openConnection();
                    String body;
                    try (InputStream in = connection.getInputStream();
                         Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
                        body = scanner.hasNext() ? scanner.next() : "";
                    } finally {
                        connection.disconnect();
                    }
                    JSONObject answer = new JSONObject(body);
                    if (answer.optInt("UpdateStatus") != 0 && answer.optInt("VersionCode") > versionCode) {
                        new Handler(Looper.getMainLooper()).post(() -> show(
                                answer.optString("VersionName"), answer.optString("ModifyContent")));
                    }
                } catch (Exception e) {
                    Log.w("XUpdate", "version check failed: " + updateUrl, e);
                }
            }).start();
        }

        private void show(String versionName, String modifyContent) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) return;
            new AlertDialog.Builder(context)
                    .setTitle("发现新版本 " + versionName)
                    .setMessage(modifyContent)
                    .setPositiveButton("关闭", null)
                    .show();
        }
    }
}
