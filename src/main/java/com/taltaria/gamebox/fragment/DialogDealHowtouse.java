/*
 * Shows a fixed help dialog on using a bought account. showDialog builds a new instance and shows
 * it with the class name as its tag. onCreateView inflates the layout without a title bar and
 * makes the button dismiss the dialog. onStart stretches the window to the full screen width.
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.taltaria.gamebox.R;

/**
 * 买到的小号如何使用。Closes through its button.
 */
public class DialogDealHowtouse extends DialogFragment {

  public static void showDialog(FragmentManager fm){
    new DialogDealHowtouse().show(fm, DialogDealHowtouse.class.getName());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dialog_deal_howtouse, container, false);
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);  //无标题条
    view.findViewById(R.id.verity_button).setOnClickListener(v -> dismiss());
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Full screen width, current height, as the other deal dialogs.
    DisplayMetrics dm = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
    // Done in onStart because the dialog's window exists by then; the height passed back is the
    // window's current layout height.
    getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
  }
}
