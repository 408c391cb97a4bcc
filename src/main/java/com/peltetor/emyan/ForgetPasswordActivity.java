/*
 * Sets the inherited titleKey and submitPath to the password-retrieval values; everything else
 * comes from RegisterActivity.
 */
package com.peltetor.emyan;

import com.peltetor.config.ApiConfig;

/**
 * 找回登录密码：验证手机号后设置新密码
 */
public class ForgetPasswordActivity extends RegisterActivity {

	public ForgetPasswordActivity() {
		titleKey = "retrieve_pwd";
		submitPath = ApiConfig.resetPasswordPath;
	}
}
