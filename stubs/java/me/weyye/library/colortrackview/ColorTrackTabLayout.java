// Stand-in for ColorTrackTabLayout (not served here): a TabLayout whose tab views take the left and right padding
// given to setTabPaddingLeftAndRight(left, right), also for tabs added later.
package me.weyye.library.colortrackview;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ColorTrackTabLayout extends TabLayout {
    private boolean paddingSet;
    private int paddingLeft, paddingRight;

    public ColorTrackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** In pixels */
    public void setTabPaddingLeftAndRight(int left, int right) {
        paddingSet = true;
        paddingLeft = left;
        paddingRight = right;
        applyPadding();
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        applyPadding();
    }

    private void applyPadding() {
        if (!paddingSet) return;
        ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            tab.setPadding(paddingLeft, tab.getPaddingTop(), paddingRight, tab.getPaddingBottom());
        }
    }
}
