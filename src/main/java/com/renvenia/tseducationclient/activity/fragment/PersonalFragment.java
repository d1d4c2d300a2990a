/*
 * Personal page that shows the account phone and VIP level from LoginUtils. Its buttons open two
 * payment screens or log out. The labels are refreshed on every resume and whenever the fragment
 * becomes visible after being hidden, so values changed in other screens appear on return.
 */
package com.renvenia.tseducationclient.activity.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.activity.LoginActivity;
import com.renvenia.tseducationclient.activity.PayActivity;
import com.renvenia.tseducationclient.activity.PayActivity2;
import com.renvenia.tseducationclient.utils.LoginUtils;

/**
 * 个人中心
 */
public class PersonalFragment extends Fragment implements View.OnClickListener {
    /**
     * These are assigned in onCreateView. refresh depends on that having already run, which the
     * lifecycle guarantees before onResume.
     */
    private TextView tvPhone, tvLevel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvLevel = (TextView) view.findViewById(R.id.tv_level);
        view.findViewById(R.id.btn_vip).setOnClickListener(this);
        view.findViewById(R.id.btn_vip_fun).setOnClickListener(this);
        view.findViewById(R.id.btn_logout).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        tvPhone.setText("账号：" + LoginUtils.getPhone());
        tvLevel.setText("VIP：" + LoginUtils.getUserLevel());
    }

    @Override
    public void onClick(View v) {
        // One listener serves all three buttons by switching on the clicked view's id.
        switch (v.getId()) {
            case R.id.btn_vip:
                startActivity(new Intent(getActivity(), PayActivity.class));
                break;
            case R.id.btn_vip_fun:
                startActivity(new Intent(getActivity(), PayActivity2.class));
                break;
            case R.id.btn_logout:
                // exitLogin runs before LoginActivity is opened, so the login screen starts with
                // the login state already cleared.
                LoginUtils.exitLogin();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }
}
