/*
 * Lists the comments for the item whose "vid" was passed to newInstance, fetched from
 * ApiUrls.spCommentUrl. init, called by BaseFragment once the view exists, registers for EventBus,
 * sets up the list and adapter over goods_comment, and sends the request. A successful reply
 * either replaces the list or shows the no-comment text. Each StringHolder event puts a locally
 * built comment at the top without a new request.
 */
package com.valtara.com.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.adapter.CommentListAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.ShopCommentBean;
import com.valtara.com.event.StringHolder;
import com.valtara.com.utils.FullyLinearLayoutManager;
import com.valtara.com.utils.HttpManager;
import com.valtara.com.utils.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentFragment extends BaseFragment {
	@BindView(R.id.rv_comment_list)
	RecyclerView rvCommentList;

	Unbinder unbinder;

	@BindView(R.id.no_comment)
	TextView mNoComment;

	public static CommentFragment newInstance(String vid) {
		CommentFragment commentFragment = new CommentFragment();
		Bundle bundle = new Bundle();
		bundle.putString("vid", vid);
		commentFragment.setArguments(bundle);
		return commentFragment;
	}

	@Override
	public View getLayout(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_comment, null);
	}

	private CommentListAdapter commentAdapter;
	/**
	 * Shared with the adapter by reference, so it is changed in place and the adapter notified; it
	 * is never reassigned.
	 */
	private List<ShopCommentBean.BodyBean.GoodsCommentBean> goods_comment = new ArrayList<>();

	@Override
	protected void init() {
		EventBus.getDefault().register(this);
		unbinder = ButterKnife.bind(this, rootView);
		rvCommentList.setLayoutManager(new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		commentAdapter = new CommentListAdapter(mContext, goods_comment, true);
		rvCommentList.setAdapter(commentAdapter);
		getData();
	}

	private void getData() {
		// Builds the request envelope {"header":{"userid","token"},"body":{"vid"}}. A
		// JSONException is only printed, and the partly built envelope is still sent.
		JSONObject headerJSON = new JSONObject();
		JSONObject bodyJSON = new JSONObject();
		JSONObject httpJSON = new JSONObject();
		try {
			headerJSON.put("userid", PhoneLiveApplication.userId);
			headerJSON.put("token", PhoneLiveApplication.token);
			bodyJSON.put("vid", getArguments().getString("vid"));
			httpJSON.put("header", headerJSON);
			httpJSON.put("body", bodyJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		HttpManager.getInstance(mContext).post(ApiUrls.spCommentUrl,httpJSON.toString(), new HttpManager.ResultCallback() {
			@Override
			public void onSuccess(String string) {
				// The mNoComment check skips replies that arrive after onDestroyView has nulled
				// the bound views.
				if (string != null && mNoComment != null) {
					Gson gson = new Gson();
					ShopCommentBean shopCommentBean = gson.fromJson(string, ShopCommentBean.class);
					// An empty or missing list shows the no-comment text whatever the header code.
					// A non-empty list is copied in only when the header code is 0.
					if (shopCommentBean.getBody().getGoods_comment() == null || shopCommentBean.getBody().getGoods_comment().size() == 0) {
						mNoComment.setVisibility(View.VISIBLE);
						rvCommentList.setVisibility(View.GONE);
					} else {
						mNoComment.setVisibility(View.GONE);
						rvCommentList.setVisibility(View.VISIBLE);
						if (shopCommentBean.getHeader().getCode() == 0) {
							// Cleared before appending, so calling getData twice lists each
							// comment once.
							goods_comment.clear();
							goods_comment.addAll(shopCommentBean.getBody().getGoods_comment());
							commentAdapter.notifyDataSetChanged();
						}
					}


				}
			}

			// A network failure changes nothing on screen.
			@Override
			public void onFailure(IOException e) {

			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

	}

	/**
	 * Runs on the main thread. Registration lasts from init to onDestroyView, so the bound views
	 * exist whenever this runs.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(StringHolder stringHolder) {
		mNoComment.setVisibility(View.GONE);
		rvCommentList.setVisibility(View.VISIBLE);
		// The new entry carries the event's text, the current user's name and today's date. It is
		// inserted at index 0 with notifyItemInserted, and the list scrolls to the top so it is
		// visible.
		ShopCommentBean.BodyBean.GoodsCommentBean bean = new ShopCommentBean.BodyBean.GoodsCommentBean();
		bean.setContent(stringHolder.getValue());
		bean.setUname(PhoneLiveApplication.userName);
		bean.setP_time(TimeUtils.todayDate());
		goods_comment.add(0, bean);
		commentAdapter.notifyItemInserted(0);
		rvCommentList.scrollToPosition(0);
	}

	public void backTop() {
		rvCommentList.scrollToPosition(0);
	}

}
