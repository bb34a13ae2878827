/*
 * Shows avatar, nickname and phone from the launch extras and keeps the current avatar url and
 * nickname in fields. Each row opens its edit screen for a result under its own request code;
 * onActivityResult reads that code's returned extra and updates both the field and the view. The
 * avatar and nickname screens each receive both current values.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtara.com.R;

/**
 * The user's info from MeFragment's "head", "nickname" and "uname" extras, with the ways to change
 * the avatar, the nickname and the bound phone. Those screens return their new value with result
 * code 0 (RESULT_CANCELED), so the data is read whatever the code.
 */
public class PerInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that tell onActivityResult which edit screen answered.
     */
    private static final int REQ_AVATAR = 1;
    private static final int REQ_NICK = 2;
    private static final int REQ_PHONE = 3;

    private ImageView mAvatar;
    private TextView mNick;
    private TextView mPhone;
    /**
     * Current avatar url and nickname; passed to both edit screens and replaced when one returns a
     * new value. The phone is held only in its TextView.
     */
    private String head;
    private String nickname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_per_info;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_name)).setText("个人信息");
        mAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mNick = (TextView) findViewById(R.id.tv_nick);
        mPhone = (TextView) findViewById(R.id.tv_phone);
        findViewById(R.id.back_per_info).setOnClickListener(this);
        findViewById(R.id.rl_avatar).setOnClickListener(this);
        findViewById(R.id.rl_nick).setOnClickListener(this);
        findViewById(R.id.rl_phone).setOnClickListener(this);

        head = getIntent().getStringExtra("head");
        nickname = getIntent().getStringExtra("nickname");
        showAvatar();
        mNick.setText(nickname);
        mPhone.setText(getIntent().getStringExtra("uname"));
    }

    private void showAvatar() {
        // A failed load shows the default portrait instead.
        Glide.with(this).load(head).error(R.mipmap.perhead_portrait).into(mAvatar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.rl_avatar: {
                Intent intent = new Intent(this, AvatorModifyActivity.class);
                intent.putExtra("avator", head);
                intent.putExtra("nickname", nickname);
                startActivityForResult(intent, REQ_AVATAR);
                break;
            }
            case R.id.rl_nick: {
                Intent intent = new Intent(this, NickModifyActivity.class);
                intent.putExtra("avator", head);
                intent.putExtra("nickname", nickname);
                startActivityForResult(intent, REQ_NICK);
                break;
            }
            case R.id.rl_phone:
                startActivityForResult(new Intent(this, ChangePhoneNumeberActivity.class), REQ_PHONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that closes without result data leaves everything as it was.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQ_AVATAR:
                // Only a non-null returned value replaces the current one, so an intent lacking
                // the key changes nothing.
                if (data.getStringExtra("avator") != null) {
                    head = data.getStringExtra("avator");
                    showAvatar();
                }
                break;
            case REQ_NICK:
                if (data.getStringExtra("nickname") != null) {
                    nickname = data.getStringExtra("nickname");
                    mNick.setText(nickname);
                }
                break;
            case REQ_PHONE:
                // The phone edit screen replies under "mUname"; only the label changes, since no
                // field holds the phone.
                if (data.getStringExtra("mUname") != null) {
                    mPhone.setText(data.getStringExtra("mUname"));
                }
                break;
        }
    }
}
