/*
 * Fills a fragment's water view with coin items and balances. On construction it registers itself
 * as the click listener and loads coin data. That load fills two text views with the user's totals
 * and gives the view one Water per coindata entry. Tapping an item adds its amount to the shown
 * balance locally, then reports the item's suId to the server and ignores the reply. The view
 * object must also be a BaseFragment for the cast.
 */
package com.valtara.com.net;

import android.widget.TextView;

import com.valtara.com.Views.WaterView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.Water;
import com.valtara.com.fragment.BaseFragment;
import com.valtara.com.fragment.blockfragment.IBlockOneFragmentView;
import com.valtara.com.net.http.JsonRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoinWaterPresenter implements WaterView.OnWaterClickListener {
	IBlockOneFragmentView blockView;
	private BaseFragment fragment;
	private final WaterView waterView;
	private final TextView lookoverWater;
	private final TextView lookoverWgb;

	public CoinWaterPresenter(IBlockOneFragmentView blockView) {
		this.blockView = blockView;
		fragment = (BaseFragment) this.blockView;
		// The views are read once here, so they must already exist when the presenter is
		// constructed.
		waterView = this.blockView.getWaterView();
		lookoverWater = this.blockView.getLookoverWater();
		lookoverWgb = this.blockView.getLookover_wgb();
		waterView.setOnItemWaterCLickLis(this);
		// Registering before the load means the items the load sets are already wired to
		// onWaterClick.
		loadCoinInfo();
	}

	public void loadCoinInfo() {
		JsonRequest jsonRequest = new JsonRequest(fragment.getActivity());

		Map<Object, Object> params = new HashMap<>();
		params.put("userid", PhoneLiveApplication.userId);
		params.put("token", PhoneLiveApplication.token);
		Map<Object, Object> body = new HashMap<>();
		jsonRequest.requestJson(params, body, ApiUrls.coinIndexUrl, new JsonRequest.JsonCallback() {
			@Override
			public void onSuccess(JSONObject json) {
				try {
					JSONArray coinData = json.getJSONArray("coindata");
					JSONObject userData = json.getJSONObject("usercoin");

					// The two totals are set before the list is built, so a JSONException in the
					// loop leaves them updated while the water view is not.
					lookoverWater.setText(userData.getString("hoNum"));
					lookoverWgb.setText(userData.getString("ogCoin"));


					List<Water> list = new ArrayList<>();
					for (int i = 0; i < coinData.length(); i++) {
						JSONObject cd = coinData.getJSONObject(i);
						String suID = cd.getString("suId");
						String coin = cd.getString("ogCoin");
						// ogCoin arrives as a string and becomes the item's amount; suId is kept
						// to identify the item when it is tapped.
						list.add(new Water(Double.valueOf(coin), suID));
					}
					if (list.size() > 0) {
						waterView.setWaters(list, false);
					} else {
						// 没有数据时放入一个占位项
						list.add(new Water(-0.123456789, ""));
						// The second argument is true only on this placeholder branch and false
						// when real items were loaded.
						waterView.setWaters(list, true);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Called when the user selects a water item; adds its amount and reports it to the server.
	 */
	@Override
	public void onWaterClick(final Water water) {
		// The running balance is read back from the text view, so that view must hold text Double
		// can parse.
		Double orgNumber = Double.parseDouble(lookoverWgb.getText().toString());
		orgNumber = addAmounts(orgNumber, water.getNumber());
		// The display changes before the request is sent, so the new total shows whatever the
		// server call does.
		lookoverWgb.setText(orgNumber.toString());
		JsonRequest jsonRequest = new JsonRequest(fragment.getActivity());
		Map<Object, Object> params = new HashMap<>();
		params.put("userid", PhoneLiveApplication.userId);
		params.put("token", PhoneLiveApplication.token);
		Map<Object, Object> body = new HashMap<>();
		body.put("suID", water.getSuId());
		jsonRequest.requestJson(params, body, ApiUrls.getCoinUrl, new JsonRequest.JsonCallback() {
			@Override
			public void onSuccess(JSONObject json) {

			}
		});
	}

	/**
	 * Sums through BigDecimal built from each Double's string form, so 1.1 + 2.2 gives 3.3 rather
	 * than the plain double result 3.3000000000000003.
	 */
	public static Double addAmounts(Double a, Double b) {
		BigDecimal v1 = new BigDecimal(a.toString());
		BigDecimal v2 = new BigDecimal(b.toString());
		return new Double(v1.add(v2).doubleValue());
	}
}
