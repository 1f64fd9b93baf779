package com.just.agentweb;

// Stand-in for AgentWeb 4.x's PreAgentWeb (not served here): the built AgentWeb before a URL is loaded.
public final class PreAgentWeb {
  private final AgentWeb agentWeb;

  PreAgentWeb(AgentWeb agentWeb) {
    this.agentWeb = agentWeb;
  }

  public PreAgentWeb ready() {
    // No setup here, unlike AgentWeb's ready().
    return this;
  }

  public AgentWeb go(String url) {
    agentWeb.webView.loadUrl(url);
    return agentWeb;
  }
}
