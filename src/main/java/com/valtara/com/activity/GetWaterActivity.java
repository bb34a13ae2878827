/*
 * Shows a task screen. initData binds the views, sets the title and calls loadDutyList, which
 * posts the user's id and token to the duty list endpoint. The success callback parses two arrays
 * from the reply into separate BlockDutyBean lists and only then calls setupRecycler.
 * setupRecycler builds a three-column grid around a SectionedAdapter fed with both lists. A JSON
 * error stops the callback before setupRecycler, so no adapter is set for that reply.
 */
package com.valtara.com.activity;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtara.com.R;
import com.valtara.com.Views.ScrollGridLayoutManager;
import com.valtara.com.adapter.sectionedadapter.SectionSpanSizeLookup;
import com.valtara.com.adapter.sectionedadapter.SectionedAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.BlockDutyBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.DividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetWaterActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_mytask)
    RecyclerView rvMytask;
    /**
     * Filled from the dutylist array and null until the first successful reply.
     */
    private ArrayList<BlockDutyBean> waterTasks;
    private SectionedAdapter taskAdapter;
    /**
     * Filled from the dutydjdata array; these entries carry a status instead of hnum and lastnum.
     */
    private ArrayList<BlockDutyBean> dutyDjTasks;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_water;
    }

    @Override
    protected void initData() {
        // Binding has to run before titleName is used on the next line.
        ButterKnife.bind(this);
        titleName.setText("水滴任务");

        loadDutyList();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    public void loadDutyList() {
        JsonRequest jsonRequest = new JsonRequest(this);
        // params carries the user's id and token, while data is left empty; requestJson receives
        // the two maps separately.
        Map<Object,Object> params=new HashMap<>();
        Map<Object,Object> data=new HashMap<>();
        params.put("userid", PhoneLiveApplication.userId);
        params.put("token", PhoneLiveApplication.token);
        jsonRequest.requestJson(params,data, ApiUrls.dutyListUrl, new JsonRequest.JsonCallback() {

            @Override
            public void onSuccess(JSONObject json) {
                try {
                    // Both lists are replaced with new ones on each reply rather than appended to.
                    waterTasks = new ArrayList<>();
                    dutyDjTasks = new ArrayList<>();
                    JSONArray dutylist = json.getJSONArray("dutylist");
                    for (int i = 0; i < dutylist.length(); i++) {
                        JSONObject jsonObject = dutylist.getJSONObject(i);
                        BlockDutyBean task = new BlockDutyBean();

                        // getString and getInt throw when a key is missing, so one incomplete
                        // entry ends the whole parse in the catch block before setupRecycler runs.
                        task.setDid(jsonObject.getString("did"));
                        task.setHnum(jsonObject.getString("hnum"));
                        task.setDname(jsonObject.getString("dname"));
                        task.setDecrtion(jsonObject.getString("decrtion"));
                        task.setIco(jsonObject.getString("ico"));
                        task.setSort(jsonObject.getString("sort"));
                        task.setLastnum(jsonObject.getInt("lastnum"));

                        waterTasks.add(task);
                    }
                    JSONArray dutydjdata = json.getJSONArray("dutydjdata");
                    for (int i = 0; i < dutydjdata.length(); i++) {
                        JSONObject jsonObject = dutydjdata.getJSONObject(i);
                        BlockDutyBean task = new BlockDutyBean();

                        task.setDid(jsonObject.getString("did"));
                        task.setDname(jsonObject.getString("dname"));
                        task.setDecrtion(jsonObject.getString("decrtion"));
                        task.setStatus(jsonObject.getString("status"));
                        task.setSort(jsonObject.getString("sort"));
                        task.setIco(jsonObject.getString("ico"));

                        dutyDjTasks.add(task);
                    }
                    // Reached only after both arrays are parsed, so the adapter is built from two
                    // complete lists.
                    setupRecycler();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupRecycler() {
        // Three columns in vertical orientation; canScrollVertically returns false, so the grid
        // itself never scrolls.
        ScrollGridLayoutManager layoutManager=new ScrollGridLayoutManager(activity,3,GridLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        taskAdapter = new SectionedAdapter(activity, waterTasks,dutyDjTasks);
        // SectionSpanSizeLookup receives both the adapter and the layout manager to decide how
        // many of the three columns each position takes.
        layoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(taskAdapter, layoutManager));
        rvMytask.setLayoutManager(layoutManager);
        DividerDecoration decoration=new DividerDecoration() {
            @Override
            public DecorationStyle getStyle(int parentPosition) {
                SolidColorStyle style = new SolidColorStyle();
                style.color = Color.argb(255, 239, 239, 239);
                style.leftWidth = 1;
                style.rightWidth = 1;
                style.topHeight = 1;
                style.bottomHeight = 1;
                return style;
            }
        };
        rvMytask.addItemDecoration(decoration);
        rvMytask.setAdapter(taskAdapter);
    }
}
