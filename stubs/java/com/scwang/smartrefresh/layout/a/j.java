// Stand-in for SmartRefreshLayout 1.x (not served here): the refresh-layout interface, under the callers' names.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.c.d;

public interface j {
    /** setPrimaryColorsId: colour resource ids; the first paints the header. */
    void a(int... colorResIds);

    /** setOnRefreshListener */
    void a(d listener);

    /** finishRefresh after a delay in milliseconds */
    void a(int delayed);
}
