/*
 * Runs the account and security screen, which shows the nickname, username, avatar, phone binding
 * and identity verification state. Each onStart calls isBinding, which fetches the user record in
 * the background and sets the status labels and the shared fields state, phone and myResult.
 * onClick sends row taps to dialogs whose callbacks run modifyNickname, modifyPassword or
 * identify; each of these shows the shared waitDialog, calls GetDataImpl off the main thread and,
 * where it succeeds, refreshes through isBinding. For a new avatar, modifyAvatar checks
 * permissions and opens the camera or album, then onActivityResult compresses the picked image and
 * uploadUserAvatar uploads it and shows the returned URL.
 */
package com.taltaria.gamebox.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.XXPermissions;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.ActivitySafeBinding;
import com.taltaria.gamebox.dialog.BaseDialog;
import com.taltaria.gamebox.dialog.IdentifyDialog;
import com.taltaria.gamebox.dialog.NicknameDialog;
import com.taltaria.gamebox.dialog.PasswordDialog;
import com.taltaria.gamebox.dialog.PhoneDialog;
import com.taltaria.gamebox.dialog.WaitDialog;
import com.taltaria.gamebox.domain.CheckResult;
import com.taltaria.gamebox.domain.YzmResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.ui.post.MyResult;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.CompressHelper;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.Navigation;

import java.io.File;
import java.io.IOException;

/**
 * 账号与安全
 */
