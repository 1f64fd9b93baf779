/*
 * A profile screen built from fragment_mine. It binds nine views, registers this fragment as the
 * click listener on the header and five row arrows, attaches an ApiPresenter, and requests the
 * user info with the stored token. Each click opens one activity. The header opens the
 * edit-profile screen for result with request code 1, and a result code of 2 from it triggers a
 * fresh request. Data that arrives is parsed and saved through LoginUtil on the UI thread. The
 * shown code never writes it into the bound text views.
 */
package com.talvitia.mongo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talvitia.mongo.Application.AppApplication;
import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.upgrade.DataView;
import com.talvitia.mongo.presenter.ApiPresenter;
import com.talvitia.mongo.util.JsonParser;
import com.talvitia.mongo.util.LoginUtil;
import com.talvitia.mongo.util.PrefsEditor;
import com.talvitia.mongo.ui.activity.AboutActivity;
import com.talvitia.mongo.ui.activity.CouponActivity;
import com.talvitia.mongo.ui.activity.OrderCenterActivity;
import com.talvitia.mongo.ui.activity.ProblemFeedbackActivity;
import com.talvitia.mongo.ui.activity.SettingsActivity;
import com.talvitia.mongo.ui.activity.UpdateUserInfActivity;

public class MineFragment extends BaseFragment implements DataView, View.OnClickListener {
    /**
     * MineFragment_ViewBinding fills these fields. The text views are bound but never set in this
     * class.
     */
    TextView tv_mine_user_name;
    TextView tv_mine_user_age;
    TextView tv_mine_phone_num;
    ImageView iv_mine_header;
    ImageView iv_mine_coupon_go_right;
    ImageView iv_mine_order_center_go_right;
    ImageView iv_mine_problem_feedback_go_right;
    ImageView iv_mine_about_go_right;
    ImageView iv_mine_settings_go_right;
    ApiPresenter presenter;
    private Context context;
    @Override
    public int getLayoutId() {
        // Returns 0 because onCreateView inflates fragment_mine itself and does not call the base
        // onCreateView.
        return 0;
    }
    /**
     * The token is read from prefs again on every call, so a token changed by another screen is
     * picked up. The presenter must already exist, which onCreateView ensures by calling
     * attachPresenter first.
     */
    private void loadUserInfo() {
        PrefsEditor prefsEditor = new PrefsEditor(AppApplication.getInstance());
        prefsEditor.load();
        String token = prefsEditor.getString("token");
        presenter.requestUserInfo("http://203.0.113.10:9091/api/user/info/get", token);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
    }
    private Unbinder unbinder;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_mine, null);
        // Binding must come before initListeners, which dereferences the bound image views.
        unbinder = ButterKnife.bind(this, view);
        // The context is stored before any click can happen, because every open* method builds its
        // Intent with it.
        context = getActivity();
        initListeners(view);
        attachPresenter();
        // This must come after attachPresenter, since loadUserInfo calls
        // presenter.requestUserInfo.
        loadUserInfo();
        return view;
    }

    private void attachPresenter() {
        initPresenter();
        if (getPresenter() != null) {
            getPresenter().attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the bindings made in onCreateView and nulls all nine view fields.
        unbinder.unbind();
    }

    /**
     * The body is empty, so a failed user-info request is ignored with no message and no retry.
     */
    @Override
    public void onError(int code, String error) {
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new ApiPresenter();
    }


    private void openAboutActivity() {
        startActivity(new Intent(context, AboutActivity.class));
    }

    private void openUpdateUserInfoActivity() {
        // Request code 1 pairs with the check in onActivityResult. The other screens are opened
        // without expecting a result.
        startActivityForResult(new Intent(context, UpdateUserInfActivity.class), 1);
    }

    private void openCouponActivity() {
        startActivity(new Intent(context, CouponActivity.class));
    }

    private void openOrderCenterActivity() {
        startActivity(new Intent(context, OrderCenterActivity.class));
    }

    private void openProblemFeedbackActivity() {
        startActivity(new Intent(context, ProblemFeedbackActivity.class));
    }

    private void openSettingsActivity() {
        startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 returning result code 2 reloads. For example, a return with RESULT_OK
        // (-1) or RESULT_CANCELED (0) leaves the current data as it is.
        if (requestCode == 1 && resultCode == 2) {
            loadUserInfo();
        }
    }






    //添加事件响应
    private void initListeners(View view) {
        iv_mine_header.setOnClickListener(this);
        iv_mine_coupon_go_right.setOnClickListener(this);
        iv_mine_order_center_go_right.setOnClickListener(this);
        iv_mine_problem_feedback_go_right.setOnClickListener(this);
        iv_mine_about_go_right.setOnClickListener(this);
        iv_mine_settings_go_right.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Each registered view id maps to exactly one screen, and any other id falls to default
        // and is ignored.
        switch (v.getId()) {
            case R.id.iv_mine_header:
                openUpdateUserInfoActivity();
                break;
            case R.id.iv_mine_coupon_go_right:
                openCouponActivity();
                break;
            case R.id.iv_mine_order_center_go_right:
                openOrderCenterActivity();
                break;
            case R.id.iv_mine_problem_feedback_go_right:
                openProblemFeedbackActivity();
                break;
            case R.id.iv_mine_about_go_right:
                openAboutActivity();
                break;
            case R.id.iv_mine_settings_go_right:
                openSettingsActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataLoaded(int type, String data) {
        Log.e("MineFragment", "DATA = " + data);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Calling equals on the literal means a null data doesn't throw here. The null
                // check then rejects it, so only a non-empty string is parsed and saved.
                if ( !"".equals(data) && data != null ) {
                    LoginUtil.saveUserInfo(JsonParser.parseUserInfo(data));
                }
            }
        });
    }
}
