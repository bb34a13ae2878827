// Stand-in for MultiImageSelector (me.nereo.multi_image_selector), which is not served: lists the
// device's images from MediaStore, newest first, and returns the paths the user ticks.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Reads the library's extras: max_select_count, select_count_mode (0 single, 1 multiple) and
 * default_list (paths ticked at the start). The chosen paths come back as select_result.
 * show_camera is not offered: the stand-in has no camera.
 */
public class MultiImageSelectorActivity extends Activity {

    private static final int MODE_SINGLE = 0;

    private final ArrayList<String> images = new ArrayList<>();
    private ListView list;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        maxCount = request.getIntExtra("max_select_count", 9);
        final boolean single = request.getIntExtra("select_count_mode", 1) == MODE_SINGLE;
        ArrayList<String> defaults = request.getStringArrayListExtra("default_list");
        loadImages();

        // Each image shows as a text row holding its file path, unlike the library, which shows a
        // grid of thumbnails with a choice of folders.
        list = new ListView(this);
        list.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, single
                ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, images));
        if (defaults != null) {
            for (String path : defaults) {
                int index = images.indexOf(path);
                if (index >= 0) {
                    list.setItemChecked(index, true);
                }
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (single) {
                    finishWithSelection();
                } else if (list.getCheckedItemCount() > maxCount) {
                    list.setItemChecked(position, false);
                    Toast.makeText(MultiImageSelectorActivity.this,
                            "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int matchParent = LinearLayout.LayoutParams.MATCH_PARENT;
        root.addView(list, new LinearLayout.LayoutParams(matchParent, 0, 1f));
        root.addView(done, new LinearLayout.LayoutParams(matchParent,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
    }

    private void finishWithSelection() {
        ArrayList<String> selected = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (list.isItemChecked(i)) {
                selected.add(images.get(i));
            }
        }
        Intent result = new Intent();
        result.putStringArrayListExtra("select_result", selected);
        setResult(RESULT_OK, result);
        finish();
    }
}
