/*
 * Confirms a completed certification. It shows the user's avatar and a QR code built from the user
 * id, and saves that QR image when the learn-now button is tapped.
 */
package com.valtara.com.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.BitmapSaver;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.ByteArrayOutputStream;

public class SuccessfulCertificationActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;
    @BindView(R.id.btn_learn_now)
    TextView mBtnLearnNow;
    @BindView(R.id.user_head)
    ImageView mUserHead;
    @BindView(R.id.qr_code)
    ImageView mQrCode;

    /**
     * Kept after display so that the save action writes the same bitmap that was rendered.
     */
    private Bitmap qrBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_success_certifi;
    }

    @Override
    protected void initData() {
        mTitleName.setText("认证成功");
        Glide.with(activity).load(PhoneLiveApplication.userHead)
                .placeholder(R.mipmap.pic_placeholder_x)
                .into(mUserHead);
        showQrCode();
    }

    private void showQrCode() {
        String qrContentString = "qr_user_id://" + PhoneLiveApplication.userId;
        // Encodes the string into a 400×400 bitmap; the null argument means no centre logo.
        qrBitmap = CodeUtils
                .createImage(qrContentString, 400, 400, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bitmap becomes PNG bytes so Glide can load it with the same placeholder as the
        // avatar. PNG is lossless, so the quality value 100 has no effect.
        qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] data = baos.toByteArray();
        Glide.with(activity).load(data)
                .placeholder(R.mipmap.pic_placeholder_x).into(mQrCode);
    }

    @OnClick({R.id.back_per_info, R.id.btn_learn_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.btn_learn_now:
                // A toast appears only when the save reports success; a false result shows
                // nothing.
                if (BitmapSaver.save(activity, qrBitmap)) {
                    AppToast.show("保存成功");
                }
                break;
        }
    }
}
