/*
 * Shows a deal's summary and lets the user pay for it in one of two ways, "zfb" or "wx", chosen by
 * tapping two check images. The deal fields come from intent extras and are shown once. The pay
 * button is disabled while an order request runs on an AsyncTask and is enabled again in that
 * task's onPostExecute. For "zfb", a successful order string is handed to PayTask on the thread
 * pool, and the result comes back through handler to the main thread, where status 9000 opens the
 * trade records. For "wx", the reply's mweb_url and orderid are built into a web page opened with
 * Util.openWeb.
 */
package com.taltaria.gamebox.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.PayResult;
import com.taltaria.gamebox.domain.ResultCode;
import com.taltaria.gamebox.domain.ResultCode2;
import com.taltaria.gamebox.fragment.DialogDealBuyNotice;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.ThreadPoolManager;
import com.taltaria.gamebox.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class DealPayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The message what that payTask sends and handler matches.
     */
    private static final int RQF_PAY = 1000;
    private Button btnPay;
    private ImageView imageZfbCheck;
    private ImageView imageWXCheck;
    /**
     * Defaults to "zfb" before any check image is tapped. Only the two check images change it.
     */
    private String payWay = PAYWAY_ZFB;
    private static final String PAYWAY_ZFB = "zfb";
    private static final String PAYWAY_WX = "wx";
    private IWXAPI WXapi;
    private TextView textGameName;
    private TextView textTitle;
    private TextView textPrice;
    private ImageView imageGame;
    private String dealId;
    private String dealPic;
    private String dealGameName;
    private String dealTitle;
    private String dealPrice;
    public static final String DEAL_ID = "DEAL_ID";
    public static final String DEAL_PIC = "DEAL_PIC";
    public static final String DEAL_GAMENAME = "DEAL_GAMENAME";
    public static final String DEAL_TITLE = "DEAL_TITLE";
    public static final String DEAL_PRICE = "DEAL_PRICE";
    public static final String DEAL_DESC = "DEAL_DESC";
    /**
     * Holds the order string under the "PRIVATE" key before it is passed to payTask.
     */
    private JSONObject payDate;
    private String dealDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_pay);
        // Extras are read before initViews, which puts them into the views.
        getData(getIntent());
        initViews();

        // The purchase notice dialog is shown each time the screen is created, on top of the
        // filled views.
        DialogDealBuyNotice.showDialog(getSupportFragmentManager());
    }

    /**
     * Any extra the caller did not set is null. A null price is then shown as "￥null" by the
     * string concatenation in initViews.
     */
    private void getData(Intent intent) {
        dealId = intent.getStringExtra(DEAL_ID);
        dealPic = intent.getStringExtra(DEAL_PIC);
        dealGameName = intent.getStringExtra(DEAL_GAMENAME);
        dealTitle = intent.getStringExtra(DEAL_TITLE);
        dealPrice = intent.getStringExtra(DEAL_PRICE);
        dealDesc = intent.getStringExtra(DEAL_DESC);
    }

    private void initViews() {
        TextView tvTime = findViewById(R.id.tv_time);
        tvTime.setText("商品信息");
        imageGame = findViewById(R.id.iv);
        textTitle = findViewById(R.id.tv_title);
        textGameName = findViewById(R.id.tv_game);
        textPrice = findViewById(R.id.tv_price);
        Glide.with(this).load(dealPic).into(imageGame);
        imageGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the game picture opens DealDetailActivity, with dealId passed as the
                // "id" extra.
                startActivity(new Intent(DealPayActivity.this, DealDetailActivity.class).putExtra("id", dealId));
            }
        });
        textTitle.setText(dealTitle);
        textGameName.setText(dealGameName);
        textPrice.setText("￥" + dealPrice);
        imageZfbCheck = findViewById(R.id.image_zfb_check);
        imageWXCheck = findViewById(R.id.image_wx_check);
        imageZfbCheck.setOnClickListener(this);
        imageWXCheck.setOnClickListener(this);
        btnPay = findViewById(R.id.btn_pay);
        btnPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Disabled first so that repeated taps cannot start a second order while one is
                // running. Each branch below enables it again in onPostExecute.
                btnPay.setEnabled(false);
                if (payWay.equals(PAYWAY_ZFB)) {
                    new AsyncTask<Void, Void, ResultCode>() {
                        @Override
                        protected ResultCode doInBackground(Void... voids) {
                            // Runs off the main thread. Every tap builds a new trade number with
                            // getOutTradeNo.
                            return GetDataImpl.getInstance(DealPayActivity.this).OfficialDeal(payWay, dealPrice,
                                    MyApplication.username, getOutTradeNo(), APPUtil.getAgentId(DealPayActivity.this), dealTitle,
                                    dealDesc, dealId);
                        }

                        @Override
                        protected void onPostExecute(ResultCode resultCode) {
                            super.onPostExecute(resultCode);
                            // A null result shows a server error toast, and code "1" goes on to
                            // payment. Any other code shows the server's msg, or a fixed fallback
                            // when msg is null.
                            if (resultCode == null) {
                                Util.toast(context, "服务器错误，请稍后再试");
                            } else if ("1".equals(resultCode.code)) {
                                LogUtils.e("支付宝支付服务器返回数据：：：：：" + resultCode.data);
                                try {
                                    // If data is null, put drops the key and getString throws
                                    // JSONException. The catch then prints the error and shows the
                                    // toast.
                                    payDate = new JSONObject();
                                    payDate.put("PRIVATE", resultCode.data);
                                    payTask(payDate.getString("PRIVATE"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(DealPayActivity.this, "服务端异常请稍后重试！", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                String msg = resultCode.msg;
                                if (msg == null) {
                                    msg = "支付宝本地服务器错误！";
                                }
                                Toast.makeText(DealPayActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                            // Enabled again as soon as the order reply is handled, since payTask
                            // only queues the payment work.
                            btnPay.setEnabled(true);
                        }
                    }.execute();
                } else {
                    new WechatPay().execute();
                }
                break;
            case R.id.image_zfb_check:
                payWay = PAYWAY_ZFB;
                imageZfbCheck.setImageResource(R.mipmap.deal_check1);
                imageWXCheck.setImageResource(R.mipmap.deal_check2);
                break;
            case R.id.image_wx_check:
                payWay = PAYWAY_WX;
                imageZfbCheck.setImageResource(R.mipmap.deal_check2);
                imageWXCheck.setImageResource(R.mipmap.deal_check1);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a trade number from the current millis followed by four digits. nextInt(9999) gives 0
     * to 9998, % 9000 maps that to 0 to 8999, and +1000 maps it to 1000 to 9999. For example, 9500
     * becomes 500 and then 1500, which is appended to the millis.
     */
    private String getOutTradeNo() {
        long curTime = System.currentTimeMillis();
        int a = new Random().nextInt(9999) % (9999 - 1000 + 1) + 1000;
        return curTime + "" + a;
    }

    /**
     * payV2 runs on the thread pool. Its result map is sent to handler so the outcome is handled
     * on the main thread.
     */
    private void payTask(final String orderInfo) {
        try {
            ThreadPoolManager.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(DealPayActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = RQF_PAY;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created without a Looper argument on the main thread, so handleMessage runs there and can
     * show toasts and start activities.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /*
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status "9000" produces feedback. Any other status ends here with no
                    // message.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(DealPayActivity.this, "支付成功！", Toast.LENGTH_SHORT).show();
                        // On success the trade records screen is opened, and this screen stays in
                        // the back stack.
                        startActivity(new Intent(context, DealRecordActivity.class));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Order request for the "wx" way. Any exception in the call is printed and turned into a null
     * result, which onPostExecute reports as no server reply.
     */
    class WechatPay extends AsyncTask<Void, Void, ResultCode2> {

        @Override
        protected ResultCode2 doInBackground(Void... voids) {
            try {
                return GetDataImpl.getInstance(getApplicationContext()).OfficialWXDeal2(payWay, dealPrice,
                        MyApplication.username, getOutTradeNo(), APPUtil.getAgentId(DealPayActivity.this), dealTitle,
                        dealDesc, dealId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(ResultCode2 resultCode) {
            super.onPostExecute(resultCode);
            if (resultCode == null) {
                Util.toast(context, "服务端未响应");
            } else if ("1".equals(resultCode.code)) {
                try {
                    // A missing mweb_url or orderid throws JSONException. It is logged and shown
                    // as a toast, and the button is re-enabled.
                    JSONObject jsonCopyWX = new JSONObject(resultCode.data);
                    String  jsonCopyURL=jsonCopyWX.getString("mweb_url");
                    String jsonOutTradeNo=jsonCopyWX.getString("orderid");
                    String urlString = "";
                    try {
                        // Encoded because it is sent as the mweb_url query value. If encoding
                        // failed, urlString would stay empty.
                        urlString = URLEncoder.encode(jsonCopyURL, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The order id is passed both inside the page address and as the last argument
                    // to Util.openWeb.
                    Util.openWeb(DealPayActivity.this,"微信支付","http://box.gamebox.example/box/Wxpay/request_wxpay?mweb_url=" + urlString+"&orderid="+jsonOutTradeNo,jsonOutTradeNo);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(DealPayActivity.this, "服务端异常请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            } else {
                String msg = resultCode.msg;
                if (msg == null) {
                    msg = "微信本地服务器错误！";
                }
                Toast.makeText(DealPayActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
            // Runs after every branch, including the JSON failure.
            btnPay.setEnabled(true);
        }
    }
}
