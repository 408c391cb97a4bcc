/*
 * Shows the user agreement text read from prefs under "user_agreement" and closes when the back
 * image is tapped.
 */
package com.peltetor.emyan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltetor.config.ApiConfig;

/**
 * @description 用户协议
 */

public class AgreementActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    TextView agreementView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_agreement);
        this.initViews();
        this.applyText();
    }
    /**
     * Only the back image is wired to onClick, so it is the only view that closes the screen.
     */
    protected void initViews() {
       this.agreementView=(TextView) this.findViewById(R.id.tv_user_agreement);
        this.backButton=(ImageView) this.findViewById(R.id.ib_back);
        backButton.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_back:
                AgreementActivity.this.finish();
                break;
        }
    }
    private void applyText(){
        // If the key is missing, the agreement view is left blank.
        agreementView.setText(ApiConfig.prefs.getString("user_agreement", ""));
    }
}
