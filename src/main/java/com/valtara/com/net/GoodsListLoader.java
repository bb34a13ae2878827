/*
 * Fetches recommended goods for the logged-in user and passes them to an OrderGoodsView, which
 * must also be a BaseActivity. The static method keeps no state. Each call makes a new request
 * with the user's id and token as headers and an empty body. Only a parsed reply with code zero
 * reaches the view, and parse errors or server codes show a toast.
 */
package com.valtara.com.net;

import com.google.gson.Gson;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.goods.OrderGoodsView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.CommendBuyBean;
import com.valtara.com.bean.MyOderBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListLoader {
	public static void loadGoodsList(final OrderGoodsView view) {
		JsonRequest jsonRequest = new JsonRequest((BaseActivity) view);
		Map<Object, Object> params = new HashMap<>();
		params.put("userid", PhoneLiveApplication.userId);
		params.put("token", PhoneLiveApplication.token);
		jsonRequest.requestForResult(params, new HashMap(), ApiUrls.getFindLikeUrl, new JsonRequest.ResultCallback() {
			@Override
			public void onSuccess(String jsonString, Gson gson) {
				CommendBuyBean bean;
				try {
					bean = gson.fromJson(jsonString, CommendBuyBean.class);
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
				// The goods are copied into a new list typed with the order bean's goods entity
				// before being handed to the view.
				List<MyOderBean.BodyEntity.DataEntity.GoodsEntity> goodsList = new ArrayList<>();
				goodsList.clear();
				goodsList.addAll(bean.getBody().getGoods());
				view.onGoodsLoaded(goodsList);
			}

			// A transport failure is silent and the view is not called.
			@Override
			public void onFaile(Object error) {

			}
		});
	}
}
