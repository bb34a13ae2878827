/*
 * Fetches a programme list once and shows it in a RecyclerView. init maps the dataKey argument to
 * a type value, binds the views and calls getData. getData posts a JSON body to getProgramsUrl
 * through HttpManager, parses the reply into a ProgramBean with Gson and attaches a new
 * LiveProgrammeAdapter when the reply has entries. If the reply has no entries, the list is hidden
 * and nothingRe is shown instead. A parse error or a network failure leaves the screen as it was,
 * and nothing here fetches the list again.
 */
package com.valtara.com.fragment.liveFragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valtara.com.R;
import com.valtara.com.adapter.LiveProgrammeAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.AppConstants;
import com.valtara.com.bean.ProgramBean;
import com.valtara.com.fragment.BaseFragment;
import com.valtara.com.utils.FullyLinearLayoutManager;
import com.valtara.com.utils.HttpManager;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveProgrammeFragment extends BaseFragment {
    @BindView(R.id.rv_programmelist)
    RecyclerView rvProgrammelist;
    /**
     * Set in init and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.nothing_re)
    RelativeLayout nothingRe;
    Unbinder unbinder1;
    private String type;
    public static LiveProgrammeFragment newInstance(String value) {
        LiveProgrammeFragment f = new LiveProgrammeFragment();
        Bundle args = new Bundle();
        args.putString(AppConstants.dataKey, value);
        f.setArguments(args);
        return f;
    }
    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_live_programme,null);
    }

    @Override
    protected void init() {
        // For example, newInstance("101") gives type "1", while newInstance("102"), or a missing
        // argument, gives type "2".
        if ("101".equals(getArguments().getString(AppConstants.dataKey))){
            type = "1";
        }else{
            type = "2";
        }

        // Binding comes after the type is chosen but before getData, whose callback writes to
        // rvProgrammelist and nothingRe.
        unbinder = ButterKnife.bind(this, rootView);
        rvProgrammelist.setLayoutManager(new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        getData();

    }

    public void getData() {
        // The request has the form {"body":{"type":…,"pid":1,"fs":1,"perpage":10,"now_id":3}}, and
        // only type depends on the argument.
        JSONObject parma = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            body.put("type", type);
            body.put("pid", 1);
            body.put("fs", 1);
            body.put("perpage", 10);
            body.put("now_id", 3);
            parma.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("网址--->" + ApiUrls.getProgramsUrl);
        System.out.println("参数--->" + parma.toString());
        HttpManager.getInstance(mContext).post(ApiUrls.getProgramsUrl, parma.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                System.out.println("返回数据--->" + response);
                Gson gson = new Gson();
                ProgramBean bean = null;
                try {
                    // Malformed JSON makes Gson throw a subclass of JsonParseException; the reply
                    // is then dropped and the screen is not changed.
                    bean = gson.fromJson(response, ProgramBean.class);
                } catch (JsonParseException e) {
                    return;
                }
                // A null bean, which Gson returns for an empty response, is ignored, and a
                // null getData() shows the empty view.
                if (bean != null && bean.getErrorCode() == 0) {
                    // rvProgrammelist is null once onDestroyView has unbound, so a reply that
                    // arrives late is ignored.
                    if (rvProgrammelist != null && bean.getData() != null && bean.getData().size()>0){
                        Log.e("aaaaa","dddddd");
                        // Each successful reply builds a new adapter, and setAdapter replaces any
                        // earlier one.
                        LiveProgrammeAdapter liveProgrammeAdapter = new LiveProgrammeAdapter(mContext, bean.getData());
                        rvProgrammelist.setAdapter(liveProgrammeAdapter);
                        liveProgrammeAdapter.notifyDataSetChanged();
                    }else if (rvProgrammelist != null) {
                        rvProgrammelist.setVisibility(View.GONE);
                        // nothingRe is bound and unbound together with rvProgrammelist, so the
                        // check on the list also covers it.
                        nothingRe.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called a second time.
        unbinder.unbind();
    }
}
