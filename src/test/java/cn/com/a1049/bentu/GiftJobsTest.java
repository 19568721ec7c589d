/*
 * Drives the gift, bamboo and ticket screens against the in-process API server. Each test signs in
 * fresh users, sets up balances through direct api calls, then taps through the activities. It
 * checks toasts, list texts and server-side counts. The cases are: the input checks and the fee on
 * a gift, gift history of both kinds, paging of record lists after a failed load-more, and the
 * once-a-day ticket claim.
 */
package cn.com.a1049.bentu;

import static cn.com.a1049.bentu.WalletJobsTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.a1049.bentu.Mine.Activity.*;
import cn.com.a1049.bentu.Public.Model.UserInfoModel;
import cn.com.a1049.lib_common.Utils.MD5Utils;

import org.junit.Test;

public class GiftJobsTest extends AppTestBase {

    /** 20 bamboo for a video the user watched. */
    static void earn(String t) throws Exception {
        api(t, "v10/user_bind_phone", "phone", "13800000000");
        String ad = api(t, "v10/task_is_show_ad", "type", "look_video1").getAsJsonObject("data").get("data").getAsString();
        // The reward call sends back the ad token from task_is_show_ad together with the MD5 of
        // that token plus the salt string.
        api(t, "v10/task_look_video_do", "type", "look_video1", "handle_type", "look", "ad_token", ad,
                "ad_token2", MD5Utils.stringToMD5(ad + "YOUR_AD_TOKEN_SALT"));
    }

    /**
     * Returns the bamboo count as the API's string, so it compares as text, e.g. "18".
     */
    static String count(UserInfoModel.DataBean u) throws Exception {
        return api(u.getToken(), "v10/user_info").getAsJsonObject("data").get("count").getAsString();
    }

    @Test
    public void giftsOfBambooAndTickets() throws Exception {
        // a signs in last, so the screens act as a; b is the receiver.
        UserInfoModel.DataBean b = signIn(null), a = signIn(null);
        earn(a.getToken());
        GiveCenterActivity c = open(GiveCenterActivity.class, null);
        click(c.findViewById(R.id.ll_give_1));
        GiveToActivity g = open(GiveToActivity.class, nextStarted());
        assertEquals("赠送竹子", text(g, R.id.tv_navigator_title));
        // The fee field loads from the API, and the send checks wait until it shows 10%.
        until(() -> "10%".equals(text(g, R.id.et_service_charge)));
        View send = g.findViewById(R.id.public_btn);
        EditText uid = g.findViewById(R.id.et_name), n = g.findViewById(R.id.et_account);
        // Each check names the toast expected from the send button, in order: empty uid, empty
        // amount, own uid, unknown uid "1", then an amount above the balance.
        toastOn(send, "请输入对方UID");
        uid.setText(a.getUid());
        toastOn(send, "请输入赠送数量");
        n.setText("10");
        toastOn(send, "不能赠送给自己");
        uid.setText("1");
        toastOn(send, "对方用户不存在");
        uid.setText(b.getUid());
        // 21 is one above the 20 earned, so it is refused; 20 then passes.
        n.setText("21");
        toastOn(send, "竹子不足");
        // Registered just before the successful send, so only that gift's event is recorded.
        Events events = new Events();
        n.setText("20");
        toastOn(send, "已赠送");
        assertTrue(g.isFinishing());
        assertEquals("[giveSuccess]", events.toString());
        // a gave all 20, leaving 0; b receives 20 less the 10% fee, 20 - 2 = 18.
        assertEquals("0 18", count(a) + " " + count(b));

        // The daily claim gives a 5 tickets, as ticketsClaimedOnceADay shows, and all 5 go to b.
        api(a.getToken(), "v10/user_ticket_get");
        click(c.findViewById(R.id.ll_give_2));
        GiveToActivity g2 = open(GiveToActivity.class, nextStarted());
        assertEquals("赠送熊猫票", text(g2, R.id.tv_navigator_title));
        ((EditText) g2.findViewById(R.id.et_name)).setText(b.getUid());
        ((EditText) g2.findViewById(R.id.et_account)).setText("5");
        toastOn(g2.findViewById(R.id.public_btn), "已赠送");
        assertEquals(5, api(b.getToken(), "v10/user_ticket_list").getAsJsonArray("data").get(0).getAsJsonObject().get("count").getAsInt());
    }

