/*
 * Runs the app's main screen: a four-tab bottom bar that swaps between exam, article, note and
 * personal fragments. It keeps one instance of each fragment, hiding and showing them rather than
 * replacing them. At startup it checks the server for a newer app version, refreshes the logged-in
 * user's level and cache version, and starts a background thread. Every three seconds that thread
 * polls whether the app's process is in the foreground or the background. Foreground spans are
 * recorded through NoteTimerUtils, and onDestroy flushes any open span under the same lock the
 * polling uses.
 */
package com.renvenia.tseducationclient.activity;

import android.app.ActivityManager;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.http.ServiceAPI;
import com.renvenia.tseducationclient.activity.fragment.ArticleFragment;
import com.renvenia.tseducationclient.activity.fragment.ExaminationFragment;
import com.renvenia.tseducationclient.activity.fragment.NoteFragment;
import com.renvenia.tseducationclient.activity.fragment.PersonalFragment;
import com.renvenia.tseducationclient.base.YBaseActivity;
import com.renvenia.tseducationclient.listener.OnAlterDialogListener;
import com.renvenia.tseducationclient.utils.FileUtils;
import com.renvenia.tseducationclient.utils.LogUtils;
import com.renvenia.tseducationclient.utils.LoginUtils;
import com.renvenia.tseducationclient.utils.NoteTimerUtils;
import com.renvenia.tseducationclient.utils.SDCardUtils;
import com.renvenia.tseducationclient.utils.SystemContentUtils;
import com.renvenia.tseducationclient.utils.VersionUtils;
import com.renvenia.tseducationclient.views.AlertDialog;
import com.renvenia.tseducationclient.views.TimAlertDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab indices do not follow the bar order. Index 0 is the second tab (articles), index 1 is the
 * first (exams), index 2 is the third (notes) and index 3 is the fourth (personal).
 */
public class MainActivity extends YBaseActivity {

    @BindView(R.id.tab1_Iv)
    ImageView tab1Iv;
    @BindView(R.id.tab1_tv)
    TextView tab1Tv;
    @BindView(R.id.rl_tab1)
    RelativeLayout rlTab1;
    @BindView(R.id.tab2_Iv)
    ImageView tab2Iv;
    @BindView(R.id.tab2_tv)
    TextView tab2Tv;
    @BindView(R.id.rl_tab2)
    RelativeLayout rlTab2;
    @BindView(R.id.tab3_Iv)
    ImageView tab3Iv;
    @BindView(R.id.tab3_tv)
    TextView tab3Tv;
    @BindView(R.id.rl_tab3)
    RelativeLayout rlTab3;
    @BindView(R.id.tab4_Iv)
    ImageView tab4Iv;
    @BindView(R.id.tab4_tv)
    TextView tab4Tv;
    @BindView(R.id.rl_tab4)
    RelativeLayout rlTab4;

    FragmentManager manager;
    Fragment exFragment, arFragment, ntFragment, plFragment;
    /**
     * It starts as a placeholder fragment, so the first switchFragment call has something to pass
     * to hide(). The equality check in switchFragment also never matches it against a real tab.
     */
    Fragment currentFragment = new Fragment();
    /**
     * Starts at 0 to match the article fragment that initView shows first.
     */
    int currentTabIndex = 0;
    /**
     * Kept as a field so onDestroy can dismiss the server-message dialog if it is still open.
     */
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        initView();

        checkVersion();

        startTimer();

