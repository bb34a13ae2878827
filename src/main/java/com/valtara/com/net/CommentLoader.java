/*
 * Loads one page of comments for a video and passes the list to a CommentListView, which must also
 * be a BaseActivity for the cast. The request sends the user's id and token as headers, with vid,
 * pid, a page size and fs as parameters. Parse errors and nonzero codes show a toast, and
 * transport failures are ignored.
 */
package com.valtara.com.net;

import com.google.gson.Gson;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.goods.CommentListView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.NewVideoCommentBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.HashMap;
import java.util.Map;

public class CommentLoader {
	private CommentListView activity;

	public CommentLoader(CommentListView activity) {
		this.activity = activity;
	}

	public void loadComments(String vid, String pid, String fs) {
		JsonRequest jsonRequest = new JsonRequest((BaseActivity) activity);
		Map<Object, Object> headers = new HashMap<>();
		headers.put("userid", PhoneLiveApplication.userId);
		headers.put("token", PhoneLiveApplication.token);
		Map<Object, Object> params = new HashMap<>();
		params.put("vid", vid);
		params.put("pid", pid);
		// The page size is fixed at 30 comments per request.
		params.put("perpage", 30);
		params.put("fs", fs);
		jsonRequest.requestForResult(headers, params, ApiUrls.newCommentListUrl, new JsonRequest.ResultCallback() {
			@Override
			public void onSuccess(String jsonString, Gson gson) {
				NewVideoCommentBean bean;
				try {
					bean = gson.fromJson(jsonString, NewVideoCommentBean.class);
				} catch (com.google.gson.JsonSyntaxException e) {
					e.printStackTrace();
					bean = null;
				}
				if (bean == null) {
					AppToast.show("服务器数据格式错误");
					return;
				}
				if (bean.getHeader().getCode() != 0) {
					AppToast.show(bean.getHeader().getMsg());
					return;
				}
				// Only a parsed reply with code zero reaches the view.
				activity.onCommentListLoaded(bean.getBody().getComment_list());
			}

			// A failed request leaves the view untouched and shows no message.
			@Override
			public void onFaile(Object error) {

			}
		});
	}
}
