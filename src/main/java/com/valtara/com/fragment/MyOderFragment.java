/*
 * Lists the user's orders for one title code and lets each row be cancelled, deleted, confirmed or
 * paid. Views are bound by Butter Knife in init, and the adapter wraps the fragment's own
 * mOderdatas list. An OrderRequester built with this fragment loads and updates orders, answering
 * through ongetDataSuccess, onGetDataError and makeOderSuccess. Each row action records the row
 * index in mPostion before its request, and makeOderSuccess later removes that row from the shared
 * list.
 */
package com.valtara.com.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;
import com.valtara.com.activity.ToPayActivity;
import com.valtara.com.adapter.MyOderAdpter;
import com.valtara.com.app.AppConstants;
import com.valtara.com.bean.MyOderBean;
import com.valtara.com.net.OrderRequester;
import com.valtara.com.utils.AppToast;

import java.util.ArrayList;
import java.util.List;

public class MyOderFragment extends Fragment implements OnRefreshListener,
		MyOderAdpter.OrderActionListener {
	private String mTitleCode = "";
	@BindView(R.id.nothing)
	TextView nothing;
	Unbinder unbinder;
	private MyOderAdpter mMyOderAdpter;
	/**
	 * Only the most recent action's index is kept, and makeOderSuccess removes whatever row it
	 * points to.
	 */
	public int mPostion;

	@BindView(R.id.swipe_target)
	RecyclerView mRv;
	@BindView(R.id.swipeToLoad)
	SwipeToLoadLayout mSwipeToLoad;

	/**
	 * Shared with the adapter, so it is cleared and refilled in place rather than replaced.
	 */
	private List<MyOderBean.BodyEntity.DataEntity> mOderdatas = new ArrayList<>();
	private View rootView;
	private OrderRequester mPresenter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_my_oder, null);
		init();
		return rootView;
	}

	public static MyOderFragment newInstance(String titleCode) {

		MyOderFragment myOderFragment = new MyOderFragment();
		Bundle bundle = new Bundle();
		bundle.putString(AppConstants.dataKey, titleCode);
		myOderFragment.setArguments(bundle);
		return myOderFragment;
	}

	private Context mContext;

	protected void init() {
		mContext = getActivity();
		// Binding must happen before any use of mRv, mSwipeToLoad or nothing; onDestroyView undoes
		// it.
		unbinder = ButterKnife.bind(this, rootView);
		mTitleCode = getArguments().getString(AppConstants.dataKey);
		mRv.setLayoutManager(new LinearLayoutManager(mContext,
				LinearLayoutManager.VERTICAL, false));
		mMyOderAdpter = new MyOderAdpter(mContext, mOderdatas);
		mMyOderAdpter.setListener(this);
		mRv.setAdapter(mMyOderAdpter);
		mSwipeToLoad.setOnRefreshListener(this);
		mSwipeToLoad.setLoadMoreEnabled(false);
		mPresenter =  new OrderRequester(this);

		// Only the "0" page loads when created; other pages load when made visible, through the
		// refreshing state set in setUserVisibleHint.
		if ("0".equals(mTitleCode)) {
			mPresenter.loadOrders(mTitleCode);
		}

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Before init the layout is null and nothing happens; afterwards the layout enters
		// refreshing, and its refresh listener is this fragment's onRefresh.
		if (isVisibleToUser&&mSwipeToLoad!=null)
		{
			mSwipeToLoad.setRefreshing(true);
		}

	}

	/**
	 * A null or empty data list clears the shown rows and shows the "nothing" view. Any
	 * exception, including one from a view that was already unbound, is swallowed.
	 */
	public void ongetDataSuccess(MyOderBean.BodyEntity bodyBean) {
		try {
			if (mSwipeToLoad!=null&&mSwipeToLoad.isRefreshing())
				mSwipeToLoad.setRefreshing(false);
			List<MyOderBean.BodyEntity.DataEntity> data = bodyBean.getData();
			mOderdatas.clear();
			if (data == null || data.size() == 0) {
				mMyOderAdpter.notifyDataSetChanged();
				nothing.setVisibility(View.VISIBLE);
				return;
			}
			nothing.setVisibility(View.GONE);
			mOderdatas.addAll(data);
			mMyOderAdpter.notifyDataSetChanged();
		} catch (Exception e) {

		}
	}

	public void onGetDataError() {
		if (mSwipeToLoad!=null&&mSwipeToLoad.isRefreshing())
			mSwipeToLoad.setRefreshing(false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void onRefresh() {
		mPresenter.loadOrders(mTitleCode);
	}


	@Override
	public void onCancelOder(int postion) {
		 mPostion = postion;
		// Type codes used here and in makeOderSuccess: 1 is cancel, 2 is delete, 3 is confirm
		// receipt.
		mPresenter.updateOrder(mOderdatas.get(postion).getOrder_sn(),
				mOderdatas.get(postion).getOrder_id(), 1);
	}

	@Override
	public void deleteOder(int postion) {
		 mPostion = postion;
		mPresenter.updateOrder(mOderdatas.get(postion).getOrder_sn(),
				mOderdatas.get(postion).getOrder_id(), 2);
	}

	@Override
	public void confirmGoods(int postion) {
		 mPostion = postion;
		mPresenter.updateOrder(mOderdatas.get(postion).getOrder_sn(),
				mOderdatas.get(postion).getOrder_id(), 3);
	}

	@Override
	public void gotoPay(int postion) {
		 mPostion = postion;
		// Paying does not change the list; ToPayActivity gets the row's price and order number as
		// extras.
		Intent intent = new Intent(mContext,ToPayActivity.class);
		intent.putExtra("order_price", mOderdatas.get(postion).getOrder_price());
		intent.putExtra("order_sn", mOderdatas.get(postion).getOrder_sn());

		mContext.startActivity(intent);

	}

	/**
	 * A false result leaves the list as it is and shows nothing; a true one removes row mPostion
	 * and shows the toast for type 1, 2 or 3.
	 */
	public void makeOderSuccess(boolean result,int type) {
		if (result){
			mOderdatas.remove(mPostion);
			mMyOderAdpter.notifyDataSetChanged();
			if (type==1)
				AppToast.show("取消订单成功");
			else if (type==2)
				AppToast.show("删除订单成功");
			else if (type==3)
				AppToast.show("确认收货");
		}

	}
}
