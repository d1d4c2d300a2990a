/*
 * Resets a password through SMS verification. The user first asks for a code for a checked phone
 * number. Pressing change validates the phone and password, keeps them in fields, and submits the
 * entered code to SMSSDK. The registered EventHandler calls changePwd when submission completes,
 * and changePwd posts the stored phone and new password to the server. The handler is registered
 * in onCreate and unregistered in onDestroy.
 */
package com.renvenia.tseducationclient.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseActivity;
import com.renvenia.tseducationclient.http.ServiceAPI;
import com.renvenia.tseducationclient.utils.LogUtils;
import com.renvenia.tseducationclient.utils.PhoneFormatCheckUtils;
import com.renvenia.tseducationclient.utils.SystemContentUtils;
import com.renvenia.tseducationclient.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码：手机号、短信验证码、新密码
 */
public class ChangePwdActivity extends YBaseActivity implements View.OnClickListener {
    /**
     * Set only in the change_btn branch and read later by changePwd, so verification must be
     * submitted through that branch for these fields to hold the values sent.
     */
    private EditText edtPhone, edtCode, edtPwd;
    private String phoneNumber, password;

    /**
     * Receives SMSSDK event results. Only a completed code submission leads to the password
     * request; any other event whose result is 0 shows a code error.
     */
    EventHandler eh = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE && result == SMSSDK.RESULT_COMPLETE) {
                changePwd();
            } else if (result == 0) {
                // The toast is posted through runOnUiThread because this callback may run off the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.makeToast(ChangePwdActivity.this, "验证码错误");
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ((TextView) findViewById(R.id.center_tv)).setText("找回密码");
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        edtCode = (EditText) findViewById(R.id.edt_code);
        edtPwd = (EditText) findViewById(R.id.edt_pwd);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.get_code_btn).setOnClickListener(this);
        findViewById(R.id.change_btn).setOnClickListener(this);
        // Registration must come before any code request or submission, or the result would reach
        // no handler.
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps SMSSDK from calling back into a finished activity.
        SMSSDK.unregisterEventHandler(eh);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.get_code_btn:
                // The phone number is checked before any code is requested, so an invalid entry
                // only shows a toast.
                String phone = edtPhone.getText().toString().trim();
                if (PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                    SMSSDK.getVerificationCode("86", phone);
                } else {
                    ToastUtils.makeToast(this, "请输入正确的手机号");
                }
                break;
            case R.id.change_btn:
                phoneNumber = edtPhone.getText().toString().trim();
                // The password is not trimmed, unlike the phone number, so surrounding spaces are
                // sent as typed.
                password = edtPwd.getText().toString();
                if (!PhoneFormatCheckUtils.isPhoneLegal(phoneNumber)) {
                    ToastUtils.makeToast(this, "请输入正确的手机号");
                    break;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.makeToast(this, "请输入您的密码");
                    break;
                }
                // This only submits the code; the password change happens later, in the event
                // handler, if SMSSDK reports completion.
                SMSSDK.submitVerificationCode("86", phoneNumber, edtCode.getText().toString());
                break;
        }
    }

    /**
     * Sends acttype 4 with the stored phone and password plus a "vr" value from
     * SystemContentUtils, tagged with this activity.
     */
    private void changePwd() {
        OkGo.<String>post(ServiceAPI.getUserInfo)
                .tag(this)
                .params("acttype", "4")
                .params("phone", phoneNumber)
                .params("password", password)
                .params("vr", SystemContentUtils.getFixLenthString(6))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LogUtils.makeLog("ChangePwdActivity", body);
                        try {
                            // A resultCode of "0" means success and closes the screen; any other
                            // code keeps the screen open with a failure toast.
                            if (new JSONObject(body).getString("resultCode").equals("0")) {
                                ToastUtils.makeToast(ChangePwdActivity.this, "修改成功");
                                finish();
                            } else {
                                ToastUtils.makeToast(ChangePwdActivity.this, "修改失败");
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON or lacks resultCode only prints the stack
                            // trace, so the user sees no message in that case.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network or HTTP errors show the same failure toast as a non-zero
                        // resultCode.
                        ToastUtils.makeToast(ChangePwdActivity.this, "修改失败");
                    }
                });
    }
}
