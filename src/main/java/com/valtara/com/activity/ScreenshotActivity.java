/*
 * Activity that hosts an ImagePicker and prints the path of each image the picker reports. The
 * picker is created with its listener in onCreate, started in onResume and stopped in onStop, so
 * it runs from resume until the activity is no longer visible. getResources pins the font scale to
 * 1.0, so text size ignores the system font-size setting.
 */
package com.valtara.com.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valtara.com.R;
import com.valtara.com.utils.ImagePicker;

public class ScreenshotActivity extends AppCompatActivity {
    private ImagePicker screenshotManager;

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Edits the Configuration in place and pushes it back into the Resources, so later calls
        // already see a scale of 1.0 and skip the update.
        if (res != null) {
            if (res.getConfiguration().fontScale != 1.0f) { // 非默认值
                Configuration newConfig = res.getConfiguration();
                newConfig.fontScale = 1.0f;  // 设置默认
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screenshot);
        screenshotManager = ImagePicker.newInstance(this);
        screenshotManager.setListener(new ImagePicker.ImageSelectListener() {
            @Override
            public void onImageSelected(String imagePath) {
                System.out.println("imagePath------------>" + imagePath);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenshotManager.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        screenshotManager.stop();
    }

}
