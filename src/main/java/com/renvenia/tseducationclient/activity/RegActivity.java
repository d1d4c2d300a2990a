/*
 * Registers a new user after the phone number is checked with an SMS code. The get-code button
 * checks the phone format, starts a 60-second countdown and asks SMSSDK to send a code. The
 * register button checks the phone and nickname, then submits the typed code. The SMSSDK handler
 * eh gets the result, and when verification completes, funReg posts the account with OkGo and
 * closes the screen on resultCode "0". A Timer ticks every second, decrements countDown and
 * messages handler, which updates the button text and allows a new request at zero.
 */
package com.renvenia.tseducationclient.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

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
import com.lzy.okgo.request.BaseRequest;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RegActivity extends YBaseActivity {

    @BindView(R.id.back_btn)
    RelativeLayout backBtn;
    @BindView(R.id.center_tv)
    TextView centerTv;
    @BindView(R.id.icon_phone)
    ImageView iconPhone;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.icon_code)
    ImageView iconCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.get_code_btn)
    TextView getCodeBtn;
    @BindView(R.id.icon_pwd)
    ImageView iconPwd;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.reg_btn)
    Button regBtn;
    @BindView(R.id.user_book_tv)
    TextView userBookTv;
    @BindView(R.id.edt_user)
    EditText edtUser;

    private LoadingDialog dialog;
    /**
     * True while a new code may be requested. It is cleared when a code is sent and set back by
     * handler when the countdown reaches zero.
     */
    private boolean getVerCode = true;
    /**
     * Seconds left before another code can be requested; 0 means no countdown is running.
     */
    private int countDown = 0;
    private Gson gson;
    private Timer timer = new Timer();
    /**
     * Taken from the form in onViewClicked before the code is submitted, and read later by funReg
     * once eh reports success.
     */
    String phoneNumber, userName, password;
    /**
     * SMSSDK calls afterEvent with the event type and result of each request. It is registered in
     * onCreate and onRestart and unregistered in onStop.
     */
    EventHandler eh = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {

            Message msg = new Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            LogUtils.makeLog("RegActivity", "result = " + result);
            // 解析注册结果
            if(event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE && result == SMSSDK.RESULT_COMPLETE){
                // 验证完成，去注册

                funReg();
            }else if (result == 0){
                // runOnUiThread runs the toast on the main thread, whichever thread afterEvent was
                // called on.
                RegActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.makeToast(RegActivity.this,"验证码错误");
                    }
                });
            }
        }
    };

    /**
     * Created while the activity is being built on the main thread, so handleMessage runs there
     * and may touch getCodeBtn.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 1)
            {
                getCodeBtn.setText(countDown + "s");
                // Example: countDown starts at 60 and the first tick shows "59s". The tick that
                // brings it to 0 sets "0s", then replaces it at once with the prompt text and
                // resets getVerCode.
                if (countDown <= 0)
                {
                    getVerCode = true;
                    getCodeBtn.setText("获取动态密码");
                }
            }
            super.handleMessage(msg);
        }
    };
    TimerTask timerTask = new TimerTask()
    {
        @Override
        public void run()
        {
            // The task runs every second for the whole life of the activity but does work only
            // while countDown is positive. It reads countDown on the Timer's own thread.
            if (countDown > 0)
            {
                countDown--;
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);// 定时器的任务是由handle来执行，这里通过handler来发送消息，由handler调用handleMessage()方法来执行。
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        // eh must be registered before a code is submitted, or the verification result would never
        // reach funReg.
        SMSSDK.registerEventHandler(eh);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling the Timer stops timerTask, so no more ticks reach handler once the
            // activity is gone.
            timer.cancel();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    private void initView() {
        centerTv.setText("注册");
        dialog = new LoadingDialog(this);
        gson = new Gson();
        // The first tick comes after 1 s and then every 1 s. A TimerTask can be scheduled only
        // once, so initView must run only once per activity.
        timer.schedule(timerTask, 1000, 1000);
    }

    private void getVerCode() {
        // Ignores taps while a countdown is running.
        if (!getVerCode) {
            return;
        }
        String phone = edtPhone.getText().toString().trim();
        if (PhoneFormatCheckUtils.isPhoneLegal(phone)) {
        // The flag is cleared before the request is made, so repeated taps are ignored straight
        // away.
        getVerCode =false;
            startTimer();
            // The first argument is the zone code that SMSSDK sends along with the number.
            SMSSDK.getVerificationCode("86", phone);
        } else {
            ToastUtils.makeToast(this, "请输入正确的手机号");
        }
    }

    private void startTimer() {
        // Setting the count is all it takes to start the countdown, because timerTask is already
        // running and acts only while countDown is positive.
        countDown = 60;
    }


    @OnClick({R.id.back_btn, R.id.reg_btn, R.id.get_code_btn, R.id.user_book_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reg_btn:
                // These values are stored for funReg, which runs only after eh reports a completed
                // verification.
                phoneNumber = edtPhone.getText().toString();
                String dtPwd = edtCode.getText().toString();
                password = edtPwd.getText().toString();
                userName = edtUser.getText().toString();
                // Each failed check shows one toast and breaks out of the switch, so only the
                // first problem is reported.
                if (!PhoneFormatCheckUtils.isPhoneLegal(phoneNumber)) {
                    ToastUtils.makeToast(this, "请输入正确的手机号");
                    break;
                }
                if (TextUtils.isEmpty(userName)) {

                    ToastUtils.makeToast(this, "用户昵称不能为空");
                    break;
                }


                if (LoginUtils.isSpecialChar(userName)) {
                    ToastUtils.makeToast(this, "用户昵称包含特殊字符");
                    break;
                }

                // startLogin only submits the typed code for checking. Registration follows later
                // from eh.
                startLogin(phoneNumber, password, dtPwd);
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.get_code_btn:
                getVerCode();
                break;
            case R.id.user_book_tv:
                break;
        }
    }
    private void startLogin(String phone,String password,String dtPwd) {
        // The result arrives asynchronously through eh, not as a return value here.
        SMSSDK.submitVerificationCode("86", phone, dtPwd);

    }

    private void funReg() {

        // The request is tagged with this activity, and OkGo can look up or cancel requests by
        // that tag. r and vr each get a 6-character string from SystemContentUtils.
        OkGo.post(ServiceAPI.regNewUser)
                .tag(this)
                .params("acttype", "1")
                .params("username", userName)
                .params("password", password)
                .params("viptype", "1")
                .params("phone", phoneNumber)
                .params("addr", "")
                .params("note", "")
                .params("r", SystemContentUtils.getFixLenthString(6))
                .params("vr", SystemContentUtils.getFixLenthString(6))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LogUtils.makeLog("YRegActivity", body);

                        // An empty body shows nothing and leaves the screen open. A body that is
                        // not JSON, or has no resultCode, throws JSONException and is reported as
                        // a failure. Example: {"resultCode":"0"} shows success, saves the phone
                        // through LoginUtils.insertAccount and finishes the activity;
                        // {"resultCode":"1"} shows the failure toast.
                        if (!TextUtils.isEmpty(body)) {
                            try {
                                JSONObject json = new JSONObject(body);
                                if (json.getString("resultCode").equals("0")) {
                                    ToastUtils.makeToast(RegActivity.this, "注册成功");
                                    LoginUtils.insertAccount(phoneNumber);
                                    finish();
                                } else {
                                    ToastUtils.makeToast(RegActivity.this, "注册失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.makeToast(RegActivity.this, "注册失败");
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network and server errors land here and show the same failure toast as a
                        // rejected registration.
                        super.onError(call, response, e);
                        ToastUtils.makeToast(RegActivity.this, "注册失败");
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

    @Override
    protected void onRestart() {
        super.onRestart();
        // Registers eh again when the activity comes back from being stopped, pairing with the
        // unregister in onStop. A fresh start gets its registration from onCreate instead.
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // While the activity is stopped, verification results are not delivered to eh.
        SMSSDK.unregisterEventHandler(eh);
    }
}
