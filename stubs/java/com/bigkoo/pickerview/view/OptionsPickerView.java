// Stand-in for PickerView (com.contrarywind:Android-PickerView): a dialog listing the options (by toString) and reporting the picked index.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int submitColor;
    private final int cancelColor;
    private List<T> items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int submitColor, int cancelColor) {
        this.context = context;
        this.listener = listener;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        // This is a single-choice AlertDialog with the first item checked, where the library shows
        // a bottom wheel picker with its own title bar.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, 0, null)
                .setPositiveButton("确定", (d, which) -> {
                    ListView list = ((AlertDialog) d).getListView();
                    listener.onOptionsSelect(list.getCheckedItemPosition(), 0, 0, list);
                })
                .setNegativeButton("取消", null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(submitColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(cancelColor);
    }
}