    @Test
    public void giftHistoryOfBothKinds() throws Exception {
        UserInfoModel.DataBean b = signIn(null), a = signIn(null);
        earn(a.getToken());
        api(a.getToken(), "v10/user_ticket_get");
        GiveCenterActivity c = open(GiveCenterActivity.class, null);
        for (int type = 1; type <= 2; type++) {
            // a sends 20 bamboo with a fee of 2, or 5 tickets with a fee of 0; b sends back 3. The
            // list shows the received row first, then the sent one, each with b's nickname, uid
            // and a 19-character time.
            String sent = type == 1 ? "20 （手续费: 2" : "5 （手续费: 0", other = " \\| 对方昵称: " + b.getNickname()
                    + " \\| 对方邀请号: " + b.getUid() + " \\| 操作时间: .{19} \\| ";
            // The first two characters give the amount: "20" for bamboo, "5 " trimmed to "5" for
            // tickets.
            api(a.getToken(), "v10/user_give_do", "uid", b.getUid(), "number", sent.substring(0, 2).trim(), "type", "" + type);
            api(b.getToken(), "v10/user_give_do", "uid", a.getUid(), "number", "3", "type", "" + type);
            click(c.findViewById(type == 1 ? R.id.ll_give_1_list : R.id.ll_give_2_list));
            GiveListActivity l = open(GiveListActivity.class, nextStarted());
            until(() -> texts(l).contains("赠送数量"));
            // The added space restores the final separator that texts trimmed, so the pattern's
            // last " \\| " matches.
            assertTrue(texts(l), (texts(l) + " ").matches("返回 \\| 赠送" + (type == 1 ? "竹子" : "熊猫票") + "列表 \\| 接收数量: 3 （手续费: 0\\)"
                    + other + "赠送数量: " + sent + "\\)" + other));
        }
    }

    @Test
    public void bambooAndGiftRecordsPageAndRefresh() throws Exception {
        UserInfoModel.DataBean b = signIn(null), a = signIn(null);
        BambooListActivity l = open(BambooListActivity.class, null);
        // A fresh user has no records, so the empty notice comes first.
        until(() -> l.findViewById(R.id.tv_default_content) != null);
        earn(a.getToken());
        // Twenty 1-bamboo gifts plus the 20-bamboo reward make 21 records, one more than a first
        // page of 20.
        for (int i = 0; i < 20; i++) {
            api(a.getToken(), "v10/user_give_do", "uid", b.getUid(), "number", "1", "type", "1");
        }
        refresh(l);
        RecyclerView rv = l.findViewById(R.id.recyclerView);
        until(() -> rv.getChildCount() > 0);
        assertNull(l.findViewById(R.id.tv_default_content));
        // The newest record comes first: the last gift shows as -1.
        assertTrue(texts(l).startsWith("返回 | 竹子列表 | 数量: -1 | 内容: 赠送给" + b.getNickname() + "(" + b.getUid() + ") | 时间: "));
        assertEquals(20, rv.getAdapter().getItemCount());
        loadMoreFailsThenLoads(rv);
        assertEquals(21, rv.getAdapter().getItemCount());
        rv.scrollToPosition(20);
        until(() -> rv.findViewHolderForAdapterPosition(20) != null);
        View last = rv.findViewHolderForAdapterPosition(20).itemView;
        // The oldest record, at position 20, is the video reward of 20.
        assertEquals("数量: 20 内容: 观看视频(一)奖励", text(last, R.id.tv_count) + " " + text(last, R.id.tv_nickname));

        // Together with a's 20 gifts this makes 21 gift records, so the gift list also spans two
        // pages.
        api(b.getToken(), "v10/user_give_do", "uid", a.getUid(), "number", "1", "type", "1");
        GiveListActivity g = open(GiveListActivity.class, new Intent(app(), GiveListActivity.class).putExtra("type", "1"));
        RecyclerView gifts = g.findViewById(R.id.recyclerView);
        until(() -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 20);
        loadMoreFailsThenLoads(gifts);
        assertEquals(21, gifts.getAdapter().getItemCount());
    }

    @Test
    public void ticketsClaimedOnceADay() throws Exception {
        UserInfoModel.DataBean u = signIn(null);
        TicketActivity t = open(TicketActivity.class, null);
        until(() -> t.findViewById(R.id.tv_default_content) != null);
        // The first claim adds a row of 5, and the empty notice goes away.
        toastOn(t.findViewById(R.id.right_btn), "已领取");
        until(() -> texts(t).contains("熊猫票列表 | 领取熊猫票 | 数量: 5 | 内容: 每日领取熊猫票 | 时间: "));
        assertNull(t.findViewById(R.id.tv_default_content));
        // A second claim on the same server day is refused.
        toastOn(t.findViewById(R.id.right_btn), "今日熊猫票已领取，明天再来");
        // Each day advanced lets one more claim through, giving 1 + 20 = 21 records.
        for (int i = 0; i < 20; i++) {
            server.advanceClock(MineJobsTest.DAY);
            api(u.getToken(), "v10/user_ticket_get");
        }
        refresh(t);
        RecyclerView rv = t.findViewById(R.id.recyclerView);
        // After the refresh, the first page holds 20 of the 21 claims.
        assertEquals(20, rv.getAdapter().getItemCount());
        loadMoreFailsThenLoads(rv);
        assertEquals(21, rv.getAdapter().getItemCount());
    }
}
