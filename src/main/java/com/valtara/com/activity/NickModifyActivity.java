/*
 * Lets the user change their nickname. It shows the current avatar and nickname from the intent
 * extras "avator" and "nickname", then posts the typed name to the server. The request is a JSON
 * object whose header holds the application's userId and token and whose body holds the nick. The
 * reply is parsed with Gson into ChangeNickNameBean. A nonzero header code shows the server's
 * message. Otherwise, body result 0 returns the new name to the caller and closes the screen, and
 * results 1, 2 and any other value each show a different toast.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.ChangeNickNameBean;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.HttpManager;
import com.valtara.com.utils.SharedPrefs;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改昵称界面
 */

public class NickModifyActivity extends BaseActivity implements View.OnClickListener {

    private HttpManager httpHelper;
    private TextView titleView;
    private RelativeLayout backView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nick_modify;
    }


    @Override
    protected void initData() {
        // modifyNickName posts through this helper, so it is created before the views are wired.
        httpHelper = HttpManager.getInstance(this);
        initViews();
    }


    private CircleImageView avatarView;
    private EditText nickEdit;
    private TextView nickView;
    private TextView modifyButton;

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText("更改昵称");
        backView = (RelativeLayout) findViewById(R.id.back_per_info);


        avatarView = (CircleImageView) findViewById(R.id.avatar);

        nickEdit = (EditText) findViewById(R.id.edt_name);
        nickView = (TextView) findViewById(R.id.nick);
        modifyButton = (TextView) findViewById(R.id.btn_modify);

        backView.setOnClickListener(this);
        nickEdit.setOnClickListener(this);

        modifyButton.setOnClickListener(this);

        Intent intent = getIntent();
        String photoUrl = intent.getStringExtra("avator");
        // The avatar URL comes straight from the "avator" extra and is loaded by Glide into the
        // circular view.
        Glide.with(this).load(photoUrl).into(avatarView);
        nickView.setText(intent.getStringExtra("nickname"));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_per_info://返回键
                finish();
                break;
            case R.id.btn_modify:
                modifyNickName();
                break;

        }

    }

    private void modifyNickName() {
        // Only an empty string is rejected; a name of spaces passes this check and is sent.
        final String newNick = nickEdit.getText().toString();
        if ("".equals(newNick)) {
            AppToast.show("先输入昵称吧");
            return;
        }
        JSONObject body = new JSONObject();
        JSONObject param = new JSONObject();
        JSONObject headerJson = new JSONObject();

        new SharedPrefs(activity, "preference").getString("userid");

        new SharedPrefs(activity, "preference").getString("token");

        try {


            // The posted JSON has the shape {"header":{"userid","token"},"body":{"nick"}}, taking
            // the ids from PhoneLiveApplication.
            headerJson.put("userid", PhoneLiveApplication.userId);
            headerJson.put("token", PhoneLiveApplication.token);
            body.put("nick", newNick);

            param.put("header", headerJson);

            param.put("body", body);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("修改昵称--->" + ApiUrls.changeNickUrl);
        System.out.println("修改昵称-->" + body.toString());

        httpHelper.post(ApiUrls.changeNickUrl, param.toString(), new HttpManager.ResultCallback() {

            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onSuccess(String response) {
                System.out.println("修改昵称--->" + response);
                Gson gson = new Gson();
                nickResult = gson.fromJson(response, ChangeNickNameBean.class);

                // The header code is checked first; a nonzero code shows the server's msg and
                // returns before the body is read.
                ChangeNickNameBean.HeaderBean headerBean = nickResult.getHeader();
                int code = headerBean.getCode();
                if (code != 0) {

                    AppToast.show("" + headerBean.getMsg());
                    return;
                }

                // Result 0 is success, 1 means the name contains banned words, and 2 means it is
                // already taken; any other value falls to the last toast.
                int result = nickResult.getBody().getResult();
                if (result == 0) {
                    Toast.makeText(activity, "修改昵称成功!", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("nickname", newNick);
                    // Result code 0 equals Activity.RESULT_CANCELED, so the caller has to read the
                    // "nickname" extra rather than wait for RESULT_OK.
                    setResult(0, intent);
                    finish();
                } else if (result == 1) {
                    Toast.makeText(activity, "含有N个非法词语!", Toast.LENGTH_SHORT).show();
                } else if (result == 2) {
                    Toast.makeText(activity, "该昵称已经被注册，请换一个试一试", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "双击666!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Holds the last parsed reply and is written from the HTTP callback in modifyNickName.
     */
    private ChangeNickNameBean nickResult;

}
