/*
 * Turns a list of ranking entries into rows showing the rank number, user name and one score
 * column. The first three positions show medal images in place of the number, and row backgrounds
 * alternate. The list object is shared with whoever passes it in, so that owner adds entries and
 * then calls notifyDataSetChanged to refresh the rows.
 */
package com.valtara.com.fragment.blockfragment;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtara.com.R;
import com.valtara.com.bean.RankingBean;

import java.util.ArrayList;

public class RankinAdapter extends RecyclerView.Adapter<RankinAdapter.RankingHoler> {
    private ArrayList<RankingBean> mRankingBeens;
    /**
     * "1" picks the coin score and any other code shows hoNum; it must not be null, since
     * onBindViewHolder calls equals on it.
     */
    private String mCode;

    public RankinAdapter(ArrayList<RankingBean> rankingBeans, String code) {
        mRankingBeens = rankingBeans;
        mCode = code;
    }

    @Override
    public RankingHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_ranking_layout, parent, false);
        return new RankingHoler(view);
    }

    @Override
    public void onBindViewHolder(RankingHoler holer, int position) {
        RankingBean rankingBean = mRankingBeens.get(position);
        // Ranks are zero-based, so an entry with rank 0 shows "1"; concatenating "" turns the
        // number into text.
        holer.mRank.setText((rankingBean.getRank() + 1) + "");
        holer.mUserNameRankItem.setText(rankingBean.getUserName());
        if (mCode.equals("1")) {
            holer.mCoinRankItem.setText(rankingBean.getCoin() + "");
        } else {
            holer.mCoinRankItem.setText(rankingBean.getHoNum() + "");
        }
        // 只有position小于3才显示图片
        if (position < 3) {
            // Holders are recycled, so both branches set the visibility of both views; otherwise a
            // row past position 2 could keep a medal left over from an earlier top-three binding.
            holer.mRank.setVisibility(View.GONE);
            holer.mRankTop3Item.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    holer.mRankTop3Item.setImageResource(R.mipmap.one);
                    break;
                case 1:
                    holer.mRankTop3Item.setImageResource(R.mipmap.two);
                    break;
                case 2:
                    holer.mRankTop3Item.setImageResource(R.mipmap.three);
                    break;
            }
        } else {
            holer.mRank.setVisibility(View.VISIBLE);
            holer.mRankTop3Item.setVisibility(View.GONE);
        }
        // Odd positions get a light gray-blue background and even ones white, e.g. position 1 is
        // gray-blue and position 2 white; both colors are set on every bind because holders are
        // reused.
        if (position % 2 == 1) {
            holer.mRootView.setBackgroundColor(Color.argb(255, 245, 247, 249));
        } else {
            holer.mRootView.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    @Override
    public int getItemCount() {
        return mRankingBeens.size();
    }

    public class RankingHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.rank)
        TextView mRank;
        @BindView(R.id.user_name_rank_item)
        TextView mUserNameRankItem;
        @BindView(R.id.coin_rank_item)
        TextView mCoinRankItem;
        @BindView(R.id.rootView)
        RelativeLayout mRootView;
        @BindView(R.id.imgv_top3_rank_item)
        ImageView mRankTop3Item;

        public RankingHoler(View view) {
            super(view);
            // Binding in the constructor fills the annotated fields before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, view);
        }
    }
}
