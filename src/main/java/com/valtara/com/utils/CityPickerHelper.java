/*
 * Loads a three-level province, city and area list from the bundled asset province.json and shows
 * it in a three-column options picker. The constructor posts message 1 to the handler, which
 * starts one background thread that reads the asset, parses it with Gson into JsonBean objects and
 * builds the parallel city and area lists. That thread posts message 2 when it is done, and the
 * handler sets dataReady. Until then showPicker only shows a toast, so callers can call it at any
 * time.
 */
package com.valtara.com.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valtara.com.bean.JsonBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;

public class CityPickerHelper {
	private Activity activity;
	/**
	 * Index i in provinces matches index i in cityNames and areaNames, and city j of province i
	 * matches areaNames.get(i).get(j). The picker and the selection lookup both rely on this.
	 */
	private ArrayList<JsonBean> provinces = new ArrayList<>();
	private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
	private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

	private Thread loadThread;
	/**
	 * Written only by the handler, so it changes on the thread that created the helper and not on
	 * the loading thread.
	 */
	private boolean dataReady = false;

	public CityPickerHelper(Activity activity) {
		this.activity = activity;
		// The handler field is initialised before the constructor body runs, so it exists here. It
		// is bound to the constructing thread's looper.
		handler.sendEmptyMessage(1);
	}

	public void showPicker(final OnCitySelectListener listener) {
		if (!dataReady) {
			Toast.makeText(activity, "正在解析数据", Toast.LENGTH_SHORT).show();
			return;
		}
		OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				// Joins the three picked labels with underscores; picking (0, 1, 2) gives province
				// 0, city 1 of that province and area 2 of that city, as "P_C_A". For a city with
				// no areas the third part is the empty placeholder, so the result ends in "_".
				String city = provinces.get(options1).getPickerViewText() +
						"_" + cityNames.get(options1).get(option2) +
						"_" + areaNames.get(options1).get(option2).get(options3);
				listener.onCitySelected(city);
			}
		}).setTitleText("城市选择")
				.setDividerColor(Color.BLACK)
				.setTextColorCenter(Color.BLACK)
				.setContentTextSize(20).build();

		pvOptions.setPicker(provinces, cityNames, areaNames); // 三级选择器
		pvOptions.show();
	}

	/**
	 * 从assets文件夹中读取文件，并转换成String类型的文本
	 */
	public String readAssetText(Context context, String fileName) {
		StringBuilder sb = new StringBuilder();
		try {
			AssetManager manager = context.getAssets();
			BufferedReader br = new BufferedReader(new InputStreamReader(manager.open(fileName)));
			String line;
			// Lines are appended with no separator, which is enough for JSON text. If the asset
			// cannot be opened, the text read so far is returned, which may be an empty string.
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * Runs on the background thread. It fills cityNames and areaNames by appending, so it must run
	 * only once per helper; the loadThread null check ensures this.
	 */
	private void loadData() {
		String rawText = readAssetText(activity, "province.json");
		ArrayList<JsonBean> tmpProvinces = parseJson(rawText);

		provinces = tmpProvinces;

		for (int i = 0; i < tmpProvinces.size(); i++) {
			ArrayList<String> cities = new ArrayList<>();
			ArrayList<ArrayList<String>> areas = new ArrayList<>();
			for (int j = 0; j < tmpProvinces.get(i).getCityList().size(); j++) {
				cities.add(tmpProvinces.get(i).getCityList().get(j).getName());
				ArrayList<String> area = new ArrayList<>();
				// A city with a null or empty area list gets one empty string, so the third picker
				// column always has an entry for every city.
				if (tmpProvinces.get(i).getCityList().get(j).getArea() == null ||
						tmpProvinces.get(i).getCityList().get(j).getArea().size() == 0) {
					area.add("");
				}
				else {
					area.addAll(tmpProvinces.get(i).getCityList().get(j).getArea());
				}
				areas.add(area);
			}
			cityNames.add(cities);
			areaNames.add(areas);
		}
		handler.sendEmptyMessage(2);
	}

	public ArrayList<JsonBean> parseJson(String str) {
		ArrayList<JsonBean> detail = new ArrayList<>();
		try {
			JSONArray data = new JSONArray(str);
			com.google.gson.Gson gson = new com.google.gson.Gson();
			for (int i = 0; i < data.length(); i++) {
				JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
				detail.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On a parse failure, the entities parsed before the error are still returned.
			handler.sendEmptyMessage(3);
		}
		return detail;
	}

	public void release() {
		if (handler != null) {
			// Passing null removes every pending message, so a load that finishes after release
			// never sets dataReady.
			handler.removeCallbacksAndMessages(null);
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					if (loadThread == null) {
						loadThread = new Thread(new Runnable() {
							@Override
							public void run() { // 在这里解析Json数据
								loadData();
							}
						});
						loadThread.start();
					}
					break;

				case 2:
					dataReady = true;
					break;
			}
		}
	};

	public interface OnCitySelectListener {
		void onCitySelected(String city);
	}
}
