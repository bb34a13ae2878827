/*
 * Every click goes to onClick, where the back arrow closes the screen and each of the three rows
 * starts its screen for orders, cart or addresses only after the login check passes.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valtara.com.R;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.shop.ShoppingCartActivity;

/**
 * MeFragment's "mytransaction" entry (我的交易): the user's orders, cart and delivery addresses.
 * MeFragment opens it without a login check, so each entry checks login.
 */
public class MeLiveMainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_live_main;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_name)).setText("我的交易");
        findViewById(R.id.back_per_info).setOnClickListener(this);
        findViewById(R.id.rl_my_order).setOnClickListener(this);
        findViewById(R.id.rl_my_cart).setOnClickListener(this);
        findViewById(R.id.rl_my_address).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back is handled before the login check so that a signed-out user can still leave.
        if (v.getId() == R.id.back_per_info) {
            finish();
            return;
        }
        // When checkLogin returns false nothing opens; back was already dealt with above, so any
        // id reaching the switch is one of the guarded rows.
        if (!PhoneLiveApplication.checkLogin(this, true)) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_my_order:
                startActivity(new Intent(this, MyOderActivity.class));
                break;
            case R.id.rl_my_cart:
                startActivity(new Intent(this, ShoppingCartActivity.class));
                break;
            case R.id.rl_my_address:
                startActivity(new Intent(this, AllRecevierAdressActivity.class));
                break;
        }
    }
}
