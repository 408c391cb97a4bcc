/*
 * Shows the signed-in user's account screen, where they can change the avatar, open the nickname
 * or gender editor, open the pay-password screen, and bind or unbind a phone. Profile values are
 * read again from ApiConfig.userPrefs on every resume, and all label texts come from
 * ApiConfig.prefs. The avatar change is a chain: the popup launches the camera (request 2) or the
 * gallery (request 1), onActivityResult passes the image to cropImage, UCrop writes a square
 * head.jpg, uploadAvatar posts that file, and updateAvatar saves the returned path on the server
 * and in userPrefs. Unbinding goes through a confirm dialog and then unbindPhone, with the bind
 * switch made unclickable while that flow runs.
 */
package com.peltetor.emyan;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cz.msebera.android.httpclient.entity.StringEntity;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;
import com.peltetor.view.RoundImageView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAdminActivity extends BaseActivity implements View.OnClickListener{
    public LinearLayout lly1,lly2,lly3,lly4,lly5,lly6;
    public Intent intent;
    public ImageView imgBack,imgMobileBind;
    private PopupWindow popupWindow;
    private TextView usernameText,nicknameText,genderText,accountLabel,avatarLabel,usernameLabel,nicknameLabel,genderLabel,payPasswordLabel,mobileText,bindPhoneLabel;
    private RoundImageView avatarImage;//头像
    /**
     * The camera output, the crop output and the upload all use the same head.jpg in this folder,
     * so each step overwrites or reads the file left by the step before.
     */
    private static String avatarDir = "/sdcard/emyan/";// 定义头像缓存区域
    /**
     * Because this points at the same head.jpg the camera writes, a crop replaces the photo in
     * place, and uploadAvatar can read the file by path instead of using the returned URI.
     */
    private Uri cropOutputUri = Uri.fromFile(new File(avatarDir+"head.jpg")); //裁剪结果文件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_admin);
        // initViews must run first, because initLanguage sets text on label fields that initViews
        // assigns.
        initViews();//控件初始化
        initLanguage();//国际化
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so values saved by UserUpdateActivity or
        // BindActivity show up without a reload.
        super.onResume();
        // A bound user sees the stored userMobile; otherwise the row shows the localized "phone"
        // text from prefs.
        if (ApiConfig.userPrefs.getString("isBind","").equals("1")){
            mobileText.setText(ApiConfig.userPrefs.getString("userMobile",""));
        }else{
            mobileText.setText(ApiConfig.prefs.getString("phone",""));
        }
        // The bind switch is disabled during a tap, and a dialog closed without pressing either
        // button leaves it disabled until this line runs again.
        imgMobileBind.setClickable(true);
        // Profile fields are filled only when the login flag is "1"; otherwise they keep whatever
        // text the layout gives them.
        if (ApiConfig.userPrefs.getString("login","").equals("1")){
            usernameText.setText(ApiConfig.userPrefs.getString("username",""));
            nicknameText.setText(ApiConfig.userPrefs.getString("nickName",""));
            //性别
            if (ApiConfig.userPrefs.getString("userGender","").equals("1")){
                genderText.setText(ApiConfig.prefs.getString("male",""));
            }else {
                genderText.setText(ApiConfig.prefs.getString("female",""));
            }
            //用户头像
            Glide.with(this).load(ApiConfig.staticBaseUrl+ApiConfig.userPrefs.getString("userAvatarUrl",""))
                    .placeholder(R.drawable.small_bg).error(R.drawable.small_bg).into(avatarImage);
        }
        // Only usernames starting with "cmt" show the phone-binding row and its label.
        if (ApiConfig.userPrefs.getString("username","").startsWith("cmt")){
            lly6.setVisibility(View.VISIBLE);
            bindPhoneLabel.setVisibility(View.VISIBLE);
            if ( ApiConfig.userPrefs.getString("isBind","").equals("1")){
                imgMobileBind.setImageResource(R.mipmap.icon_on);
            }else {
                imgMobileBind.setImageResource(R.mipmap.icon_off);
            }
        }else {
            lly6.setVisibility(View.GONE);
            bindPhoneLabel.setVisibility(View.GONE);
        }
    }

    // 控件初始化
    private void initViews() {
        // lly6 only has its visibility set in onResume; taps in that row are handled by
        // imgMobileBind, not by the row itself.
        imgMobileBind = (ImageView) findViewById(R.id.img_mobile_bind);
        bindPhoneLabel = (TextView) findViewById(R.id.tv_user_bind);
        lly6 = (LinearLayout) findViewById(R.id.lly6);
        genderLabel = (TextView) findViewById(R.id.tv_gender);
        nicknameLabel = (TextView) findViewById(R.id.tv_nickname);
        usernameLabel = (TextView) findViewById(R.id.tv_username);
        avatarLabel = (TextView) findViewById(R.id.tv_avatar);
        payPasswordLabel = (TextView) findViewById(R.id.set_pay_password);
        accountLabel = (TextView) findViewById(R.id.tv_account_manage);
        imgBack = (ImageView) findViewById(R.id.back);
        lly1 = (LinearLayout) findViewById(R.id.lly1);
        lly2 = (LinearLayout) findViewById(R.id.lly2);
        lly3 = (LinearLayout) findViewById(R.id.lly3);
        lly4 = (LinearLayout) findViewById(R.id.lly4);
        lly5 = (LinearLayout) findViewById(R.id.lly5);
        avatarImage = (RoundImageView) findViewById(R.id.my_photo);
        usernameText = (TextView) findViewById(R.id.username);
        nicknameText = (TextView) findViewById(R.id.nickname);
        genderText = (TextView) findViewById(R.id.gender);

        imgMobileBind.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        lly1.setOnClickListener(this);
        lly2.setOnClickListener(this);
        lly3.setOnClickListener(this);
        lly4.setOnClickListener(this);
        lly5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh Intent is made on each click, so extras from an earlier tap never carry over to
        // the next screen.
        intent = new Intent();
        switch (v.getId()){
            case R.id.back://返回
                finish();
                break;
            case R.id.lly1://头像
                showAvatarPopup();
                break;
            case R.id.lly3://昵称
                // UserUpdateActivity treats status "1" as nickname editing and any other value,
                // such as the "2" below, as gender editing.
                intent.putExtra("status","1");
                startActivity(intent.setClass(this, UserUpdateActivity.class));
                break;
            case R.id.lly4://性别
                intent.putExtra("status","2");
                startActivity(intent.setClass(this, UserUpdateActivity.class));
                break;
            case R.id.lly5://支付密码
                startActivity(intent.setClass(this, PayThePassWordActivity.class));
                break;
            case R.id.img_mobile_bind://手机绑定
                // Disabled first so that a second tap cannot open another dialog or send another
                // unbind while the first is still pending.
                imgMobileBind.setClickable(false);
                // A value of "1" means a phone is bound, which needs confirmation before
                // unbinding. Otherwise BindActivity opens at once and the switch is re-enabled
                // immediately.
                if (ApiConfig.userPrefs.getString("isBind","").equals("1")){
                    // 解绑弹出框
                    AlertDialog dialog = new AlertDialog.Builder(this).create();
                    dialog.setTitle(ApiConfig.prefs.getString("info",""));
                    dialog.setMessage(ApiConfig.prefs.getString("unbundled_phone",""));
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, ApiConfig.prefs.getString("cancel",""), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 取消
                            imgMobileBind.setClickable(true);
                        }
                    });
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, ApiConfig.prefs.getString("confirm",""), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 解绑
                            unbindPhone();
                        }
                    });
                    dialog.show();
                }else {
                    imgMobileBind.setClickable(true);
                    startActivity(intent.setClass(this, BindActivity.class));
                }
                break;
        }
    }

    /**
     * 解绑手机
     */
    private void unbindPhone() {
        // With no network, no request is sent and the switch is made clickable again right away.
        if (!CommonUtil.isNetworkConnected(this)){
            ApiConfig.toastHelper.showNetworkBrokenToast(this);
            imgMobileBind.setClickable(true);
        }else{
            HttpHelper.put(ApiConfig.apiBaseUrl + ApiConfig.unbindPhonePath, null, true, new JsonResponseHandler() {
                @Override
                public void handleSuccess(JSONObject jsonObject, cz.msebera.android.httpclient.Header[] headers) {
                    // Re-enabled before parsing, so the switch works again even if the reply
                    // cannot be parsed.
                    imgMobileBind.setClickable(true);
                    try {
                        JSONObject response = new JSONObject(jsonObject.toString());
                        String success = response.getString("success");
                        // "success" is compared as the string "true". After success isBind becomes
                        // "2", so onResume's check for "1" fails and the unbound state is shown.
                        if (success.equals("true")){
                            mobileText.setText("");
                            ApiConfig.userPrefsEditor.putString("isBind","2");
                            ApiConfig.userPrefsEditor.putString("userMobile","");
                            ApiConfig.userPrefsEditor.commit();
                            imgMobileBind.setImageResource(R.mipmap.icon_off);
                        }else{
                            // On a server-side refusal the local binding state is left unchanged
                            // and the server's message is shown.
                            String msg = response.getString("msg");
                            ApiConfig.toastHelper.showShortToast(UserAdminActivity.this,msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void handleFailure(JSONObject jsonObject) {
                    ApiConfig.toastHelper.showShortToast(UserAdminActivity.this,ApiConfig.prefs.getString("network_broken",""));
                    imgMobileBind.setClickable(true);
                }
            });
        }
    }

    // 更换头像提示
    private void showAvatarPopup() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // A new popup is built on every tap and replaces the previous popupWindow reference.
        View view = inflater.inflate(R.layout.item_popupwindows, null);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置popupwindow可获得焦点
        popupWindow.setFocusable(true);
        // 设置popupwindow的背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        // 设置popupwindow弹出窗体的位置
        popupWindow.showAtLocation(findViewById(R.id.lly1), Gravity.BOTTOM, 0, 0);
        // 找到弹出界面的几个按钮并设置事件
        Button cameraButton = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button photoButton = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button cancelButton = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        //国际化
        cameraButton.setText(ApiConfig.prefs.getString("camera",""));
        photoButton.setText(ApiConfig.prefs.getString("photos",""));
        cancelButton.setText(ApiConfig.prefs.getString("cancel",""));
        cameraButton.setOnClickListener(new View.OnClickListener() {
            // 拍照
            @Override
            public void onClick(View v) {
                // The camera needs CAMERA and then WRITE_EXTERNAL_STORAGE, requested one per tap.
                // While a request is pending the popup stays open, and the user must tap again
                // after granting.
                if (ContextCompat.checkSelfPermission(UserAdminActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // ApiConfig.versionCode is used as the request code, which
                    // onRequestPermissionsResult matches.
                    ActivityCompat.requestPermissions(UserAdminActivity.this, new String[]{Manifest.permission.CAMERA}, ApiConfig.versionCode);
                }else if(ContextCompat.checkSelfPermission(UserAdminActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(UserAdminActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, ApiConfig.versionCode);
                }else {
                    // 启动相机程序
                    new File(avatarDir).mkdirs();// 相机写入前先建好头像文件夹
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= 24){
                        File file = new File(avatarDir, "head.jpg");
                        // 7.0及以上通过FileProvider传递输出路径
                        Uri contentUri  = FileProvider.getUriForFile(UserAdminActivity.this, "com.peltetor.emyan.fileProvider",file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,contentUri);
                        startActivityForResult(intent,2);
                    }else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(avatarDir, "head.jpg")));
                        startActivityForResult(intent, 2);
                    }
                    // The popup closes only after the camera has been launched, not when a
                    // permission request was made instead.
                    popupWindow.dismiss();
                }
            }
        });
        photoButton.setOnClickListener(new View.OnClickListener() {
            // 选择相册
            @Override
            public void onClick(View v) {
                if(ContextCompat.checkSelfPermission(UserAdminActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(UserAdminActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, ApiConfig.versionCode);
                }else{
                    // Picks from the MediaStore image collection; the result arrives in
                    // onActivityResult under request code 1.
                    Intent intent = new Intent(Intent.ACTION_PICK, null);// 选择相册
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 1);
                    popupWindow.dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            // 取消
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
    }

    //裁剪照片
    public void cropImage(Uri uri){
        UCrop.Options options = new UCrop.Options();//创建UCrop.Options对象
        options.setStatusBarColor(this.getResources().getColor(R.color.default_bg));//设置状态栏颜色
        options.setToolbarColor(this.getResources().getColor(R.color.default_bg));  //设置标题栏颜色
        options.setHideBottomControls(true);//true：隐藏下部控制条(旋转，缩放) false：显示下部画面控制条
        // The source image is cropped to a 1:1 ratio and at most 300x300 into cropOutputUri. UCrop
        // then returns to onActivityResult with UCrop.REQUEST_CROP.
        UCrop.of(uri,cropOutputUri)//将要裁切的图片Uri，设置裁切结果的Uri
                .withAspectRatio(1.0f,1.0f) //按照宽高比例进行裁切
                .withMaxResultSize(300,300)//设置裁切后所展示的图片大小
                .withOptions(options)//设置其他选中的 Options
                .start(UserAdminActivity.this);
    }

    //上传头像
    private void uploadAvatar() {
        // The upload sends head.jpg as the multipart field "file". On success the server's
        // obj.path is handed to updateAvatar, which makes the avatar change permanent.
        CommonUtil.showLoading(this);
        RequestParams params = new RequestParams();
        // 上传图片
        try {
            // If head.jpg is missing, the exception is only printed and the request goes out
            // without a "file" part.
            params.put("file", new File(avatarDir+"head.jpg"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        HttpHelper.post(ApiConfig.apiBaseUrl + ApiConfig.fileUploadPath,params,true, new JsonResponseHandler() {
            @Override
            public void handleSuccess(JSONObject jsonObject, cz.msebera.android.httpclient.Header[] headers) {
                try {
                    JSONObject response = new JSONObject(jsonObject.toString());
                    String success = response.getString("success");
                    if (success.equals("true")){
                        JSONObject obj = response.getJSONObject("obj");
                        String fileUrl = obj.getString("path");
                        updateAvatar(fileUrl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleFailure(JSONObject jsonObject) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The crop result is handled here. The switch below only matches the gallery code 1 and
        // the camera code 2.
        if (UCrop.REQUEST_CROP == requestCode){
            // 获取裁剪后返回结果
            if (resultCode == RESULT_OK && data !=null){
                Uri resultUri = UCrop.getOutput(data);
                Log.e("imagepath",resultUri+"");
                // The upload reads head.jpg from disk, which is where cropOutputUri sent the
                // cropped image.
                if (resultUri !=null)
                    uploadAvatar(); //上传修改头像
            }
        }
        switch (requestCode) {
            case 1://从图库中选取图片
                if (resultCode == RESULT_OK) {//判断是否成功
                    // The picked gallery image goes straight into the cropper, whose output
                    // overwrites head.jpg.
                    Uri uri = data.getData(); //获取图片的所存放的uri
                    cropImage(uri);
                }
                break;
            case 2://拍照
                if (resultCode == RESULT_OK) {
                    File tempFile = new File(avatarDir+"head.jpg");  // 拍照后照片的路径
                    if (!tempFile.getParentFile().exists())// 判断父文件夹是否存在，不存在则创建
                        tempFile.getParentFile().mkdirs();
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
                        cropImage(Uri.fromFile(new File(avatarDir+"head.jpg")));
                    else
                        cropImage(Uri.fromFile(tempFile));
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    //修改头像
    private void updateAvatar(String avatarUrl) {
        // Sends {"userAvatarUrl": path} as a UTF-8 JSON body. If building the body throws, entity
        // stays null and is still passed to putJson.
        CommonUtil.showLoading(this);
        StringEntity entity = null;
        try {
            JSONObject item = new JSONObject();
            item.put("userAvatarUrl",avatarUrl);
            entity = new StringEntity(item.toString(), "UTF-8");
            entity.setContentEncoding("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpHelper.putJson(this, ApiConfig.apiBaseUrl+ApiConfig.userUpdatePath, entity, true, new JsonResponseHandler() {
            @Override
            public void handleSuccess(JSONObject jsonObject, cz.msebera.android.httpclient.Header[] headers) {
                // The avatar is saved locally only when the server reports success.
                if (!jsonObject.optString("success").equals("true")) {
                    ApiConfig.toastHelper.showShortToast(UserAdminActivity.this, jsonObject.optString("msg"));
                    return;
                }
                // Stored in the same relative form that onResume joins to staticBaseUrl, so the
                // new avatar also shows after the screen comes back.
                ApiConfig.userPrefsEditor.putString("userAvatarUrl",avatarUrl);
                ApiConfig.userPrefsEditor.commit();
                try {
                    // Any exception from loading the image is ignored; the new path is already
                    // committed to prefs by this point.
                    Glide.with(UserAdminActivity.this).load(ApiConfig.staticBaseUrl+avatarUrl).placeholder(R.drawable.small_bg).error(R.drawable.small_bg).into(avatarImage);
                }catch (Exception e){ }
            }

            @Override
            public void handleFailure(JSONObject jsonObject) {

            }
        });
    }

    // 国际化
    private void initLanguage() {
        payPasswordLabel = (TextView) findViewById(R.id.set_pay_password);
        // mobileText is assigned only here, so onResume relies on onCreate having called
        // initLanguage.
        mobileText = (TextView) findViewById(R.id.tv_mobile_bind);
        payPasswordLabel.setText(ApiConfig.prefs.getString("pay_psw",""));
        accountLabel.setText(ApiConfig.prefs.getString("account",""));
        avatarLabel.setText(ApiConfig.prefs.getString("avatar",""));
        usernameLabel.setText(ApiConfig.prefs.getString("username",""));
        nicknameLabel.setText(ApiConfig.prefs.getString("nickname",""));
        genderLabel.setText(ApiConfig.prefs.getString("gender",""));
        bindPhoneLabel.setText(ApiConfig.prefs.getString("bind_phone",""));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode即第三个参数值
        if(requestCode == ApiConfig.versionCode){
            // Only the first result is checked. A grant does not relaunch the camera or gallery;
            // the user has to tap the popup button again.
            if (grantResults.length > 0 && grantResults[0]!=PackageManager.PERMISSION_GRANTED){
                //判断是否勾选禁止后不再询问
                ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.CAMERA );
                Toast.makeText(this,"Permission Denied",Toast.LENGTH_SHORT).show();

            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
