package com.just.agentweb;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

// Stand-in for AgentWeb 4.x (not served here): a WebView, with a thin progress bar as the default indicator,
// put into the given parent.
public final class AgentWeb {
  final WebView webView;
  private final WebLifeCycle lifeCycle;

  private AgentWeb(WebView webView) {
    this.webView = webView;
    this.lifeCycle = new WebLifeCycle(webView);
  }

  public static AgentBuilder with(Activity activity) {
    return new AgentBuilder(activity);
  }

  public WebLifeCycle getWebLifeCycle() {
    return lifeCycle;
  }

  public static final class AgentBuilder {
    private final Activity activity;
    private ViewGroup parent;
    private ViewGroup.LayoutParams params;
    private boolean indicator;

    AgentBuilder(Activity activity) {
      this.activity = activity;
    }

    public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
      this.parent = parent;
      this.params = params;
      return this;
    }

    public AgentBuilder useDefaultIndicator() {
      indicator = true;
      return this;
    }

    public PreAgentWeb createAgentWeb() {
      WebView webView = new WebView(activity);
      // Only JavaScript is enabled; AgentWeb's default settings also turn on DOM storage and more.
      webView.getSettings().setJavaScriptEnabled(true);
      webView.setWebViewClient(new WebViewClient());
      FrameLayout frame = new FrameLayout(activity);
      frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      if (indicator) {
        final ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
        frame.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        webView.setWebChromeClient(new WebChromeClient() {
          @Override public void onProgressChanged(WebView view, int progress) {
            bar.setProgress(progress);
            bar.setVisibility(progress < 100 ? ProgressBar.VISIBLE : ProgressBar.GONE);
          }
        });
      }
      parent.addView(frame, params);
      return new PreAgentWeb(new AgentWeb(webView));
    }
  }
}
