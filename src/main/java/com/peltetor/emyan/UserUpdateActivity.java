/*
 * Edits either the nickname or the gender of the signed-in user, as chosen by the "status" extra:
 * "1" shows the nickname field, and any other value shows the gender radio group. Both modes go
 * through updateUser, which sends one JSON field with a PUT to the user update endpoint. On
 * success it writes the same value to ApiConfig.userPrefs, which the account screen reads again on
 * resume. A nickname is saved by the save button, which then closes the screen; a gender is saved
 * on each radio change, and the screen stays open.
 */
package com.peltetor.emyan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.util.TextUtils;

import com.peltetor.common.CommonUtil;
import com.peltetor.config.ApiConfig;
import com.peltetor.net.HttpHelper;
import com.peltetor.net.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改昵称和性别
 */
public class UserUpdateActivity extends BaseActivity implements View.OnClickListener{

    public TextView tvTitle,nicknameLabel;//标题，昵称
    private Intent intent;
    private ImageView imgBack,imgClear; //返回，清空
    private Button btnSave;
    private EditText etNickname;//修改内容
    /**
     * Read once in onCreate before initViews and initLanguage, which both branch on it.
     */
    private String status ;
    public LinearLayout llyName,llyGender,lly3;
    private RadioGroup genderGroup ;
    private RadioButton rbFemale,rbMale;//性别
    /**
     * Holds "1" for male or "0" for female. It is set only by the radio listener and is sent by
     * updateUser in gender mode.
     */
    private String gender;//性别状态


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_update);
        intent = getIntent();
        status = intent.getStringExtra("status");
        initViews();//初始化控件
        initLanguage();//国际化
    }

    @Override
    protected void onResume() {
        super.onResume();
        //性别
        if (ApiConfig.userPrefs.getString("userGender","").equals("1")){
            // Selects the radio button that matches the stored userGender, where "1" is male and
            // any other value is female.
            rbMale.setChecked(true);
        }else {
            rbFemale.setChecked(true);
        }
    }

    // 初始化控件
    private void initViews() {
        imgClear = (ImageView) findViewById(R.id.img_clear);
        nicknameLabel = (TextView) findViewById(R.id.tv_nickname);
        rbFemale = (RadioButton) findViewById(R.id.femaleGroupID);
        rbMale = (RadioButton) findViewById(R.id.maleGroupID);
        imgBack = (ImageView) findViewById(R.id.back);
        tvTitle= (TextView) findViewById(R.id.title);
        etNickname = (EditText) findViewById(R.id.nickname);
        llyName = (LinearLayout) findViewById(R.id.lly_name);
        llyGender = (LinearLayout) findViewById(R.id.lly_gender);
        lly3 = (LinearLayout) findViewById(R.id.lly3);
        btnSave = (Button) findViewById(R.id.save);
        genderGroup = (RadioGroup) findViewById(R.id.radioGroupID);

        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field holds text, so clearing it through
                // img_clear also hides the icon.
                if (TextUtils.isEmpty(s.toString())){
                    imgClear.setVisibility(View.GONE);
                }else {
                    imgClear.setVisibility(View.VISIBLE);
                }
            }
        });

        imgClear.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        llyName.setOnClickListener(this);
        llyGender.setOnClickListener(this);
        // Only one of the two rows stays visible. The title set here is replaced by the localized
        // title when initLanguage runs next.
        if (status.equals("1")){
            etNickname.setText(ApiConfig.userPrefs.getString("nickName",""));
            llyGender.setVisibility(View.GONE);
            tvTitle.setText(R.string.xiugainicheng);
        }else {
            llyName.setVisibility(View.GONE);
            tvTitle.setText(R.string.xingbie);
        }
        // Puts the cursor after the prefilled nickname, so typing appends to it.
        etNickname.setSelection(etNickname.getText().length());

        //radiobutton状态改变监听事件接口
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than the male button is treated as female "0".
                if (rbMale.getId()==i){
                    gender = "1";
                }else{
                    gender = "0";
                }
                // In gender mode every gender change is saved right away. onResume calling
                // setChecked also triggers this listener, so one save request is sent when the
                // screen opens and again on each later resume. In nickname mode nothing is saved
                // here, or the empty nickname would be sent.
                if (!status.equals("1")) {
                    updateUser("");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        intent = new Intent();
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.img_clear:
                etNickname.setText("");
                break;
            case R.id.save:
                updateUser(etNickname.getText().toString());
                break;
        }
    }

    /**
     * 修改昵称或性别
     */

    private void updateUser(String nickname) {
        // Only one field goes into each request: the nickname in mode "1", otherwise the current
        // gender value.
        CommonUtil.showLoading(this);
        StringEntity entity = null;
        try {
            JSONObject object = new JSONObject();
            if (status.equals("1"))
                object.put("nickName",nickname);
            else
                object.put("userGender",gender);
            entity = new StringEntity(object.toString(), "UTF-8");
            entity.setContentEncoding("UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpHelper.putJson(this, ApiConfig.apiBaseUrl+ApiConfig.userUpdatePath,entity,true,new JsonResponseHandler() {
            @Override
            public void handleSuccess(JSONObject response, Header[] headers) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String success = jsonObject.getString("success");
                    if (success.equals("true")){
                        // The nickname is stored from the field's text at the time the reply
                        // arrives, and the screen closes. In gender mode the screen stays open for
                        // further changes.
                        if (status.equals("1")){
                            ApiConfig.userPrefsEditor.putString("nickName",etNickname.getText().toString());
                            finish();
                        }else {
                            ApiConfig.userPrefsEditor.putString("userGender",gender);
                        }
                        // The commit runs for both modes; finish in nickname mode only schedules
                        // the close, so this line still executes.
                        ApiConfig.userPrefsEditor.commit();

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
    // 国际化
    private void initLanguage() {
        // The title key follows the mode: "nickname" for "1", otherwise "gender".
        tvTitle.setText(ApiConfig.prefs.getString(status.equals("1") ? "nickname" : "gender",""));
        nicknameLabel.setText(ApiConfig.prefs.getString("nickname",""));
        btnSave.setText(ApiConfig.prefs.getString("save",""));
        rbFemale.setText(ApiConfig.prefs.getString("female",""));
        rbMale.setText(ApiConfig.prefs.getString("male",""));
    }
}
