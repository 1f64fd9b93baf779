// Stand-in for SmartRefreshLayout 1.x (not served here): the refresh listener, under the callers' names.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface d {
    /** onRefresh */
    void a(j refreshLayout);
}
