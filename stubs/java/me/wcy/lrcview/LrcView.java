// Stand-in for LrcView (not served here): the lyric view the layout places; no caller asks it to draw anything.
package me.wcy.lrcview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LrcView extends View {
    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
