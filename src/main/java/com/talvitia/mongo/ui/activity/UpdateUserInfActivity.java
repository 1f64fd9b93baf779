/*
 * Edits the user's profile: nickname, sex, birthday and avatar. onCreate prefills the form from
 * the UserInfo extra when one is present. Tapping the avatar opens a picker, and the picked image
 * is read into memory and uploaded at once through avatarPresenter. Commit sends the name, sex and
 * birthday in seconds through the other presenter. A successful update is broadcast, reported to
 * the caller with result code 2, and closes the screen. The two presenters work independently, so
 * the avatar upload and the profile update succeed or fail separately.
 */
package com.talvitia.mongo.ui.activity;

import com.talvitia.mongo.base.BasePresenter;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvitia.mongo.R;
import com.talvitia.mongo.base.contract.UploadView;
import com.talvitia.mongo.base.contract.UserInfoView;
import com.talvitia.mongo.event.UserInfoUpdateEvent;
import com.talvitia.mongo.model.model.UserInfo;
import com.talvitia.mongo.presenter.AvatarUploadPresenter;
import com.talvitia.mongo.presenter.UpdateUserInfoPresenter;
import com.talvitia.mongo.request.UpdateUserInfoReq;
import com.talvitia.mongo.util.ClickUtils;
import com.talvitia.mongo.util.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

public class UpdateUserInfActivity extends BaseActivity implements UserInfoView, UploadView {

    RoundedImageView ivHeader;
    ImageView ivBoy;
    ImageView ivGirl;
    EditText etName;
    Button btnCommit;
    LinearLayout llBoy;
    LinearLayout llGirl;
    DatePicker datePickerView;
    TextView tvGril;
    TextView tvBoy;

    private UpdateUserInfoPresenter presenter;
    private AvatarUploadPresenter avatarPresenter;
    /**
     * 0 means no choice, 1 boy and 2 girl, matching the calls made in onCreate.
     */
    private int sex;
    /**
     * Holds the last picked image so onUploadComplete can show it without reading the source
     * again.
     */
    private byte[] avatar;

    public static void start(Context context, UserInfo userInfo) {
        context.startActivity(new Intent(context, UpdateUserInfActivity.class).putExtra("userInfo", userInfo));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_info);
        setToolbarTitle("编辑资料");
        UserInfo info = (UserInfo) getIntent().getSerializableExtra("userInfo");
        if (info != null) {
            etName.setText(info.getNickName());
            if (!TextUtils.isEmpty(info.getAvatarUrl())) ImageLoader.load(this, info.getAvatarUrl(), ivHeader, R.mipmap.ic_head);
            // A birthday of 0 or less leaves the picker at its own default date.
            if (info.getBirthday() > 0) {
                Calendar c = Calendar.getInstance();
                // Birthday is stored in seconds. The long multiplier keeps a value such as
                // 1,500,000,000 s from overflowing int on the way to milliseconds.
                c.setTimeInMillis(info.getBirthday() * 1000L);
                datePickerView.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            }
        }
        // With no extra, sex starts at 0 and neither option is highlighted.
        selectSex(info == null ? 0 : info.getSex());
        ClickUtils.setClickListener(v -> selectSex(1), llBoy);
        ClickUtils.setClickListener(v -> selectSex(2), llGirl);
        // Request code 1 is the one onActivityResult checks for.
        ClickUtils.setClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1), ivHeader);
        ClickUtils.setClickListener(v -> commit(), btnCommit);
    }

    private void selectSex(int sex) {
        this.sex = sex;
        int on = getResources().getColor(R.color.theme), off = getResources().getColor(R.color.gray_ffa3a3a3);
        tvBoy.setTextColor(sex == 1 ? on : off);
        tvGril.setTextColor(sex == 2 ? on : off);
        // The unselected side is dimmed to 40% opacity; with sex 0 both sides are dimmed.
        ivBoy.setAlpha(sex == 1 ? 1f : 0.4f);
        ivGirl.setAlpha(sex == 2 ? 1f : 0.4f);
    }

    private void commit() {
        Calendar c = Calendar.getInstance();
        // clear zeroes the time fields, so the timestamp is local midnight of the chosen day
        // rather than carrying the current time of day.
        c.clear();
        c.set(datePickerView.getYear(), datePickerView.getMonth(), datePickerView.getDayOfMonth());
        // Dividing by 1000 gives seconds, the unit read back in onCreate. The name is trimmed of
        // surrounding spaces.
        presenter.updateUserInfo(new UpdateUserInfoReq(etName.getText().toString().trim(), sex, c.getTimeInMillis() / 1000));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, cancelled picks and empty data are ignored.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop; the whole image is copied in
            // 8 KB chunks.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            avatar = out.toByteArray();
            avatarPresenter.upload(avatar);
        } catch (IOException e) {
            // A read failure goes through the same toast path as a failed upload.
            onUploadError("读取图片失败");
        }
    }

    @Override
    public void onUpdateUserInfo(UpdateUserInfoReq req) {
        // A plain post reaches only subscribers registered at this moment. They receive the
        // request that was sent, not a fresh copy from the server.
        EventBus.getDefault().post(new UserInfoUpdateEvent(req));
        setResult(2);
        finish();
    }

    @Override
    public void onUpdateUserInfoError(String msg) {
        showToast(msg);
    }

    @Override
    public void onUploadComplete() {
        // Decodes the bytes kept in avatar, which is the image just uploaded.
        ivHeader.setImageBitmap(BitmapFactory.decodeByteArray(avatar, 0, avatar.length));
    }

    @Override
    public void onUploadError(String msg) {
        showToast(msg);
    }

    @Override
    public void initPresenter() {
        presenter = new UpdateUserInfoPresenter(this);
        avatarPresenter = new AvatarUploadPresenter(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // avatarPresenter is not returned by getPresenter, so it is detached here on its own.
        avatarPresenter.detachView();
    }
}
