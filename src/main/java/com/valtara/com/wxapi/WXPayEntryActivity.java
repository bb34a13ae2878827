/*
 * Receives WeChat's payment result intent and passes it to WechatPayManager. If the manager was
 * never initialised, the activity finishes at once. Pay responses forward errCode to the manager
 * and then finish. Other requests and responses are ignored.
 */
package com.valtara.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valtara.com.utils.AppToast;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (WechatPayManager.getInstance() != null) {
            WechatPayManager.getInstance().getWxApi().handleIntent(getIntent(), this);
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the one that
        // created the activity.
        setIntent(intent);

        if (WechatPayManager.getInstance() != null) {
            WechatPayManager.getInstance().getWxApi().handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && WechatPayManager.getInstance() != null) {
            if (null != resp.errStr) {
                // Any error text from WeChat is shown before the code is passed on.
                AppToast.show(resp.errStr+"");
            }
            WechatPayManager.getInstance().onPayResult(resp.errCode);
            finish();
        }
    }
}
