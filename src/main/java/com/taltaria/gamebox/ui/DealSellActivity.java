/*
 * Lets a user put a game account up for sale, or edit an existing listing, and then submit it to
 * the server. onCreate binds the form and asks getServiceCharge for the fee settings. That answer
 * fills the fee label, the minimum price and the list of sub-accounts. In edit mode it also
 * triggers requestGameDetail, which fills the form and brings back the listing's old pictures
 * through mHandler. Each batch of picked photos is uploaded right away: getData asks for an upload
 * URL, and upload posts each file to it. The server paths collect in list and the uploading
 * counter tracks pending uploads. When the user taps sell, commitListenerImpl checks the form,
 * showMessageDialog asks for confirmation, and requestDealSell sends the listing.
 */
package com.taltaria.gamebox.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.luck.picture.lib.tools.SPUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.DealsellPhotoAdapter;
import com.taltaria.gamebox.dialog.WaitDialog;
import com.taltaria.gamebox.domain.ABCResult;
import com.taltaria.gamebox.domain.DealDetail;
import com.taltaria.gamebox.domain.DealsellPhotoBean;
import com.taltaria.gamebox.domain.ServiceChargeResult;
import com.taltaria.gamebox.domain.UploadImageResult;
import com.taltaria.gamebox.domain.UploadResult;
import com.taltaria.gamebox.fragment.DialogDealSelectGame;
import com.taltaria.gamebox.fragment.DialogDealSellInput;
import com.taltaria.gamebox.fragment.DialogDealSellNotice;
import com.taltaria.gamebox.fragment.DialogDealSellSure;
import com.taltaria.gamebox.myinterface.SelectGameInterface;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.BasePopupWindow;
import com.taltaria.gamebox.view.Navigation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * onClick receives taps from every form row and the sell button. SelectGameInterface lets
 * DialogDealSelectGame hand back the chosen game and sub-account through selectGame.
 */
public class DealSellActivity extends BaseActivity implements View.OnClickListener, SelectGameInterface {

    private ConstraintLayout selectGame;
    private ConstraintLayout selectXiaohao;
    private TextView showGame;
    private TextView showXiaohao;
    private ConstraintLayout selectDevice;
    private TextView showDevice;
    private ConstraintLayout dealTitle;
    private RelativeLayout dealDes;
    private ConstraintLayout dealSecondPwd;
    private TextView showTitle;
    private TextView showDes;
    private TextView showEarnings;
    private EditText gameZone;
    private EditText sellPrice;
    private TextView tv_sell;
    private Button btnSell;

    private RecyclerView recyclerViewPhoto;
    private DealsellPhotoAdapter adapterPhoto;
    /**
     * Backs the photo grid. Photo entries use FLAG_NORMAL and a single FLAG_NEW entry serves as
     * the add tile. The code keeps photos first and puts the add tile last while there is room for
     * more photos.
     */
    private List<DealsellPhotoBean> mListPhoto;
    /**
     * Upper limit on photos. getMaxSelectCount uses it for the picker, and mHandler uses it for
     * old pictures.
     */
    private final int MAX_PHOTO=9;

    private FragmentManager fragmentManager;

    private String gameId;
    private String xiaohaoId;
    /**
     * Whole yuan taken from the price field, or from the loaded deal in edit mode. requestDealSell
     * sends it as a string.
     */
    private int inputPrice;
    /**
     * Platform-currency amount the seller receives. inputPriceContentChanged computes it, or
     * requestGameDetail loads it. It is passed to the confirm dialog and sent with the listing.
     */
    private int earningPTB;
    private String title="";
    private String des="";
    private String secondPwd="";
    /**
     * min_free, free and minPrice keep the server's strings. They stay null until getServiceCharge
     * succeeds.
     */
    private String min_free;
    private String zone;
    private String minPrice;
    private String free;
    /**
     * Filled by getServiceCharge and passed whole to the selection dialog.
     */
    private ArrayList<ServiceChargeResult.CBean.XiaohaoListBean> xiaohao_list;

