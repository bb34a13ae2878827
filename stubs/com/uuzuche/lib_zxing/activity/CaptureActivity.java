// Stand-in for lib_zxing's scanner (com.uuzuche.lib_zxing), which is not served: the camera is a
// device, so it reads the code in the image given as the intent's data; no image is a cancel.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri image = getIntent().getData();
        if (image == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String text = null;
        try (InputStream in = getContentResolver().openInputStream(image)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                text = CodeUtils.analyzeBitmap(bitmap);
            }
        } catch (IOException e) {
            text = null;
        }
        Bundle bundle = new Bundle();
        if (text != null) {
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, text);
        } else {
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
        }
        Intent result = new Intent();
        result.putExtras(bundle);
        setResult(RESULT_OK, result);
        finish();
    }
}
