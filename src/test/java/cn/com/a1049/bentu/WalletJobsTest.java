/*
 * Tests the wallet's withdrawal flow and the withdrawal-records list against the test server. The
 * first test covers a signed-out wallet, then with 1.2 in the balance it walks amount selection,
 * Alipay binding through RealNameActivity and a withdrawal. The second covers the records' empty
 * state, paging, and the colour and text for each state, using a hand-built adapter for states the
 * server did not produce. toastOn and bg are shared helpers.
 */
package cn.com.a1049.bentu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.a1049.bentu.Mine.Activity.*;
import cn.com.a1049.bentu.Mine.Adapter.WalletListAdapter;
import cn.com.a1049.bentu.Mine.Model.WalletListModel;
import cn.com.a1049.bentu.Public.Model.UserInfoModel;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


public class WalletJobsTest extends AppTestBase {

    /**
     * Reset so that a toast from an earlier step cannot satisfy the wait.
     */
    static void toastOn(View v, String text) throws Exception {
        ShadowToast.reset();
        click(v);
        untilToast(text);
    }

    @Test
    public void walletWithdrawsAfterAlipayRealName() throws Exception {
        WalletActivity w = open(WalletActivity.class, null);
        untilToast("请先登录");
        toastOn(w.findViewById(R.id.public_btn), "可用余额不足");

        UserInfoModel.DataBean u = signIn(null);
        // With 1.2 added, the grid shows four amounts, from a first-time 0.3 up to 10.
        server.addMoney(u.getUid(), "1.2");
        WalletActivity a = open(WalletActivity.class, null);
        View pay = a.findViewById(R.id.public_btn);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        until(() -> rv.getChildCount() == 4);
        assertEquals("￥1.20", text(a, R.id.tv_free_money));
        assertEquals("绑定支付宝", text(a, R.id.tv_bind_alipay));
        assertEquals("0.3元/首次", text(rv.getChildAt(0), R.id.tv_money));
        assertEquals("10元", text(rv.getChildAt(3), R.id.tv_money));
        View c0 = rv.getChildAt(0), c2 = rv.getChildAt(2), c3 = rv.getChildAt(3);
        // Three amounts per row: c2 sits right of c0, and c3 wraps back to c0's left, below it.
        assertTrue(c2.getLeft() > c0.getLeft() && c3.getLeft() == c0.getLeft() && c3.getTop() > c0.getBottom());

        toastOn(pay, "请选择提现金额");
        click(rv.getChildAt(2));
        // Rebinding item 2 makes its text colour show the selection once layout settles.
        rv.getAdapter().notifyItemChanged(2);
        until(() -> !rv.hasPendingAdapterUpdates() && !rv.isLayoutRequested());
        TextView picked = rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_money);
        assertEquals(a.getColor(R.color.colorEnd), picked.getCurrentTextColor());
        assertEquals(a.getColor(R.color.colorGray), ((TextView) rv.getChildAt(1).findViewById(R.id.tv_money)).getCurrentTextColor());
        // Amount 2 exceeds the 1.20 balance; amount 1 fits, but Alipay is not bound yet.
        toastOn(pay, "提现金额超出可用金额");
        click(rv.getChildAt(1));
        toastOn(pay, "请先绑定支付宝");

        // Registered before binding, so it captures the three events checked later in order.
        Events events = new Events();
        click(a.findViewById(R.id.tv_bind_alipay));
        RealNameActivity r = open(RealNameActivity.class, nextStarted());
        until(() -> "支付宝授权认证".equals(text(r, R.id.public_btn)));
        toastOn(r.findViewById(R.id.public_btn), "授权完成");
        assertTrue(r.isFinishing());
        until(() -> "已绑定支付宝".equals(text(a, R.id.tv_bind_alipay)));
        RealNameActivity r2 = open(RealNameActivity.class, null);
        until(() -> "已认证".equals(text(r2, R.id.public_btn)));

        // Waits for the four amounts to be laid out again before picking one.
        until(() -> rv.getChildCount() == 4);
        click(rv.getChildAt(1));
        toastOn(pay, "申请已提交, 请等待处理");
        // 1.20 − 1 = 0.20, and the newest cash record is 1.
        until(() -> "￥0.20".equals(text(a, R.id.tv_free_money)));
        assertEquals("1", api(u.getToken(), "v10/wallet_get_cash_list").getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("money").getAsString());
        assertEquals("[updateMineUserInfo, userRealName, updateUserData]", events.toString());
        click(a.findViewById(R.id.right_btn));
        assertEquals(WalletListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Reads the fill colour of the state badge's GradientDrawable.
     */
    static int bg(View row) {
        return ((GradientDrawable) row.findViewById(R.id.fl_state).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void withdrawalRecordsShowEmptyThenPagesAndStates() throws Exception {
        UserInfoModel.DataBean u = signIn(null);
        String t = u.getToken();
        WalletListActivity a = open(WalletListActivity.class, null);
        until(() -> a.findViewById(R.id.tv_default_content) != null);
        TextView empty = a.findViewById(R.id.tv_default_content);
        assertEquals("暂无内容", empty.getText().toString());
        // The empty text consumes no touch and sits below the top of the swipe layout.
        assertFalse(empty.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(empty.getTop() > a.findViewById(R.id.swipeRefreshLayout).getTop());
        offline(true);
        refresh(a);
        offline(false);

        String info = api(t, "v10/user_alipay_auth_info").get("data").getAsString();
        // auth_code is everything after "target_id=" in the auth info; the + 10 skips that
        // marker's 10 characters.
        api(t, "v10/user_alipay_auth", "auth_code", info.substring(info.indexOf("target_id=") + 10));
        server.addMoney(u.getUid(), "21");
        // 21 withdrawals of 1 use up the 21 added: a page of 20 plus one.
        for (int i = 0; i < 21; i++) {
            api(t, "v10/wallet_get_cash", "money", "1", "type", "alipay");
        }
        refresh(a);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        until(() -> rv.getChildCount() > 0);
        assertNull(a.findViewById(R.id.tv_default_content));
        View row = rv.getChildAt(0);
        // The newest row is pending, with its remarks hidden and its badge at 0xFF1565C0.
        assertEquals("1 等待支付", text(row, R.id.tv_money) + " " + text(row, R.id.tv_state));
        assertEquals(View.GONE, row.findViewById(R.id.tv_remarks).getVisibility());
        assertEquals(0xFF1565C0, bg(row));
        assertEquals(20, rv.getAdapter().getItemCount());
        loadMoreFailsThenLoads(rv);
        assertEquals(21, rv.getAdapter().getItemCount());

        // Gson reads this unquoted JSON leniently, giving one row with state 1 and one with state
        // 2.
        rv.setAdapter(new WalletListAdapter(R.layout.item_wallet_list, new Gson().fromJson(
                "{list:[{money:5,state:1},{money:10,state:2,remarks:账号有误}]}", WalletListModel.DataBean.class).getList(), a));
        until(() -> rv.getChildCount() == 2);
        assertEquals("已支付", text(rv.getChildAt(0), R.id.tv_state));
        assertEquals(a.getColor(R.color.colorStart), bg(rv.getChildAt(0)));
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.tv_remarks).getVisibility());
        // The failed row shows its remarks, while the paid row hides them.
        assertEquals("支付失败 账号有误", text(rv.getChildAt(1), R.id.tv_state) + " " + text(rv.getChildAt(1), R.id.tv_remarks));
        assertEquals(0xFF2E7D32, bg(rv.getChildAt(1)));
        assertTrue(rv.getChildAt(1).findViewById(R.id.tv_remarks).isShown());
    }
}
