package com.valtara.com.activity.lawychat.fragment;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import com.valtara.com.R;
import com.valtara.com.fragment.BaseFragment;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.PermissionUtils;

/**
 * The chat panel page for sending a picture. The camera and the gallery are started from the
 * activity, so their results reach its onActivityResult as request 6001 (camera: the picture is
 * at getPhotoUri()) and 6002 (gallery: the picture is the result intent's data).
 */
public class ChatFunctionFragment extends BaseFragment {
    /**
     * These codes must match what the activity's onActivityResult checks, because the requests are
     * started from the activity.
     */
    private static final int REQUEST_CAMERA = 6001;
    private static final int REQUEST_GALLERY = 6002;

    /**
     * The camera's picture is read from here, not from the result intent.
     */
    private Uri photoUri;

    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_chat_function, null);
    }

    @Override
    protected void init() {
        rootView.findViewById(R.id.chat_function_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        rootView.findViewById(R.id.chat_function_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        REQUEST_GALLERY);
            }
        });
    }

    /** Where the camera writes its picture; null until the camera was chosen. */
    public Uri getPhotoUri() {
        return photoUri;
    }

    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Nothing is started now. The user has to tap again once the permission is granted.
            PermissionUtils.requestPermissions(mContext, Manifest.permission.CAMERA);
            return;
        }
        // A media store entry gives the camera a content Uri to write to, with no file provider.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "IMG_" + System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        photoUri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert returns null when the media store takes no entry. The camera is not started then.
        if (photoUri == null) {
            AppToast.show("无法保存照片");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startForResult(intent, REQUEST_CAMERA);
    }

    private void startForResult(Intent intent, int requestCode) {
        // Without an app to handle the intent, startActivityForResult would throw
        // ActivityNotFoundException. A toast is shown instead.
        if (intent.resolveActivity(mContext.getPackageManager()) == null) {
            AppToast.show("没有可用的应用");
            return;
        }
        // Started on the activity, so the result arrives in the activity's onActivityResult.
        mContext.startActivityForResult(intent, requestCode);
    }
}
