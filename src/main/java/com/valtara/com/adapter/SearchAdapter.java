/*
 * Shows keyword strings in item_search_keyword rows. The hot list is numbered from 1 and the
 * history list is shown as is; the constructor flag fixes which mode applies. A tap forwards the
 * row's keyword to the listener from setOnItemClickListener, and with no listener set a tap does
 * nothing. A null list shows no rows.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtara.com.R;

import java.util.List;

/**
 * Keyword rows of a search page: hot keywords (numbered) or the search history. A tap hands the
 * keyword to the listener, which searches for it.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.KeywordHolder> {

    private final Context context;
    private final List<String> keywords;
    private final boolean history;
    /**
     * Not final, so it can be set after construction; it is read at tap time, so a listener set
     * after binding still gets the clicks.
     */
    private OnItemClickListener listener;

    public SearchAdapter(Context context, List<String> keywords, boolean history) {
        this.context = context;
        this.keywords = keywords;
        this.history = history;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public KeywordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KeywordHolder(LayoutInflater.from(context).inflate(R.layout.item_search_keyword, parent, false));
    }

    @Override
    public void onBindViewHolder(KeywordHolder holder, int position) {
        // Captured at bind time; every rebind sets a fresh click listener holding the keyword the
        // row now shows.
        final String keyword = keywords.get(position);
        // Hot keywords get a 1-based rank and two spaces, so position 0 with "gold" shows "1
        // gold".
        holder.keyword.setText(history ? keyword : (position + 1) + "  " + keyword);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(keyword);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return keywords != null ? keywords.size() : 0;
    }

    static class KeywordHolder extends RecyclerView.ViewHolder {
        TextView keyword;

        KeywordHolder(View view) {
            super(view);
            keyword = (TextView) view.findViewById(R.id.tv_keyword);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String keyword);
    }
}
