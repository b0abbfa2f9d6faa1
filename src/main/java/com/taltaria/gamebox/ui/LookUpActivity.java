/*
 * Runs a game search screen with a text box, a grid of past search terms, a grid of game
 * categories, a ranked hot-game list and a result list. onCreate wires the views, loads stored
 * history from the "GameType" preferences, and fetches categories and hot games. Typing, tapping a
 * history term or category, or pressing the search button each call SearchGame, which refills the
 * shared datas list behind gameAdapter. The flags isloading and isall and the string gametype are
 * shared across these paths. isloading keeps a search from starting while one is pending, isall
 * picks the result row layout, and gametype is the category sent with searches and highlighted in
 * the grid.
 */
package com.taltaria.gamebox.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.GameTypeResult;
import com.taltaria.gamebox.domain.LookUpHotResult;
import com.taltaria.gamebox.domain.LookupGameResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;

public class LookUpActivity extends Activity implements View.OnClickListener {
    /**
     * Search results shown by gameAdapter; SearchGame empties and refills this list.
     */
    private final List<LookupGameResult> datas = new ArrayList<>();
    /**
     * Hot games shown by hotGameAdapter, appended by gethotdatas.
     */
    private final List<LookUpHotResult> hotdatas = new ArrayList<>();
    /**
     * History terms, newest first, mirrored in preference key "type" as a JSON array of strings.
     */
    private final List<String> datas2 = new ArrayList<>();
    private RecyclerView rv_newserver, game_list, allgame_rv_type;
    private GameAdapter gameAdapter;
    private HotGameAdapter hotGameAdapter;
    private TypeAdapter typeAdapter2;//查询搜索的历史记录
    private EditText edit_gamename;
    private TextView lookup;
    private LinearLayout li1, li2, li3,li4;
    private SharedPreferences sharedPref;
    /**
     * Category sent with typed and button searches, and matched by name to highlight one category.
     * It starts as the same literal that the history-click search passes.
     */
    private String gametype="全部游戏";
    private TextView delete_text;//删除
    private ImageView delete_image;//返回键
    /**
     * Read by GameAdapter at bind time: false shows each row's compact re2 layout and true the
     * full game_rv_item layout. Category, history and button searches set it true; typed searches
     * set it false.
     */
    private boolean isall=false;
    /**
     * Set true before a search starts and cleared in that search's callbacks; while it is true,
     * text changes start no search.
     */
    private boolean isloading=false;
    private RecyclerView rv_gametype;//游戏类型标签
    private GametypeAdapter gametypeAdapter;
    /**
     * Categories from getTypeData; the search button compares the typed text against their names.
     */
    private final List<GameTypeResult.CBean>typedata=new ArrayList<>();
    private ImageView game_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_up);

        ImmersionBar.with(this).statusBarColor(R.color.common_white).statusBarDarkFont(true).init();

        // sharedPref must be set before initdatas2 reads it. initView must also run before
        // initdatas2, because initdatas2 notifies typeAdapter2, which initView creates.
        sharedPref = getSharedPreferences("GameType", Context.MODE_PRIVATE);
        initView();
        initType2();
        initdatas2();
        // Both requests append to lists whose adapters already exist, so the grids fill in when
        // the responses arrive.
        getTypeData();
        gethotdatas();
    }
    private void initType2() {
        gametypeAdapter = new GametypeAdapter(typedata);
        rv_gametype = findViewById(R.id.rv_gametype);
        li4 = findViewById(R.id.li4);
        rv_gametype.setLayoutManager(new GridLayoutManager(this,4));
        rv_gametype.setAdapter(gametypeAdapter);
        // isloading is set before setText because setText fires mSearchWatch; with the flag
        // already true, the watcher only hides the history panels and starts no second search. The
        // tapped name becomes gametype, the redraw moves the highlight to it, and the search then
        // runs with that category and empty text.
        gametypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                isloading=true;
                isall=true;
                edit_gamename.setText(typedata.get(position).getName());
                gametype=typedata.get(position).getName();
                gametypeAdapter.notifyDataSetChanged();
                SearchGame(gametype,"");
                li1.setVisibility(View.GONE);
                li2.setVisibility(View.GONE);
                li3.setVisibility(View.VISIBLE);
            }
        });
    }
    private void initView() {

        delete_image = findViewById(R.id.delete_image);
        delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        game_back = findViewById(R.id.game_back);
        game_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //删除
        delete_text = findViewById(R.id.delete_text);
        delete_text.setOnClickListener(this);

        rv_newserver = findViewById(R.id.rv_newserver);
        rv_newserver.setLayoutManager(new GridLayoutManager(this,4));
        typeAdapter2 = new TypeAdapter(datas2);
        rv_newserver.setAdapter(typeAdapter2);
        // Uses the same flag-before-setText order as a category tap. The search, though, sends the
        // fixed literal category with the term as text and leaves gametype unchanged, so the
        // category highlight stays where it was.
        typeAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                isloading=true;
                isall=true;
                edit_gamename.setText(datas2.get(position));
                SearchGame("全部游戏",datas2.get(position));
                li1.setVisibility(View.GONE);
                li2.setVisibility(View.GONE);
                li3.setVisibility(View.VISIBLE);
            }
        });
        //搜索的游戏
        gameAdapter = new GameAdapter(datas);
        // Opens the tapped result by id with false as the last argument, while the hot list passes
        // true only when getH5() returns 1. Null items are skipped in both lists.
        gameAdapter.setOnItemClickListener((adapter, view, position) -> {
            LookupGameResult gameResult = gameAdapter.getItem(position);
            if(gameResult!=null){
                Util.skipGame(LookUpActivity.this,""+gameResult.getId(),false);
            }
        });
        hotGameAdapter = new HotGameAdapter(R.layout.lookup_hotgame_item,hotdatas);
        hotGameAdapter.setOnItemClickListener((adapter, view, position) -> {
            LookUpHotResult gameResult=hotGameAdapter.getItem(position);
            if(gameResult!=null){
                Util.skipGame(LookUpActivity.this,""+gameResult.getId(),gameResult.getH5()==1);
            }
        });

        allgame_rv_type = findViewById(R.id.allgame_rv_type);
        allgame_rv_type.setLayoutManager(new GridLayoutManager(this, 2));
        allgame_rv_type.setAdapter(hotGameAdapter);


        game_list = findViewById(R.id.game_list);
        game_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        game_list.setAdapter(gameAdapter);



        //搜索框
        edit_gamename = findViewById(R.id.edit_gamename);
        // Attached once here; every edit, including setText from the click handlers, passes
        // through afterTextChanged.
        edit_gamename.addTextChangedListener(mSearchWatch);


        //搜索
        lookup = findViewById(R.id.lookup);
        lookup.setOnClickListener(this);
        li1 = findViewById(R.id.li1);
        li2 = findViewById(R.id.li2);
        li3 = findViewById(R.id.li3);
        delete_text = findViewById(R.id.delete_text);
        delete_image = findViewById(R.id.delete_image);

    }

    /**
     * An empty or absent "type" string skips both the parsing and the redraw. A malformed string
     * stops the loop at the first bad element, keeps the terms read so far and still redraws. For
     * example, ["x","y"] yields datas2 = x, y in that order.
     */
    public void initdatas2() {
        datas2.clear();
        if (!sharedPref.getString("type", "").equals("")) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(sharedPref.getString("type", ""));
                for (int i = 0; i < jsonArray.length(); i++) {
                    datas2.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            typeAdapter2.notifyDataSetChanged();

        }
    }
    private final TextWatcher mSearchWatch = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Empty text shows the history and hot-game panels and hides results. Non-empty text
        // hides the panels and, without a pending load, searches the typed text and shows the
        // matches in the compact re2 layout (isall false). isloading stays true until that search
        // response arrives, so edits made meanwhile start no second search.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() == 0) {
                li1.setVisibility(View.VISIBLE);
                li2.setVisibility(View.VISIBLE);
                li3.setVisibility(View.GONE);
            } else {
                li1.setVisibility(View.GONE);
                li2.setVisibility(View.GONE);
            }
            if(isloading||s.toString().length() == 0){
                return;
            }
            isall=false;
            isloading=true;
            SearchGame(gametype,s.toString());
        }

    };

    /**
     * Results are emptied when the request starts. A null or empty response leaves the list empty
     * and redraws it, and onResponse or onError clears isloading.
     */
    public void SearchGame(String type, final String gamename) {
        // Shows the results panel whatever the caller, so a button search also reveals it.
        li3.setVisibility(View.VISIBLE);

        datas.clear();
        gameAdapter.notifyDataSetChanged();
        // type and gamename go to requestSearchUrl1 as given; a category tap sends empty text.
        NetWork.getInstance().requestSearchUrl1(type, gamename, new OkHttpClientManager.ResultCallback<List<LookupGameResult>>() {
            @Override
            public void onError(Request request, Exception e) {
                isloading=false;
                datas.clear();
                gameAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(List<LookupGameResult> response) {
                isloading=false;
                if (response!=null&&response.size()!=0) {
                    datas.clear();
                    datas.addAll(response);
                    gameAdapter.notifyDataSetChanged();
                } else {

                    gameAdapter.notifyDataSetChanged();
                }


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the SearchGame analytics event on every resume, so returning to this screen counts
        // again.
        MobclickAgent.onEvent(this, "SearchGame");
    }

    /**
     * Appends without clearing, and onCreate calls it once. An error leaves the hot list as it
     * was, and an empty response still redraws.
     */
    public void gethotdatas(){
        NetWork.getInstance().lookupHotGame(new OkHttpClientManager.ResultCallback<List<LookUpHotResult>>() {
            @Override
            public void onResponse(List<LookUpHotResult> response) {
                if (response!=null&&response.size()>0) {
                    hotdatas.addAll(response);

                }
                hotGameAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }
    class GameAdapter extends BaseQuickAdapter<LookupGameResult, BaseViewHolder> {

        public GameAdapter(List<LookupGameResult> data) {
            super(R.layout.game_lookup_item, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final LookupGameResult item) {
            // With a non-empty typeword, the intro reads typeword, a space, the download count and
            // a fixed suffix; for example, typeword "RPG" and 120 give "RPG 120" followed by the
            // suffix. An empty typeword blanks the intro so a recycled row keeps no old text.
            if (!TextUtils.isEmpty(item.getTypeword()))
                helper.setText(R.id.game_intro, item.getTypeword() + " " + item.getDownloadnum() + "人在玩");
            else helper.setText(R.id.game_intro, "");
            // The name goes into both layouts because either one may be visible, depending on
            // isall.
            helper.setText(R.id.game_name1, item.getGamename());
            helper.setText(R.id.tv_game_name, item.getGamename());
            ImageView imageView = helper.getView(R.id.game_item_sdv);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(getContext().getResources().getDrawable(R.drawable.square_placeholder))
                    .error(getContext().getResources().getDrawable(R.drawable.square_placeholder));
            Glide.with(getContext()).load(item.getPic1()).apply(requestOptions).into(imageView);
            RelativeLayout rv_item=helper.getView(R.id.game_rv_item);
            RelativeLayout re2=helper.getView(R.id.re2);
            // isall is read when a row binds, so a change applies only to rows rebound after the
            // next notifyDataSetChanged, which SearchGame triggers.
            if(!isall){
                re2.setVisibility(View.VISIBLE);
                rv_item.setVisibility(View.GONE);
            }else {
                re2.setVisibility(View.GONE);
                rv_item.setVisibility(View.VISIBLE);
            }
            LinearLayout linearLayout = helper.getView(R.id.ll_benefit);
            // Rows are recycled, so old tag views are removed before tags are added; a null or
            // empty tag list leaves the strip empty. Each tag is passed along with its index.
            linearLayout.removeAllViews();
            if (item.getGame_tag() != null && item.getGame_tag().size() != 0) {
                for (int i = 0; i < item.getGame_tag().size(); i++) {
                    Util.addBenefitWord(getContext(), i, item.getGame_tag().get(i), linearLayout);
                }
            }





        }

    }

    class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TypeAdapter(List<String> data) {
            super(R.layout.item_gametype, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Size shrinks with term length: up to 6 characters stay at 12, 7 to 10 get 10, and
            // more than 10 get 8. The second check overrides the first, so an 11-character term
            // ends at 8.
            TextView  mTextView=helper.getView(R.id.text);
            mTextView.setTextSize(12);
            if(item.length()>6){
                mTextView.setTextSize(10);
            }
            if(item.length()>10){
                mTextView.setTextSize(8);
            }
            helper.setText(R.id.text, item);


        }

    }


    class HotGameAdapter extends BaseQuickAdapter<LookUpHotResult, BaseViewHolder> {

        public HotGameAdapter(int layoutResId, List<LookUpHotResult> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LookUpHotResult item) {
            // The rank shown is the adapter position plus one, so the first hot game reads 1.
            helper.setText(R.id.top,""+(helper.getPosition()+1));//显示第几个内容
            ImageView imageView = helper.getView(R.id.icon);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(getContext().getResources().getDrawable(R.drawable.square_placeholder))
                    .error(getContext().getResources().getDrawable(R.drawable.square_placeholder));
            Glide.with(getContext()).load(item.getPic1()).apply(requestOptions).into(imageView);
            helper.setText(R.id.gamename,item.getGamename());


        }

    }


    class GametypeAdapter extends BaseQuickAdapter<GameTypeResult.CBean, BaseViewHolder> {

        public GametypeAdapter(List<GameTypeResult.CBean> data) {
            super(R.layout.item_gametype, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameTypeResult.CBean item) {
            TextView textView=helper.getView(R.id.text);
            // Only an item whose name equals gametype gets colorPrimary and the selected state;
            // the rest get color_text_3 and are unselected. A category tap must therefore redraw
            // all rows to move the highlight.
            helper.setText(R.id.text,item.getName()).setTextColor(R.id.text,getContext().getResources().getColor(gametype.equals(item.getName())?R.color.colorPrimary:R.color.color_text_3));
            helper.getView(R.id.text).setSelected(gametype.equals(item.getName())?true:false);
        }

    }
    private void getTypeData(){
        NetWork.getInstance().getGameTypeAll(new OkHttpClientManager.ResultCallback<GameTypeResult>() {
            @Override
            public void onResponse(GameTypeResult response) {
                // A null response is ignored, and categories are appended only when getA() is "1"
                // and getC() is non-empty. They are appended without clearing, and onCreate calls
                // this once.
                if(response==null){
                    return;
                }
                if("1".equals(response.getA())&&response.getC().size()>0){
                    typedata.addAll(response.getC());
                    gametypeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.delete_text:
                // Writing an empty string makes initdatas2 skip parsing next time; commit writes
                // synchronously before the in-memory list is cleared.
                SharedPreferences.Editor t = sharedPref.edit();//获取编辑器
                t.putString("type", "");
                t.commit();
                datas2.clear();
                typeAdapter2.notifyDataSetChanged();

                break;
            case R.id.lookup:
                // Text equal to a category name ends the click here, with no history entry and no
                // search.
                for(int i=0;i<typedata.size();i++){
                    if(edit_gamename.getText().toString().equals(typedata.get(i).getName())){
                        return;
                    }
                }
                // Empty text does nothing. Otherwise isall selects full rows, and isloading blocks
                // the watcher until the search returns.
                if (!edit_gamename.getText().toString().equals("")) {
                    isall=true;
                    isloading=true;
                    // The new term goes to the front, then the JSON drops any later copy of it.
                    // For example, history [a, b] plus "b" gives [b, a, b] in memory, stored as
                    // ["b","a"]. staleIndex = 2 then removes the stale copy, leaving [b, a].
                    datas2.add(0,edit_gamename.getText().toString());
                    SharedPreferences.Editor editor = sharedPref.edit();//获取编辑器
                    try {
                        JsonArray jsonObject = new JsonArray();

                        // A staleIndex of 0 means no later copy, since index 0 holds the new term
                        // itself. If several later copies existed, only the last index found would
                        // be removed from memory, though all of them are left out of the JSON.
                        int staleIndex = 0;
                        for (int i = 0; i < datas2.size(); i++) {
                            if (datas2.get(i).equals(edit_gamename.getText().toString())) {
                                if (i == 0) {
                                    jsonObject.add(datas2.get(i));
                                } else {
                                    staleIndex = i;
                                }
                            } else {
                                jsonObject.add(datas2.get(i));
                            }
                        }
                        if (staleIndex != 0) {
                            datas2.remove(staleIndex);
                        }
                        typeAdapter2.notifyDataSetChanged();
                        editor.putString("type", jsonObject.toString());

                        editor.commit();//提交修改

                    } catch (Exception e) {
                        // On an exception the term stays in datas2 but the preference may not be
                        // written; the error is only logged.
                        Log.i("aaa", e.toString());
                    }

                    // The term is already stored in history even when it is too short. A
                    // one-character term such as "a" is saved, then the toast shows, and isloading
                    // is reset because no search runs. The check counts characters of any script.
                    if(edit_gamename.getText().toString().length()<2){
                        ToastUtils.s(this, "至少输入2位汉字");
                        isloading=false;
                    }else {
                        // Searches with the current gametype, so a category chosen earlier still
                        // filters a typed search.
                        SearchGame(gametype,edit_gamename.getText().toString());
                    }

                }

                break;
        }
    }
}
