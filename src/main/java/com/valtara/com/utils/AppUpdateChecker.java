/*
 * Asks the server whether a newer build exists, then offers, downloads and installs it.
 * checkUpdate posts the displayed version, parses the reply into versionBody and compares its
 * numeric version with the local version code. When the server's version is higher, message 111
 * goes through updateHandler to showUpdateDialog, which reads the versionBody stored earlier.
 * Accepting the dialog starts AppUpdateService with a progress dialog. The caller's
 * callbackHandler is told about the outcome only through its message 0, which an update suppresses
 * and a decline re-sends.
 */
package com.valtara.com.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.Views.dialog.VersionUpdateDialog;
import com.valtara.com.activity.SplashActivity;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.VersionDate;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.service.AppUpdateService;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUpdateChecker {
    JsonRequest apiClient;
    private VersionUpdateDialog updateDialog;
    private VersionDate.BodyBean versionBody;

    private Activity activity;

    /**
     * Caller's handler whose pending message 0 is removed when an update is offered or accepted,
     * and re-sent after one second when the user declines; null means no caller is waiting, so
     * "already latest" is shown as a toast instead.
     */
    private Handler callbackHandler;


    //更新弹框
    private ProgressDialog progressDialog;


    public AppUpdateChecker(Activity activity) {
        this.activity = activity;
    }

    /**
     * 检查更新
     *
     * @param value           当前显示的版本
     * @param callbackHandler 用来回调检测结果的
     */
    public void checkUpdate(String value, Handler callbackHandler) {
        // Stored before the request so the asynchronous callback and later dialog listeners read
        // the handler of this call.
        this.callbackHandler = callbackHandler;
        apiClient = new JsonRequest(activity);
        Map<Object, Object> bodyTag = new HashMap<>();
        bodyTag.put("userid", PhoneLiveApplication.userId);
        bodyTag.put("token", PhoneLiveApplication.token);
        Map<Object, Object> body = new HashMap<>();
        body.put("version_show", value);

        apiClient.requestForResult(bodyTag, body, ApiUrls.baseInfoInitUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object errorMsg) {

            }

            @Override
            public void onSuccess(String response, Gson mGson) {
                // A JSON syntax error leaves versionDate null, which the next check turns into an
                // error toast and an early return.
                VersionDate versionDate = null;
                try {
                    versionDate = mGson.fromJson(response, VersionDate.class);
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (versionDate == null) {
                    AppToast.show("服务器数据格式错误");
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                VersionDate.HeaderBean header = versionDate.getHeader();
                // A non-zero header code is a server-side error; its message is shown and nothing
                // is stored or compared.
                if (header.getCode() != 0) {
                    AppToast.show(header.getMsg() + "");
                    return;
                }
                //解析数据
                versionBody = versionDate.getBody();
                //开屏广告
                if (activity instanceof SplashActivity) {
                    ((SplashActivity) activity).onAdLoaded(
                            versionBody.getIndex_ad().getPtime(), versionBody.getIndex_ad().getAls(),
                            versionBody.getIndex_ad().getType(), versionBody.getIndex_ad().getUrl(),
                            versionBody.getIndex_ad().getTitle());
                }

                // Both values are plain integers, so a server version of 12 against a local code
                // of 11 offers an update, while 11 or lower falls to the "latest" branch.
                int serviceVersion = Integer.parseInt(versionDate.getBody().getVersion());
                int appVersion = AppInfoUtils.getVersionCode(activity);
                //比较服务器的版本与本地版本

                Message msg1 = new Message();
                if (serviceVersion > appVersion) {
                    msg1.what = 111;
                    if (AppUpdateChecker.this.callbackHandler != null) {
                        // The update prompt takes over, so the caller's pending continue message
                        // is cancelled.
                        AppUpdateChecker.this.callbackHandler.removeMessages(0);
                    }
                    updateHandler.sendMessage(msg1);//提示更新

                } else {//已经是最新版本了
                    if (AppUpdateChecker.this.callbackHandler == null) {
                        AppToast.show("已是最新版本");
                    }
                }
            }
        });
    }

    /**
     * 用于检测更新的Handler
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler runs on the looper of the thread that built this checker.
            // Case 110 assumes showProgressDialog has already created progressDialog.
            switch (msg.what) {
                case 110: // 下载失败
                    progressDialog.dismiss();
                    Toast.makeText(activity, "下载版本失败", Toast.LENGTH_SHORT).show();
                    break;
                case 111: // 需要更新
                    showUpdateDialog();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 提示更新版本
     *
     * @return void
     */
    private void showUpdateDialog() {
        String versionShow = versionBody.getVersion_show();
        List<String> uplog = versionBody.getUplog();
        // Numbers each log entry from 1, so ["a", "b"] becomes "1.a；\n2.b；\n".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < uplog.size(); i++) {
            stringBuilder.append((i + 1) + "." + uplog.get(i) + "；" + "\n");
        }
        //远程的版本号、文件大小、下载提示语，由远程给定
        updateDialog = new VersionUpdateDialog(activity, versionShow, "", stringBuilder.toString());
        // The user must press one of the dialog's buttons, so exactly one of the listener paths
        // below decides what happens to the caller.
        updateDialog.setCanceledOnTouchOutside(false); // 设置点击屏幕Dialog不消失

        updateDialog.setListener(new VersionUpdateDialog.UpdateActionListener() {
            @Override
            public void onClick() {
                if (AppUpdateChecker.this.callbackHandler != null) {
                    AppUpdateChecker.this.callbackHandler.removeMessages(0);
                }
                updateDialog.dismiss();
                showProgressDialog();
                // The APK is written to the app cache as update.apk, and progress values are
                // passed straight to the horizontal bar.
                AppUpdateService.startUpdate(activity, versionBody.getUpinfo(), activity
                                .getCacheDir() + "/update.apk",
                        new AppUpdateService.UpdateListener() {
                            @Override
                            public void onProgress(int value) {
                                progressDialog.setProgress(value);
                            }

                            @Override
                            public void onFinished(boolean success, File outputFile) {
                                // Install runs only on success, and the progress dialog is
                                // dismissed in both outcomes.
                                if (success) {
                                    AppInfoUtils.installApk(activity, outputFile);
                                }
                                progressDialog.dismiss();
                                if (!success) {
                                    AppToast.show("更新不成功");
                                }
                            }
                        });
            }

            @Override
            public void onCancel() {
                if (AppUpdateChecker.this.callbackHandler != null) {
                    // Declining hands control back to the caller after a one-second delay.
                    AppUpdateChecker.this.callbackHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        });

        updateDialog.show();
    }


    /**
     * 显示下载进度对话框
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(activity);
        // 设置进度条风格为水平进度条
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // 设置进度条的图片
        progressDialog.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progress));
        // Not cancelable, so the download dialog stays until onFinished dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在下载更新");
        progressDialog.show();
    }

    /**
     * 取消检测更新，移除待处理的消息并关闭更新弹框
     *
     * @return void
     */

    public void cancelUpdate() {
        // Drops queued prompts so an update dialog cannot appear after cancellation; the open
        // dialog, if one was built, is dismissed as well.
        updateHandler.removeMessages(110);
        updateHandler.removeMessages(111);
        updateHandler.removeMessages(112);
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }
}