        // The user info refresh runs only for a stored login. It resends the saved phone and
        // password with acttype "3" and a fresh six-character vr value.
        if (LoginUtils.isLogin()) {
            OkGo.<String>post(ServiceAPI.getUserInfo)
                    .tag(this)
                    .params("acttype", "3")
                    .params("phone", LoginUtils.getPhone())
                    .params("password", LoginUtils.getPassword())
                    .params("vr", SystemContentUtils.getFixLenthString(6))
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            LogUtils.makeLog("MainActivity", body);
                            if (!TextUtils.isEmpty(body)) {
                                try {
                                    JSONObject result = new JSONObject(body);
                                    // Any resultCode other than "0" is ignored silently, as is an
                                    // empty body.
                                    if (result.getString("resultCode").equals("0")) {
                                        // 成功
                                        Log.d("MainActivity", "viptype = " + result.getString("viptype"));
                                        // The level is saved before the message and the filever
                                        // are read. A reply that lacks filever therefore still
                                        // updates the level before the JSONException stops the
                                        // rest.
                                        LoginUtils.setUserLevel(result.getString("viptype"));
                                        String mess = result.getString("resultMessage");
                                        // A non-empty resultMessage is shown in a dialog whose
                                        // buttons do nothing beyond their default handling.
                                        if (!TextUtils.isEmpty(mess)) {
                                            alertDialog = new AlertDialog(MainActivity.this, mess, "确定", new OnAlterDialogListener() {
                                                @Override
                                                public void onLeftClick() {

                                                }

                                                @Override
                                                public void onRightClick() {

                                                }
                                            });
                                            alertDialog.show();
                                        }

                                        // 检测版本
                                        if (result.getInt("filever") > LoginUtils.getCacheVersion()) {
                                            // The cache is cleared only when the server's filever
                                            // is strictly greater than the cached one. For
                                            // example, a cached value of 3 and a reply of 4 stores
                                            // 4 and clears the cache, while a reply of 3 changes
                                            // nothing.
                                            LoginUtils.setCacheVersion(result.getInt("filever"));
                                            // 清除缓存文件
                                            FileUtils.clearCacheFile(MainActivity.this);
                                        }

                                    }
                                } catch (JSONException e) {
                                    // Errors while parsing are only logged, so a bad reply leaves
                                    // the earlier level and cache version in place.
                                    e.printStackTrace();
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!LoginUtils.isLogin()) {
            // A logout while the personal tab was showing sends the user back to the article tab
            // (index 0). A logout on any other tab keeps that tab.
            if (currentTabIndex == 3) {
                currentTabIndex = 0;
                changeBottomStatus();
                switchFragment(arFragment);
            }
        }
    }

    private void initView() {
        manager = getFragmentManager();
        exFragment = new ExaminationFragment();
        arFragment = new ArticleFragment();
        ntFragment = new NoteFragment();
        plFragment = new PersonalFragment();
        // Only the article fragment is added at startup; the others are added the first time their
        // tab is chosen.
        switchFragment(arFragment);
    }

    private void switchFragment(Fragment frg) {
        // Choosing the tab that is already showing skips the transaction completely.
        if (currentFragment == frg) {
            return;
        }

        // The outgoing fragment is hidden, not removed, so its state and views survive until it is
        // shown again.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.hide(currentFragment); //隐藏当前的fragment
        currentFragment = frg;
        // The first visit adds the fragment into layout_main_fragment; later visits only show it,
        // so no fragment is added twice.
        if (!frg.isAdded()) {  //先判断是否被add过
            transaction.add(R.id.layout_main_fragment, frg).show(frg).commit(); //隐藏当前的fragment，add下一个到Activity中
        } else {
            transaction.show(frg).commit(); //隐藏当前的fragment，显示下一个
        }
    }

    /**
     * Resets all four tabs to the grey text and the unselected icon, so changeBottomStatus only
     * has to highlight one.
     */
    private void clearBottomIcon() {
        tab1Tv.setTextColor(getResources().getColor(R.color.colorGary));
        tab1Iv.setImageDrawable(getResources().getDrawable(R.drawable.xx_btn_dyn_n));
        tab2Tv.setTextColor(getResources().getColor(R.color.colorGary));
        tab2Iv.setImageDrawable(getResources().getDrawable(R.drawable.yp_tab_btn_jy_n));
        tab3Tv.setTextColor(getResources().getColor(R.color.colorGary));
        tab3Iv.setImageDrawable(getResources().getDrawable(R.drawable.yp_tab_btn_kclb_n));
        tab4Tv.setTextColor(getResources().getColor(R.color.colorGary));
        tab4Iv.setImageDrawable(getResources().getDrawable(R.drawable.xx_btn_msb_n));

    }

    private void changeBottomStatus() {
        clearBottomIcon();
        // Uses the same mapping as onViewClicked: index 0 highlights the second tab and index 1
        // the first. An index outside 0 to 3 leaves every tab grey.
        switch (currentTabIndex) {
            case 0:
                tab2Tv.setTextColor(getResources().getColor(R.color.colorBlue));
                tab2Iv.setImageDrawable(getResources().getDrawable(R.drawable.yp_tab_btn_jy_n_1));
                break;
            case 1:
                tab1Tv.setTextColor(getResources().getColor(R.color.colorBlue));
                tab1Iv.setImageDrawable(getResources().getDrawable(R.drawable.xx_btn_dyn_n_1));
                break;
            case 2:
                tab3Tv.setTextColor(getResources().getColor(R.color.colorBlue));
                tab3Iv.setImageDrawable(getResources().getDrawable(R.drawable.yp_tab_btn_kclb_n_1));
                break;
            case 3:
                tab4Tv.setTextColor(getResources().getColor(R.color.colorBlue));
                tab4Iv.setImageDrawable(getResources().getDrawable(R.drawable.xx_btn_msb_n_1));
                break;
        }
    }


    /**
     * 检测版本
     */
    private void checkVersion() {
        OkGo.<String>post(ServiceAPI.meVersionUpdata)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LogUtils.makeLog("MainActivity", "版本检测" + body);
                        String value = body;
                        // The reply may start with a byte order mark. It is stripped so that the
                        // version text can match the installed version name exactly.
                        if (body.startsWith("\ufeff")) {
                            value = body.substring(1);
                        }
                        setApkVersionControl(value);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    private void setApkVersionControl(String value) {
        final TimAlertDialog md = new TimAlertDialog(this).builder();
        LogUtils.makeLog("MainActivity", SystemContentUtils.getVersionName(getBaseContext()));
        LogUtils.makeLog("MainActivity", value);
        // The prompt appears only while VersionUtils reports status "0". Otherwise the version
        // reply is ignored.
        if (VersionUtils.getStatus().equals("0")) {
            // Any difference counts, not only a newer version. For example, installed "1.2"
            // against server "1.1" still shows the prompt.
            if (!SystemContentUtils.getVersionName(getBaseContext()).equals(value)) {
                md.setCancelable(true);
                md.setTitle("更新提示");
                md.setMsg("");
                md.setNegativeButton("取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                md.setPositiveButton("下载",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 去下载
                                // 下载app
                                downLoadFile(ServiceAPI.ApkPath);
                            }
                        });
                md.show();
            }
        }

    }