    private static final String ID = "id";
    /**
     * Request code for ImageSelectorActivity. onActivityResult uses it to tell a photo pick apart
     * from a game selection.
     */
    private final int REQUEST_CODE=11;
    private final int REQUEST_CODE_SELECT_GAME=111;
    /**
     * The empty string means a new listing. Any other value is the id of the deal being edited. It
     * picks between dealSell and dealSellModify, and it locks the game and sub-account rows.
     */
    private String oldId="";

    /**
     * Opens this screen in edit mode for the deal with the given id, passed under the ID extra.
     */
    public static void startSelfModify(Context mContext, String id) {
        Intent intent = new Intent(mContext, DealSellActivity.class);
        intent.putExtra(ID, id);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_sell);
        fragmentManager = getSupportFragmentManager();
        // Views must be bound before getServiceCharge runs, because its callback writes to
        // tv_sell, sellPrice and showEarnings.
        initViews();

        // A non-empty id extra means editing an existing deal. The deal's details are loaded once
        // getServiceCharge has answered, as the earnings and the price check need its fee.
        String id = getIntent().getStringExtra(ID);
        if(id != null && !id.equals("")){
            oldId=id;
        }else{
            oldId="";
        }
        getServiceCharge();
    }

    /**
     * Loads the fee settings and sub-accounts for MyApplication.id. If the call fails, a toast is
     * shown and the screen closes. Both outcomes of a reply are handled in onResponse below.
     */
    public void getServiceCharge() {
        NetWork.getInstance().getServiceCharge(MyApplication.id, new OkHttpClientManager.ResultCallback<ServiceChargeResult>() {

            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("onError");
                ToastUtils.s(DealSellActivity.this,"暂无游戏");
                finish();
            }

            @Override
            public void onResponse(ServiceChargeResult result ) {
                // The sub-account list is copied before the status is checked, so it is filled
                // even when the screen is about to close.
                xiaohao_list = new ArrayList<>();
                xiaohao_list.addAll(result.getC().getXiaohao_list());
                // A status of "-1" closes the screen. Before that, B is stored under key "tip" in
                // the "user" preferences, and no notice dialog appears.
                if (result.getA().equals("-1")){
                    SPUtils.getInstance("user").put("tip",result.getB());
                    finish();
                }else{
                    // The notice dialog gets the fee and minimum from transaction_config and is
                    // shown on every successful load.
                    DialogDealSellNotice dialogDealSellNotice=DialogDealSellNotice.getInstance();
                    dialogDealSellNotice.setFee(result.getC().getTransaction_config().getFee());
                    dialogDealSellNotice.setMin_dfee(result.getC().getTransaction_config().getMin_dfee());
                    dialogDealSellNotice.showDialog(getSupportFragmentManager());
                    free=result.getC().getTransaction_config().getFee();
                    min_free=result.getC().getTransaction_config().getMin_dfee();
                    // Fee and minimum values are kept as the server's strings. free feeds the
                    // earnings formula, here for a price typed before it came, and minPrice feeds
                    // the check in commitListenerImpl.
                    if (sellPrice.length() > 0) inputPriceContentChanged(inputPrice);
                    tv_sell.setText("出售可得(手续费"+result.getC().getTransaction_config().getFee()+"%,最低"+result.getC().getTransaction_config().getMin_dfee()+"平台币)");
                    sellPrice.setHint("不低于"+result.getC().getTransaction_config().getMin_price()+"元");
                    minPrice=result.getC().getTransaction_config().getMin_price();
                    // In edit mode the deal is loaded only here, after free and minPrice are
                    // known.
                    if(!oldId.equals("")){
                        requestGameDetail(oldId);
                    }
                }

            }
        });


    }

    /**
     * Binds every view and sets this as the click listener for the form rows and the sell button.
     * It also sets up a three-column photo grid that starts with only the add tile.
     */
    public void initViews() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);

        selectGame = findViewById(R.id.select_game_root);
        selectGame.setOnClickListener(this);
        selectXiaohao=findViewById(R.id.select_xiaohao_root);
        selectXiaohao.setOnClickListener(this);
        showGame = findViewById(R.id.show_game);
        showXiaohao=findViewById(R.id.show_xiaohao);
        selectDevice = findViewById(R.id.select_device_root);
        showDevice = findViewById(R.id.text_device);
        selectDevice.setOnClickListener(this);
        dealTitle = findViewById(R.id.title_root);
        dealTitle.setOnClickListener(this);
        dealDes = findViewById(R.id.description_root);
        dealDes.setOnClickListener(this);
        dealSecondPwd = findViewById(R.id.secondpwd_root);
        dealSecondPwd.setOnClickListener(this);

        showTitle = findViewById(R.id.title_show);
        showDes = findViewById(R.id.des_show);
        showEarnings = findViewById(R.id.show_earnings);

        gameZone = findViewById(R.id.input_zone);
        sellPrice = findViewById(R.id.input_price);
        tv_sell = findViewById(R.id.tv_sell);
        // Runs on every change to the price field, including setText calls from code, so earnings
        // follow each edit.
        sellPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that fails the pattern, including empty text, sets the price to 0 and shows
                // earnings for it.
                if(s.length() > 0 && containsUnChar(s.toString())){
                    inputPrice = Integer.parseInt(s.toString());
                    inputPriceContentChanged(inputPrice);
                }else{
                    inputPrice = 0;
                    inputPriceContentChanged(0);
                }
            }
        });
        btnSell = findViewById(R.id.btn_sell);
        btnSell.setOnClickListener(this);

        mListPhoto=new ArrayList<>();
        // The grid starts empty apart from the add tile.
        mListPhoto.add(new DealsellPhotoBean(DealsellPhotoBean.FLAG_NEW, ""));
        adapterPhoto=new DealsellPhotoAdapter(R.layout.item_deal_sell_photo,mListPhoto);
        // Only the photo image and the delete icon report clicks to the listener below.
        adapterPhoto.addChildClickViewIds(R.id.image_photo, R.id.image_delete);
        adapterPhoto.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch ( view.getId() ) {
                    case R.id.image_photo:
                        // Only the add tile opens the picker. Tapping a real photo does nothing.
                        if(mListPhoto.get(position).getFlag() == DealsellPhotoBean.FLAG_NEW) {
                            //选择照片
                            if (getMaxSelectCount() < 1) {
                                Toast.makeText(DealSellActivity.this,"已经超出最大选择图片数",Toast.LENGTH_SHORT).show();
                            } else {
                                //打开选择，本次允许选择的数量
                                ImageSelectorActivity.openActivity(DealSellActivity.this, REQUEST_CODE, true, false, false,  getMaxSelectCount(), null);
                            }
                        }
                        break;
                    case R.id.image_delete:
                        // Only real photos can be deleted. The add tile ignores taps on the delete
                        // icon.
                        if(mListPhoto.get(position).getFlag() == DealsellPhotoBean.FLAG_NORMAL){
                            // Removes the photo's own server path, if its upload finished, from
                            // list, the uploaded server paths later sent as files.
                            list.remove(mListPhoto.remove(position).getName());
                            //最后一个不是加号
                            if (mListPhoto.get(mListPhoto.size() - 1).getFlag() != DealsellPhotoBean.FLAG_NEW) {
                                // With all 9 slots used there was no add tile. Deleting one leaves
                                // 8 photos, and the tile comes back here.
                                mListPhoto.add(new DealsellPhotoBean(DealsellPhotoBean.FLAG_NEW, ""));
                            }
                            adapterPhoto.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });

        recyclerViewPhoto=findViewById(R.id.recycler_photo);
        recyclerViewPhoto.setAdapter(adapterPhoto);
        recyclerViewPhoto.setLayoutManager(new GridLayoutManager(this,3));
    }

    /**
     * Returns true only when the whole string is a whole number greater than zero, as the price
     * is whole yuan. "12" and "007" match. "0", "0.5", "3.0", "-1" and "" do not.
     */
    private boolean containsUnChar(String src) {
        String regex = "^([0-9]*[1-9][0-9]*)$";
        return src.matches(regex);
    }

    /**
     * Fills the form from the deal being edited. It then copies the deal's pictures to local files
     * on a background thread and hands each file path to mHandler. If the request fails, the error
     * is only logged and the form stays empty.
     */
    private void requestGameDetail(String dealID) {
        NetWork.getInstance().requestDealDetail(MyApplication.id, dealID, new OkHttpClientManager.ResultCallback<DealDetail>() {

            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("onError");
            }

            @Override
            public void onResponse(DealDetail response ) {
                gameId = response.getC().getGameinfo().getId();
                xiaohaoId = response.getC().getTransaction_info().getXiaohao_id();
                showGame.setText(response.getC().getGameinfo().getGamename());
                showXiaohao.setText(response.getC().getTransaction_info().getNickname());
                showDevice.setText(response.getC().getGameinfo().getDevice_type2());
                gameZone.setText(response.getC().getTransaction_info().getServer());
                inputPrice = Integer.parseInt(response.getC().getTransaction_info().getPrices());
                // Setting the text fires the price watcher, which recomputes earnings from free.
                // The lines below then replace that result with the stored gathering value, so the
                // server's figure is shown, without the unit suffix.
                sellPrice.setText(inputPrice+"");
                earningPTB = Integer.parseInt(response.getC().getTransaction_info().getGathering());
                showEarnings.setText(earningPTB+"");
                title = response.getC().getTransaction_info().getTitle();
                showTitle.setText(title);
                des = response.getC().getTransaction_info().getDescribe();
                showDes.setText(des);
                // The secondary code is not displayed. It is kept to prefill the input dialog and
                // to be sent again.
                secondPwd = response.getC().getTransaction_info().getSecondary_code();

                // Glide's future.get() blocks and the file work is disk I/O, so this runs off the
                // main thread.
                new Thread() {//下载原有截图放到子线程
                    @Override
                    public void run() {
                        //已有存储权限时，把截图下载到本地

                        if (ContextCompat.checkSelfPermission(context,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED) {

                            // Each local file is named after the last segment of the picture URL.
                            // For example, ".../a/b.jpg" becomes "b.jpg" inside the dealimg
                            // directory.
                            for(String item:response.getC().getTransaction_info().getPic()){
                                String path=item.substring(item.lastIndexOf("/")+1);

                                try {
                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                        // downloadOnly gives a future for Glide's cached file.
                                        // future.get() below waits for it before the copy.
                                        FutureTarget<File> future = Glide.with(context)
                                                .load(item)
                                                .downloadOnly(100,100);
                                        String newPath = Environment.getExternalStorageDirectory().getCanonicalPath() + "/dealimg";
                                        File imgDir = new File(newPath);
                                        if (!imgDir.exists()) {
                                            imgDir.mkdirs();
                                        }
                                        String imgFilePath = newPath + "/" + path;
                                        File newfile = new File(imgFilePath);
                                        // Opening and closing the stream creates an empty file at
                                        // the target path, and Util.copy then fills it with the
                                        // cached download.
                                        FileOutputStream fo = new FileOutputStream(newfile);
                                        fo.flush();
                                        fo.close();
                                        Util.copy(future.get(), newfile);

                                        // Message code 100 is the only case mHandler acts on. The
                                        // path is posted to the main thread because the grid may
                                        // only change there.
                                        Message message=new Message();
                                        message.what=100;
                                        message.obj=imgFilePath;
                                        mHandler.sendMessage(message);
                                    } else {
                                        runOnUiThread(() -> Toast.makeText(DealSellActivity.this, "SD卡不存在或者不可读写", Toast.LENGTH_SHORT).show());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            // Without storage permission no picture is copied, and the user is
                            // asked for the permission and told why.
                            ActivityCompat.requestPermissions(DealSellActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                            runOnUiThread(() -> Toast.makeText(context, "请授予app读写的权限", Toast.LENGTH_SHORT).show());

                        }
                    }
                }.start();

            }
        });
    }

    /**
     * This handler is created with the activity, so handleMessage runs on the main thread.
     * Pictures added here only join the grid. They count toward the photo checks in
     * commitListenerImpl but add no entry to list.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case 100:
                    if(getPhotoCount()<MAX_PHOTO) {
                        // The picture goes in just before the last entry, the add tile. If the
                        // grid then has more than 9 entries, the last one is dropped. For example,
                        // 8 photos plus the tile makes 9 entries, inserting makes 10, and removing
                        // the tile leaves 9 photos.
                        mListPhoto.add(mListPhoto.size() - 1, new DealsellPhotoBean(DealsellPhotoBean.FLAG_NORMAL, msg.obj.toString()));
                        if (mListPhoto.size() > MAX_PHOTO) {
                            mListPhoto.remove(mListPhoto.size() - 1);
                        }
                        adapterPhoto.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    /**
     * Hands the sub-account list to the dialog under "game_list". The chosen game and sub-account
     * come back through selectGame.
     */
    private void selectGameListenerImpl() {
            DialogDealSelectGame selectGameDialog;
            Bundle xiaohao_list=new Bundle();
            xiaohao_list.putSerializable("game_list",this.xiaohao_list);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            selectGameDialog = DialogDealSelectGame.showDialog(transaction,xiaohao_list);
            selectGameDialog.setSelectGameInterface(this);

    }

    private void inputPriceContentChanged(int price) {

        // Earnings are the price minus the percentage fee, floored: price 100 with fee "5" gives
        // 95, and price 33 with fee "5" gives floor(31.35) = 31. The result is clamped at 0 for a
        // fee above 100. min_free is not applied here; it only goes to the confirm dialog. Until
        // getServiceCharge answers there is no fee, and no earnings are shown.
        if (free == null) return;
        earningPTB = (int) Math.floor(price - (double) price * Double.valueOf(free) / 100) ;
        if (earningPTB < 0 ){
            earningPTB = 0 ;
        }

        showEarnings.setText(earningPTB+"平台币");
    }

    /**
     * The popup offers three device labels. The chosen text is sent as-is as the device field in
     * requestDealSell.
     */
    private void selectDeviceListenerImpl() {
        new BasePopupWindow.Builder<>(this).setContentView(R.layout.layout_deal_pop_device)
                .setOnClickListener(R.id.text_pop_1, (popupWindow, v) -> {
                    showDevice.setText("安卓");
                    popupWindow.dismiss();
                }).setOnClickListener(R.id.text_pop_2, (popupWindow, v) -> {
                    showDevice.setText("苹果");
                    popupWindow.dismiss();
                }).setOnClickListener(R.id.text_pop_3, (popupWindow, v) -> {
                    showDevice.setText("双端");
                    popupWindow.dismiss();
                }).showAsDropDown(showDevice);
    }

    /**
     * Passes a 6 to 20 length range to the input dialog and prefills any existing title. The title
     * is stored only when the dialog reports completion.
     */
    private void inputTitleListenerImpl() {
            DialogDealSellInput titleInputDialog;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Bundle bundle=new Bundle();
            bundle.putString("title","商品标题");
            bundle.putString("hint","说说账号亮点，6-20字体");
            bundle.putInt("inputmin",6);
            bundle.putInt("inputmax",20);
            if(!TextUtils.isEmpty(title)){
                bundle.putString("content",title);
            }
            titleInputDialog = DialogDealSellInput.showDialog(transaction,bundle);

            titleInputDialog.setListener(new DialogDealSellInput.OnInputCompleteListener() {
                @Override
                public void onInputComplete(String text) {
                    showTitle.setText(text);
                    title = text;
                }
            });

    }

    /**
     * Works like the title dialog with a 10 to 100 range. The text is shown in showDes and kept in
     * des.
     */
    private void inputDesListenerImpl() {
            DialogDealSellInput desInputDialog;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Bundle bundle=new Bundle();
            bundle.putString("title","商品描述");
            bundle.putString("hint","可以按照角色等级、装备、道具等，10到100字以内，填写描述，可以更快速的完成交易哦!");
            bundle.putInt("inputmin",10);
            bundle.putInt("inputmax",100);
            if(!TextUtils.isEmpty(des)){
                bundle.putString("content",des);
            }
            desInputDialog = DialogDealSellInput.showDialog(transaction,bundle);

            desInputDialog.setListener(new DialogDealSellInput.OnInputCompleteListener() {
                @Override
                public void onInputComplete(String text) {
                    showDes.setText(text);
                    des = text;
                }
            });

    }

    /**
     * Uses a 4 to 200 range. The result is only kept in secondPwd and never shown on the form.
     */
    private void inputSecondPwdListenerImpl() {
            DialogDealSellInput secondPwdInputDialog;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Bundle bundle=new Bundle();
            bundle.putString("title","二级密码");
            bundle.putString("hint","若有二级密码必须填写。填写规范：仓库密码123456。该密码仅审核人员以及最终买家可见");
            bundle.putInt("inputmin",4);
            bundle.putInt("inputmax",200);
            if(!TextUtils.isEmpty(secondPwd)){
                bundle.putString("content",secondPwd);
            }
            secondPwdInputDialog = DialogDealSellInput.showDialog(transaction,bundle);

            secondPwdInputDialog.setListener(new DialogDealSellInput.OnInputCompleteListener() {
                @Override
                public void onInputComplete(String text) {
                    secondPwd = text;
                }
            });

    }

    /**
     * Runs the checks in order. The first one that fails shows a toast and stops, and only a form
     * that passes every check reaches the confirm dialog.
     */
    private void commitListenerImpl() {

        if(TextUtils.isEmpty(gameId)){
            Toast.makeText(this,"请选择游戏",Toast.LENGTH_SHORT).show();
            return;
        }

        if(TextUtils.isEmpty(xiaohaoId)){
            Toast.makeText(this,"请选择小号",Toast.LENGTH_SHORT).show();
            return;
        }

        zone=gameZone.getText().toString();
        if(zone.length()<1){
            Toast.makeText(this,"请填写游戏区服",Toast.LENGTH_SHORT).show();
            return;
        }
        // minPrice comes from getServiceCharge. For example, with minPrice "6" a price of 5 is
        // refused and 6 is accepted.
        if (Double.valueOf(inputPrice) < Double.valueOf(minPrice)){
            Toast.makeText(this,"出售价不能低于"+minPrice+"元",Toast.LENGTH_SHORT).show();
            return;
        }

        if(title.isEmpty()){
            Toast.makeText(this,"请设置标题",Toast.LENGTH_SHORT).show();
            return;
        }

        // The size includes the add tile. So 3 photos plus the tile is 4 entries and passes, while
        // 2 photos plus the tile is 3 entries and fails.
        if(mListPhoto.size()<4){
            Toast.makeText(this,"游戏截图不少于3张",Toast.LENGTH_SHORT).show();
            return;
        }

        if(mListPhoto.size()>10){
            Toast.makeText(this,"游戏截图不多于9张",Toast.LENGTH_SHORT).show();
            return;
        }

        // Blocks submission while any picked photo has not finished uploading or failed, so files
        // is never built from a partial list.
        if(uploading>0){
            Toast.makeText(this,"截图上传中，请稍候",Toast.LENGTH_SHORT).show();
            return;
        }

        showMessageDialog();
    }

    /**
     * The confirm dialog gets the earnings and both fee strings. The string its listener reports
     * is sent as the sure field.
     */
    private void showMessageDialog() {
        Bundle bundle1=new Bundle();
        bundle1.putInt("EARNING",earningPTB);
        bundle1.putString("free",free);
        bundle1.putString("min_free",min_free);
        DialogDealSellSure.showDialog(fragmentManager.beginTransaction(),bundle1).setListener((sure) -> {
            requestDealSell(sure);
        });

    }

    /**
     * Shows a wait dialog, copies the uploaded paths and sends either a new listing or a change to
     * the deal in oldId. The callback below dismisses the dialog after a success status or a
     * failure.
     */
    private void requestDealSell(String sure) {

        dialog=new WaitDialog(this);
        dialog.show();


        // Copies list as it stands when the user confirms; no upload is in flight by then.
        files=new String[list.size()];
        for(int i=0;i<list.size();i++){
            files[i]=list.get(i);
        }


        GetDataImpl.dealSellCallback callback=new GetDataImpl.dealSellCallback() {
            @Override
            public void success(ABCResult result) {
                if(result==null){
                    return;
                }
                // A status above zero counts as success. It opens the deal record screen and
                // closes this one. Otherwise B is shown as the message.
                if(Integer.parseInt(result.getA())>0) {
                    Intent tempintent=new Intent(context,DealRecordActivity.class); //展示记录
                    startActivity(tempintent);
                    dialog.dismiss();
                    finish();
                }else{
                    dialog.dismiss();
                    Toast.makeText(DealSellActivity.this,result.getB(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(String errorMsg) {
                dialog.dismiss();
                Toast.makeText(DealSellActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
            }
        };
        // With an empty oldId a new listing is created. Otherwise dealSellModify also sends oldId
        // so the server changes that deal.
        if(oldId.equals("")) {
            GetDataImpl.getInstance(this).dealSell(gameId, xiaohaoId, MyApplication.id, showDevice.getText().toString(), String.valueOf(inputPrice), String.valueOf(earningPTB), title, des, secondPwd, zone, sure, files, callback);
        }else {
            GetDataImpl.getInstance(this).dealSellModify(gameId, xiaohaoId, MyApplication.id, showDevice.getText().toString(), String.valueOf(inputPrice), String.valueOf(earningPTB), title, des, secondPwd, zone, sure, oldId,files, callback);
        }
    }

    private WaitDialog dialog;

    /**
     * 已经选择的图片数量
     */
    private int getPhotoCount(){
        // Only FLAG_NORMAL entries count, so the add tile never does.
        int count=0;
        for(int i=0;i<mListPhoto.size();i++){
            if(mListPhoto.get(i).getFlag() == DealsellPhotoBean.FLAG_NORMAL){
                count++;
            }
        }
        return count;
    }
    /**
     * 获取可选择图片的最大数量
     */
    private int getMaxSelectCount() {
        // For example, 9 minus 6 photos leaves 3 more allowed.
        return MAX_PHOTO-getPhotoCount();
    }

    @Override
    public void onClick(View v) {
        // Both the game row and the sub-account row open the same selection dialog, which sets
        // both values at once. In edit mode both rows only show a toast.
        switch (v.getId()) {
            case R.id.select_game_root:
                if(oldId.equals("")) {
                    selectGameListenerImpl();
                }else{
                    Toast.makeText(DealSellActivity.this,"游戏名无法修改",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.select_xiaohao_root:
                if(oldId.equals("")) {
                    selectGameListenerImpl();
                }else{
                    Toast.makeText(DealSellActivity.this,"小号无法修改",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.select_device_root:
                selectDeviceListenerImpl();
                break;
            case R.id.title_root:
                inputTitleListenerImpl();
                break;
            case R.id.description_root:
                inputDesListenerImpl();
                break;
            case R.id.secondpwd_root:
                inputSecondPwdListenerImpl();
                break;
            case R.id.btn_sell:
                commitListenerImpl();
            default:
                break;
        }


    }


    /**
     * Server paths of finished uploads. Entries are added in upload's main-thread callback,
     * removed when a photo is deleted, and copied into files by requestDealSell.
     */
    private List<String> list=Collections.synchronizedList(new ArrayList<>());
    // Photos picked whose upload has not yet succeeded or failed.
    private int uploading;
    /**
     * Snapshot of list, built in requestDealSell and sent with the listing.
     */
    private String[] files;

    /**
     * Uploads the latest pick in two steps. First it asks for an upload URL, then it posts each
     * file in arrayList to that URL. If the URL request fails or returns no URL, the whole batch
     * counts as failed.
     */
    private void getData() {

        NetWork.getInstance().getUploadImage(new OkHttpClientManager.ResultCallback<UploadImageResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
                uploadFailed(arrayList.size());
            }

            @Override
            public void onResponse(UploadImageResult response) {
                if(response.getC()==null || response.getC().equals("")) {
                    uploadFailed(arrayList.size());
                    return;
                }else {
                    File[] files = new File[arrayList.size()];
                    for(int i=0;i<arrayList.size();i++) {
                        files[i] = new File(arrayList.get(i));
                        upload(response.getC(), files[i]);
                    }
                }
            }
        });

    }

    /**
     * Lowers the pending count so commitListenerImpl stops waiting. For example, if the URL
     * request fails after 3 photos were picked, uploading drops by 3. The failed photos stay in
     * the grid but have no path in list.
     */
    private void uploadFailed(int count) {
        uploading -= count;
        Toast.makeText(this,"截图上传失败，请删除后重新选择",Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts one file as a multipart form part named "file", with the user's token in a "token"
     * header. Each call builds its own client with long timeouts: 600 seconds to connect and
     * write, and 200 seconds to read.
     */
    private void upload(String url,File file) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream; charset=utf-8"), file);

        builder.addFormDataPart("file", file.getName(), requestBody);
        Request request = new Request.Builder().url(url).addHeader("token", Util.getToken(DealSellActivity.this)).post(builder.build()).build();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(600, TimeUnit.SECONDS)
                .readTimeout(200, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS)
                .build();

        // enqueue runs asynchronously and onResponse runs on an OkHttp background thread. Each
        // server path is kept on its photo, and added to list, on the main thread; a photo
        // deleted meanwhile adds nothing, and a failed upload is reported.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> uploadFailed(1));
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // OkHttp also calls onResponse for error statuses. Whether the body holds a path
                // is what decides success.
                String string = response.body().string();

                // A reply without a path is a failed upload.
                String filepath = UploadResult.filepath(string);
                runOnUiThread(() -> {
                    if (filepath == null) {
                        uploadFailed(1);
                        return;
                    }
                    uploading--;
                    if (DealsellPhotoBean.setUploaded(mListPhoto, file.getPath(), filepath)) {
                        list.add(filepath);
                    }
                });

            }
        });

    }


    /**
     * Local paths from the most recent picker result. getData reads it when its callback arrives.
     */
    private ArrayList<String> arrayList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result is handled, and resultCode is not checked.
        if (requestCode == REQUEST_CODE && data != null) {
            arrayList=data.getStringArrayListExtra("select_result");

            //最后一个是加号，暂时删除，添加完成照片之后再加上
            if (mListPhoto.get(mListPhoto.size() - 1).getFlag() == DealsellPhotoBean.FLAG_NEW) {
                mListPhoto.remove(mListPhoto.size() - 1);
            }
            for (String item : arrayList) {
                mListPhoto.add(new DealsellPhotoBean(DealsellPhotoBean.FLAG_NORMAL, item));
            }

            //未满时再加上加号
            if (mListPhoto.size() < MAX_PHOTO) {
                mListPhoto.add(new DealsellPhotoBean(DealsellPhotoBean.FLAG_NEW, ""));
            }

            //刷新列表
            adapterPhoto.notifyDataSetChanged();



            // The counter rises before the uploads start, so commitListenerImpl blocks submission
            // until every new file succeeds or fails.
            uploading += arrayList.size();
            getData();
        }else{
            // A selection screen returning result code 612 supplies the game and sub-account
            // through intent extras.
            if(requestCode==REQUEST_CODE_SELECT_GAME && resultCode==612){
                gameId=data.getStringExtra("gameid");
                xiaohaoId=data.getStringExtra("xiaohaoid");
                showGame.setText(data.getStringExtra("gamename"));
                showXiaohao.setText(data.getStringExtra("xiaohaoname"));
            }
        }
    }

    /**
     * Called by DialogDealSelectGame. It stores both ids that commitListenerImpl requires and
     * shows both names.
     */
    @Override
    public void selectGame(String gameid, String gamename, String xiaohaoid, String xiaohaoname) {
        gameId=gameid;
        xiaohaoId=xiaohaoid;
        showGame.setText(gamename);
        showXiaohao.setText(xiaohaoname);

    }
}
