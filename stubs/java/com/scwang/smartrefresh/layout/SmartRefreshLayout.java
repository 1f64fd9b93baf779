// Stand-in for SmartRefreshLayout 1.x (not served here): wraps one content view; pulling down while the content
// can't scroll up, past the header's height, shows the header and calls the refresh listener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * No pull-up load-more here, which SmartRefreshLayout offers.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private View content;
    private OnRefreshListener listener;
    private float downY;
    private boolean dragging, refreshing;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.WHITE);
        header.setBackgroundColor(Color.GRAY);
        header.setText("下拉刷新");
        addView(header);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i) != header) content = getChildAt(i);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = 0, h = 0;
        if (content != null) {
            measureChild(content, widthSpec, heightSpec);
            w = content.getMeasuredWidth();
            h = content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightSpec));
        header.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        header.layout(0, -headerHeight, r - l, 0);
        if (content != null) content.layout(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
    }

    private boolean canPull() {
        return !refreshing && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && ev.getY() - downY > touchSlop && canPull()) {
            dragging = true;
            downY = ev.getY();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                    downY = ev.getY();
                }
                if (dragging) {
                    float offset = Math.max(0, Math.min((ev.getY() - downY) / 2, headerHeight * 2));
                    moveTo(offset, false);
                    header.setText(offset >= headerHeight ? "释放立即刷新" : "下拉刷新");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (content.getTranslationY() >= headerHeight) {
                        refreshing = true;
                        header.setText("正在刷新...");
                        moveTo(headerHeight, true);
                        if (listener != null) listener.onRefresh(this);
                    } else {
                        moveTo(0, true);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void moveTo(float offset, boolean animate) {
        for (View v : new View[]{header, content}) {
            if (animate) v.animate().translationY(offset).setDuration(200).start();
            else v.setTranslationY(offset);
        }
    }

    @Override
    public void setPrimaryColorsId(int... colorResIds) {
        // Only the first colour is used; the library's classic header also takes the second as its
        // text colour.
        if (colorResIds.length > 0) header.setBackgroundColor(ContextCompat.getColor(getContext(), colorResIds[0]));
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(() -> {
            refreshing = false;
            header.setText("下拉刷新");
            moveTo(0, true);
        }, delayed);
    }
}
