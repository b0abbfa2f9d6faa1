/*
 * Collects a complaint about a game and submits it with uploaded screenshots. Typing a game name
 * runs a search that fills game_list, and picking a result sets game_id and the name field, while
 * a two-column grid keeps one 1-based category choice in select. Picked screenshots go into
 * mListPhoto, which ends with an add tile while fewer than nine photos are present. Each picked
 * batch first fetches an upload URL, then posts every file, counting pending uploads in uploading
 * and collecting the returned server paths in list. The submit button checks the fields, waits for
 * pending uploads, then sends the phone model, token, texts, category and server paths.
 */
package com.taltaria.gamebox.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.DealsellPhotoAdapter;
import com.taltaria.gamebox.domain.ABCResult;
import com.taltaria.gamebox.domain.AllGameResult;
import com.taltaria.gamebox.domain.DealsellPhotoBean;
import com.taltaria.gamebox.domain.UploadImageResult;
import com.taltaria.gamebox.domain.UploadResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.Navigation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ComplaintActivity extends AppCompatActivity {
    private RecyclerView game_list;
    private TextView button,phone_vlaue,text_yzm;
    private EditText edit_qq,edit_game,edit_yzm,problem;
    /**
     * Cap on real photos; the trailing add tile is not counted toward it.
     */
    private final int MAX_PHOTO = 9;
    private String game_id;
    /**
     * The same list object is held by gameAdapter, so SearchGame clears and refills it in place
     * rather than replacing it.
     */
    private final List<AllGameResult.ListsBean> datas = new ArrayList<>();
    private GameAdapter gameAdapter;
    private int gameselect;
    private final List<String> SelectDatas = new ArrayList<>();
    private selectAdapter selectadapter;
    /**
     * 1-based index into SelectDatas, starting on the first category; the submit call sends it as
     * a string, so picking the third row sends "3".
     */
    private int select=1;
    private long time;
    private RecyclerView select_list;
    /**
     * True while a search request is out, so edits typed meanwhile start no second search.
     */
    private boolean isloading=false;
    private String yzm="";
    /**
     * Raised for one second after a search result is picked, so the text that the pick writes into
     * edit_game does not start a new search.
     */
    private boolean ischange = false;
    private boolean flag;
    private int number;

    /**
     * Paths from the latest picker batch only; getData uploads exactly these.
     */
    private ArrayList<String> arrayList;
    /**
     * Holds FLAG_NORMAL photos followed by one FLAG_NEW add tile whenever fewer than MAX_PHOTO
     * photos are present.
     */
    private List<DealsellPhotoBean> mListPhoto;
    private DealsellPhotoAdapter adapterPhoto;
    private RecyclerView recyclerViewPhoto;
    private  String[] files;
    /**
     * Server paths of finished uploads, in completion order, which can differ from the grid order
     * because uploads finish independently.
     */
    private List<String> list=Collections.synchronizedList(new ArrayList<>());
    // Photos picked whose upload has not yet succeeded or failed.
    private int uploading;

    // Inserts a received photo path before the trailing "add" item
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // With 8 photos plus the add tile (9 items), the insert makes 10, so the add tile at
            // the end is dropped, leaving 9 photos.
            if (msg.what == 100 && getPhotoCount() < MAX_PHOTO) {
                mListPhoto.add(mListPhoto.size() - 1, new DealsellPhotoBean(DealsellPhotoBean.FLAG_NORMAL, msg.obj.toString()));
                if (mListPhoto.size() > MAX_PHOTO) {
                    mListPhoto.remove(mListPhoto.size() - 1);
                }
                adapterPhoto.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_base_green)
                .statusBarDarkFont(true)
                .init();
        // Builds four digits from the last four decimal digits of the current time: for time
        // 1234567 the steps give 4, 5, 6, 7, so yzm is "4567".
        time = System.currentTimeMillis();
        yzm += ((time % 10000)/1000);
        yzm += ((time % 1000)/100);
        yzm += ((time % 100)/10);
        yzm += (time % 10);
        Log.i("aaa", MyApplication.id);
        initview();
    }
    /**
     * Two-step upload: the server first returns an upload URL in C, then each file of the latest
     * batch is posted to it separately.
     */
    private void getData(){
        NetWork.getInstance().getUploadImage(new OkHttpClientManager.ResultCallback<UploadImageResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
                // No file of the batch was sent, so the whole batch is taken off the pending
                // count.
                uploadFailed(arrayList.size());
            }

            @Override
            public void onResponse(UploadImageResult response) {
                if(response.getC()==null || response.getC().equals("")){
                    uploadFailed(arrayList.size());
                    return;
                }
                // This local array shadows the files field, which only the submit button fills.
                File[] files=new File[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    files[i] = new File(arrayList.get(i));
                    upload(response.getC(),files[i]);
                }
            }
        });
    }
    /**
     * Lowers the pending count so submitting is no longer blocked by these photos; the photos
     * themselves stay in the grid.
     */
    private void uploadFailed(int count) {
        uploading -= count;
        Toast.makeText(this, "截图上传失败，请删除后重新选择", Toast.LENGTH_SHORT).show();
    }
    /**
     * Posts one file as the multipart field "file" with the user token in a header; success and
     * failure both settle that file in the pending count.
     */
    private void upload(String url,File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream; charset=utf-8"), file);
        builder.addFormDataPart("file",file.getName(), fileBody);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", Util.getToken(ComplaintActivity.this))
                .post(builder.build())
                .build();
        // A new client with long timeouts is built for each file, so large screenshots on slow
        // links are not cut off early.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(600,TimeUnit.SECONDS)
                .readTimeout(200,TimeUnit.SECONDS)
                .writeTimeout(600,TimeUnit.SECONDS)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The count and the Toast are handled on the main thread, like every other change
                // to uploading.
                runOnUiThread(() -> uploadFailed(1));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
               // The body can be read only once, so it is kept as a string before parsing.
               String ss=response.body().string();

                // This runs on an OkHttp background thread, so the path is kept on its photo, and
                // added to list, on the main thread; a photo deleted meanwhile adds nothing. A reply
                // without a path is a failed upload.
                String filepath = UploadResult.filepath(ss);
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
    private void initview() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        // The navigation bar's extra button opens MyComplaintActivity.
        navigation.setMoreClickListener(view -> Util.skip(this, MyComplaintActivity.class));
        edit_qq = findViewById(R.id.edit_qq);
        problem = findViewById(R.id.problem);

        button  = findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: game name, description, QQ
                // number, at least one photo, at most nine tiles, then no upload pending.
                if(TextUtils.isEmpty(edit_game.getText().toString())){
                    Toast.makeText(ComplaintActivity.this, "请输入游戏名", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(TextUtils.isEmpty(problem.getText().toString())){
                    Toast.makeText(ComplaintActivity.this, "请输入问题描述", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(edit_qq.getText().toString())){
                    Toast.makeText(ComplaintActivity.this, "请输入qq号,以便我们及时联系", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Counts only real photos, so a grid holding just the add tile fails here.
                if(getPhotoCount()<1){
                    Toast.makeText(ComplaintActivity.this, "游戏截图不少于1张", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(mListPhoto.size()> 9){
                    Toast.makeText(ComplaintActivity.this, "游戏截图不多于9张", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Submitting while uploads are pending would send only the paths received so far.
                if(uploading>0){
                    Toast.makeText(ComplaintActivity.this, "截图上传中，请稍候", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only server paths of uploads that succeeded are sent; a failed one was reported.
                files=new String[list.size()];
                for (int i = 0; i <list.size() ; i++) {
                    files[i]=list.get(i);
                }

                GetDataImpl.dealSellCallback callback = new GetDataImpl.dealSellCallback() {
                    @Override
                    public void success(ABCResult result) {
                        Toast.makeText(ComplaintActivity.this, result.getB(), Toast.LENGTH_SHORT).show();
                        // The message in B is shown either way; the screen closes unless A is
                        // "-1".
                        if(!result.getA().equals("-1"))finish();
                    }

                    @Override
                    public void failure(String errInfo) {
                        Toast.makeText(ComplaintActivity.this, errInfo, Toast.LENGTH_SHORT).show();
                    }
                };
                // game_id is set only by picking a search result; a typed name alone leaves it as
                // it was.
                GetDataImpl.getInstance(ComplaintActivity.this).SubmitComplaint(Build.MODEL,game_id,Util.getToken(ComplaintActivity.this),problem.getText().toString(),edit_qq.getText().toString(),""+select,edit_game.getText().toString(),files,callback);
            }
        });
        game_list = findViewById(R.id.game_list);
        gameAdapter = new GameAdapter(datas);
        game_list.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        game_list.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks the coming setText as a pick, which the watcher skips until the timer
                // below clears the mark.
                ischange = true;
                gameselect = position;
                game_id =datas.get(position).getId();
                edit_game.setText(datas.get(position).getGamename());
                game_list.setVisibility(View.GONE);
                // Clears ischange after 1000 ms on the timer's own thread.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ischange =false;
                    }
                },1000);
            }
        });
        // Found after the listeners above are set; they only read edit_game when clicked, after
        // initview has finished.
        edit_game = findViewById(R.id.edit_game);
        edit_game.addTextChangedListener(mSearchWatch);
        phone_vlaue = findViewById(R.id.phone_vlaue);
        phone_vlaue.setText("手机型号:"+Build.MODEL);
        SelectDatas.add("色情内容");
        SelectDatas.add("暴力内容");
        SelectDatas.add("反动内容");
        SelectDatas.add("侵犯版权");
        SelectDatas.add("携带病毒");
        SelectDatas.add("恶意扣费");
        SelectDatas.add("含有不良插件");
        SelectDatas.add("无法安装或重启");
        SelectDatas.add("其他");
        selectadapter = new selectAdapter(SelectDatas);
        selectadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the third row (position 2) when select was 1 sets select to 3 and
                // redraws rows 0 and 2, so the old mark clears and the new one shows.
                int temp = select;
                select  = position+1;
                selectadapter.notifyItemChanged(temp-1);
                selectadapter.notifyItemChanged(position);

            }
        });
        select_list = findViewById(R.id.select_list);
        select_list.setLayoutManager(new GridLayoutManager(this,2));
        select_list.setAdapter(selectadapter);

        text_yzm = findViewById(R.id.text_yzm);
        text_yzm.setText(yzm);
        edit_yzm = findViewById(R.id.edit_yzm);
        mListPhoto = new ArrayList<>();
        // The grid starts with just the add tile.
        mListPhoto.add(new DealsellPhotoBean(DealsellPhotoBean.FLAG_NEW, ""));
        adapterPhoto = new DealsellPhotoAdapter(R.layout.item_deal_sell_photo, mListPhoto);
        // Only these two child views report clicks to the listener below.
        adapterPhoto.addChildClickViewIds(R.id.image_photo, R.id.image_delete);
        adapterPhoto.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.image_photo:
                        if (mListPhoto.get(position).getFlag() == DealsellPhotoBean.FLAG_NEW) {
                            // With 9 photos present the count is 0, so the picker is not opened.
                            if (getMaxSelectCount() < 1) {
                                Toast.makeText(ComplaintActivity.this, "已经超出最大选择图片数", Toast.LENGTH_SHORT).show();
                            } else {
                                // Request code 11 is the one onActivityResult checks, and the
                                // picker is limited to the free slots left.
                                ImageSelectorActivity.openActivity(ComplaintActivity.this, 11, true, false, false, getMaxSelectCount(), null);
                            }
                        }
                        break;
                    case R.id.image_delete:
                        if (mListPhoto.get(position).getFlag() == DealsellPhotoBean.FLAG_NORMAL) {
                            // The photo's own server path, if its upload finished, is removed from
                            // the uploaded paths.
                            list.remove(mListPhoto.remove(position).getName());
                            // A full grid has no add tile, so deleting one of 9 photos leaves 8
                            // and a new add tile is appended.
                            if (mListPhoto.get(mListPhoto.size() - 1).getFlag() != DealsellPhotoBean.FLAG_NEW) {
                                mListPhoto.add(new DealsellPhotoBean(DealsellPhotoBean.FLAG_NEW, ""));
                            }
                            adapterPhoto.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        recyclerViewPhoto = findViewById(R.id.recycler_photo);
        recyclerViewPhoto.setAdapter(adapterPhoto);
        recyclerViewPhoto.setLayoutManager(new GridLayoutManager(this, 3));
    }

    /**
     * 获得最大可选择图片张数
     * @return int
     */
    private int getMaxSelectCount() {
        // With 4 photos present, up to 5 more can be picked.
        return MAX_PHOTO - getPhotoCount();
    }
    /**
     * 返回已添加图片张数
     * @return int
     */
    private int getPhotoCount() {

        // The add tile is skipped, so this counts real photos only.
        int count = 0;
        for (int i = 0; i < mListPhoto.size(); i++) {
            if (mListPhoto.get(i).getFlag() == DealsellPhotoBean.FLAG_NORMAL) {
                count = count + 1;
            }
        }
        return count;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a missing result Intent leave the grid unchanged.
        if (requestCode == 11 && data!=null) {

            arrayList = data.getStringArrayListExtra("select_result");
            // The add tile is taken off first so new photos land before it, then it is put back at
            // the end if room remains.
            if (mListPhoto.get(mListPhoto.size() - 1).getFlag() == DealsellPhotoBean.FLAG_NEW) {
                mListPhoto.remove(mListPhoto.size() - 1);
            }
            for (String image : arrayList) {
                mListPhoto.add(new DealsellPhotoBean(DealsellPhotoBean.FLAG_NORMAL, image));
            }

            // With 2 photos, picking 3 gives 5 items, so the add tile returns; picking 7 gives 9,
            // so it does not.
            if (mListPhoto.size() < MAX_PHOTO) {
                mListPhoto.add(new DealsellPhotoBean(DealsellPhotoBean.FLAG_NEW, ""));
            }
            adapterPhoto.notifyDataSetChanged();
            // The pending count is raised before the request starts, so submit is blocked at once.
            uploading += arrayList.size();
            getData();

        }
    }
        private final TextWatcher mSearchWatch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field hides the results without searching.
                if(s.toString().length()==0){
                    game_list.setVisibility(View.GONE);
                }else {
                    // Skips the search while one is running or right after a pick; text typed
                    // meanwhile is not searched once the flag clears.
                    if (isloading || ischange) return;
                    isloading = true;
                    SearchGame(edit_game.getText().toString());
                }
            }
        };

        /**
         * Searches game names for the keyword and shows the matches in game_list.
         */
        public void SearchGame(String keyword) {
            // The old results and their rows are cleared before the request, so an empty or null
            // response leaves the list empty after the refresh.
            datas.clear();
            gameAdapter.notifyDataSetChanged();
            NetWork.getInstance().requestSearchUrl(true, keyword, new OkHttpClientManager.ResultCallback<List<AllGameResult.ListsBean>>() {
                @Override
                public void onResponse(List<AllGameResult.ListsBean> response) {
                    isloading = false;
                    // An empty or missing result only refreshes the emptied list; visibility is
                    // left as it was.
                    if (response == null || response.size() == 0) {
                        gameAdapter.notifyDataSetChanged();
                        return;
                    }
                    datas.addAll(response);
                    gameAdapter.notifyDataSetChanged();
                    // The list is made visible only when matches arrive.
                    game_list.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Request request, Exception e) {
                    // On error only the flag is reset, so the next edit can search again.
                    isloading = false;
                }
            });
        }
    /**
     * Rows of game search results.
     */
    class GameAdapter extends BaseQuickAdapter<AllGameResult.ListsBean, BaseViewHolder> {
        public GameAdapter(List<AllGameResult.ListsBean> datas) {
            super(R.layout.comolaint_game_item,datas);
        }
        @Override
        protected void convert(BaseViewHolder helper, AllGameResult.ListsBean item) {
            helper.setText(R.id.gamename, item.getGamename());
            // The view with id view is shown only on the first row.
            helper.setVisible(R.id.view,helper.getPosition()==0);
        }
    }
    /**
     * Category rows; the row at position select-1 shows the chosen icon.
     */
    class selectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public selectAdapter(List<String> datas) {
            super(R.layout.complaint_select_item,datas);
        }
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.select_content,item);
            // Positions are 0-based while select is 1-based, hence the +1.
            if(helper.getPosition()+1 == select ) {
                helper.setImageResource(R.id.button, R.mipmap.wancms_complaint_yuan2);
            }else {
                helper.setImageResource(R.id.button, R.mipmap.wancms_complaint_yuan);
            }
        }
    }
}
