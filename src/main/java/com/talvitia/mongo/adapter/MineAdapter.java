/*
 * Renders the profile screen as a header row (type 0) followed by setting rows (type 1). The
 * header switches between a logged-in layout with name, age and avatar and a logged-out layout,
 * and the age text comes from the stored birthday through formatAge.
 */
package com.talvitia.mongo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.mongo.R;
import com.talvitia.mongo.model.model.UserInfo;
import com.talvitia.mongo.util.ImageLoader;
import com.talvitia.mongo.util.UserPrefs;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MineAdapter extends BaseMultiItemQuickAdapter<UserInfo, BaseViewHolder> {
    public MineAdapter(List data, Context context) {
        super(data);
        mContext = context;
        addItemType(0, R.layout.mine_head_view_item);
        addItemType(1, R.layout.mine_setting_view_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserInfo item) {
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 1://设置项
                // Setting rows take icon, label resource and divider visibility straight from the
                // item; no click listener is added for them here.
                helper.setImageResource(R.id.iv_leftIcon, item.getLeftIcId()).
                        setText(R.id.tv_settingName, item.getLeftTextId()).
                        setVisible(R.id.bottom_line, item.isBottomLineVisible());
                break;
            case 0://头部
                if (item.isLoggedIn())
                {
                    helper.addOnClickListener(R.id.loginLayout);//如果用户登陆了
                    // The stored birthday is multiplied by 1000L, so the product is computed in
                    // long arithmetic before being used as a Date time; zero or less gives a null
                    // age.
                    String age =formatAge(UserPrefs.getBirthday()*1000L);
                    helper.setVisible(R.id.loginLayout, true).setVisible(R.id.noLoginLayout, false).
                            setText(R.id.userNameTv, item.getNickName()).setText(R.id.userAgeTv, age);
                    // The avatar loads only for a non-empty URL; otherwise the image view is left
                    // as it was.
                    if (!TextUtils.isEmpty(item.getAvatarUrl()))
                        {
                            ImageLoader.load(mContext,item.getAvatarUrl(),helper.getView(R.id.userAvatarIv),R.mipmap.ic_head);
                        }
                }else
                {
                    helper.setVisible(R.id.loginLayout, false).setVisible(R.id.noLoginLayout, true);
                    helper.addOnClickListener(R.id.noLoginLayout);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 通过出生日期得到用户年龄
     * @param time 时间戳
     * @return 1岁3个月
     */
    private static String formatAge(long time) {
        if (time <= 0)//没有日期data
            return null;

        StringBuffer buf = new StringBuffer();
        Date date = new Date(time);
        // 得到当前日期
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);

        // 获得岁
        int yearDiff = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // 获得月
        int monthDiff = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        if (monthDiff < 0) {//月份为负,向年借一位
            // Borrowing a year: birth month index 2, current month index 0 and a year difference
            // of 2 give monthDiff 12 - 2 + 0 = 10 and yearDiff 1, so the text is "1岁10个月".
            monthDiff = 12 - birth.get(Calendar.MONTH) + now.get(Calendar.MONTH);
            yearDiff--;
        }
        // Zero parts are left out, so a birth in the current year and month yields an empty
        // string.
        if (yearDiff > 0) {
            buf.append(yearDiff).append("岁");
        }
        if (monthDiff > 0) {
            buf.append(monthDiff).append("个月");
        }
        return buf.toString();
    }
}
