/*
 * Drives the channel screen of AllChannelActivity. loadChannelLevelOne fetches the top-level
 * navigation list and marks its first entry checked before showing it. loadSubChannels fetches the
 * sub-channel body for a chosen category id, sending the user's id and token. Each call stores a
 * new JsonRequest in the shared requester field. Server-code errors show their message, while
 * transport failures only hide the progress indicator.
 */
package com.valtara.com.net;

import com.google.gson.Gson;
import com.valtara.com.activity.AllChannelActivity;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.ChannelManageLevelOneBean;
import com.valtara.com.bean.ChannelManageLevelThreeBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChannelRequest {
	public AllChannelActivity activity;
	private JsonRequest requester;
	private ArrayList<ChannelManageLevelOneBean.BodyEntity.NavEntity> navList;

	public ChannelRequest(AllChannelActivity activity) {
		this.activity = activity;
	}

	public void loadChannelLevelOne() {
		// Replaced with a new empty list on each level-one load.
		navList = new ArrayList<>();
		requester = new JsonRequest(activity);
		HashMap<Object, Object> map = new HashMap<>();
		HashMap<Object, Object> map2 = new HashMap<>();
		requester.requestForResult(map, map2, ApiUrls.proIndexIndexNavUrl, new JsonRequest.ResultCallback() {
			@Override
			public void onSuccess(String jsonString, Gson gson) {
				ChannelManageLevelOneBean bean = gson.fromJson(jsonString, ChannelManageLevelOneBean.class);
				if (bean == null) {
					AppToast.show("服务器数据格式错误");
					return;
				}
				ChannelManageLevelOneBean.HeaderEntity header = bean.getHeader();
				if (header.getCode() != 0) {
					AppToast.show("" + header.getMsg());
					return;
				}
				// Marks the first channel as selected before display, so the nav list must hold at
				// least one entry.
				bean.getBody().getNav().get(0).setChecked(true);
				activity.showLevelOne(bean.getBody().getNav());
			}

			@Override
			public void onFaile(Object error) {
				// A transport failure hides the progress indicator and shows no message.
				activity.hideProgress();
			}
		});
	}

	/**
	 * cateId is sent as cate_id, and on success the whole reply body goes to showLevelThree.
	 */
	public void loadSubChannels(String cateId) {
		requester = new JsonRequest(activity);
		Map<Object, Object> map1 = new HashMap<>();
		map1.put("userid", PhoneLiveApplication.userId);
		map1.put("token", PhoneLiveApplication.token);

		Map<Object, Object> map = new HashMap<>();
		map.put("cate_id", cateId);
		requester.requestForResult(map1, map, ApiUrls.specilUrl, new JsonRequest.ResultCallback() {

			@Override
			public void onSuccess(String jsonString, Gson gson) {
				ChannelManageLevelThreeBean bean;
				try {
					bean = gson.fromJson(jsonString, ChannelManageLevelThreeBean.class);
				} catch (com.google.gson.JsonSyntaxException e) {
					e.printStackTrace();
					bean = null;
				}
				if (bean == null) {
					AppToast.show("服务器数据格式错误");
					return;
				}
				ChannelManageLevelThreeBean.HeaderEntity header = bean.getHeader();
				if (header.getCode() != 0) {
					AppToast.show("" + header.getMsg());
					return;
				}
				activity.showLevelThree(bean.getBody());
			}

			@Override
			public void onFaile(Object error) {
				// As with the level-one load, a failed request only hides the progress indicator.
				activity.hideProgress();
			}
		});
	}
}
