/*
 * Picks a row type for each entry of the inherited items list. Title entries map to TYPE_TITLE,
 * video entries map by their layout number to one of five holder types, and any other layout maps
 * to 0. onCreateViewHolder turns each type into its holder and layout. onBindViewHolder recomputes
 * the type for the position to pick the cast and bind call, and getItemCount is the list size. The
 * items list, the inflater and the activity all come from BaseHomeAdapter; the constructor only
 * passes context and body up to it.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valtara.com.R;
import com.valtara.com.adapter.homeadapter.BaseHomeAdapter;
import com.valtara.com.adapter.homeadapter.holder.AdVideoHolder;
import com.valtara.com.adapter.homeadapter.holder.BaseVideoHolder;
import com.valtara.com.adapter.homeadapter.holder.HomeVideoHolder;
import com.valtara.com.adapter.homeadapter.holder.PlainVideoHolder;
import com.valtara.com.adapter.homeadapter.holder.SingleCoverVideoHolder;
import com.valtara.com.adapter.homeadapter.holder.TitleForwordHolder;
import com.valtara.com.adapter.homeadapter.holder.TripleCoverVideoHolder;
import com.valtara.com.bean.HomeDefaultBean;
import com.valtara.com.bean.HomePageTitleBean;
import com.valtara.com.bean.HomePageVideoBean;

/**
 * A company channel's feed: section titles and video rows, drawn with the home feed's holders
 * (the same layout numbers as RecommendListAdapter, without its banner header).
 */
public class CompanyMainAdapter extends BaseHomeAdapter {

    /**
     * Kept apart from the video types 1003 to 1007 and from 0, so both onCreateViewHolder and
     * onBindViewHolder can tell a title row by this value alone.
     */
    private static final int TYPE_TITLE = 1002;

    public CompanyMainAdapter(Context context, HomeDefaultBean.BodyEntity body) {
        super(context, body);
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a title is cast to HomePageVideoBean, so an entry of another class
        // would throw ClassCastException here.
        if (items.get(position).isTitle()) {
            return TYPE_TITLE;
        }
        // Layouts 1, 2, 3, 5 and 6 map to 1003 to 1007 in that order; layout 4 or any unknown
        // number falls to 0. For example, layout 5 gives 1006, which onCreateViewHolder draws with
        // item_left_pic.
        switch (((HomePageVideoBean) items.get(position)).getLayout()) {
            case 1:
                return 1003;
            case 2:
                return 1004;
            case 3:
                return 1005;
            case 5:
                return 1006;
            case 6:
                return 1007;
            default:
                return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case must match a value that getItemViewType returns; type 0 gets an EmptyHolder
        // over empty_layout, so an unmapped layout still takes up a row.
        switch (viewType) {
            case TYPE_TITLE:
                return new TitleForwordHolder(inflater.inflate(R.layout.item_text_title, parent, false));
            case 1003:
                return new AdVideoHolder(inflater.inflate(R.layout.item_one_big_pic, parent, false));
            case 1004:
                return new PlainVideoHolder(inflater.inflate(R.layout.item_one_pic, parent, false));
            case 1005:
                return new TripleCoverVideoHolder(inflater.inflate(R.layout.item_three_pic, parent, false));
            case 1006:
                return new SingleCoverVideoHolder(inflater.inflate(R.layout.item_left_pic, parent, false));
            case 1007:
                return new HomeVideoHolder(inflater.inflate(R.layout.item_two_pic, parent, false));
            default:
                return new EmptyHolder(inflater.inflate(R.layout.empty_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the same item the holder was built for, so the casts below
        // line up with that holder's class.
        int type = getItemViewType(position);
        if (type == TYPE_TITLE) {
            // No tab flag: the title's "more" button follows its forword value.
            ((TitleForwordHolder) holder).bindData((HomePageTitleBean) items.get(position), activity, "");
        } else if (type != 0) {
            ((BaseVideoHolder) holder).bindData((HomePageVideoBean) items.get(position), activity);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holder with no fields, used for entries of an unmapped layout; onBindViewHolder skips it.
     */
    static class EmptyHolder extends RecyclerView.ViewHolder {
        EmptyHolder(View view) {
            super(view);
        }
    }
}
