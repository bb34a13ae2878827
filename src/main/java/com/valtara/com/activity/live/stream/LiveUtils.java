/*
 * Helpers for live-streaming screens. They classify a play URL into a player type, request runtime
 * permissions for camera, microphone and storage, and build a JSON report body. validatePlayUrl
 * stores its result in the static playType, which callers read after it returns true. Any rejected
 * URL shows a Toast and returns false. buildReportBody reads userId and playUrl from a
 * LiveChatHelper.
 */
package com.valtara.com.activity.live.stream;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.valtara.com.activity.live.link.LiveChatHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveUtils {

    /**
     * 播放类型
     * 0: rtmp
     * 1: flv直播
     * 2: flv点播
     * 3: hls
     * 4: mp4
     */
    public static int playType = 0;

    public static boolean validatePlayUrl(Context context, String playUrl, boolean isLive) {
        if (TextUtils.isEmpty(playUrl) ||
                !(playUrl.startsWith("http://") || playUrl.startsWith("https://") || playUrl.startsWith("rtmp://"))) {
            Toast.makeText(context.getApplicationContext(), "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (isLive) {
            //直播
            if (playUrl.startsWith("rtmp://")) {
                playType = 0;
            } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv")) {
                playType = 1;
            } else {
                Toast.makeText(context.getApplicationContext(), "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            //点播
            if (playUrl.startsWith("http://") || playUrl.startsWith("https://")) {
                // The checks run in order, so a URL containing both ".flv" and ".m3u8" gets type
                // 2.
                if (playUrl.contains(".flv")) {
                    playType = 2;
                } else if (playUrl.contains(".m3u8")) {
                    playType = 3;
                } else if (playUrl.toLowerCase().contains(".mp4")) {
                    playType = 4;
                } else {
                    Toast.makeText(context.getApplicationContext(), "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(context.getApplicationContext(), "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when the API level is below 23 or all three permissions are already granted.
     * Otherwise it requests only the missing ones with request code 100 and returns false. The
     * user's answer arrives later in the activity's permission-result callback with that code.
     */
    public static boolean requestPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(activity, PERMISSION_WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(PERMISSION_WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(activity, PERMISSION_CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(PERMISSION_CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(activity, PERMISSION_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(PERMISSION_AUDIO);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), 100);
                return false;
            }
        }
        return true;
    }

    private static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    private static final String PERMISSION_AUDIO = Manifest.permission.RECORD_AUDIO;

    /**
     * Status 1 produces a sessionID and a streams array. The array holds one entry when helper has
     * both a non-empty userId and playUrl, and is empty otherwise. Status 2 produces only reason,
     * and any other status gives "{}". helper is read only when status is 1. An exception is
     * printed and the object built so far is returned.
     */
    public static String buildReportBody(int status, LiveChatHelper helper, String reason) {
        JSONObject root = new JSONObject();
        try {
            if (status == 1) {
                String sessionID = generateSessionId();
                JSONArray streams = new JSONArray();
                if (helper.userId != null && helper.userId.length() > 0 && helper.playUrl != null && helper.playUrl.length() > 0) {
                    JSONObject stream = new JSONObject();
                    stream.put("userID", helper.userId);
                    stream.put("playUrl", helper.playUrl);
                    streams.put(stream);
                }

                root.put("sessionID", sessionID);
                root.put("streams", streams);

            } else if (status == 2) {
                root.put("reason", reason);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return root.toString();
    }

    private static String generateSessionId() {
        // current timestamp with a fixed high-bit prefix
        long ts = System.currentTimeMillis();
        // Millisecond times stay well below 2^48, so the OR leaves the timestamp intact in the low
        // bits and the result is a positive long. Two calls in the same millisecond yield the same
        // id.
        long sessionId = ts | 0x260a000000000000L;
        return String.valueOf(sessionId);
    }
}
