/*
 * A profile screen laid out as a RecyclerView list, with a header row at index 0 for login state
 * and user details, followed by five menu rows. onCreateView builds the rows and adapter, asks the
 * presenter to check login state, and loads user info with the stored token when an account is
 * logged in. Presenter callbacks from UserInfoView2 and the EventBus events for login, logout and
 * profile updates all change the header in the shared userInfos list, then call
 * notifyDataSetChanged. The adapter and item decoration hold that same list, so every change goes
 * through it on the main thread.
 */
package com.talvitia.mongo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.mongo.R;
import com.talvitia.mongo.adapter.MineAdapter;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.UserInfoView2;
import com.talvitia.mongo.event.LoginOkEvent;
import com.talvitia.mongo.event.LogoutEvent;
import com.talvitia.mongo.event.UserInfoUpdateEvent;
import com.talvitia.mongo.presenter.MainPresenter;
import com.talvitia.mongo.presenter.MinePresenter;
import com.talvitia.mongo.util.MessageUtils;
import com.talvitia.mongo.util.ToastUtils;
import com.talvitia.mongo.util.UserPrefs;
import com.talvitia.mongo.others.account.AccountUtils;
import com.talvitia.mongo.model.VO.LoginResData;
import com.talvitia.mongo.model.model.UserInfo;
import com.talvitia.mongo.ui.activity.AboutActivity;
import com.talvitia.mongo.ui.activity.CustomerServiceActivity;
import com.talvitia.mongo.ui.activity.FirstActivity;
import com.talvitia.mongo.ui.activity.LoginActivity;
import com.talvitia.mongo.ui.activity.ProblemFeedbackActivity;
import com.talvitia.mongo.ui.activity.SettingsActivity;
import com.talvitia.mongo.ui.activity.UpdateUserInfActivity;
import com.talvitia.mongo.widget.decoration.MineDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragmentNew extends BaseFragment implements UserInfoView2 {

    /**
     * MineFragmentNew_ViewBinding fills this field from R.id.mine_recycler_view.
     */
    RecyclerView mRecyclerView;
    MinePresenter presenter;
    /**
     * This one list instance is handed to both MineAdapter and MineDecoration, so edits to it show
     * after notifyDataSetChanged. Index 0 must always be the header row.
     */
    List<UserInfo> userInfos = new ArrayList<>();

    private MineAdapter adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews calls methods on mRecyclerView and the presenter is used right after, so both
        // must be set by the time the base onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        initViews();
        //根据登录情况获取用户信息
        presenter.checkLoginState();
        //如果已经登录，获取用户信息
        if (AccountUtils.isLoggedIn()) {
            // The stored token is wrapped in a LoginResData, so the same presenter.loadUserInfo
            // path serves both a fresh login event and a restored session.
            LoginResData resData = new LoginResData();
            resData.setToken(UserPrefs.getToken());
            presenter.loadUserInfo(resData);
        }

        return view;
    }

    private void initViews() {
        initUserInfos();

        //recyclerview
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MineAdapter(userInfos, mContext);
        mRecyclerView.setAdapter(adapter);
        // The decoration gets the same list as the adapter, so it sees the rows in the same order.
        mRecyclerView.addItemDecoration(new MineDecoration(userInfos));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks come from the header's two layouts: noLoginLayout opens login and
                // loginLayout opens profile editing. Other ids are ignored.
                switch (view.getId()) {
                    case R.id.noLoginLayout:
                        LoginActivity.start(getActivity());
                        break;
                    case R.id.loginLayout:
                        openUpdateUserInfo();
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are matched by their string resource id rather than by position, so
                // reordering rows in initUserInfos does not change which screen a row opens.
                switch (userInfos.get(position).getLeftTextId()) {
                    case R.string.mine_settings:
                        ActivityUtils.startActivity(SettingsActivity.class);
                        break;
                    case R.string.mine_customer_service:
                        ActivityUtils.startActivity(CustomerServiceActivity.class);
                        break;
                    case R.string.mine_logout:
                        ((MainPresenter) ((FirstActivity) getActivity()).getPresenter()).logout(false);
                        break;
                    case R.string.mine_feedback:
                        ActivityUtils.startActivity(ProblemFeedbackActivity.class);
                        break;
                    case R.string.mine_about:
                        ActivityUtils.startActivity(AboutActivity.class);
                        break;
                }
            }
        });

    }

    private void initUserInfos() {
        // A recreated view starts the rows again, since this list outlives the view.
        userInfos.clear();
        // The header must be added first, because refreshLoginState, updateUserInfo,
        // openUpdateUserInfo and the update-event handler all read index 0.
        UserInfo header = new UserInfo(0);
        UserInfo customerService = new UserInfo(1, R.mipmap.ic_mine_customer_service, R.string.mine_customer_service, true);
        UserInfo settings = new UserInfo(1, R.mipmap.ic_mine_settings, R.string.mine_settings, true);
        UserInfo problemFeedback = new UserInfo(1, R.mipmap.ic_mine_feedback, R.string.mine_feedback, false);
        UserInfo loginOrOut = new UserInfo(1, R.mipmap.ic_mine_logout, R.string.mine_logout, true);
        UserInfo aboutUs = new UserInfo(1, R.mipmap.ic_mine_about, R.string.mine_about, false);

        userInfos.add(header);
        userInfos.add(customerService);
        userInfos.add(settings);
        userInfos.add(problemFeedback);
        userInfos.add(loginOrOut);
        userInfos.add(aboutUs);

        // This runs after the list is filled, since it reads index 0. It gives a new header the
        // login flag of the current account.
        refreshLoginState();
    }

    private void openUpdateUserInfo() {
        // This passes the header row item itself, the object that updateUserInfo and the update
        // event keep current.
        UpdateUserInfActivity.start(getActivity(), userInfos.get(0));
    }

    private void refreshLoginState() {
        UserInfo info = userInfos.get(0);
        if (AccountUtils.isLoggedIn()) {
            info.setLoggedIn(true);
        } else {
            info.setLoggedIn(false);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    public void showUserInfo(UserInfo info) {
        // updateUserInfo changes the header in place. A full notify is enough because the adapter
        // holds that same list.
        updateUserInfo(info);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUserInfoError(String errorInfo) {
        ToastUtils.showShortMessage(errorInfo);
    }

    @Override
    public void onNotLoggedIn() {
        // Only a message is shown; the header keeps the login flag that refreshLoginState gave it.
        MessageUtils.show("未登录");
    }

    /**
     * Because the subscription is sticky, a LoginOkEvent posted before this subscriber registered
     * is still delivered when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveLoginOKEvent(LoginOkEvent event) {
        presenter.loadUserInfo(event.data);
        //remove event
        LoginOkEvent stickyEvent = EventBus.getDefault().getStickyEvent(LoginOkEvent.class);
        if (stickyEvent != null) {
            // Removing the sticky event stops it from being delivered again to a later
            // registration, which would request the user info a second time.
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLogoutOKEvent(LogoutEvent event) {
        // Only the logged-in flag is re-read; the header's other fields keep their old values.
        refreshLoginState();
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveUpdateUserInfoEvent(UserInfoUpdateEvent event) {
        // The three edited fields are written both to the header and to UserPrefs, so the list and
        // stored prefs agree. The UI refreshes at once, then a server reload with the stored token
        // sends its result through showUserInfo, which overwrites the header again.
        long birthday = event.userInfo.getBirthday();
        String nickName = event.userInfo.getNickName();
        int sex = event.userInfo.getSex();
        //update data
        UserInfo userInfo = userInfos.get(0);
        userInfo.setBirthday(birthday);
        UserPrefs.setBirthday(birthday);
        userInfo.setNickName(nickName);
        UserPrefs.setNickName(nickName);
        userInfo.setSex(sex);
        UserPrefs.setSex(sex);
        //update UI
        adapter.notifyDataSetChanged();
        //reload user info
        LoginResData resData = new LoginResData();
        resData.setToken(UserPrefs.getToken());
        presenter.loadUserInfo(resData);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its view, and its results return through
        // showUserInfo, showUserInfoError, onNotLoggedIn and onLoginSuccess.
        presenter = new MinePresenter(this);
    }

    private void updateUserInfo(UserInfo info) {
        UserInfo header = userInfos.get(0);
        // Any info that arrives marks the header as logged in. Only these five fields are copied;
        // everything else on the header stays unchanged.
        header.setLoggedIn(true);
        header.setAvatarUrl(info.getAvatarUrl());
        header.setBirthday(info.getBirthday());
        header.setMobile(info.getMobile());
        header.setNickName(info.getNickName());
        header.setSex(info.getSex());
    }

    @Override
    public void onLoginSuccess(UserInfo info) {
        updateUserInfo(info);
        adapter.notifyDataSetChanged();
        // The header and list are updated before the info is saved through AccountUtils.
        AccountUtils.saveUserInfo(info);
    }

    @Override
    protected boolean isLoginRequired() {
        return true;
    }

}
