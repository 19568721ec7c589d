/*
 * Wallet screen: one GET to v10/user_wallet_info fills the balance, the Alipay binding label, a
 * three-column grid of amounts and a text block. Tapping an amount makes the listener set on the
 * adapter store it in selectMoney. The withdraw button then checks that a balance has loaded, that
 * an amount is chosen and that it does not exceed the balance, and only then sends
 * v10/wallet_get_cash. A successful withdrawal reloads the wallet, clears the choice and posts an
 * "updateUserData" event. The screen also reloads on an activity result that carries an Intent,
 * and on a "userRealName" event.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.Mine.Adapter.WalletAdapter;
import cn.com.a1049.bentu.Mine.Interface.WalletActivityInterface;
import cn.com.a1049.bentu.Mine.Model.WalletModel;
import cn.com.a1049.bentu.Mine.Widget.WalletListItemDecoration;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Utils.NetworkUtils;
import cn.com.a1049.lib_common.Event.Event;
import cn.com.a1049.lib_common.Model.SuccessSingleDataModel;
import cn.com.a1049.lib_common.Utils.CommonUtils;
import cn.com.a1049.lib_common.Utils.EventBusUtils;
import cn.com.a1049.lib_common.Utils.T;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class WalletActivity extends MyBaseActivity{

    @BindView(R.id.right_btn)
    TextView right_btn;
    @BindView(R.id.public_btn)
    TextView public_btn;
    @BindView(R.id.tv_free_money)
    TextView tv_free_money;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_bind_alipay)
    TextView tv_bind_alipay;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private WalletAdapter adapter;
    /**
     * Balance from the last successful load, as a String without the currency sign; null until a
     * load succeeds.
     */
    private String userFreeMoney;
    /**
     * Amount picked in the grid. It is null until a pick and again after a successful withdrawal;
     * a plain reload leaves it unchanged.
     */
    private String selectMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        setTopViewHeight();
        CommonUtils.showNavigatorAndBack(this);
        CommonUtils.setNavigatorTitle(this,"我的钱包");
        right_btn.setText("提现记录");
        right_btn.setVisibility(View.VISIBLE);
        public_btn.setText("立即提现");
        initRecyclerView();
        getData();
    }

    private void initRecyclerView()
    {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        WalletListItemDecoration itemDecoration=new WalletListItemDecoration(this,0,8.0F,0.0F);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @OnClick(R.id.public_btn) public void public_btn() {
        // A null balance means no wallet load has succeeded yet.
        if(userFreeMoney==null){
            T.showShort(this,"可用余额不足");
            return;
        }
        if(selectMoney==null){
            T.showShort(this,"请选择提现金额");
            return;
        }

        // Float.valueOf throws NumberFormatException on a non-numeric string. Example: a balance
        // of "50.00" and a choice of "100" give 100 > 50 and the toast; a choice equal to the
        // balance passes.
        float userFMoney=Float.valueOf(userFreeMoney);
        float selectFMoney=Float.valueOf(selectMoney);
        if (selectFMoney>userFMoney) {
            T.showShort(this,"提现金额超出可用金额");
            return;
        }

        operation();

    }

    public void operation()
    {
        RequestParams params=new RequestParams();
        // The chosen amount is sent as the string it was stored as, and the type is always alipay.
        params.put("money",selectMoney);
        params.put("type","alipay");
        NetworkUtils.get(this, "v10/wallet_get_cash", params, new NetworkUtils.requestCallback() {
            @Override
            public void onSuccess(Object result) {
                T.showShort(WalletActivity.this,"申请已提交, 请等待处理");
                getData();
                // Cleared right after getData starts and before its answer arrives, so the next
                // withdrawal needs a fresh choice.
                selectMoney=null;
                EventBusUtils.sendEvent(new Event<>("updateUserData"));
            }

            @Override
            public void onFailure(int code) {

            }
        }, SuccessSingleDataModel.class);
    }

    private void getData()
    {
        NetworkUtils.get(this, "v10/user_wallet_info", new RequestParams(), new NetworkUtils.requestCallback() {
            @Override
            public void onSuccess(Object result) {
                WalletModel model=(WalletModel)result;
                tv_free_money.setText("￥"+model.getData().getUser().getFree_money());
                // Kept apart from the displayed text, whose ￥ prefix Float.valueOf could not
                // parse.
                userFreeMoney=""+model.getData().getUser().getFree_money();
                // intValue unboxes the flag, so a null flag throws. Only 1 shows the bound label;
                // any other value shows the bind prompt.
                if(model.getData().getIs_bind_alipay().intValue()==1)
                {
                    tv_bind_alipay.setText("已绑定支付宝");
                }else
                {
                    tv_bind_alipay.setText("绑定支付宝");
                }
                List<String> list=model.getData().getList();
                setListData(list);
                tv_content.setText(model.getData().getContent());
            }

            @Override
            public void onFailure(int code) {

            }
        }, WalletModel.class);
    }

    private void setListData(List<String> list)
    {
        // Each load builds a new adapter and replaces the old one, and the selection callback is
        // attached right after.
        adapter=new WalletAdapter(R.layout.item_wallet_money,list,this);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);
        adapter.walletActivityInterface = new WalletActivityInterface() {
            @Override
            public void click(String money) {
                selectMoney=money;
            }
        };
    }

    @OnClick(R.id.right_btn) public void right_btn() {
        Intent intent=new Intent(this,WalletListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_bind_alipay) public void tv_bind_alipay() {
        Intent intent=new Intent(this,RealNameActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result Intent triggers a reload, whatever the request code or result code.
        if(data!=null){
            getData();
        }
    }

    @Override
    public void onEventBus(Event mEvent) {
        super.onEventBus(mEvent);
        if(mEvent!=null){
            if(mEvent.getAction().equals("userRealName")){
                getData();
            }
        }
    }

    @Override
    protected boolean regEvent() {
        return true;
    }
}
