/*
 * Shows a list of author description pages, one WebView per entry, loading each entry's path as a
 * URL. The holder finds the WebView once, and each bind loads the page and sets the viewport
 * options on that WebView.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valtara.com.R;
import com.valtara.com.bean.ShopDetailBean.BodyBean.AuthorDescBean;

import java.util.List;

public class AuthorDescWebAdapter extends RecyclerView.Adapter{

	private Context context;
	private List<AuthorDescBean> items;

	public AuthorDescWebAdapter(Context context, List<AuthorDescBean> items)
	{
		this.context = context;
		this.items = items;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.item_imgbig, parent, false);
		return new WebViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		WebViewHolder viewHolder = (WebViewHolder) holder;
		// The path string goes straight to the WebView as a URL, so each row shows whatever page
		// that path names, and a recycled holder replaces the page it showed before.
		viewHolder.webView.loadUrl(items.get(position).getPath());
		WebSettings webSettings = viewHolder.webView.getSettings();
		webSettings.setUseWideViewPort(true);//设定支持viewport
		webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕大小
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	static class WebViewHolder extends RecyclerView.ViewHolder {

		private final WebView webView;
		WebViewHolder(View view)
		{
			super(view);
			webView = (WebView) view.findViewById(R.id.wv_image);
		}
	}

}
