/*
 * Base activity that locks the screen to portrait, runs runtime permission requests and cancels
 * OkGo requests tagged with the activity when it is destroyed. onPermissionRequests stores a
 * listener and either answers at once or asks the system. The system's answer comes back through
 * onRequestPermissionsResult, which reports to that stored listener. myPermission uses the same
 * request code, so its answer also reaches whatever listener was stored last.
 */
package com.renvenia.tseducationclient.base;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.renvenia.tseducationclient.listener.OnPermissionListener;
import com.lzy.okgo.OkGo;

public class YBaseActivity extends AppCompatActivity {

    private final String TAG = "YBaseActivity";
    /**
     * One request code is shared by both request paths, so onRequestPermissionsResult cannot tell
     * them apart.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制为竖屏
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Holds only the most recent listener; each call to onPermissionRequests replaces it, so an
     * earlier pending request reports to the newer listener.
     */
    OnPermissionListener onPermissionListener;

    /**
     * Below Lollipop it answers true at once without storing the listener. Otherwise it answers
     * true at once if the permission is held, or starts a request whose outcome arrives
     * asynchronously.
     */
    public void onPermissionRequests(String permission, OnPermissionListener onPermissionListener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            onPermissionListener.onClick(true);
            return;
        }
        this.onPermissionListener = onPermissionListener;
        //检测有没有给权限
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            // 权限被拒绝 再次请求
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                // The same request is made whether or not a rationale should be shown; no
                // rationale UI is shown here.
                ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_EXTERNAL_STORAGE);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_EXTERNAL_STORAGE);
            }
        } else {
            //权限没有被拒绝
            onPermissionListener.onClick(true);
            Log.d(TAG, ContextCompat.checkSelfPermission(this, permission) + "");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE: {//得到权限之后的判断及相关操作
                // An empty grantResults array, which the system returns when the interaction is
                // cancelled, counts as denied. Only the first entry is checked, so for
                // myPermission's two-permission request the read permission alone decides.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (onPermissionListener != null) {
                        onPermissionListener.onClick(true);
                    }
                } else {
                    if (onPermissionListener != null) {
                        onPermissionListener.onClick(false);
                    }
                }
                break;
            }
            default:
                // Other request codes go to the framework so fragments still get their results.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除网络请求自身的tag
        OkGo.getInstance().cancelTag(this);
    }

    /*SD卡的读写权限*/
    public boolean myPermission() {
        if (Build.VERSION.SDK_INT < 23) {//API level 小于 23(Android 6.0) 时无需运行时权限
            return true;
        }

        // Only the write permission is checked, but both storage permissions are requested. In
        // that case false is returned at once, and the eventual answer goes only to a stored
        // listener, if one exists.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            return false;
        } else {
            return true;
        }

    }

}
