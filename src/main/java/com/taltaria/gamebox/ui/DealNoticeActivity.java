/*
 * Shows the trade notice screen and fills in the service charge text from the server. startSelf
 * launches it. onCreate binds the views and then requests the fee. The callback writes into
 * tv_service_charge, so initViews has to run before initData.
 */
package com.taltaria.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.InstructionsServiceChargeResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.view.Navigation;

import okhttp3.Request;

public class DealNoticeActivity extends BaseActivity {
    private TextView tv_service_charge;

    /**
     * Starts this screen from any Context, with no extras.
     */
    public static void startSelf(Context context) {
        Intent intent = new Intent(context, DealNoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_notice);

        initViews();
        initData();
    }

    private void initData() {
        NetWork.getInstance().getInstructionsServiceCharge(MyApplication.id,new OkHttpClientManager.ResultCallback<InstructionsServiceChargeResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("onError");
            }

            @Override
            public void onResponse(InstructionsServiceChargeResult response) {
                // The text is set only when a equals "1". Otherwise, or on error, the layout's own
                // text stays and the error is only logged.
                if(response.getA().equals("1")){
                    // The message shows fee as a percentage and min_dfee as the minimum amount.
                    // For example, fee 5 and min_dfee 1 read as a 5% charge with a minimum of 1.
                    tv_service_charge.setText("出售成功将收取"+
                            response.getC().getFee() +"%的手续费（最低"
                            + response.getC().getMin_dfee() +"元），剩余收益以平台币形式转至您的账号下。");
                }
            }
        });
    }

    private void initViews() {
        Navigation navigation = findViewById(R.id.navigation);
        tv_service_charge = findViewById(R.id.tv_service_charge);
        navigation.setFinish(this);

    }
}
