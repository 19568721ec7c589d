/*
 * A menu screen that keeps no state of its own. Its four click handlers open either GiveToActivity
 * or GiveListActivity and pass type "1" or "2", which tells the opened screen which of the two
 * kinds of gift it handles.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.R;
import cn.com.a1049.lib_common.Utils.CommonUtils;

public class GiveCenterActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_center);
        ButterKnife.bind(this);
        setTopViewHeight();
        CommonUtils.setNavigatorTitle(this,"赠送中心");
        CommonUtils.showNavigatorAndBack(this);
    }
    /**
     * Type "1" is the value GiveToActivity and GiveListActivity test for with equals. Any other
     * value, such as the "2" sent by the other handlers, takes their second branch and title.
     */
    @OnClick({R.id.ll_give_1})
    public void ll_give_1(){
        Intent intent = new Intent(this,GiveToActivity.class);
        intent.putExtra("type","1");
        startActivity(intent);
    }
    @OnClick({R.id.ll_give_2})
    public void ll_give_2(){
        Intent intent = new Intent(this,GiveToActivity.class);
        intent.putExtra("type","2");
        startActivity(intent);
    }
    @OnClick({R.id.ll_give_1_list})
    public void ll_give_1_list(){
        Intent intent = new Intent(this,GiveListActivity.class);
        intent.putExtra("type","1");
        startActivity(intent);
    }
    @OnClick({R.id.ll_give_2_list})
    public void ll_give_2_list(){
        Intent intent = new Intent(this,GiveListActivity.class);
        intent.putExtra("type","2");
        startActivity(intent);
    }
}
