/*
 * Lets the user pick a new avatar, crop it to a square and upload it. The caller passes the
 * current avatar URL and nickname as extras, and tapping the avatar slides up a panel offering
 * camera or gallery. Either source comes back through onActivityResult into startCrop, and the
 * uCrop result becomes selectedUri and is previewed. The modify button then reads that file,
 * Base64-encodes it and posts it with the stored user id and token. On a zero response code the
 * new URL replaces avatorUrl and is handed back under the "avator" extra before the activity
 * finishes.
 */
package com.valtara.com.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.ModifyAvatorBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.FileUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AvatorModifyActivity extends BaseActivity implements View.OnClickListener{

    private TextView titleView;
    private CircleImageView avatarView;
    private ImageView backView;
    private TextView nicknameView;
    /**
     * Current avatar URL. It starts as the "avator" extra, is overwritten with the server's URL
     * after a successful upload, and is always what gets returned to the caller.
     */
    private String avatorUrl;
    private String nickname;
    /**
     * Camera output target created by createImageUri. It is static and is read back in
     * onActivityResult to crop the photo once the camera returns.
     */
    public static Uri photoUri;
    private TextView takePicView;
    private TextView galleryPicView;
    private TextView cancelPicView;

    private LinearLayout selectItemView;
    private LinearLayout loadingView;
    private TextView loadingMsgView;
    /**
     * Cropped image chosen for upload. It stays null until a crop succeeds, and the modify button
     * refuses to upload while it is null.
     */
    private Uri selectedUri;

    @Override
    public int getLayoutId() {
        return R.layout.activity_avator_modify;
    }

    /**
     * Called by BaseActivity.onCreate after the layout is set and bound, so every view looked up
     * below already exists.
     */
    @Override
    protected void initData() {
       initViews();
    }

    private void initViews(){
        loadingView = (LinearLayout) findViewById(R.id.pb_loading);
        loadingMsgView = (TextView) findViewById(R.id.id_tv_loadingmsg);
        loadingMsgView.setText("请稍后，正在上传头像..");

        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText("");
        selectItemView = (LinearLayout) findViewById(R.id.mLlSelectItemView);
        avatarView = (CircleImageView) findViewById(R.id.avatar);
        backView = (ImageView) findViewById(R.id.imgv_back);
        nicknameView = (TextView) findViewById(R.id.uname);
        takePicView = (TextView) findViewById(R.id.take_pic);
        galleryPicView = (TextView) findViewById(R.id.gallery_pic);
        cancelPicView = (TextView) findViewById(R.id.cancel_pic);

        findViewById(R.id.back_per_info).setOnClickListener(this);
        findViewById(R.id.btn_modify).setOnClickListener(this);

        avatarView.setOnClickListener(this);
        backView.setOnClickListener(this);
        takePicView.setOnClickListener(this);
        galleryPicView.setOnClickListener(this);
        cancelPicView.setOnClickListener(this);
        // Extras from the caller; an absent or empty avatar URL falls back to the bundled
        // placeholder image.
        avatorUrl = getIntent().getStringExtra("avator");
        nickname = getIntent().getStringExtra("nickname");
        nicknameView.setText(nickname);
        if (!"".equals(avatorUrl) && null != avatorUrl){
            Glide.with(activity).load(avatorUrl).into(avatarView);
        }else {
            Glide.with(activity).load(Integer.valueOf(R.mipmap.icon_pic)).into(avatarView);
        }

        // On API 23 and above, asks for the camera permission at runtime if it has not been
        // granted yet.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 222);
                return;
            }
        }
    }

    /**
     * Reserves a MediaStore image entry for the camera to write into. Without
     * write-external-storage permission it requests that permission (code 1) and returns without
     * inserting a row. With permission it inserts a JPEG row stamped with the current time, on
     * external storage when it is mounted and on internal storage otherwise.
     */
    public static Uri createImageUri(Context context){
        Uri resultUri = null;
        int i = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (i != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            resultUri = Uri.parse("");
        } else {
            String status = Environment.getExternalStorageState();
            SimpleDateFormat timeFormatter = new SimpleDateFormat("", Locale.CHINA);
            long time = System.currentTimeMillis();
            String imageName = timeFormatter.format(new Date(time));
            //ContentValues表示要更加键值进入数据库或者其他数据库
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName);
            values.put(MediaStore.Images.Media.DATE_TAKEN, time);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            if (status.equals(Environment.MEDIA_MOUNTED)) {
                //外部记录卡是存在，将图片缓存至外部记录卡
                resultUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                //外部记录卡不存在，将图片缓存至内部
                resultUri = context.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
            }
        }
        Log.i("", "生成的照片输出路径：" + resultUri.toString());
        return resultUri;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_per_info:
                // Sets the result with the unchanged avatar URL before finishing, so the caller
                // still receives an "avator" extra.
                returnResult();
                finish();
            break;
            case R.id.btn_modify:
                // An upload needs a completed crop. The loading overlay is shown before the
                // request and hidden again by the callbacks.
                if (selectedUri == null) {
                    AppToast.show("请先选择头像");
                    return;
                }
                loadingView.setVisibility(View.VISIBLE);
                uploadAvator(selectedUri);
                break ;
            case R.id.take_pic:
                // The camera writes its image to photoUri through EXTRA_OUTPUT, so
                // onActivityResult crops photoUri rather than reading the result intent.
                photoUri = createImageUri(this);
                Intent takePic = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePic.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePic, CAMERA_REQUEST_CODE);
                hideSelectPanel();
                break;
            case R.id.gallery_pic:
                // Picks any image type through ACTION_GET_CONTENT; the chosen URI comes back as
                // data.getData().
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, PIC_REQ_CODE);
                hideSelectPanel();
                break;
            case R.id.cancel_pic:
                hideSelectPanel();
                break;
            // backView is shown together with the panel, so tapping it closes the panel just like
            // cancel does.
            case R.id.imgv_back:
                hideSelectPanel();
                break;
            case R.id.avatar:
                showSelectPanel();
                break;

        }

    }


    /**
     * Starts uCrop on the captured or picked image and writes the result into the app cache
     * directory as a .jpeg. The aspect ratio is locked to 1:1 and freestyle cropping is off, so
     * the crop frame stays square. The output is capped at 1000 by 1000 pixels, with a maximum
     * scale multiplier of 5.
     */
    private void startCrop(Uri uri) {
        SimpleDateFormat timeFormatter = new SimpleDateFormat("", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageName = timeFormatter.format(new Date(time));
        Uri avatorUri = Uri.fromFile(new File(getCacheDir(), imageName + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.title_color));
        options.setStatusBarColor(ActivityCompat.getColor(this,R.color.title_color));
        options.setMaxScaleMultiplier(5.0F);
        options.setImageToCropBoundsAnimDuration(666);
        options.setFreeStyleCropEnabled(false);
        UCrop ucrop = UCrop.of(uri, avatorUri).withAspectRatio(1.0F,1.0F).withMaxResultSize(1000,1000).withOptions(options);
        // The cropped result returns to onActivityResult under UCrop.REQUEST_CROP.
        ucrop.start(this);


    }

    /**
     * Chains the pick steps into cropping. A camera or gallery result is passed to startCrop, and
     * a crop result becomes selectedUri and is previewed in the avatar view. Any result other than
     * RESULT_OK, such as a cancelled pick or crop, is ignored and leaves the previous selection in
     * place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP: {
                    if (resultCode == RESULT_OK) {
                        selectedUri = UCrop.getOutput(data);
                        Glide.with(this).load(selectedUri).into(avatarView);
                    } else if (resultCode == UCrop.RESULT_ERROR) {
                        UCrop.getError(data);
                    }
                    break;
                }
                case CAMERA_REQUEST_CODE: {
                    if (resultCode == RESULT_OK) {
                        startCrop(photoUri);
                    }

                    break;
                }
                case PIC_REQ_CODE: {
                    if (resultCode == RESULT_OK) {
                        System.out.println("data.getData()--------->" + data.getData());
                        startCrop(data.getData());
                    }
                    break;
                }
            }

        }
    }

    /**
     * Request codes for the camera and gallery intents. They must differ from each other and from
     * UCrop.REQUEST_CROP, because onActivityResult switches on all three.
     */
    private static final int CAMERA_REQUEST_CODE = 5001;
    private static final int PIC_REQ_CODE = 5002;

    /**
     * Hands the current avatar URL back under "avator" with RESULT_CANCELED. It is used by the
     * back button and key presses; the success path sets the same extra itself.
     */
    private void returnResult(){
        Intent intent = new Intent();
        intent.putExtra("avator",avatorUrl);
        setResult(RESULT_CANCELED,intent);
    }

    /**
     * Resolves a URI to a File through the MediaStore DATA column. When the query yields no
     * cursor, the URI's own path is used instead.
     */
    private File uriToFile(Uri uri) {
        String path;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, proj, null, null, null);
        if (cursor == null) {
            path = uri.getPath();
        } else {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(columnIndex);
        }
        return new File(path);
    }

    /**
     * Reads the whole image file into memory and sends it Base64-encoded as "img" in the body,
     * with userid and token from PhoneLiveApplication in the request map. Both callbacks hide the
     * loading overlay on the success and failure paths that reach them.
     */
    private void uploadAvator(Uri uri){
        System.out.println(uri.toString() + "");
        File file = uriToFile(uri);
        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> requestMap = new HashMap<>();
        requestMap.put("userid", PhoneLiveApplication.userId);
        requestMap.put("token", PhoneLiveApplication.token);

        Map<Object, Object> bodyMap = new HashMap<>();
        byte[] imgBytes = FileUtil.readBytes(file);
        String base64 = Base64.encodeToString(imgBytes,Base64.DEFAULT);
        bodyMap.put("img",base64);

        jsonRequest.requestForResult(requestMap, bodyMap, ApiUrls.headUpUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String response, Gson gson) {
                ModifyAvatorBean modifyAvatorBean = null;
                try {
                    modifyAvatorBean = gson.fromJson(response, ModifyAvatorBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                // A response that Gson cannot parse leaves modifyAvatorBean null, so handling ends
                // here with a toast.
                if (modifyAvatorBean == null) {
                    AppToast.show("");
                    return;
                }
                ModifyAvatorBean.HeaderEntity headerEntity = modifyAvatorBean.getHeader();
                // Header code 0 means success. The returned image URL becomes avatorUrl and is
                // sent back to the caller before finishing; any other code shows the server's
                // message instead.
                if (headerEntity.getCode() == 0) {
                    String imageurl=modifyAvatorBean.getBody().getImageurl();
                    avatorUrl=imageurl;
                    System.out.println("修改头像成功");
                    loadingView.setVisibility(View.GONE);
                    AppToast.show("修改头像成功!");
                    Intent intent = new Intent();
                    intent.putExtra("avator", avatorUrl);
                    setResult(RESULT_CANCELED, intent);
                    finish();
                } else {
                    loadingView.setVisibility(View.GONE);
                    String errorMsg = headerEntity.getMsg();
                    AppToast.show(errorMsg + "");
                }
            }

            @Override
            public void onFaile(Object object) {
                // A request failure hides the overlay and keeps the activity open, so the user can
                // retry with the same selectedUri.
                loadingView.setVisibility(View.GONE);
                AppToast.show("提交失败");
            }
        });
    }

    /**
     * Every key press, not only back, refreshes the result extra before normal key handling. For
     * the back key, the default handling then finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        returnResult();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Slides the panel down by its own height over 300 ms. It hides the panel and the backdrop
     * only when the slide ends, so the panel stays visible while it moves.
     */
    private void hideSelectPanel(){
        Animation outAnimation = new TranslateAnimation(0, 0, 0, selectItemView.getHeight());
        outAnimation.setDuration(300);
        selectItemView.startAnimation(outAnimation);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                backView.setVisibility(View.INVISIBLE);
                selectItemView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * After a 50 ms delay, shows the panel and backdrop, then slides the panel up from its own
     * height to its resting place over 400 ms.
     */
    private void showSelectPanel(){
        Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                backView.setVisibility(View.VISIBLE);
                selectItemView.setVisibility(View.VISIBLE);
                Animation inAnimation = new TranslateAnimation(0, 0 , selectItemView.getHeight(), 0);
                inAnimation.setDuration(400);
                selectItemView.startAnimation(inAnimation);
            }
        };
        handler.sendEmptyMessageDelayed(0, 50);
    }
}
