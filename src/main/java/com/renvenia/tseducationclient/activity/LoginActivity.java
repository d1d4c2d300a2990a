/*
 * Logs a user in with a phone number and password. A tap on the login button checks the input,
 * then posts it to the login endpoint. A success reply marks the user as logged in through
 * LoginUtils, adds the returned UserID as a common parameter on every later OkGo request, and
 * closes the screen. Other buttons go back or open the password-change and registration screens.
 * onResume also closes the screen whenever a login is already recorded.
 */
package com.renvenia.tseducationclient.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.http.ServiceAPI;
import com.renvenia.tseducationclient.base.YBaseActivity;
import com.renvenia.tseducationclient.utils.LogUtils;
import com.renvenia.tseducationclient.utils.LoginUtils;
import com.renvenia.tseducationclient.utils.PhoneFormatCheckUtils;
import com.renvenia.tseducationclient.utils.SystemContentUtils;
import com.renvenia.tseducationclient.utils.ToastUtils;
import com.renvenia.tseducationclient.views.LoadingDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its views are filled in by ButterKnife.bind in onCreate, so they are null until that call has
 * run.
 */
public class LoginActivity extends YBaseActivity {
    @BindView(R.id.back_btn)
    RelativeLayout backBtn;
    @BindView(R.id.center_tv)
    TextView centerTv;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.forget_pwd_btn)
    TextView forgetPwdBtn;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.reg_btn)
    Button regBtn;
    private Dialog dialog;

    private Gson gson = new Gson();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any return to the foreground re-checks the login state, for example coming back from
        // RegActivity or ChangePwdActivity. If a login is recorded by then, the screen closes
        // instead of asking again.
        if (LoginUtils.isLogin()) {
            this.finish();
        }
    }

    private void initView() {
        centerTv.setText("登录");
        dialog = new LoadingDialog(this);
    }

    // 登录
    private void startLogin(String phone, final String password) {
        // The request is tagged with this activity and sends acttype "2", an empty note, the
        // phone, the password and a six-character vr value from SystemContentUtils. Only onSuccess
        // does any work; the other overridden callbacks just defer to StringCallback.
        OkGo.<String>post(ServiceAPI.login)
                .tag(this)
                .params("acttype", "2")
                .params("note", "")
                .params("phone", phone)
                .params("password", password)
                .params("vr", SystemContentUtils.getFixLenthString(6))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LogUtils.makeLog("YLoginActivity", body);
                        // An empty body produces no toast and leaves the screen open, so the user
                        // sees no response to the tap.
                        if (!TextUtils.isEmpty(body)) {
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // Only a resultCode of exactly "0" counts as success; any other
                                // code is reported as a wrong phone or password. A missing
                                // resultCode or UserID key throws JSONException and ends in the
                                // "登录失败" toast instead.
                                if (jsonObject.getString("resultCode").equals("0")) {
                                    // loginSuccess must run before the common parameter is added
                                    // below, because that line reads LoginLtils.getUid() as
                                    // loginSuccess leaves it. From then on every OkGo request in
                                    // the app carries UserID without setting it itself.
                                    LoginUtils.loginSuccess(jsonObject.getString("UserID"), password,phone);
                                    ToastUtils.makeToast(LoginActivity.this, "登录成功");
                                    // 添加默认查询必要用户id
                                    OkGo.getInstance().addCommonParams(new HttpParams("UserID", LoginUtils.getUid()));
                                    LoginActivity.this.finish();

                                } else {
                                    ToastUtils.makeToast(LoginActivity.this, "用户名或密码错误");
                                }

                            } catch (JSONException e) {
                                // Unparseable JSON and missing keys both land here, after the
                                // stack trace is logged.
                                e.printStackTrace();
                                ToastUtils.makeToast(LoginActivity.this, "登录失败");
                            }


                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);

                    }
                });

    }

    @OnClick({R.id.back_btn, R.id.forget_pwd_btn, R.id.login_btn, R.id.reg_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
            case R.id.forget_pwd_btn:
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
            case R.id.login_btn:
                // Both fields are read as entered. Neither value is trimmed, so surrounding spaces
                // go to the phone check and to the server.
                String phone = edtPhone.getText().toString();
                String password = edtPwd.getText().toString();
                // The phone number is checked before the password, so an invalid phone hides an
                // empty-password error. Either failure returns before any request is sent.
                if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                    ToastUtils.makeToast(this, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.makeToast(this, "请输入您的密码");
                    return;
                }
                // Nothing here blocks a second tap while a login request is still running.
                startLogin(phone, password);

                break;
            case R.id.reg_btn:
                startActivity(new Intent(this, RegActivity.class));
                break;
        }
    }


}
