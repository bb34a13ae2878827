/*
 * Sends the video actions (loading a redirect URL, favoriting, voting and commenting) to the
 * backend and reports each outcome to a UrlActivityView. Each method builds a head map with the
 * global user id and token from PhoneLiveApplication and a parameter map. It sends both through a
 * JsonRequest created from the view. It then parses the reply with Gson and calls the view only
 * when the reply's code is 0. The view field is the only shared state: it is set once in the
 * constructor and read by every callback. A reply that cannot be parsed shows the
 * server-format-error toast. The onFaile callbacks take no action.
 */
package com.valtara.com.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.goods.UrlActivityView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.HeadBean;
import com.valtara.com.bean.ShopDetailBean;
import com.valtara.com.bean.UrlActivityBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.SignUtil;

import java.util.HashMap;
import java.util.Map;

public class VideoActionPresenter {
    /**
     * Receives every success callback. Each method also casts it to BaseActivity to build the
     * JsonRequest, and vote casts it to Context, so the object must extend BaseActivity or the
     * cast throws ClassCastException.
     */
    UrlActivityView view;

    public VideoActionPresenter(UrlActivityView view) {
        this.view = view;
    }

    public void fetchActivityUrl(String vid) {
        JsonRequest jsonRequest = new JsonRequest((BaseActivity) view);
        Map<Object, Object> heads = new HashMap<>();
        heads.put("userid", PhoneLiveApplication.userId);
        heads.put("token", PhoneLiveApplication.token);
        Map<Object, Object> params = new HashMap<>();
        params.put("vid", vid);
        // Only vid goes in the parameters; the user's identity travels in the head map.
        jsonRequest.requestForResult(heads, params, ApiUrls.vDetailRedirectUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String jsonString, Gson gson) {
                UrlActivityBean bean = null;
                try {
                    bean = gson.fromJson(jsonString, UrlActivityBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // bean stays null both when Gson throws JsonSyntaxException and when it returns
                // null, so both cases end at the format-error toast.
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                // Unlike the other methods here, a nonzero code ends silently, with no toast.
                if (bean.getHeader().getCode() != 0) {
                    return;
                }
                // This is the only callback here that checks view for null before using it.
                if (view != null) {
                    view.onUrlActivityLoaded(bean.getBody());
                }
            }

            @Override
            public void onFaile(Object result) {

            }
        });
    }

    public void setFavorite(boolean isFavorite, String vid) {
        JsonRequest jsonRequest = new JsonRequest((BaseActivity) view);
        Map<Object, Object> heads = new HashMap<>();
        heads.put("userid", PhoneLiveApplication.userId);
        heads.put("token", PhoneLiveApplication.token);
        Map<Object, Object> params = new HashMap<>();
        // ac carries the requested state: true sends "1" and false sends "0".
        if (isFavorite) {
            params.put("ac", "1");
        } else {
            params.put("ac", "0");
        }
        params.put("vid", vid);
        jsonRequest.requestForResult(heads, params, ApiUrls.uFavUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String jsonString, Gson gson) {
                HeadBean bean = null;
                try {
                    bean = gson.fromJson(jsonString, HeadBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                if (bean.getHeader().getCode() != 0) {
                    AppToast.show(bean.getHeader().getMsg());
                    return;
                }
                view.onCollectResult();
            }

            @Override
            public void onFaile(Object result) {

            }
        });
    }

    public void vote(String vid) {
        JsonRequest jsonRequest = new JsonRequest((BaseActivity) view);
        Map<Object, Object> heads = new HashMap<>();
        heads.put("userid", PhoneLiveApplication.userId);
        heads.put("token", PhoneLiveApplication.token);
        Map<Object, Object> params = new HashMap<>();
        // imei is added only when checkLogin, called with false, returns true, and it carries
        // imAppId. ac is always "1" for this request.
        if (PhoneLiveApplication.checkLogin((Context) view, false)) {
            params.put("imei", PhoneLiveApplication.imAppId);
        }
        params.put("vid", vid);
        params.put("ac", "1");
        jsonRequest.requestForResult(heads, params, ApiUrls.vOkUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String jsonString, Gson gson) {
                HeadBean bean = null;
                try {
                    bean = gson.fromJson(jsonString, HeadBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                if (bean.getHeader().getCode() != 0) {
                    AppToast.show(bean.getHeader().getMsg());
                    return;
                }
                view.onVoteSuccess();
            }

            @Override
            public void onFaile(Object result) {

            }
        });
    }

    public void postComment(String content, String rid, String vid, String pid) {
        JsonRequest jsonRequest = new JsonRequest((BaseActivity) view);
        Map<Object, Object> heads = new HashMap<>();
        heads.put("userid", PhoneLiveApplication.userId);
        heads.put("token", PhoneLiveApplication.token);
        Map<Object, Object> params = new HashMap<>();
        params.put("uname", PhoneLiveApplication.userName);
        params.put("content", content);
        params.put("content", content);
        params.put("imei", rid);
        // An empty pid marks a top-level comment and leaves pid out of the request. Any other
        // value, including null, is sent as pid and reported to the view as a reply.
        boolean isTopLevel = true;
        if (!"".equals(pid)) {
            isTopLevel = false;
            params.put("pid", pid);
        }
        params.put("vid", vid);
        // Each field is signed on its own, joined with labels, and the joined string is signed
        // again. For vid "7", user id "3" and rid "r", this gives sign("vid++" + sign("7") +
        // "uid++" + sign("3") + "imei++" + sign("r")).
        params.put("checkstr", SignUtil.sign("vid++" + SignUtil.sign(vid) + "uid++" + SignUtil.sign(PhoneLiveApplication.userId) + "imei++" + SignUtil.sign(rid)));

        // Copied into a final local so the anonymous callback can capture it.
        final boolean finalIsTopLevel = isTopLevel;
        jsonRequest.requestForResult(heads, params, ApiUrls.vCommentUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String jsonString, Gson gson) {
                // The whole reply is parsed as a header object, so code and msg are read from the
                // top level of jsonString rather than from a nested header.
                ShopDetailBean.HeaderBean bean = null;
                try {
                    bean = gson.fromJson(jsonString, ShopDetailBean.HeaderBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                if (bean.getCode() != 0) {
                    AppToast.show(bean.getMsg());
                    return;
                }
                // content is the method argument captured by the callback, not text returned by
                // the server.
                view.onCommentPosted(content, finalIsTopLevel);
            }

            @Override
            public void onFaile(Object result) {

            }
        });
    }
}
