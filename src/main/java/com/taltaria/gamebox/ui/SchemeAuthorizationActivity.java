/*
 * Shows an authorization screen that another app can open, with a logo read from the "user"
 * preferences. A logged-in user sees the authorize button; otherwise it is hidden and
 * LoginActivity opens with the flag "authorization". Tapping authorize fetches an
 * AuthorizationResult, sets code to "0" when a is 1 and to "-1" otherwise, keeps any token, and
 * then starts the launcher activity of a fixed external package, passing code, token and user_id
 * as extras. The back button sends a VIEW intent to a fixed URI that carries the current code.
 */
package com.taltaria.gamebox.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.tools.SPUtils;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.AuthorizationResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.BarUtils;
import com.taltaria.gamebox.util.MyApplication;

import java.util.List;

import okhttp3.Request;

public class SchemeAuthorizationActivity extends AppCompatActivity {
    private ImageView iv_logo,iv_back;
    /**
     * Result code passed back to the caller: "-1" until a response with a equal to 1 sets it to
     * "0", and set back to "-1" on errors.
     */
    private String code = "-1";
    private int userId;
    /**
     * Stays empty until a response brings a token; a later response with a null token keeps the
     * previous one.
     */
    private String token = "";
    private TextView tv_authorization;
    private static int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //这个方法设置沉浸式状态栏
        BarUtils.setTranslucentStatus(this);

        setContentView(R.layout.activity_scheme_authorization);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current code in a VIEW intent to the fixed URI; this activity itself
                // is not finished.
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("yi://sdk:8888/from?"));
                intent.putExtra("code",code);
                startActivity(intent);
            }
        });

        iv_logo = findViewById(R.id.iv_logo);
        SPUtils preference=SPUtils.getInstance("user");
        // If the stored logo path is missing or fails to load, Glide shows square_placeholder.
        String logoPath = preference.getString("logo");
        //展示logo
        Glide.with(this)
                .load(logoPath)
                .apply(new RequestOptions().placeholder(R.drawable.square_placeholder).error(R.drawable.square_placeholder))
                .into(iv_logo);

        tv_authorization = findViewById(R.id.tv_authorization);
        //点击授权
        tv_authorization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        //判断是否登录
        if(MyApplication.isLogined){
            // Visibility is set only here in onCreate, from the login state at the moment the
            // screen is created.
            tv_authorization.setVisibility(View.VISIBLE);
        }else{
            tv_authorization.setVisibility(View.GONE);
            Intent authorization = new Intent(this,LoginActivity.class);
            authorization.putExtra("flag","authorization");
            startActivity(authorization);
        }
    }

    private void initData() {
        // The callbacks update code and show toasts; only onResponse goes on to launch the
        // external app.
        NetWork.getInstance().getAuthorization(new OkHttpClientManager.ResultCallback<AuthorizationResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("error",e.toString());
                code = "-1";
                Toast.makeText(SchemeAuthorizationActivity.this,"获取信息失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(AuthorizationResult result) {
                // A null result or payload shows a toast and leaves code as it was.
                if(result == null || result.getC() == null){
                    Toast.makeText(SchemeAuthorizationActivity.this,"获取信息失败",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(result.getA() == 1){
                    code = "0";
                }else{
                    code = "-1";
                }

                if(result.getC().getToken() != null){
                    token = result.getC().getToken();
                }

                Log.e("qq",result.getC().getUser_id()+token);
                // The user id comes from the response payload, not from the userId field.
                doStartApplicationWithPackageName("com.youyi.sdk_test_demo",code,token,result.getC().getUser_id());
            }
        });
    }

    /**
     * Starts the launcher activity of the named package with the given extras. If the package is
     * not installed, the NameNotFoundException is caught, packageinfo stays null and the method
     * returns without doing anything.
     */
    private void doStartApplicationWithPackageName(String packagename,String code,String token,int userId) {

        PackageInfo packageinfo = null;
        try {
            packageinfo = getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageinfo == null) {
            return;
        }

        // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        // Asks for launcher activities in that package only, and the first match is used.
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageinfo.packageName);

        List<ResolveInfo> resolveinfoList = getPackageManager()
                .queryIntentActivities(resolveIntent, 0);

        ResolveInfo resolveinfo = resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            // packagename = 参数packname
            String packageName = resolveinfo.activityInfo.packageName;
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
            String className = resolveinfo.activityInfo.name;
            // LAUNCHER Intent
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // 传递标识
            intent.putExtra("code",code);
            intent.putExtra("token",token);
            // user_id is sent as an int extra, while code and token are sent as strings.
            intent.putExtra("user_id",userId);
            // 设置ComponentName参数1:packagename参数2:MainActivity路径
            ComponentName cn = new ComponentName(packageName, className);
            intent.setComponent(cn);
            startActivity(intent);
        }
    }

}
