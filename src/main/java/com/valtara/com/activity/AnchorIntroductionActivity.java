/*
 * Shows one host's introduction: avatar, identifier, region, works and notification text. initData
 * takes the host account from the "name" intent extra and posts it to the host-description URL.
 * When the response code is zero, the bound views are filled from the returned description. For a
 * nonzero code or a failed request, the screen is left as laid out.
 */
package com.valtara.com.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.bean.AnchorBean;
import com.valtara.com.utils.HttpManager;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AnchorIntroductionActivity extends BaseActivity {


    @BindView(R.id.civ_avantor_icon)
    CircleImageView civAvantorIcon;
    @BindView(R.id.tv_avantor_name)
    TextView tvAvantorName;
    @BindView(R.id.tv_avantor_work)
    TextView tvAvantorWork;
    @BindView(R.id.tv_avantor_where)
    TextView tvAvantorWhere;
    @BindView(R.id.rl_avantor)
    RelativeLayout rlAvantor;
    @BindView(R.id.tv_avantor_text)
    TextView tvAvantorText;



    @Override
    public int getLayoutId() {
        return R.layout.activity_anchor_introduction;
    }

    @Override
    protected void initData() {
        loadHostIntro();
    }

    /**
     * Builds a JSON envelope of the form {"body":{"Owner_Account": name}}; a JSONException there
     * is only logged, and the request is still posted.
     */
    public void loadHostIntro() {
        JSONObject jsonObjectHeader =new JSONObject();
        JSONObject jsonObjectBody =new JSONObject();
        try {
            jsonObjectBody.put("Owner_Account",getIntent().getStringExtra("name"));
            jsonObjectHeader.put("body",jsonObjectBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Writes the URL and the request body to standard output.
        System.out.println("网址--->"+ ApiUrls.hostDesUrl);
        System.out.println("参数--->"+jsonObjectHeader.toString());
        HttpManager.getInstance(this).post(ApiUrls.hostDesUrl, jsonObjectHeader.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(String json) {
                System.out.println("返回数据--->"+json);
                AnchorBean anchorBean = new Gson().fromJson(json, AnchorBean.class);
                // Code 0 means success, and any other code leaves the views unchanged.
                if (anchorBean.getHeader().getCode()==0){
                    // Glide loads the avatar image asynchronously into the circular image view,
                    // tied to this activity's lifecycle.
                    Glide.with(AnchorIntroductionActivity.this).load(anchorBean.getBody().getDes().getFaceUrl()).into(civAvantorIcon);
                    tvAvantorName.setText(anchorBean.getBody().getDes().getIdentifier());
                    tvAvantorWhere.setText(anchorBean.getBody().getDes().getRegion());
                    tvAvantorText.setText(anchorBean.getBody().getDes().getNotification());
                    tvAvantorWork.setText(anchorBean.getBody().getDes().getWorks());


                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }
}
