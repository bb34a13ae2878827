/*
 * Loads a screen in two steps for one tid: first the info list from secInfoUrl, then the ads from
 * topAdUrl. The view gets the list and the ads together only when both steps succeed. Both
 * requests send the user's id and token as headers and reuse the one JsonRequest built in the
 * constructor, which casts the view to BaseActivity. Parse and transport failures call
 * onLoadFailed, while a nonzero server code only shows a toast and leaves the view uncalled.
 */
package com.valtara.com.net;

import com.google.gson.Gson;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.goods.CaiJingView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.AdBean;
import com.valtara.com.bean.CaiJingBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaiJingAdLoader {
	JsonRequest request;
	CaiJingView view;
	BaseActivity baseActivity;
	public CaiJingAdLoader(CaiJingView view) {
		this.view = view;
		baseActivity = (BaseActivity) view;
		request = new JsonRequest(baseActivity);
	}

	/**
	 * tid is final so the inner callback can pass it on to loadAds.
	 */
	public void loadCaiJing(final String tid) {
		Map<Object, Object> headers = new HashMap<>();
		headers.put("userid", PhoneLiveApplication.userId);
		headers.put("token", PhoneLiveApplication.token);
		Map<Object, Object> params = new HashMap<>();
		params.put("tid", tid);
		request.requestForResult(headers, params, ApiUrls.secInfoUrl, new JsonRequest.ResultCallback() {
			@Override
			public void onSuccess(String jsonString, Gson gson) {
				CaiJingBean bean;
				try {
					bean = gson.fromJson(jsonString, CaiJingBean.class);
				} catch (com.google.gson.JsonSyntaxException e) {
					e.printStackTrace();
					bean = null;
				}
				// A parse failure falls back to onLoadFailed, as a failed request does.
				if (bean == null) {
					view.onLoadFailed();
					return;
				}
				CaiJingBean.HeaderEntity header = bean.getHeader();
				if (header.getCode() != 0) {
					AppToast.show("" + header.getMsg());
					return;
				}
				// The first reply's list is held until the ad reply arrives; nothing is shown
				// after the first step alone.
				List<CaiJingBean.BodyEntity.NumberEntity> numberEntityList = bean.getBody().getNumber();
				loadAds(numberEntityList, tid);
			}

			@Override
			public void onFaile(Object error) {
				// Either request failing falls back to onLoadFailed, not an error display.
				view.onLoadFailed();
			}
		});
	}

	/**
	 * The list passes through unchanged to onCaiJingLoaded, paired with whatever ads this request
	 * returns for the same tid.
	 */
	public void loadAds(final List<CaiJingBean.BodyEntity.NumberEntity> numberEntityList, String tid) {

		Map<Object, Object> headers = new HashMap<>();
		headers.put("userid", PhoneLiveApplication.userId);
		headers.put("token", PhoneLiveApplication.token);
		Map<Object, Object> params = new HashMap<>();
		params.put("tid", tid);
		request.requestForResult(headers, params, ApiUrls.topAdUrl, new JsonRequest.ResultCallback() {
			@Override
			public void onSuccess(String jsonString, Gson gson) {
				AdBean bean;
				try {
					bean = gson.fromJson(jsonString, AdBean.class);
				} catch (com.google.gson.JsonSyntaxException e) {
					e.printStackTrace();
					bean = null;
				}

				// A parse failure here also falls back to onLoadFailed.
				if (bean == null) {
					view.onLoadFailed();
					return;
				}
				AdBean.HeaderEntity header = bean.getHeader();
				if (header.getCode() != 0) {
					AppToast.show("" + header.getMsg());
					return;
				}
				List<AdBean.BodyEntity.ListAllDataEntity> ads = bean.getBody().getListAllData();

				view.onCaiJingLoaded(numberEntityList, ads);
			}

			@Override
			public void onFaile(Object error) {
				view.onLoadFailed();
			}
		});
	}
}
