/*
 * A notice dialog that back presses and outside taps cannot cancel, stretched to the full screen
 * width. Its confirm button closes it only after the checkbox is ticked. Ticking or unticking
 * switches the button tint between green and gray, and mIsChecked carries that state to the click
 * handler.
 */
package com.taltaria.gamebox.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.taltaria.gamebox.R;

public class DialogDealBuyNotice extends DialogFragment {

  private Button button;
  private CheckBox checkBox;
  private boolean mIsChecked = false;

  public static void showDialog(FragmentManager fm){
    // Each call shows a new instance with no arguments, tagged with the class name.
    getInstance().show(fm, DialogDealBuyNotice.class.getName());
  }

  public static DialogDealBuyNotice getInstance(){
    return new DialogDealBuyNotice();
  }

  public static DialogDealBuyNotice getInstance(Bundle bundle){
    // Attaches the bundle as arguments to a fresh instance and returns it, unshown.
    return getInstance().setBundle(bundle);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dialog_dealbuy_notice, container, false);
    // Drops the dialog's title bar; this is requested while the view is built, before the dialog's
    // content is shown.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);  //无标题条

    initViews(view);
    setCancelable(false);

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();

    //获取dialog宽度
    DisplayMetrics dm = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);  //获取屏幕属性
    // Keeps the dialog's current height and widens it to the screen's pixel width. This is done in
    // onStart, once the dialog window exists.
    int height = getDialog().getWindow().getAttributes().height;  //获取对话框当前的值
    getDialog().getWindow().setLayout(dm.widthPixels, height);
  }

  private void initViews(View view) {
    checkBox = view.findViewById(R.id.rb_select);
    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mIsChecked = isChecked;
        if(isChecked){
          button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_base_green)));
        }else {
          button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
        }
      }
    });

    button = view.findViewById(R.id.verity_button);
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clicks while the box is unticked are ignored, so the box must be ticked before the
        // dialog can close.
        if(mIsChecked){
          dismiss();
        }
      }
    });
  }

  /**
   * Returns this so arguments can be set in the same expression that creates the dialog.
   */
  public DialogDealBuyNotice setBundle(Bundle bundle){
    setArguments(bundle);
    return this;
  }

}
