/*
 * Drives the account screens against the stub server. It covers the login and registration input
 * checks, the SMS code check, password change, the start-up refresh of level and cache, the
 * personal tab and both payment screens. It also covers the update check and the local rules for
 * read permission, nicknames and phone numbers. Tests that need an existing user register one
 * through the server form and log in with loginAs; activities that a test restarts or resumes by
 * hand get their own controller, outside start().
 */
package com.renvenia.tseducationclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenia.tseducationclient.AppTestBase;
import com.renvenia.tseducationclient.MyApplication;
import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.activity.fragment.ArticleFragment;
import com.renvenia.tseducationclient.activity.fragment.PersonalFragment;
import com.renvenia.tseducationclient.base.ContentKey;
import com.renvenia.tseducationclient.utils.AuthUtils;
import com.renvenia.tseducationclient.utils.FileUtils;
import com.renvenia.tseducationclient.utils.LoginUtils;
import com.renvenia.tseducationclient.utils.PhoneFormatCheckUtils;
import com.renvenia.tseducationclient.utils.SDCardUtils;
import com.renvenia.tseducationclient.views.AlertDialog;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

    /**
     * Takes the last four characters of the newest SMSSDK log entry as the code, so a code must
     * have been logged before this is called.
     */
    private static String sentCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        String msg = logs.get(logs.size() - 1).msg;
        return msg.substring(msg.length() - 4);
    }

    @Test
    public void loginChecksInputAndStoresTheAccount() throws Exception {
        String phone = newPhone();
        call("acttype=1&username=u&password=right&phone=" + phone + "&viptype=1");
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Ten digits starting with 2 fail the phone check while the password is still empty, so
        // the checks run phone first, then password, then the server.
        login.edtPhone.setText("2391234567");
        click(login.loginBtn);
        assertEquals("请输入正确的手机号", toast());
        login.edtPhone.setText(phone);
        click(login.loginBtn);
        assertEquals("请输入您的密码", toast());
        login.edtPwd.setText("wrong");
        click(login.loginBtn);
        waitForToast("用户名或密码错误");
        assertFalse(LoginUtils.isLogin());

        login.edtPwd.setText("right");
        click(login.loginBtn);
        waitForToast("登录成功");
        assertTrue(LoginUtils.isLogin());
        assertEquals(phone, LoginUtils.getPhone());
        // A successful login also puts the UserID into OkGo's common URL parameters, so later
        // requests carry it.
        assertEquals(LoginUtils.getUid(), OkGo.getInstance().getCommonParams().urlParamsMap.get("UserID"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void registrationChecksTheSmsCodeAndRegistersOnce() throws Exception {
        String phone = newPhone();
        // Built by hand instead of with start(), because the test restarts the screen and destroys
        // it itself.
        ActivityController<RegActivity> controller = Robolectric.buildActivity(RegActivity.class).setup();
        RegActivity reg = controller.get();
        reg.edtPhone.setText(phone);
        click(reg.getCodeBtn);
        String code = sentCode();
        // Waits until the code button's text reads 5, a digit and s, so the screen is left while
        // that state is showing.
        waitFor(() -> reg.getCodeBtn.getText().toString().matches("5\\ds"));
        // the user leaves to read the message and comes back
        controller.pause().stop().restart().resume();
        reg.edtPwd.setText("pw");
        click(reg.regBtn);
        assertEquals("用户昵称不能为空", toast());
        reg.edtUser.setText("小明!");
        click(reg.regBtn);
        assertEquals("用户昵称包含特殊字符", toast());
        reg.edtUser.setText("小明");
        // Picks a code that surely differs from the one sent: 1111 when the sent code is 0000,
        // otherwise 0000.
        reg.edtCode.setText(code.equals("0000") ? "1111" : "0000");
        click(reg.regBtn);
        assertEquals("验证码错误", toast());
        reg.edtCode.setText(code);
        click(reg.regBtn);
        waitForToast("注册成功");
        // resultCode 0 from the server's login form shows that the new account accepts its
        // password.
        assertEquals("0", call("acttype=2&phone=" + phone + "&password=pw").getString("resultCode"));
        assertTrue(LoginUtils.getCurAccount().contains(phone));
        assertTrue(reg.isFinishing());
        controller.pause().stop().destroy();

        // Registering the same phone a second time must fail on the server, even with a valid
        // code.
        RegActivity again = start(RegActivity.class, new Intent());
        again.edtPhone.setText(phone);
        click(again.getCodeBtn);
        again.edtUser.setText("小红");
        again.edtPwd.setText("pw");
        again.edtCode.setText(sentCode());
        click(again.regBtn);
        waitForToast("注册失败");
    }

    @Test
    public void passwordChangeLetsOnlyTheNewPasswordLogIn() throws Exception {
        String phone = newPhone();
        call("acttype=1&username=u&password=old&phone=" + phone + "&viptype=1");
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.forgetPwdBtn);
        Intent intent = nextStarted(login);
        assertEquals(ChangePwdActivity.class.getName(), intent.getComponent().getClassName());

        ChangePwdActivity change = start(ChangePwdActivity.class, intent);
        ((EditText) change.findViewById(R.id.edt_phone)).setText(phone);
        click(change.findViewById(R.id.get_code_btn));
        ((EditText) change.findViewById(R.id.edt_pwd)).setText("new");
        ((EditText) change.findViewById(R.id.edt_code)).setText(sentCode());
        click(change.findViewById(R.id.change_btn));
        waitForToast("修改成功");
        assertTrue(change.isFinishing());
        // After the change the old password answers resultCode 1 and the new one answers 0.
        assertEquals("1", call("acttype=2&phone=" + phone + "&password=old").getString("resultCode"));
        assertEquals("0", call("acttype=2&phone=" + phone + "&password=new").getString("resultCode"));
    }

    @Test
    public void startUpRefreshStoresLevelShowsMessageAndClearsOldCache() throws Exception {
        // The server holds level t10001 for this user; the test waits until the app's stored level
        // matches it after MainActivity starts.
        loginAs("t10001");
        Application app = RuntimeEnvironment.getApplication();
        // Written where TextToFile keeps local copies, which base points at, so the test can see
        // the refresh remove it while list.txt appears and the cache version becomes 1.
        FileUtils.TextToFile(app, "old.txt", "[]");
        File base = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), ContentKey.File_Path);
        start(MainActivity.class, new Intent());
        waitFor(() -> LoginUtils.getUserLevel().equals("t10001"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        assertEquals("欢迎使用创新学习", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        waitFor(() -> !new File(base, "old.txt").exists());
        assertTrue(new File(base, "list.txt").exists());
        assertEquals(1, LoginUtils.getCacheVersion());
    }

    @Test
    public void personalCenterShowsAccountOpensPaymentAndLogsOut() throws Exception {
        String phone = loginAs("t10001");
        // Sets the level locally too, so the personal tab shows it without waiting for a refresh.
        LoginUtils.setUserLevel("t10001");
        // Built by hand because the test pauses and resumes the screen to act as a return from
        // other screens.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.rlTab4);
        assertTrue(main.plFragment instanceof PersonalFragment);
        assertTrue(main.plFragment.isVisible());
        View view = main.plFragment.getView();
        assertTrue(((TextView) view.findViewById(R.id.tv_phone)).getText().toString().contains(phone));
        assertTrue(((TextView) view.findViewById(R.id.tv_level)).getText().toString().contains("t10001"));
        click(view.findViewById(R.id.btn_vip));
        assertEquals(PayActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(view.findViewById(R.id.btn_vip_fun));
        assertEquals(PayActivity2.class.getName(), nextStarted(main).getComponent().getClassName());
        click(view.findViewById(R.id.btn_logout));
        assertFalse(LoginUtils.isLogin());
        // Logging out also clears the saved password in shared preferences.
        assertNull(MyApplication.sf.getString(ContentKey.EQCHA_LOGIN_PASSWORD, null));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // another user logs in on the login screen and comes back to tab 4
        String other = loginAs("");
        // The second user was registered with an empty level, so after resume the tab must show
        // that user's phone and no longer show t10001.
        controller.pause().resume();
        idle();
        assertTrue(text(view, R.id.tv_phone).contains(other));
        assertFalse(text(view, R.id.tv_level).contains("t10001"));

        LoginUtils.exitLogin();
        controller.pause().resume();
        idle();
        // Resuming while logged out switches back to the article tab and hides the personal one.
        assertTrue(main.currentFragment instanceof ArticleFragment);
        assertFalse(main.plFragment.isVisible());
    }

    @Test
    public void membershipPaymentAnswersUnpaid() {
        // Runs logged out; choosing a service and paying never changes the empty user level.
        PayActivity pay = start(PayActivity.class, new Intent());
        click(pay.btnPay);
        assertEquals("请选择需要开通的服务", toast());
        clickItem(pay.vipListview, 1);
        assertEquals("199", pay.tvPayMoney.getText().toString());
        click(pay.btnPayWechat);
        // Robolectric records which drawable resource each check icon was created from, so the
        // test compares resource ids.
        assertEquals(R.drawable.askteacher_renewals_pay_selected_icon, shadowOf(pay.ivWechatCheck.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.askteacher_renewals_pay_unselect_icon, shadowOf(pay.ivAlipayCheck.getBackground()).getCreatedFromResId());
        click(pay.btnPayAlipay);
        assertEquals(R.drawable.askteacher_renewals_pay_selected_icon, shadowOf(pay.ivAlipayCheck.getBackground()).getCreatedFromResId());
        click(pay.btnPay);
        assertEquals("支付宝支付", toast());
        // Paying only shows a toast naming the chosen method, and the level stays empty.
        assertEquals("", LoginUtils.getUserLevel());
    }

    @Test
    public void vipFunctionsListFromServerAndApplicationIsUnpaid() throws Exception {
        loginAs("t10001");
        LoginUtils.setUserLevel("t10001");
        PayActivity2 pay = start(PayActivity2.class, new Intent());
        // The server lists two VIP functions; waitFor polls until the asynchronous list has
        // filled.
        waitFor(() -> pay.list.size() == 2);
        View row = pay.adapter.getView(0, null, pay.vipListview);
        // With the level in lower case the first function is marked as on trial, and paying for it
        // answers that the trial is running. With the same level in upper case, paying answers
        // that the trial is used up.
        assertTrue(((TextView) row.findViewById(R.id.tv_title)).getText().toString().contains("(试用中)"));
        click(pay.btnPay);
        assertEquals("请选择您要开通的服务", toast());
        clickItem(pay.vipListview, 0);
        // Choosing the trial function hides the price, while choosing the second function shows
        // 30.
        assertEquals(View.GONE, pay.tvPayMoney.getVisibility());
        click(pay.btnPay);
        assertEquals("您已经在试用中了", toast());
        LoginUtils.setUserLevel("T10001");
        click(pay.btnPay);
        assertTrue(toast().startsWith("该权限已试用完毕"));
        clickItem(pay.vipListview, 1);
        assertEquals("30", pay.tvPayMoney.getText().toString());
        click(pay.btnPay);
        // The server refuses the application, so the level is unchanged and the screen stays open.
        waitForToast("申请失败");
        assertEquals("T10001", LoginUtils.getUserLevel());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void updateCheckOffersADifferentVersionAndRejectsAnUnsignedPackage() throws Exception {
        MainActivity same = start(MainActivity.class, new Intent());
        // With the version file as copied, the start shows no dialog once all requests have
        // settled.
        settle();
        assertEquals(2, ((android.widget.GridView) same.arFragment.getView().findViewById(R.id.gv_subject)).getCount());
        assertNull(ShadowDialog.getLatestDialog());

        File version = dataDir().resolve("version.txt").toFile();
        // The data folder is shared across the JVM, so the finally block puts 1.0 back for later
        // tests.
        Files.write(version.toPath(), "2.0".getBytes());
        try {
            // Granting the storage permission lets the download begin after the positive button is
            // pressed.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
            start(MainActivity.class, new Intent());
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("更新提示", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            click(dialog.findViewById(R.id.btn_pos));
            // The downloaded package fails its check, so nothing is left at the target path.
            waitForToast("安装包校验失败");
            assertFalse(new File(SDCardUtils.getSDCardPath() + "/tsedu/tsedu.apk").exists());

            // An empty version file only has to let the start settle without an error.
            Files.write(version.toPath(), new byte[0]);
            start(MainActivity.class, new Intent());
            settle();
        } finally {
            Files.write(version.toPath(), "1.0".getBytes());
        }
    }

    @Test
    public void readPermissionAndInputRules() {
        Application app = RuntimeEnvironment.getApplication();
        // Logged out, the article may be read while fewer than three reads are recorded; after
        // three reads the check fails and the toast asks for a login.
        for (int i = 0; i < 3; i++) {
            assertTrue(LoginUtils.getReadPer(app, "a001-1"));
            AuthUtils.insertRead("article" + i);
        }
        assertFalse(LoginUtils.getReadPer(app, "a001-1"));
        assertEquals("登录账号以获取阅读权限", toast());

        LoginUtils.loginSuccess("1001", "pw", "13900000000");
        // With level t10001,s10003, the articles a001-1, s10001-2 and s10003 are readable but
        // s10002-1 is not, and that refusal asks for VIP.
        LoginUtils.setUserLevel("t10001,s10003");
        assertTrue(LoginUtils.getReadPer(app, "a001-1"));
        assertTrue(LoginUtils.getReadPer(app, "s10001-2"));
        assertTrue(LoginUtils.getReadPer(app, "s10003"));
        assertFalse(LoginUtils.getReadPer(app, "s10002-1"));
        assertEquals("成为VIP用户以获取阅读权限", toast());

        // A space and the full-width comma count as special characters, while letters, digits and
        // Chinese characters do not.
        assertTrue(LoginUtils.isSpecialChar("a b"));
        assertTrue(LoginUtils.isSpecialChar("名字，"));
        assertFalse(LoginUtils.isSpecialChar("小明abc123"));

        // Eleven digits starting with 1 are accepted; a leading 2, ten digits, a letter or an
        // empty string are refused.
        assertTrue(PhoneFormatCheckUtils.isPhoneLegal("13912345678"));
        assertFalse(PhoneFormatCheckUtils.isPhoneLegal("23912345678"));
        assertFalse(PhoneFormatCheckUtils.isPhoneLegal("1391234567"));
        assertFalse(PhoneFormatCheckUtils.isPhoneLegal("1391234567a"));
        assertFalse(PhoneFormatCheckUtils.isPhoneLegal(""));
    }
}
