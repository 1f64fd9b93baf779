package com.just.agentweb;

import android.webkit.WebView;

// Stand-in for AgentWeb 4.x's WebLifeCycle (not served here): passes the activity's lifecycle to the WebView.
public final class WebLifeCycle {
  private final WebView webView;

  WebLifeCycle(WebView webView) {
    this.webView = webView;
  }

  /**
   * Unlike AgentWeb's, no JavaScript timers are resumed or paused.
   */
  public void onResume() {
    webView.onResume();
  }

  public void onPause() {
    webView.onPause();
  }

  public void onDestroy() {
    webView.destroy();
  }
}
