package com.valtara.com.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.valtara.com.R;
import com.valtara.com.app.AppConstants;

/**
 * Bottom dialog that offers to take a photo or pick one from the gallery. The result comes back to
 * the activity's onActivityResult: request 6001 for the camera (the picture is at getImageUri()),
 * 6002 for the gallery (the picture is the returned intent's data). The slot given to the
 * constructor is put in AppConstants.retryCount so the activity knows which picture it was.
 */
public class PicBottomDialog extends Dialog implements View.OnClickListener {
    public static final int REQUEST_CAMERA = 6001;
    public static final int REQUEST_GALLERY = 6002;

    private final Activity activity;
    private final int slot;
    private Uri imageUri;

    public PicBottomDialog(Activity activity, int slot) {
        super(activity);
        this.activity = activity;
        this.slot = slot;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.helper_dialog_pic_bottom);
        findViewById(R.id.pic_dialog_camera).setOnClickListener(this);
        findViewById(R.id.pic_dialog_gallery).setOnClickListener(this);
        findViewById(R.id.pic_dialog_cancel).setOnClickListener(this);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        // Set after setContentView so the sheet spans the full width at the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Where the camera writes its picture; null until the camera was chosen. */
    public Uri getImageUri() {
        return imageUri;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.pic_dialog_camera) {
            takePhoto();
        } else if (id == R.id.pic_dialog_gallery) {
            // The slot is stored before launching, so onActivityResult can tell which picture it
            // belongs to.
            AppConstants.retryCount = slot;
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startForResult(intent, REQUEST_GALLERY);
        }
        // Every button, cancel included, closes the dialog.
        dismiss();
    }

    private void takePhoto() {
        // A media store entry gives the camera a content Uri to write to, with no file provider.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "IMG_" + System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // This creates an empty media store entry before the camera runs. Each camera choice
        // replaces imageUri.
        imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // When the insert fails, no request starts and retryCount is left unchanged.
        if (imageUri == null) {
            AppToast.show("无法保存照片");
            return;
        }
        AppConstants.retryCount = slot;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startForResult(intent, REQUEST_CAMERA);
    }

    private void startForResult(Intent intent, int requestCode) {
        // Without a matching app, startActivityForResult would throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            AppToast.show("没有可用的应用");
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
