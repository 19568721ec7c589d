/*
 * Lets the user pick one option from a list fetched from "v10/user_zoo_add_info" and submit the
 * option's position to "v10/user_add_zoo_task". getData fills data. Tapping ll or et_name opens a
 * picker built from data, and a choice stores its position in index. public_btn sends that index.
 * On success it posts "updateZooActivity" so ZooActivity reloads its list, and then the screen
 * closes.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.Mine.Model.ZooAddActivityModel;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Utils.NetworkUtils;
import cn.com.a1049.lib_common.Event.Event;
import cn.com.a1049.lib_common.Model.SuccessSingleDataModel;
import cn.com.a1049.lib_common.Utils.CommonUtils;
import cn.com.a1049.lib_common.Utils.EventBusUtils;
import cn.com.a1049.lib_common.Utils.T;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

import java.util.List;

public class ZooAddActivity extends MyBaseActivity {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.public_btn)
    Button public_btn;
    private AlertDialog alertDialog;
    /**
     * -1 means nothing has been picked yet. Otherwise it holds the chosen position in data.
     */
    private int index = -1;
    private List<String> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoo_add);
        ButterKnife.bind(this);
        setTopViewHeight();
        CommonUtils.showNavigatorAndBack(this);
        CommonUtils.setNavigatorTitle(this, "添加任务");

        public_btn.setText("提交");
        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams();
        NetworkUtils.get(ZooAddActivity.this, "v10/user_zoo_add_info", params, new NetworkUtils.requestCallback() {
            @Override
            public void onSuccess(Object object) {
                ZooAddActivityModel model = (ZooAddActivityModel) object;
                // Until this answer arrives, data is null and the picker does not open. A failed
                // request leaves it null.
                data = model.getData();
            }

            @Override
            public void onFailure(int code) {
            }
        }, ZooAddActivityModel.class);
    }

    @OnClick(R.id.ll)
    public void ll() {
        alert();
    }

    @OnClick(R.id.et_name)
    public void et_name() {
        alert();
    }

    private void alert() {
        // the option list has not been loaded yet
        if (data == null) {
            return;
        }
        // The dialog items come from a copy of data made when the picker opens. A tapped position
        // i therefore matches position i in data as it was at that moment.
        final String[] items = data.toArray(new String[data.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                et_name.setText(items[i]);
                // Only the position is sent to the server, not the text. Picking the third option
                // sends "2".
                index = i;
                // alertDialog always refers to the most recently shown picker.
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick(R.id.public_btn)
    public void public_btn() {
        CommonUtils.hideSoftKeyboard(this, getWindow());
        // Submission is refused until an option has been picked.
        if (index == -1) {
            T.showShort(this, "请选择人物列表");
            return;
        }

        RequestParams params = new RequestParams();
        params.put("index", index + "");
        NetworkUtils.get(ZooAddActivity.this, "v10/user_add_zoo_task", params, new NetworkUtils.requestCallback() {
            @Override
            public void onSuccess(Object object) {
                T.showShort(ZooAddActivity.this, "新增成功");
                EventBusUtils.sendEvent(new Event<>("updateZooActivity"));
                finish();
            }

            @Override
            public void onFailure(int code) {
            }
        }, SuccessSingleDataModel.class);

    }
}
