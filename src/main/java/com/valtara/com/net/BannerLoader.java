/*
 * Fetches the home navigation banners using an empty header map and an empty body map. It parses
 * the reply with Gson and hands the nav list and its count to the NewsListView callback. The
 * callback object must also be a BaseFragment, because the constructor casts it to reach the
 * Activity used for the request.
 */
package com.valtara.com.net;

import com.google.gson.Gson;
import com.valtara.com.activity.goods.NewsListView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.bean.HomeBannerBean;
import com.valtara.com.fragment.BaseFragment;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.HashMap;

public class BannerLoader {
	NewsListView callback;
	JsonRequest request;
	BaseFragment fragment;

	public BannerLoader(NewsListView callback) {
		// A callback that is not a BaseFragment throws ClassCastException here.
		this.fragment = (BaseFragment) callback;
		this.callback = callback;
	}

	public void loadBanners() {
		// A new JsonRequest is built on every call from the fragment's current Activity.
		request = new JsonRequest(fragment.getActivity());
		HashMap<Object, Object> headers = new HashMap<>();
		HashMap<Object, Object> body = new HashMap<>();
		request.requestForResult(headers, body, ApiUrls.proIndexNavUrl, new JsonRequest.ResultCallback() {

			@Override
			public void onSuccess(String jsonString, Gson gson) {
				HomeBannerBean bean;
				try {
					bean = gson.fromJson(jsonString, HomeBannerBean.class);
				} catch (com.google.gson.JsonSyntaxException e) {
					e.printStackTrace();
					bean = null;
				}
				if (bean == null) {
					AppToast.show("服务器数据格式错误");
					return;
				}
				HomeBannerBean.HeaderEntity header = bean.getHeader();
				// A nonzero server code shows its message and skips the callback. The "" prefix
				// turns a null msg into the text "null".
				if (header.getCode() != 0) {
					AppToast.show("" + header.getMsg());
					return;
				}
				callback.onGetNewsListSuccess(bean.getBody().getNav(), bean.getBody().getNavnum());
			}

			@Override
			public void onFaile(Object error) {
				// Only a transport failure reaches onError; parse and server-code failures just
				// show a toast.
				callback.onError();
			}
		});
	}
}
