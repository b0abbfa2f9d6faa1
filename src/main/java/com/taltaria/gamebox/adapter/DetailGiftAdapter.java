/*
 * Binds free gift-pack entries to rows showing name, excerpt, end time and remaining count, plus a
 * claim button whose look and behaviour depend on the item's status, where "1" marks a claimed
 * pack. When a logged-in user taps an unclaimed pack, an AsyncTask fetches a code through
 * GetDataImpl.getCodeUrl. A success result shows the code in a dialog, sets the item's status to
 * "1" and restyles the row. The item object is the shared state: later binds and later taps read
 * the status written here.
 */
package com.taltaria.gamebox.adapter;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.GiftCode;
import com.taltaria.gamebox.domain.WelfareResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import java.util.List;

public class DetailGiftAdapter extends BaseQuickAdapter<WelfareResult.CBean.CardBean, BaseViewHolder> {
    /**
     * Forwarded unchanged as the last argument of every getCodeUrl request made from this adapter.
     */
    private final boolean ish5;

    public DetailGiftAdapter(int layoutResId, List<WelfareResult.CBean.CardBean> data, boolean ish5) {
        super(layoutResId, data);
        this.ish5 = ish5;
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareResult.CBean.CardBean item) {
        helper.setText(R.id.game_name, item.getName());
        helper.setText(R.id.gift_content, item.getExcerpt());
        helper.setText(R.id.gift_deadline, "有效期："+item.getEnd_time());
        helper.setText(R.id.gift_num, "剩余："+item.getRemain_num());
        // Both branches set the tint, text, text colour and listener, because a recycled holder
        // keeps whatever the previous item left on the button.
        if ("1".equals(item.getStatus())) {
            // 已领取
            helper.getView(R.id.kf_hint_btn).setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_1)));
            // The empty listener replaces any claim listener left from an earlier bind, so taps on
            // a claimed row do nothing.
            helper.setText(R.id.kf_hint_btn, "已领取").setTextColor(R.id.kf_hint_btn, getContext().getResources().getColor(R.color.color_text_3)).getView(R.id.kf_hint_btn).setOnClickListener(v -> {

            });
        } else{
            // 立即领取
            helper.getView(R.id.kf_hint_btn).setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorPrimary)));
            helper.setText(R.id.kf_hint_btn, "领取").setTextColor(R.id.kf_hint_btn, getContext().getResources().getColor(R.color.colorWhite)).getView(R.id.kf_hint_btn).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Re-read at tap time because a successful claim sets the status on the item
                    // without rebinding the row. A second tap on the same row lands here and only
                    // shows a toast.
                    if ("1".equals(item.getStatus())){
                        Toast.makeText(MyApplication.getContext(),"您已领取该礼包",Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (MyApplication.isLogined) {
                        new AsyncTask<Void, Void, GiftCode>() {
                            @Override
                            protected GiftCode doInBackground(Void... empty) {
                                // Runs off the main thread. The item id is turned into a string by
                                // concatenation, and the user id comes from the shared application
                                // state.
                                return GetDataImpl.getInstance(getContext()).getCodeUrl(item.getId()+"", MyApplication.id, ish5);
                            }
                            @Override
                            protected void onPostExecute(GiftCode response) {
                                super.onPostExecute(response);
                                // A null result ends the task with no message to the user.
                                if (response == null) {
                                    return;
                                }
                                if (response.getA() == 1) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                    View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gift_code, null);
                                    builder.setView(dialogView);
                                    builder.setCancelable(true);

                                    ((TextView) dialogView.findViewById(R.id.dialog_code_code)).setText(response.getC().getCode());
                                    builder.create();
                                    AlertDialog customAlert = builder.show();
                                    // Marks the item so that later binds draw it as claimed and
                                    // later taps stop at the status check.
                                    item.setStatus("1");
                                    int pos = getData().indexOf(item);
                                    // The holder may have been rebound to another item while the
                                    // request ran, so the row is restyled only if its adapter
                                    // position, less the header count, still equals this item's
                                    // index. With one header, index 2 must sit at adapter position
                                    // 3.
                                    if (pos != -1 && helper.getAdapterPosition() - getHeaderLayoutCount() == pos) {
                                        helper.setText(R.id.kf_hint_btn, "已领取").setTextColor(R.id.kf_hint_btn, getContext().getResources().getColor(R.color.colorgray));
                                        helper.getView(R.id.kf_hint_btn).setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorBackground)));
                                    }
                                    dialogView.findViewById(R.id.dialog_gift_close).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Only this close button hands the code to
                                            // Util.copyString. Dismissing the cancelable dialog
                                            // any other way skips that call.
                                            Util.copyString(getContext(), response.getC().getCode());
                                            customAlert.dismiss();
                                        }
                                    });
                                } else {
                                    String show_data = "";
                                    // A null or empty server message falls back to the generic
                                    // failure string.
                                    if (response.getB()==null||response.getB().equals("")){
                                        show_data = getContext().getResources().getString(R.string.fail);
                                    }else {
                                        show_data = response.getB();
                                    }
                                    Toast.makeText(getContext(), show_data, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }.execute();
                    }else {
                        Toast.makeText(getContext(),"需要登陆后才能领取礼包哦",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
