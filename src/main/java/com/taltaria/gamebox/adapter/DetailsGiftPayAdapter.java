/*
 * Binds paid gift-pack entries to rows with name, excerpt, end time, remaining count and a claim
 * button, where a status of "1" marks a claimed pack. The claim flow matches DetailGiftAdapter: a
 * tap by a logged-in user on an unclaimed pack fetches a code through GetDataImpl.getCodeUrl on an
 * AsyncTask, shows it in a dialog on success and writes "1" back into the item. Here the claimed
 * look at bind time uses the same background and gray colours that are applied right after a
 * successful claim.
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

public class DetailsGiftPayAdapter extends BaseQuickAdapter<WelfareResult.CBean.CardpayBean, BaseViewHolder> {
    /**
     * Forwarded as the last argument of getCodeUrl. The false initializer is always overwritten by
     * the only constructor.
     */
    private boolean ish5 = false;

    public DetailsGiftPayAdapter(int layoutResId, List<WelfareResult.CBean.CardpayBean> data ,boolean ish5) {
        super(layoutResId, data);
        this.ish5 = ish5;
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareResult.CBean.CardpayBean item) {
        helper.setText(R.id.game_name, item.getName());
        helper.setText(R.id.gift_content, item.getExcerpt());
        helper.setText(R.id.gift_deadline, "有效期："+item.getEnd_time());
        helper.setText(R.id.gift_num, "剩余："+item.getRemain_num());
        if ("1".equals(item.getStatus())) {
            // 已领取
            helper.getView(R.id.kf_hint_btn).setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorBackground)));
            // The empty listener clears any claim listener that a recycled holder may still carry
            // from an unclaimed item.
            helper.setText(R.id.kf_hint_btn, "已领取").setTextColor(R.id.kf_hint_btn, getContext().getResources().getColor(R.color.colorgray)).getView(R.id.kf_hint_btn).setOnClickListener(v -> {

            });
        } else{
            // 立即领取
            helper.getView(R.id.kf_hint_btn).setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorPrimary)));
            helper.setText(R.id.kf_hint_btn, "领取").setTextColor(R.id.kf_hint_btn, getContext().getResources().getColor(R.color.colorWhite)).getView(R.id.kf_hint_btn).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The status is checked again at tap time, because a successful claim updates
                    // the item while the row stays bound with this listener.
                    if ("1".equals(item.getStatus())){
                        Toast.makeText(MyApplication.getContext(),"您已领取该礼包",Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Logged-out users get a toast, and no request is sent.
                    if (MyApplication.isLogined) {
                        new AsyncTask<Void, Void, GiftCode>() {
                            @Override
                            protected GiftCode doInBackground(Void... empty) {
                                return GetDataImpl.getInstance(getContext()).getCodeUrl(item.getId()+"", MyApplication.id, ish5);
                            }
                            @Override
                            protected void onPostExecute(GiftCode response) {
                                super.onPostExecute(response);
                                // No message is shown when the request yields null.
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
                                    // Recording the claim on the item makes the next bind take the
                                    // claimed branch.
                                    item.setStatus("1");
                                    // Restyles the button of the holder captured when this
                                    // listener was set.
                                    helper.getView(R.id.kf_hint_btn).setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorBackground)));
                                    helper.setText(R.id.kf_hint_btn, "已领取").setTextColor(R.id.kf_hint_btn, getContext().getResources().getColor(R.color.colorgray));
                                    dialogView.findViewById(R.id.dialog_gift_close).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The code is passed to Util.copyString only through
                                            // this close button, and then the dialog is dismissed.
                                            Util.copyString(getContext(), response.getC().getCode());
                                            customAlert.dismiss();
                                        }
                                    });
                                } else {
                                    String show_data = "";
                                    // A null or empty server message falls back to the generic
                                    // failure string. Otherwise the server text is shown as it is.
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
