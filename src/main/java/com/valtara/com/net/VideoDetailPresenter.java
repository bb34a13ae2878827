/*
 * Drives a video detail screen through a NewVideoView. It loads the video and its comments, sends
 * favorite, vote, comment and subscribe actions, and hands results back to the view. Every method
 * follows the same steps: a head map with the global user id and token, a parameter map, a
 * JsonRequest built from the view, and Gson parsing of the reply in the success callback. A null
 * parse result shows the format-error toast. A nonzero code usually shows the server message, but
 * in setSubscribe it shows a fixed login prompt. The view is called only after code 0. The single
 * view field is shared by all callbacks, and nothing is sent back on onFaile.
 */
package com.valtara.com.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.goods.NewVideoView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.HeadBean;
import com.valtara.com.bean.NewVideoBean;
import com.valtara.com.bean.NewVideoCommentBean;
import com.valtara.com.bean.ShopDetailBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.SignUtil;

import java.util.HashMap;
import java.util.Map;

public class VideoDetailPresenter {
    /**
     * Target of every success callback. Each method casts it to BaseActivity, and vote also casts
     * it to Context, so it must extend BaseActivity.
     */
    private NewVideoView view;

    public VideoDetailPresenter(NewVideoView view) {
        this.view = view;
    }

    /**
     * Loads video details. A malformed body shows the format toast.
     */
    public void fetchVideo(String vid) {
        JsonRequest jsonRequest = new JsonRequest((BaseActivity) view);
        Map<Object, Object> heads = new HashMap<>();
        heads.put("userid", PhoneLiveApplication.userId);
        heads.put("token", PhoneLiveApplication.token);
        Map<Object, Object> params = new HashMap<>();
        params.put("vid", vid);
        jsonRequest.requestForResult(heads, params, ApiUrls.newVDetailUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String jsonString, Gson gson) {
                NewVideoBean bean = null;
                try {
                    bean = gson.fromJson(jsonString, NewVideoBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                // A nonzero code shows the server's own message and leaves the view unchanged.
                if (bean.getHeader().getCode() != 0) {
                    AppToast.show(bean.getHeader().getMsg());
                    return;
                }
                // Only the body of the parsed bean reaches the view; the header is used only for
                // the code check above.
                view.onNewVideoLoaded(bean.getBody());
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
        // ac carries the requested favorite state: true sends "1" and false sends "0".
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
                // Success sends no data to the view; onCollectResult is called with no state, so
                // the view decides what changed.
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
        // imei is sent only when checkLogin, called with false, returns true, and it carries
        // imAppId. ac is fixed at "1".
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
                // onVoteSuccess runs only after code 0; nonzero codes stop at the server-message
                // toast above.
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
        boolean isTopLevel = true;
        // An empty pid means a top-level comment, and pid is left out of the request. Any other
        // value, null included, is sent as pid and reported as a reply.
        if (!"".equals(pid)) {
            isTopLevel = false;
            params.put("pid", pid);
        }
        params.put("vid", vid);
        // Each of vid, user id and rid is signed, joined with labels, and signed again. For
        // example, vid "7", user id "3" and rid "r" give sign("vid++" + sign("7") + "uid++" +
        // sign("3") + "imei++" + sign("r")).
        params.put("checkstr", SignUtil.sign("vid++" + SignUtil.sign(vid) + "uid++" + SignUtil.sign(PhoneLiveApplication.userId) + "imei++" + SignUtil.sign(rid)));

        // Copied into a final local so the anonymous callback can read it.
        final boolean finalIsTopLevel = isTopLevel;
        jsonRequest.requestForResult(heads, params, ApiUrls.vCommentUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String jsonString, Gson gson) {
                // The whole reply is parsed as a header object, so code and msg come from the top
                // level of jsonString.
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
                // The view receives the text the caller passed in, plus whether it was top-level,
                // not a comment object from the server.
                view.onCommentPosted(content, finalIsTopLevel);
            }

            @Override
            public void onFaile(Object result) {

            }
        });
    }

    public void setSubscribe(int id, boolean checked) {
        JsonRequest jsonRequest = new JsonRequest((BaseActivity) view);
        Map<Object, Object> heads = new HashMap<>();
        heads.put("userid", PhoneLiveApplication.userId);
        heads.put("token", PhoneLiveApplication.token);
        Map<Object, Object> params = new HashMap<>();
        // id is stored as a boxed Integer, not a String like the other parameters.
        params.put("mt_id", id);
        // Unlike vote, imei is added unconditionally here.
        params.put("imei", PhoneLiveApplication.imAppId);
        // checked sends ac "1" and unchecked sends "2", not the "0" that setFavorite uses.
        if (checked)
            params.put("ac", "1");
        else
            params.put("ac", "2");
        jsonRequest.requestForResult(heads, params, ApiUrls.subscribeToCopyUrl, new JsonRequest.ResultCallback() {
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
                // Any nonzero code shows the fixed login toast instead of the server's message.
                if (bean.getHeader().getCode() != 0) {
                    AppToast.show("请登录！");
                    return;
                }
                view.onSubscribeResult();
            }

            @Override
            public void onFaile(Object result) {

            }
        });
    }

    public void loadComments(String vid, String pid, String fs) {
        JsonRequest jsonRequest = new JsonRequest((BaseActivity) view);
        Map<Object, Object> headParams = new HashMap<>();
        headParams.put("userid", PhoneLiveApplication.userId);
        headParams.put("token", PhoneLiveApplication.token);
        Map<Object, Object> bodyParams = new HashMap<>();
        bodyParams.put("vid", vid);
        bodyParams.put("pid", pid);
        // The page size is fixed at 30. vid, pid and fs are passed through unchanged, so the
        // caller chooses which comments and which page to request.
        bodyParams.put("perpage", 30);
        bodyParams.put("fs", fs);
        jsonRequest.requestForResult(headParams, bodyParams, ApiUrls.newCommentListUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String jsonString, Gson gson) {
                NewVideoCommentBean bean = null;
                try {
                    bean = gson.fromJson(jsonString, NewVideoCommentBean.class);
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
                // Only comment_list from the body reaches the view. A nonzero code shows the
                // server message, and the existing list is left alone.
                view.onCommentsLoaded(bean.getBody().getComment_list());
            }

            @Override
            public void onFaile(Object result) {

            }
        });
    }
}
