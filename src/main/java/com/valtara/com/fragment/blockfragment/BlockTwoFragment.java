/*
 * Shows a profile header with avatar, nickname and two coin totals for the user identified by the
 * app's stored id and token, and opens the coin-history or water screens from two rows. init
 * starts an asynchronous fetch of that user's data and sizes the back image to the header row's
 * height. The response callback fills the views only if they are still bound. onCreateView binds
 * the fields and onDestroyView unbinds them, so a response that arrives after teardown finds mHead
 * null and returns early.
 */
package com.valtara.com.fragment.blockfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.activity.GetWaterActivity;
import com.valtara.com.activity.WebActivity;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.AppConstants;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.fragment.BaseFragment;
import com.valtara.com.net.http.JsonRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BlockTwoFragment extends BaseFragment {
    @BindView(R.id.head_img_block_two_fragment)
    CircleImageView mHead;
    @BindView(R.id.nick_name_block_two_fragment)
    TextView mNickName;
    @BindView(R.id.ogc_all_total)
    TextView mOgcAllTotal;
    @BindView(R.id.ogc_last_total)
    TextView mOgcLatTotal;
    @BindView(R.id.rl_myAssets)
    RelativeLayout rlMyAssets;
    @BindView(R.id.rl_speedUp_water)
    RelativeLayout rlSpeedUpWater;
    @BindView(R.id.ll_1_block_two)
    LinearLayout mLLBlockTwo;
    @BindView(R.id.imgv_back_mine)
    ImageView imgv_back_mine;
    Unbinder unbinder;


    /**
     * Puts data in the arguments under AppConstants.dataKey, which the fragment framework keeps
     * across re-creation.
     */
    public static BlockTwoFragment newInstance(String data) {

        BlockTwoFragment fragment = new BlockTwoFragment();

        Bundle b = new Bundle();
        b.putString(AppConstants.dataKey, data);

        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_block_two, null);
    }

    @Override
    protected void init() {
        getMySpaceData();
        // Copies the declared layout height, not a measured one, so this works before layout. A
        // MATCH_PARENT or WRAP_CONTENT constant is copied as that constant. The cast requires
        // mLLBlockTwo's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLLBlockTwo.getLayoutParams();
        ViewGroup.LayoutParams layoutParams1 = imgv_back_mine.getLayoutParams();
        layoutParams1.height = layoutParams.height;
        imgv_back_mine.setLayoutParams(layoutParams1);
    }

    public void getMySpaceData() {
        JsonRequest get = new JsonRequest(getActivity());
        // userid and token go in the first map; the second map stays empty.
        Map<Object, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("userid", PhoneLiveApplication.userId);
        stringObjectMap.put("token", PhoneLiveApplication.token);
        Map Params = new HashMap();
        get.requestJson(stringObjectMap, Params, ApiUrls.mySpaceUrl, new JsonRequest.JsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // mHead is null once the views are unbound, and getActivity is null once the
                // fragment is detached. Either means the response came too late to show.
                if (mHead == null || getActivity() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("mydata");
                    String headimg = jsonObject1.getString("headimg");
                    // If the avatar fails to load, the icon resource is shown instead.
                    Glide.with(mContext).load(headimg).error(R.mipmap.icon).into(mHead);
                    mNickName.setText(jsonObject1.getString("nick"));
                    // Concatenating a double uses Double.toString, so 12 shows as "12.0", and from
                    // 10^7 upward the text switches to exponent form such as "1.0E7".
                    mOgcAllTotal.setText(jsonObject1.getDouble("allcoin") + "");
                    mOgcLatTotal.setText(jsonObject1.getDouble("lastcoin") + "");

                } catch (JSONException e) {
                    // A missing key stops the update at that field. Views set before it keep their
                    // new values, and the rest keep their old ones.
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must follow super.onCreateView, which returns the view the fields are looked up in.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base teardown. A second call would throw, because the binder allows
        // only one unbind.
        unbinder.unbind();
    }


    @OnClick({R.id.rl_myAssets, R.id.rl_speedUp_water})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the web screen on the coin-history URL with a fixed title.
            case R.id.rl_myAssets:
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", ApiUrls.coinHistoryUrl);
                intent.putExtra("title", "网高币记录");
                startActivity(intent);
                break;
            case R.id.rl_speedUp_water:
                startActivity(new Intent(getActivity(), GetWaterActivity.class));
                break;
        }
    }
}
