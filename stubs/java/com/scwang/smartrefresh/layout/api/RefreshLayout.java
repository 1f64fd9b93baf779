// Stand-in for SmartRefreshLayout 1.x (not served here): the refresh-layout interface, with the members the app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    /** Colour resource ids; the first paints the header. */
    void setPrimaryColorsId(int... colorResIds);

    void setOnRefreshListener(OnRefreshListener listener);

    /** Ends the refresh after a delay in milliseconds. */
    void finishRefresh(int delayed);
}
