/*
 * Base activity that wraps each content layout in a shared frame with a toolbar and binds
 * ButterKnife views. On API 23 and up it also sets a white status bar with dark icons. Both
 * setContentView overloads end in the View one, which wraps the layout unless isContainerEnabled
 * is false, then sets up the toolbar and binds. onDestroy unbinds, so setContentView must have run
 * by then. Subclasses switch the back icon, the container and EventBus registration through three
 * boolean hooks.
 */
package com.talvitia.mongo.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talvitia.mongo.R;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class SimpleActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TextView titleView;
    private Unbinder unbinder;

    protected boolean isToolbarEnabled() {
        return true;
    }

    protected boolean isContainerEnabled() {
        return true;
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * The child fills the container.
     */
    public View wrapWithContainer(View child) {
        View parent = getLayoutInflater().inflate(R.layout.layout_activity_main, null);
        // The frame layout must give its container the id container, resolved here through the
        // design support library's R class.
        ViewGroup container = parent.findViewById(android.support.design.R.id.container);
        container.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return parent;
    }

    public void setToolbarTitle(String title) {
        if (toolbar != null) {
            // The toolbar's own title is blanked, so the title shows only in the toolbar_title
            // text view.
            toolbar.setTitle("");
        }
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBeforeCreate();

        overridePendingTransition(R.anim.anim_in_from_right, R.anim.anim_out_from_left_partial);
        //设置状态栏文字颜色及图标.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light-status-bar flag makes the icons dark so they stay visible on the white bar
            // set below. Translucency is cleared and bar backgrounds enabled because
            // setStatusBarColor only takes effect on a non-translucent bar drawn by the window.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }
    }

    private void setupBeforeCreate() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 设定为手动解绑，则需要手动解绑 View
        unbinder.unbind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause and resume are reported only on API levels below 14.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            MobclickAgent.onResume(this);
        }
    }

    protected String getAppName() {
        return getString(me.jessyan.autosize.R.string.app_name);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isEventBusEnabled()) {
            // The isRegistered check keeps a repeated onStart from registering twice, which
            // EventBus rejects with an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isEventBusEnabled()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public void setContentView(int layoutId) {
        // Inflating here routes layout ids through setContentView(View), so they get the same
        // wrapping and binding.
        this.setContentView(getLayoutInflater().inflate(layoutId, null));
    }

    /**
     * 初始化 Toolbar 标题，点击事件
     */
    protected void initToolbar() {
        // Called only when the content is wrapped; if the layout has no toolbar, the title, back
        // icon and navigation click are all skipped.
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.toolbar_title);
        if (toolbar != null) {
            // 加载Toolbar
            setToolbarTitle(getAppName());
            setSupportActionBar(toolbar);

            if (isToolbarEnabled()) {
                // 显示Toolbar返回键
                showBackIcon();
            }

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigationClick();
                }
            });
        }
    }

    protected void onNavigationClick() {
        finish();
    }

    /**
     * 设置返回图标
     */
    public void showBackIcon() {
        // Assumes the toolbar was found; initToolbar calls it only after that check.
        toolbar.setNavigationIcon(R.drawable.base_ic_back);
    }

    @Override
    public void setContentView(View layoutView) {
        if (!isContainerEnabled()) {
            super.setContentView(layoutView);
        } else {
            super.setContentView(wrapWithContainer(layoutView));
            initToolbar();
        }

        // Binding after the layout is attached lets ButterKnife find the subclass's views; the
        // returned unbinder is what onDestroy releases.
        unbinder = ButterKnife.bind(this);
    }
}
