// Stand-in for ImageSelector (com.donkingliang:ImageSelector): lists the device's images and returns the chosen paths.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * The chosen paths come back in the result Intent as a String ArrayList under SELECT_RESULT.
 * Preview and camera are not offered.
 */
public class ImageSelectorActivity extends Activity {
    public static final String SELECT_RESULT = "select_result";

    public static void openActivity(Activity activity, int requestCode, boolean isSingle, boolean isViewImage,
                                    boolean useCamera, int maxSelectCount, ArrayList<String> selected) {
        // isViewImage, useCamera and selected go unused, so earlier choices are not pre-checked,
        // as they are in the library.
        Intent intent = new Intent(activity, ImageSelectorActivity.class)
                .putExtra("single", isSingle)
                .putExtra("max", maxSelectCount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        boolean single = getIntent().getBooleanExtra("single", true);
        int max = getIntent().getIntExtra("max", 1);

        ArrayList<String> paths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) paths.add(cursor.getString(0));
            cursor.close();
        }
        if (paths.isEmpty()) Toast.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (single) {
            // Paths are shown as plain text rows, not as the library's thumbnail grid.
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
            list.setOnItemClickListener((parent, view, position, id) -> {
                ArrayList<String> result = new ArrayList<>();
                result.add(paths.get(position));
                finishWith(result);
            });
        } else {
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (list.getCheckedItemCount() > max) {
                    list.setItemChecked(position, false);
                    Toast.makeText(this, "最多选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                }
            });
            Button confirm = new Button(this);
            confirm.setText("确定");
            confirm.setOnClickListener(v -> {
                ArrayList<String> result = new ArrayList<>();
                SparseBooleanArray checked = list.getCheckedItemPositions();
                for (int i = 0; i < paths.size(); i++) {
                    if (checked.get(i)) result.add(paths.get(i));
                }
                finishWith(result);
            });
            root.addView(confirm);
        }
        setContentView(root);
    }

    private void finishWith(ArrayList<String> result) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(SELECT_RESULT, result));
        finish();
    }
}
