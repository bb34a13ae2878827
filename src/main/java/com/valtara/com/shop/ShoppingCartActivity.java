/*
 * Keeps the cart rows in goodsList and, apart from it, the set of checked goods_id, and builds the
 * total from the two. Each resume runs loadCart, which refills goodsList and drops checks on goods
 * that are gone. removeGoods drops a single row only after the server returns code 0. Every change
 * ends in refresh, which redraws the list, recomputes the total and posts the count. settle joins
 * the checked ids in list order and opens the order screen.
 */
package com.valtara.com.shop;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.R;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.ConfirmOrderActivity;
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.AddCarBean;
import com.valtara.com.bean.ShoppingCartBean.BodyEntity.GoodsEntity;
import com.valtara.com.bean.ShoppingCartBean;
import com.valtara.com.event.IntCounter;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * The cart, from ShopVideoPlayActivity: the goods in it (shoppingDetailsUrl), removal of a row
 * (removeCartUrl), and checkout of the checked rows in ConfirmOrderActivity, as the buy button
 * does. After each change the cart count is posted as IntCounter for the cart badge.
 */
public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The list is cleared and refilled in place, so the adapter keeps reading the same list
     * object.
     */
    private List<GoodsEntity> goodsList = new ArrayList<>();
    /** goods_id of the checked rows. */
    private Set<String> checkedIds = new HashSet<>();
    /**
     * refresh uses adapter, mTotal and mEmpty, so initData must set them before any load reply
     * arrives.
     */
    private CartAdapter adapter;
    private TextView mTotal;
    private TextView mEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    /**
     * Only the title, the two click targets and the list are bound here. The cart data itself
     * arrives through onResume.
     */
    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_name)).setText("购物车");
        mTotal = (TextView) findViewById(R.id.tv_total);
        mEmpty = (TextView) findViewById(R.id.tv_empty);
        findViewById(R.id.back_per_info).setOnClickListener(this);
        findViewById(R.id.btn_settle).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_cart);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CartAdapter();
        recyclerView.setAdapter(adapter);
    }

    /** Reloads on every return, so goods bought from here drop out of the list. */
    @Override
    protected void onResume() {
        super.onResume();
        loadCart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.btn_settle:
                settle();
                break;
        }
    }

    /**
     * Every request sends the user id and token held by the application as its header map.
     */
    private Map<Object, Object> header() {
        Map<Object, Object> header = new HashMap<>();
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);
        return header;
    }

    /**
     * Asks for the whole cart with an empty body and replaces the shown list with the reply.
     */
    private void loadCart() {
        new JsonRequest(this).requestForResult(header(), new HashMap<>(), ApiUrls.shoppingDetailsUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                ShoppingCartBean bean;
                try {
                    bean = gson.fromJson(json, ShoppingCartBean.class);
                } catch (JsonSyntaxException e) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                // A null bean or a missing header is ignored without a message, and the old list
                // stays on screen.
                if (bean == null || bean.getHeader() == null) {
                    return;
                }
                // A non-zero code shows the server's message. If that message is null, adding ""
                // turns it into the text null.
                if (bean.getHeader().getCode() != 0) {
                    AppToast.show(bean.getHeader().getMsg() + "");
                    return;
                }
                // The list is cleared before the body is checked, so a reply with no goods empties
                // the cart view.
                goodsList.clear();
                if (bean.getBody() != null && bean.getBody().getGoods() != null) {
                    goodsList.addAll(bean.getBody().getGoods());
                }
                // Checks on goods no longer in the cart are dropped.
                Set<String> ids = new HashSet<>();
                for (GoodsEntity goods : goodsList) {
                    ids.add(goods.getGoods_id());
                }
                // For example, checked {a, b} and returned goods {b, c} leave only {b}, so the
                // total never counts goods that have left the cart.
                checkedIds.retainAll(ids);
                refresh();
            }

            @Override
            public void onFaile(Object object) {
                AppToast.show("获取数据失败!");
            }
        });
    }

    /**
     * goods is final so the reply callback can remove that exact row object once the server
     * answers.
     */
    private void removeGoods(final GoodsEntity goods) {
        Map<Object, Object> body = new HashMap<>();
        body.put("goods_id", goods.getGoods_id());
        new JsonRequest(this).requestForResult(header(), body, ApiUrls.removeCartUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                AddCarBean bean;
                try {
                    bean = gson.fromJson(json, AddCarBean.class);
                } catch (JsonSyntaxException e) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                if (bean == null || bean.getHeader() == null) {
                    return;
                }
                if (bean.getHeader().getCode() != 0) {
                    AppToast.show(bean.getHeader().getMsg() + "");
                    return;
                }
                // The local list changes only after a zero code, so a failed removal leaves the
                // row and its check in place.
                goodsList.remove(goods);
                checkedIds.remove(goods.getGoods_id());
                refresh();
            }

            @Override
            public void onFaile(Object object) {
                AppToast.show("获取数据失败!");
            }
        });
    }

    /** Redraws the list and the total, and posts the cart count for the badge. */
    private void refresh() {
        adapter.notifyDataSetChanged();
        mEmpty.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
        // Sums price times quantity over the checked rows only, counting a quantity below 1 as 1
        // and an unreadable price as 0. For example, 12.5 × 2 and 3 × 0 give 25 + 3 = 28, shown as
        // 28.00.
        double total = 0;
        for (GoodsEntity goods : goodsList) {
            if (checkedIds.contains(goods.getGoods_id())) {
                total += parsePrice(priceOf(goods)) * Math.max(goods.getNum(), 1);
            }
        }
        // Locale.CHINA keeps the decimal separator a dot whatever the device locale is.
        mTotal.setText(String.format(Locale.CHINA, "合计：¥%.2f", total));
        // The count is posted on every refresh and covers all rows, not just the checked ones.
        EventBus.getDefault().post(new IntCounter(cartCount()));
    }

    /**
     * Adds up the quantity of every row, counting each row at least once. Nums 2, 0 and 3 give 2 +
     * 1 + 3 = 6.
     */
    private int cartCount() {
        int count = 0;
        for (GoodsEntity goods : goodsList) {
            count += Math.max(goods.getNum(), 1);
        }
        return count;
    }

    /** goods_price, or shop_price when that is empty, as MyOderItemAdapter shows it. */
    private static String priceOf(GoodsEntity goods) {
        // Both null and "" fall through to shop_price. That value may itself be null, which
        // parsePrice turns into 0.
        if (goods.getGoods_price() != null && !"".equals(goods.getGoods_price())) {
            return goods.getGoods_price();
        }
        return goods.getShop_price();
    }

    /**
     * Null or non-numeric text yields 0 instead of an exception, so one bad price cannot break the
     * total.
     */
    private static double parsePrice(String price) {
        try {
            return Double.parseDouble(price);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** The checked goods go to ConfirmOrderActivity as a comma-joined goods_id. */
    private void settle() {
        // Walks goodsList rather than checkedIds so the ids keep the list's order. Rows a, b, c
        // with b and c checked give "b,c".
        StringBuilder ids = new StringBuilder();
        for (GoodsEntity goods : goodsList) {
            if (checkedIds.contains(goods.getGoods_id())) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(goods.getGoods_id());
            }
        }
        // When no row is checked, only a toast is shown and nothing opens.
        if (ids.length() == 0) {
            AppToast.show("请选择商品");
            return;
        }
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        intent.putExtra("goods_id", ids.toString());
        // goods_num is cartCount, the quantity of the whole cart, not of the checked rows alone.
        intent.putExtra("goods_num", cartCount());
        intent.putExtra("from", "ShoppingCartActivity");
        startActivity(intent);
    }

    private class CartAdapter extends RecyclerView.Adapter<CartHolder> {
        @Override
        public CartHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CartHolder(LayoutInflater.from(ShoppingCartActivity.this).inflate(R.layout.item_shopping_cart, parent, false));
        }

        @Override
        public void onBindViewHolder(CartHolder holder, int position) {
            // All listeners are set again on every bind, so a recycled holder acts on the row
            // bound here and not on the row it showed before.
            final GoodsEntity goods = goodsList.get(position);
            Glide.with(ShoppingCartActivity.this).load(goods.getGoods_img()).placeholder(R.mipmap.pic_placeholder).into(holder.image);
            holder.name.setText(goods.getGoods_name());
            // Shows the raw price text and the same at-least-1 quantity that the total uses.
            holder.price.setText("¥" + priceOf(goods) + " × " + Math.max(goods.getNum(), 1));
            holder.check.setChecked(checkedIds.contains(goods.getGoods_id()));
            holder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the check: remove returns false when the id was not in the set, and
                    // the id is then added.
                    if (!checkedIds.remove(goods.getGoods_id())) {
                        checkedIds.add(goods.getGoods_id());
                    }
                    refresh();
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row stays on screen until the server's reply is handled in removeGoods.
                    removeGoods(goods);
                }
            });
            // The picture and name open the goods page, as MyOderItemAdapter's rows do.
            View.OnClickListener open = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShoppingCartActivity.this, ShopVideoPlayActivity.class);
                    intent.putExtra("vid", goods.getVid());
                    startActivity(intent);
                }
            };
            holder.image.setOnClickListener(open);
            holder.name.setOnClickListener(open);
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }
    }

    /**
     * The row's views are looked up once per inflated row instead of on every bind.
     */
    private static class CartHolder extends RecyclerView.ViewHolder {
        CheckBox check;
        ImageView image;
        TextView name;
        TextView price;
        TextView delete;

        CartHolder(View view) {
            super(view);
            check = (CheckBox) view.findViewById(R.id.cb_check);
            image = (ImageView) view.findViewById(R.id.iv_goods);
            name = (TextView) view.findViewById(R.id.tv_goods_name);
            price = (TextView) view.findViewById(R.id.tv_goods_price);
            delete = (TextView) view.findViewById(R.id.tv_delete);
        }
    }
}