public class SafeActivity extends BaseDataBindingActivity<ActivitySafeBinding> implements
        View.OnClickListener {

    /**
     * Last server result that had a non-null c; IdentifyDialog receives it to show an identity
     * that is already verified.
     */
    private MyResult myResult;
    /**
     * Shared by every request method and replaced on each call, so onPostExecute dismisses
     * whichever dialog is current.
     */
    private WaitDialog waitDialog;
    /**
     * Bound mobile number from the last isBinding result; PhoneDialog is prefilled with it once
     * state is 1.
     */
    private String phone;
    /**
     * Only isBinding sets this, and it only ever sets it to 1.
     */
    private int state = 0;          // 0为未绑定，1为绑定
    /**
     * Camera output target, recreated empty before each capture so onActivityResult can tell from
     * its length whether a photo was written.
     */
    private File temporaryCameraFile;
    /**
     * Request codes that route onActivityResult to the camera branch or the album branch.
     */
    public final int START_CAMERA_REQUEST_CODE = 0x20;
    public final int START_ALBUM_REQUEST_CODE = 0x21;
    /**
     * Length of temporaryCameraFile right after createNewFile, which is 0 for a new empty file; it
     * is the baseline for the camera result check.
     */
    private long fileLength = 0;

    @Override
    protected void init() {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe;
    }

    private void initView() {
        ((Navigation) this.findViewById(R.id.navigation)).setFinish(this);

        // Shows MyApplication.role as the nickname; modifyNickname writes a new name back to it.
        mBinding.tvNickname.setText(MyApplication.role);
        mBinding.tvUsername.setText("用户名：" + MyApplication.username);

    }

    /**
     * 查询是否绑定(手机号、身份证信息)
     */
    public void isBinding() {
        // When not logged in, no request is sent and the labels keep the text from the layout.
        if (!MyApplication.isLogined) return;

        waitDialog = new WaitDialog(this);
        waitDialog.show();
        new AsyncTask<Void, Void, MyResult>() {
            @Override
            protected MyResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(SafeActivity.this)
                        .requestUserUrl(MyApplication.username
                                , APPUtil.getAgentId(SafeActivity.this));
            }

            @Override
            protected void onPostExecute(MyResult result) {
                super.onPostExecute(result);
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                // A null result leaves the labels and fields as they were; the wait dialog has
                // already been closed above.
                if (result == null) return;

                // Labels only change to verified or bound here; an empty id_card or mobile leaves
                // the current text unchanged.
                if (result.getC() != null) {
                    myResult = result;
                    if (result.getC().getId_card() != null && !result.getC().getId_card().equals("")) {
                        mBinding.tvIdentify.setText("已认证");
                    }
                    if (result.getC().getMobile() != null && !result.getC().getMobile().equals("")) {
                        mBinding.tvPhone.setText("已绑定");
                        phone = result.getC().getMobile();
                        // With state 1, tapping rl_bind opens PhoneDialog prefilled with this
                        // number.
                        state = 1;
                    }
                }
            }

        }.execute();
    }

    /**
     * Sends the new nickname with MyApplication.id. Any non-null reply shows its message b, and a
     * reply a of "1" also updates the label, MyApplication.role and the stored nickname.
     */
    private void modifyNickname(final String nickname) {
        waitDialog = new WaitDialog(this);
        waitDialog.show();
        new AsyncTask<Void, Void, YzmResult>() {
            @Override
            protected YzmResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(context).getChangeNameUrl(MyApplication.id, nickname);
            }

            @Override
            protected void onPostExecute(YzmResult yzmResult) {
                super.onPostExecute(yzmResult);
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                if (yzmResult == null) return;
                Toast.makeText(context, yzmResult.getB(), Toast.LENGTH_SHORT).show();
                if ("1".equals(yzmResult.getA())) {
                    mBinding.tvNickname.setText(nickname);
                    MyApplication.role = nickname;
                    Util.saveNickname(context, nickname);
                    // Reloads the binding state so myResult and the labels match the server after
                    // the rename.
                    isBinding();
                }
            }
        }.execute();
    }

    /**
     * Changes the password for MyApplication.id. On success the session is ended and the user is
     * sent to LoginActivity; otherwise the screen refreshes and shows the server message.
     */
    private void modifyPassword(final String oldPwd, final String newPwd) {
        waitDialog = new WaitDialog(this);
        waitDialog.show();
        new AsyncTask<Void, Void, YzmResult>() {
            @Override
            protected YzmResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(SafeActivity.this).setPassUrl(oldPwd, newPwd, MyApplication.id);
            }

            @Override
            protected void onPostExecute(YzmResult yzmResult) {
                super.onPostExecute(yzmResult);
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                if (yzmResult == null) return;
                if ("1".equals(yzmResult.getA())) {
                    Toast.makeText(SafeActivity.this, yzmResult.getB() + "，请重新登陆", Toast.LENGTH_SHORT).show();
                    // Logout runs before the jump so LoginActivity opens with no active session.
                    MyApplication.logout();
                    Util.skip(context, LoginActivity.class);
                } else {
                    isBinding();
                    Toast.makeText(SafeActivity.this, yzmResult.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * Submits a real name and ID number for MyApplication.id; a null reply shows a generic retry
     * message.
     */
    private void identify(final String name, final String number) {
        waitDialog = new WaitDialog(this);
        waitDialog.show();
        new AsyncTask<Void, Void, CheckResult>() {
            @Override
            protected CheckResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(context).setAuthentication(MyApplication.id, number, name);
            }

            @Override
            protected void onPostExecute(CheckResult checkResult) {
                super.onPostExecute(checkResult);
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                if (checkResult == null) {
                    Util.toast(context, "后台好像开小差了，请稍后再试");
                    return;
                }

                //提交完成，更新状态
                isBinding();
                // isBinding starts first, so once the server stores the id_card the label turns to
                // 已认证 and the next tap opens the read-only dialog.
                Util.toast(context, checkResult.getB());
            }
        }.execute();
    }

    /**
     * modify avatar
     */
    private void modifyAvatar() {
        // The camera path needs all three permissions; the album path below needs only read
        // access.
        String[] grantedPermission = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        new BaseDialog.Builder<>(this)
                .setContentView(R.layout.dialog_head_choose)
                .setOnClickListener(R.id.shooting, (dialog, view) -> {
                    if (XXPermissions.isGranted(SafeActivity.this, grantedPermission)) {
                        startCamera();
                    } else {
                        XXPermissions.with(SafeActivity.this)
                                .permission(grantedPermission)
                                .request((permissions, all) -> {
                                    // If any permission is refused, all is false and nothing
                                    // opens.
                                    if (all) {
                                        startCamera();
                                    }
                                });
                    }
                    // The chooser closes straight away without waiting for the permission answer.
                    dialog.dismiss();
                })
                .setOnClickListener(R.id.album, (dialog, view) -> {
                    if (XXPermissions.isGranted(SafeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        startAlbum();
                    } else {
                        XXPermissions.with(SafeActivity.this)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((permissions, all) -> {
                                    if (all) {
                                        startAlbum();
                                    }
                                });
                    }
                    dialog.dismiss();
                })
                .setOnClickListener(R.id.btn_cancel, (dialog, view) -> dialog.dismiss())
                .show();
    }

    private void startCamera() {
        PackageManager pckManager = getPackageManager();
        boolean cameraOk = pckManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        if (cameraOk) {
            // A fixed file name in the external storage root, so each capture replaces the one
            // before.
            temporaryCameraFile = new File(Environment.getExternalStorageDirectory(),
                    "temporary_camera.jpeg");
            try {
                // Deleting and recreating makes the file empty, so fileLength records 0 as the
                // baseline for the result check.
                if (temporaryCameraFile.exists()) {
                    temporaryCameraFile.delete();
                }
                temporaryCameraFile.createNewFile();
                fileLength = temporaryCameraFile.length();
            } catch (IOException e) {
                e.printStackTrace();
            }

            Intent toCameraIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);

            // 判断android 版本 7.0以上

            Uri imageUri;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                toCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageUri = FileProvider.getUriForFile(context, APPUtil.getPackageName(context) + ".fileProvider", temporaryCameraFile);
            } else {
                imageUri = Uri.fromFile(temporaryCameraFile);
            }

            toCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // The photo comes back through onActivityResult with START_CAMERA_REQUEST_CODE (0x20).
            startActivityForResult(toCameraIntent, START_CAMERA_REQUEST_CODE);
        } else {
            Util.toast(this, "没找到摄像头");
        }
    }

    /**
     * Lets the user pick any image type; the chosen Uri comes back in data under
     * START_ALBUM_REQUEST_CODE (0x21).
     */
    private void startAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, START_ALBUM_REQUEST_CODE);
    }

    /**
     * 上传头像
     */
    private void uploadUserAvatar(final File file) {
        // Uploads the compressed file; the callback's success gives the new avatar URL.
        GetDataImpl.getInstance(context).uploadPortrait(file, new GetDataImpl.headPortraitLoadCallback() {
            @Override
            public void success(String headimgurl) {
                Glide.with(context)
                        .load(headimgurl)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.default_user)
                                .error(R.drawable.default_user)
                                .circleCrop())
                        .into(mBinding.ivUser);
                // The URL is kept in MyApplication and saved, so the next onStart loads the same
                // avatar.
                MyApplication.headimgurl = headimgurl;
                Util.saveAvatar(context, MyApplication.headimgurl);

                try {
                    // 清除照片
                    if (temporaryCameraFile != null) temporaryCameraFile.delete();
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorMsg) {
                // Shows a fixed message; errorMsg is not displayed.
                Toast.makeText(context, "失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ===================================================================================
    // 生命周期
    // ===================================================================================
    @Override
    protected void onStart() {
        // Runs each time the screen becomes visible, so the status labels refresh after returning
        // from LoginActivity, CancellationActivity or any dialog.
        super.onStart();
        isBinding();
        Glide.with(SafeActivity.this)
                .load(MyApplication.headimgurl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_user)
                        .error(R.drawable.default_user)
                        .circleCrop())
                .into(mBinding.ivUser);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_nickname:
                // Nickname editing needs a login and otherwise opens LoginActivity; the other rows
                // do not check.
                if (MyApplication.isLogined)
                    new NicknameDialog(SafeActivity.this)
                            .setListener(SafeActivity.this::modifyNickname)
                            .show();
                else
                    Util.skip(SafeActivity.this, LoginActivity.class);
                break;

            case R.id.rl_password:
                new PasswordDialog(SafeActivity.this)
                        .setListener(SafeActivity.this::modifyPassword)
                        .show();
                break;

            case R.id.rl_bind:
                // Unbound (state 0) opens an empty PhoneDialog, bound opens it prefilled; both
                // call isBinding when the dialog reports back.
                if (state == 0) {
                    new PhoneDialog(SafeActivity.this)
                            .setOnListener(this::isBinding)
                            .show();
                } else {
                    new PhoneDialog(SafeActivity.this)
                            .setPhoneNumber(phone)
                            .setOnListener(this::isBinding)
                            .show();
                }
                break;

            case R.id.rl_identity:
                // The choice rests on the label text, so it relies on isBinding having already set
                // 已认证.
                if ("已认证".equals(mBinding.tvIdentify.getText().toString())) {
                    new IdentifyDialog(this)
                            .setIdentified(true, myResult)
                            .show();
                } else {
                    new IdentifyDialog(this)
                            .setListener((name, code) -> identify(name, code))
                            .show();
                }
                break;

            case R.id.iv_user:
                // 修改头像
                modifyAvatar();
                break;

            case R.id.tv_cancellation:
                // 注销账号
                Util.skip(this, CancellationActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not read. The camera branch goes by file length instead: a cancelled
        // capture leaves the file at 0 bytes, equal to fileLength, so nothing is uploaded, while a
        // saved photo of, say, 2 MB differs and is compressed and uploaded.
        switch (requestCode) {

            case START_CAMERA_REQUEST_CODE:
                if (temporaryCameraFile != null && temporaryCameraFile.length() != fileLength) {
                    File file;
                    file = CompressHelper.getDefault(this).compressToFile(temporaryCameraFile);
                    uploadUserAvatar(file);
                }
                break;

            case START_ALBUM_REQUEST_CODE:
                // A cancelled pick returns no data or no Uri, so nothing is uploaded.
                if (data == null || data.getData() == null) return;
                Uri uri = data.getData();
                // Compresses straight from the content Uri; no temporary camera file is involved.
                File file2 = CompressHelper.getDefault(this).compressToFile(uri);
                uploadUserAvatar(file2);
                break;
            default:

        }

    }
}
