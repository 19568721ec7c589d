/*
 * Hosts one TaskFragment in fl_main_content and maps each entry view to a screen by index, using
 * two parallel arrays. A tap hides the fragment and starts that screen. onStart shows the fragment
 * again, so its hidden state follows whether an entry's screen is in front. EventBus events either
 * ask the fragment to refresh or close this screen.
 */
package cn.com.a1049.bentu.Main.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.Mine.Activity.BambooListActivity;
import cn.com.a1049.bentu.Mine.Activity.GiveCenterActivity;
import cn.com.a1049.bentu.Mine.Activity.InviActivity;
import cn.com.a1049.bentu.Mine.Activity.LeaderActivity;
import cn.com.a1049.bentu.Mine.Activity.MessageActivity;
import cn.com.a1049.bentu.Mine.Activity.PosterActivity;
import cn.com.a1049.bentu.Mine.Activity.SetActivity;
import cn.com.a1049.bentu.Mine.Activity.TicketActivity;
import cn.com.a1049.bentu.Mine.Activity.UserBonusActivity;
import cn.com.a1049.bentu.Mine.Activity.WalletActivity;
import cn.com.a1049.bentu.Mine.Activity.ZooActivity;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Task.Fragment.TaskFragment;
import cn.com.a1049.lib_common.Event.Event;

/**
 * Main screen: the task list (TaskFragment) and a row of plain entries to the other screens; the task tab is
 * hidden while an entry's screen is open.
 */
public class MainActivity extends MyBaseActivity {

    /**
     * Must keep the same length and order as ENTRY_SCREENS: entry i opens ENTRY_SCREENS[i]. For
     * example, tv_main_bamboo at index 3 opens BambooListActivity.
     */
    private static final int[] ENTRY_IDS = new int[]{
            R.id.tv_main_wallet, R.id.tv_main_message, R.id.tv_main_set, R.id.tv_main_bamboo,
            R.id.tv_main_give, R.id.tv_main_team, R.id.tv_main_leader, R.id.tv_main_bonus,
            R.id.tv_main_ticket, R.id.tv_main_zoo, R.id.tv_main_poster
    };
    private static final Class<?>[] ENTRY_SCREENS = new Class<?>[]{
            WalletActivity.class, MessageActivity.class, SetActivity.class, BambooListActivity.class,
            GiveCenterActivity.class, InviActivity.class, LeaderActivity.class, UserBonusActivity.class,
            TicketActivity.class, ZooActivity.class, PosterActivity.class
    };

    private TaskFragment taskFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // On a fresh start the fragment is added. After recreation the fragment manager has
        // already restored it, so it is fetched by container id instead of adding a second copy.
        if (savedInstanceState == null) {
            taskFragment = new TaskFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_main_content, taskFragment)
                    .show(taskFragment)
                    .commit();
        } else {
            taskFragment = (TaskFragment) getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        }

        for (int i = 0; i < ENTRY_IDS.length; i++) {
            // Copied into a final local so each listener keeps its own screen class.
            final Class<?> screen = ENTRY_SCREENS[i];
            findViewById(ENTRY_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The hide is committed before the next screen starts, so the fragment is
                    // hidden while that screen is in front.
                    getSupportFragmentManager().beginTransaction().hide(taskFragment).commit();
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Back from an entry's screen: the task tab shows again, and TaskFragment.onHiddenChanged reloads it.
        getSupportFragmentManager().beginTransaction().show(taskFragment).commit();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Null events are ignored.
        if (event == null) {
            return;
        }
        // getAction must not return null, because equals is called on it. "UpdateTaskInfo" asks
        // the fragment to reload, "quit" closes the main screen, and any other action does
        // nothing.
        if (event.getAction().equals("UpdateTaskInfo")) {
            taskFragment.noticeUpdateData();
        } else if (event.getAction().equals("quit")) {
            finish();
        }
    }

    @Override
    protected boolean regEvent() {
        // Turns on the base class's EventBus registration so that onEventBus receives events.
        return true;
    }
}
