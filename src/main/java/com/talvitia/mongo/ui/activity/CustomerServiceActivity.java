/*
 * Shows a customer-service web page inside the screen using AgentWeb. onCreate builds the AgentWeb
 * instance into llwebParentView and loads the page. onResume, onPause and onDestroy forward to
 * AgentWeb's web lifecycle so the embedded web view follows the activity. The screen uses no
 * presenter.
 */
package com.talvitia.mongo.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;

/*
 * 客服界面
 * 使用AgentWeb打开客服网页
 * */

public class CustomerServiceActivity extends BaseActivity {

    LinearLayout llwebParentView;

    private AgentWeb agentWeb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        // The web view fills the parent LinearLayout on both axes, and AgentWeb's default progress
        // indicator is shown while the page loads.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(llwebParentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("https://m.service-desk.example/customers");
    }

    @Override
    protected void onResume() {
        // The web view resumes before the activity's own onResume runs.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause runs.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is released while the activity is being destroyed.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public BasePresenter getPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }
}
