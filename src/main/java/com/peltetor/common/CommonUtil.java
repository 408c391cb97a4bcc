/*
 * Connectivity check, two input validators, centred custom-layout toasts and one shared progress
 * dialog for the app's screens. Toast and dialog texts come from ApiConfig.prefs and are empty
 * when a key is absent. toastIfNetworkBroken joins the connectivity check to the short toast.
 */
package com.peltetor.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.peltetor.config.ApiConfig;
import com.peltetor.emyan.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用工具
 */
public class CommonUtil {

    /**
     * 判断网络是否正常连接
     */
    public static boolean isNetworkConnected(Context context) {
        // Stays false unless a connected network is found; any exception along the way, such as a
        // missing system service, also leaves it false.
        boolean ret = false;
        try {
            ConnectivityManager mgrConn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            WifiManager mgrWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            // Wi-Fi counts only when the radio is enabled and its network reports connected;
            // otherwise the active network of any type decides, and no active network gives false.
            if (mgrWifi != null && mgrWifi.isWifiEnabled()
                    && mgrConn.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
                ret = true;
            } else {
                // wifi not connected, check the active network
                NetworkInfo mobileInfo = mgrConn.getActiveNetworkInfo();
                if ( mobileInfo != null )
                    ret = mobileInfo.isConnected();
            }
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 判断是否是09开头的手机号
     */
    public static boolean isMobileNumber(String mobileNumber){
        // Accepts 09 plus 7 to 9 more digits, 9 to 11 characters in all: 0912345678 passes, while
        // 091234 and 0812345678 fail.
        boolean flag = false;
        // 正则表达式
        Pattern pattern = Pattern.compile("^09[0-9]{7,9}$");
        Matcher matcher = pattern.matcher(mobileNumber);
        Log.e("====",matcher.matches()+"");
        flag = matcher.matches();
        return flag;
    }
    /**
     * 判断邮编为6位数字并且各个数字是否不相等（不能全是666666或者111111这种）
     */
    public static boolean hasVaryingDigits(String postcode){
        /**
         *  true：6位数字并且不全相同  false：不是6位数字 或者全部相同
         */
        boolean flag = false;
        // Exactly six ASCII digits; any other input keeps flag false and skips the loop.
        Pattern pt = Pattern.compile("^[0-9]\\d{5}$");
        Matcher mh = pt.matcher(postcode);
        Log.e("111111111111111",""+mh.matches());
        if (mh.matches()){
            char k=postcode.charAt(0);
            // Compares every digit with the first and stops at the first difference: 111112 sets
            // flag true at index 5, while 111111 ends with flag false.
            for(int i=0;i<postcode.length();i++){
                if(k!=postcode.charAt(i)){
                    flag = true;
                    break;
                } else {
                    flag = false;
                }
            }
            Log.e("2222222222222222",""+flag);
        }
        Log.e("=======最后的flag", "" + flag);
        return flag;
    }

    /**
     * 短消息提示
     */
    public void showShortToast(Context context, String s){
        LayoutInflater inflaterErrInfo = LayoutInflater.from(context);
        // Inflated without a parent, and the message goes into its toast_finish TextView.
        View errInfo = inflaterErrInfo.inflate(R.layout.toast_text,null);
        TextView txt=(TextView)errInfo.findViewById(R.id.toast_finish);
        txt.setText(s);
        Toast t=new Toast(context);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.setDuration(Toast.LENGTH_SHORT);
        t.setView(errInfo);
        t.show();
    }

    /**
     * 长消息提示
     */
    public void showLongToast(Context context, String s) {
        LayoutInflater inflaterErrInfo = LayoutInflater.from(context);
        View errInfo = inflaterErrInfo.inflate(R.layout.toast_text, null);
        TextView txt = (TextView) errInfo.findViewById(R.id.toast_finish);
        txt.setText(s);
        Toast t = new Toast(context);
        t.setGravity(Gravity.CENTER, 0, 0);
        // Only the duration differs from showShortToast.
        t.setDuration(Toast.LENGTH_LONG);
        t.setView(errInfo);
        t.show();
    }

    /**
     * 网络未连接
     */
    public void showNetworkBrokenToast(Context context){
        LayoutInflater inflaterErrInfo = LayoutInflater.from(context);
        View errInfo = inflaterErrInfo.inflate(R.layout.toast_text, null);
        TextView txt = (TextView) errInfo.findViewById(R.id.toast_finish);
        txt.setText(ApiConfig.prefs.getString("network_broken", ""));
        Toast t = new Toast(context);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.setDuration(Toast.LENGTH_SHORT);
        t.setView(errInfo);
        t.show();
    }

    /**
     * The single dialog shared by all callers; null when nothing is showing.
     */
    private static Dialog loadingDialog;

    /**
     * 显示加载框，HttpHelper 以 loading 为 true 发出的请求结束时关闭
     */
    public static void showLoading(Context context) {
        // Closing the earlier dialog first keeps at most one on screen, since reassigning the
        // field would lose the only reference to it.
        dismissLoading();
        loadingDialog = ProgressDialog.show(context, null, ApiConfig.prefs.getString("data_loading", ""));
    }

    public static void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public static void toastIfNetworkBroken(Context cxt) {
        if ( !isNetworkConnected(cxt) ) {
            try {
                // A throwaway instance is needed because the toast helpers are not static; any
                // exception from building or showing the toast is ignored.
                new CommonUtil().showShortToast(cxt, ApiConfig.prefs.getString("network_broken", ""));
            } catch (Exception e) {
            }
        }
    }
}