    ProgressDialog proDialog = null;

    private void downLoadFile(final String url) {

        // Without the permission reported by myPermission, the user gets a toast and no dialog is
        // built and no request is sent.
        if (myPermission() == false) {
            Toast.makeText(getBaseContext(), "请在系统设置中打开文件存储权限", Toast.LENGTH_LONG).show();
            return;
        }

        proDialog = new ProgressDialog(this);
        proDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); // 设置进度条的形式为水平进度条
        proDialog.setTitle("正在下载");
        proDialog.setMessage(getResources().getString(R.string.app_name) + "正在下载，请勿关闭...");
        // 设置进度条是否为不明确
        proDialog.setProgress(0);
        proDialog.setIndeterminate(false);
        proDialog.setCancelable(false);
        // The maximum is 100 so that the percentage set in downloadProgress fills the bar.
        proDialog.setMax(100);

        // The file is saved as tsedu.apk in a tsedu folder on the SD card path, so each download
        // overwrites the previous one.
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback(SDCardUtils.getSDCardPath() + "/tsedu/", "tsedu.apk") {
                    @Override
                    public void onSuccess(File response, Call call, Response response1) {
                        // 安装
                        if (!hasSameSigner(response)) {
                            // An APK that fails the signer check is deleted and never handed to
                            // the installer.
                            response.delete();
                            Toast.makeText(getBaseContext(), "安装包校验失败", Toast.LENGTH_LONG).show();
                            return;
                        }

                        // The verified file goes to the system package installer through an
                        // ACTION_VIEW intent with the APK MIME type.
                        Intent i = new Intent();
                        //设置Action属性
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setAction(Intent.ACTION_VIEW);
                        //设置Data和Type属性
                        i.setDataAndType(Uri.fromFile(response), "application/vnd.android.package-archive");
                        //启动Activity
                        startActivity(i);
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        // The fractional progress is scaled to the 0 to 100 range of the bar; for
                        // example 0.42 becomes 42.
                        proDialog.setProgress((int) (progress * 100));
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        // The dialog appears only once the request actually starts.
                        proDialog.show();
                    }

                    @Override
                    public void onAfter(File file, Exception e) {
                        super.onAfter(file, e);
                        // onAfter runs when the request ends, so the non-cancelable dialog closes
                        // on both success and failure.
                        proDialog.dismiss();
                    }
                });
    }

    private boolean hasSameSigner(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // A file that cannot be parsed as a package, or that has no signatures, is rejected
            // before any comparison.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            // Both the package name and the full signature array must match the installed app.
            // Arrays.equals compares element by element, so the count and the order must match as
            // well.
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure for this app's own package counts as a mismatch.
            return false;
        }
    }

    /**
     * pagerFlag is 1 while a foreground span is open and 0 otherwise. startTime and endTime bound
     * that span in milliseconds, and all three are accessed under this activity's lock.
     */
    private int pagerFlag = 0;
    private long startTime = 0;
    private long endTime = 0;

    private void startTimer() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop stops once the activity is destroyed. An interrupt only logs and keeps
                // polling.
                while (!isDestroyed()) {
                    try {
                        isBackground();
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public synchronized void isBackground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only the entry for this app's own process name is examined; any others are skipped.
            if (appProcess.processName.equals(getPackageName())) {
                // Only IMPORTANCE_BACKGROUND closes a span; every other importance counts as
                // foreground.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    Log.i("后台", appProcess.processName);
                    // Going to the background saves the open span once and resets the flag, so
                    // later background polls insert nothing.
                    if (pagerFlag == 1) {
                        pagerFlag = 0;
                        NoteTimerUtils.insertNote(startTime, endTime);
                    }
                } else {
                    Log.i("前台", appProcess.processName);
                    // For example, the first foreground poll at t=1000 sets start and end to 1000
                    // and opens a span. A poll at 4000 moves end to 4000, and the next background
                    // poll inserts (1000, 4000). The recorded end can lag the real one by up to
                    // the three-second poll interval.
                    if (pagerFlag == 0) {
                        pagerFlag = 1;
                        startTime = System.currentTimeMillis();
                        endTime = startTime;
                    } else {
                        endTime = System.currentTimeMillis();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 退出应用计时
        synchronized (this) {
            // This is the same monitor as the synchronized isBackground, so a poll running now
            // cannot insert the same span a second time.
            if (pagerFlag == 1) {
                pagerFlag = 0;
                NoteTimerUtils.insertNote(startTime, endTime);
            }
        }

        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @OnClick({R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3, R.id.rl_tab4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tab1:
                // Each tab sets its index first, so changeBottomStatus highlights the right icon
                // before the fragment switches.
                currentTabIndex = 1;
                changeBottomStatus();
                switchFragment(exFragment);
                break;
            case R.id.rl_tab2:
                currentTabIndex = 0;
                changeBottomStatus();
                switchFragment(arFragment);

                break;
            case R.id.rl_tab3:
                // 课程表
                currentTabIndex = 2;
                changeBottomStatus();
                switchFragment(ntFragment);
                break;
            case R.id.rl_tab4:
                // 个人中心
                if (!LoginUtils.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                currentTabIndex = 3;
                changeBottomStatus();
                switchFragment(plFragment);
                break;
        }
    }


}
