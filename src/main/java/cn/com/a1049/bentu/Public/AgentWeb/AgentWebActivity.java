/*
 * Opens a web page in an AgentWeb view placed inside the activity's linear layout. The url and
 * title come from the starting intent's extras, and the title is set on the navigator bar before
 * the page loads.
 */
package cn.com.a1049.bentu.Public.AgentWeb;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Utils.Utils;
import cn.com.a1049.lib_common.Utils.L;

import com.just.agentweb.AgentWeb;

public class AgentWebActivity extends MyBaseActivity {

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_web);
        // Binding must follow setContentView so linearLayout can be found in the inflated layout.
        ButterKnife.bind(this);
        setTopViewHeight();
        Utils.showNavigatorAndBack(this);

        // The url is logged, then passed unchanged to go below.
        String url = getIntent().getStringExtra("url");
        L.d(url);
        Utils.setNavigatorTitle(this, getIntent().getStringExtra("title"));
        // The web view fills linearLayout.
        AgentWeb.with(this)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }
}
