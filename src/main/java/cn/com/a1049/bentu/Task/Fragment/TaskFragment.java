/*
 * Shows the task list of two reward videos and two share tasks, and pays out rewards for watched
 * ads. getData fetches v10/task_data and fills the title, reward and state views. A video tap
 * calls requestAd, which asks the server for a token and an index that chooses an ad list. Either
 * showTengxunjiaAd or baiduJILI then plays a rewarded video, with a bounded number of reloads.
 * After a qualifying close, add_task_award reports the watch to v10/task_look_video_do and
 * refreshes this list, and posts an event for the home data. handleType and adRetries are shared
 * by both ad paths and are reset on each tap.
 */
package cn.com.a1049.bentu.Task.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.a1049.bentu.Mine.Activity.BindPhoneActivity;
import cn.com.a1049.bentu.Mine.Activity.PosterActivity;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Task.Model.TaskModel;
import cn.com.a1049.bentu.Task.Model.TaskRequestAdTokenModel;
import cn.com.a1049.bentu.Utils.NetworkUtils;
import cn.com.a1049.bentu.Utils.Utils;
import cn.com.a1049.lib_common.Event.Event;
import cn.com.a1049.lib_common.Model.SuccessSingleDataModel;
import cn.com.a1049.lib_common.Utils.CommonUtils;
import cn.com.a1049.lib_common.Utils.EventBusUtils;
import cn.com.a1049.lib_common.Utils.L;
import cn.com.a1049.lib_common.Utils.MD5Utils;
import cn.com.a1049.lib_common.Utils.T;
import cn.com.a1049.lib_common.Widget.LoadingDialog;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TaskFragment extends Fragment implements RewardVideoAd.RewardVideoAdListener {
    @BindView(R.id.tv_reward1)
    TextView tv_reward1;
    @BindView(R.id.tv_reward2)
    TextView tv_reward2;
    @BindView(R.id.tv_reward3)
    TextView tv_reward3;
    @BindView(R.id.tv_reward4)
    TextView tv_reward4;

    @BindView(R.id.tv_state1)
    TextView tv_state1;
    @BindView(R.id.tv_state2)
    TextView tv_state2;
    @BindView(R.id.tv_state3)
    TextView tv_state3;
    @BindView(R.id.tv_state4)
    TextView tv_state4;

    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_title3)
    TextView tv_title3;
    @BindView(R.id.tv_title4)
    TextView tv_title4;


    private LoadingDialog loadingDialog;

    private Thread thread;

    /**
     * Kept across onCreateView calls, so the layout is inflated, bound and first loaded only once
     * per fragment instance.
     */
    View view;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;//刷新


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view already exists it is returned unchanged, and no second refresh listener or
        // load is set up.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_task, container, false);
            ButterKnife.bind(this, view);
            Utils.setStatusBarViewHeight(getActivity(), view.findViewById(R.id.v_status));

            loadingDialog = LoadingDialog.createDialog(getActivity());
            
            // Initial load; pull-to-refresh below calls the same getData.
            getData();
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getData();
                }
            });

        }


        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads every time the fragment becomes visible again.
        if (!hidden) {
            getData();
        }
    }


    private void getData() {
        RequestParams params = new RequestParams();
        // onSuccess casts the result to TaskModel, the class passed as the last argument.
        NetworkUtils.get(getActivity(), "v10/task_data", params, new NetworkUtils.requestCallback() {
            @Override
            public void onSuccess(Object object) {
                TaskModel data = (TaskModel) object;
                TaskModel.DataBean.ListBean listBean = data.getData().getList();
                // Concatenating with "" turns each value into a String before setText.
                tv_title1.setText(""+listBean.getVideo1_title());
                tv_title2.setText(""+listBean.getVideo2_title());
                tv_title3.setText(""+listBean.getShare_pyq_title());
                tv_title4.setText(""+listBean.getShare_wx_title());
                tv_reward1.setText(""+listBean.getVideo1_reward());
                tv_reward2.setText(""+listBean.getVideo2_reward());
                tv_reward3.setText(""+listBean.getShare_pyq_reward());
                tv_reward4.setText(""+listBean.getShare_wx_reward());
                tv_state1.setText(""+listBean.getVideo1_state());
                tv_state2.setText(""+listBean.getVideo2_state());
                tv_state3.setText(""+listBean.getShare_pyq_state());
                tv_state4.setText(""+listBean.getShare_wx_state());


                // The refresh spinner is stopped on success and on failure alike.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }, TaskModel.class);
    }


    /**
     * The task type look_video1 or look_video2 is carried through requestAd and the ad callbacks
     * into add_task_award.
     */
    @OnClick(R.id.ll_video1)
    public void ll_video1() {
        requestAd("look_video1");
    }

    @OnClick(R.id.ll_video2)
    public void ll_video2() {
        requestAd("look_video2");
    }
    /**
     * Share tasks open PosterActivity with type "wx" or "pyq" instead of playing an ad.
     */
    @OnClick(R.id.ll_share_wx)
    public void ll_share_wx() {
        Intent intent = new Intent(getActivity(), PosterActivity.class);
        intent.putExtra("type", "wx");
        startActivity(intent);
    }

    @OnClick(R.id.ll_share_pyq)
    public void ll_share_pyq() {
        Intent intent = new Intent(getActivity(), PosterActivity.class);
        intent.putExtra("type", "pyq");
        startActivity(intent);
    }


    private void requestAd(String type) {
        //type=look_video1
        RequestParams params = new RequestParams();
        params.put("type", type);
        NetworkUtils.get(getActivity(), "v10/task_is_show_ad", params, new NetworkUtils.requestCallback() {
            @Override
            public void onSuccess(Object object) {
                // The reply carries three things: the ad token later sent with the award, the
                // index that picks the ad list, and the jumpphone flag.
                TaskRequestAdTokenModel requestAdToken = (TaskRequestAdTokenModel) object;
                String taskAdToken = requestAdToken.getData().getData();
                int selectAdType = requestAdToken.getData().getIndex();
                // When jumpphone is 1, no ad is shown and the user is sent to bind a phone number
                // first.
                if(requestAdToken.getData().getJumpphone()==1){
                    T.showShort(getActivity(),"请先绑定手机号码");
                    startActivity(new Intent(getActivity(), BindPhoneActivity.class));
                }else {
                    // This dialog stays up while the ad loads; the ad callbacks dismiss it.
                    loadingDialog = LoadingDialog.createDialog(getActivity());
                    loadingDialog.setMessage("广告加载中...");
                    loadingDialog.show();

                    // Reset on each tap. The award reports "look" unless an ad click switches it
                    // to "click", and each tap gets its own AD_RETRIES budget.
                    handleType = "look";
                    adRetries = 0;

                    // num picks one of the two ad ids in the chosen list.
                    int num = CommonUtils.random(0, 1);
                    // Index 2 uses baiduAd through baiduJILI; index 1 and every other value use
                    // tengxunAd through showTengxunjiaAd.
                    if (selectAdType == 1) {
                        String codeId = tengxunAd.get(num);
                        showTengxunjiaAd(codeId, taskAdToken, type);
                    } else if (selectAdType == 2) {
                        String codeId = baiduAd.get(num);
                        baiduJILI(codeId, taskAdToken, type);
                    } else {
                        String codeId = tengxunAd.get(num);
                        showTengxunjiaAd(codeId, taskAdToken, type);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode) {

            }
        }, TaskRequestAdTokenModel.class);
    }

    private RewardVideoAD rewardVideoAD;
    private String adShowType = "look";
    private String handleType = "look";
    // A failed ad is loaded again at most AD_RETRIES times for each tap.
    private static final int AD_RETRIES = 3;
    private int adRetries = 0;

    private List<String> tengxunAd = new ArrayList<String>(){
        {
            add("YOUR_GDT_REWARD_POS_ID_1");
            add("YOUR_GDT_REWARD_POS_ID_2");
        }
    };
    private List<String> baiduAd = new ArrayList<String>(){
        {
            add("YOUR_BAIDU_REWARD_AD_ID_1");
            add("YOUR_BAIDU_REWARD_AD_ID_2");
        }
    };


    /**
     * Builds a new RewardVideoAD with its own listener for every attempt, including retries, and
     * loads it; the ad is shown from onADLoad. Because each attempt gets a new listener, rewarded
     * starts false again, and the award is sent from onADClose only if onReward fired for the ad
     * being closed.
     */
    private void showTengxunjiaAd(String codeId, String taskAdToken, String type) {
        rewardVideoAD = new RewardVideoAD(getActivity(), codeId, new RewardVideoADListener() {
            // Set once the video has played far enough to earn its reward.
            private boolean rewarded = false;

            @Override
            public void onADLoad() {
                // Shows the ad only if more than one second is left before its expire timestamp;
                // otherwise a toast asks for a new request and nothing is shown.
                if (SystemClock.elapsedRealtime() < rewardVideoAD.getExpireTimestamp() - 1000) {
                    rewardVideoAD.showAD();
                } else {
                    T.showShort(getActivity(), "视频广告已过期，请再次请求广告后进行广告展示！");
                }

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {
                rewarded = true;
            }

            @Override
            public void onADClick() {
                // Makes the award report handle_type "click" instead of "look".
                handleType = "click";
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {
                // Closing before onReward fired sends no award.
                if (rewarded) {
                    add_task_award(taskAdToken, type);
                }
            }

            @Override
            public void onError(AdError adError) {
                //播放失败
                if (adRetries++ < AD_RETRIES) {
                    // Retries while adRetries is 0, 1 or 2, so a tap gets three reloads. On the
                    // fourth failure adRetries is 3, which is not below AD_RETRIES, so only the
                    // dialog is dismissed.
                    showTengxunjiaAd(codeId, taskAdToken, type);
                } else if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
        rewardVideoAD.loadAD();
    }

    // 发放广告奖励
    private void add_task_award(String token, String type) {
        L.d(token);
        L.d(handleType);
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("handle_type", handleType);
        params.put("ad_token", token);
        // ad_token2 is the MD5 of the token followed by a fixed string, sent alongside the raw
        // token.
        params.put("ad_token2", MD5Utils.stringToMD5(token + "YOUR_AD_TOKEN_SALT"));


        NetworkUtils.get(getActivity(), "v10/task_look_video_do", params, new NetworkUtils.requestCallback() {
            @Override
            public void onSuccess(Object object) {
                // Shows the server's message as a toast, then reloads the task data and posts an
                // "UpdateBamboo" event for the home data.
                SuccessSingleDataModel successModel = (SuccessSingleDataModel) object;
                T.showShort(getActivity(), successModel.getData());
                //更新任务数据
                getData();
                //更新首页数据
                EventBusUtils.sendEvent(new Event<String>("UpdateBamboo"));

            }

            @Override
            public void onFailure(int errorCode) {

            }
        }, SuccessSingleDataModel.class);
    }


    public RewardVideoAd mRewardVideoAd;
    private String mBaiduType = "";
    private String mBaiduToken = "";
    /**
     * The fragment itself is the listener, so the type and token are kept in fields for onAdClose
     * to send with the award. The flow is asynchronous: load(), then onVideoDownloadSuccess shows
     * the ad, then onAdClose decides on the award.
     */
    public void baiduJILI(String codeId, String taskAdToken, String adType) {
        mBaiduType = adType;
        mBaiduToken = taskAdToken;

        mRewardVideoAd = new RewardVideoAd(getActivity(), codeId, this, /*isDownloadApp*/true);
        // Shown from onVideoDownloadSuccess, once the video has loaded.
        mRewardVideoAd.load();
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdClick() {
        // Makes the award report handle_type "click", as in the other ad path.
        handleType = "click";
    }

    @Override
    public void onAdClose(float v) {
        //在关闭回调中匹配CPA数据，发放奖励
        L.d("onAdClose"+v);

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The award is sent only when the close value is above 0.99; the code logs that case as
        // playback finished.
        if(v>0.99) {
            L.d("广告播放完成");
            add_task_award(mBaiduToken, mBaiduType);
        }
    }

    @Override
    public void onAdFailed(String s) {
        L.d("onAdFailed"+s);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // The dialog is already dismissed while these reloads run; the shared counter limits them
        // to three per tap.
        if (adRetries++ < AD_RETRIES) {
            mRewardVideoAd.load();
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        //在onVideoDownloadSuccess事件后并且加载完毕后才可以调用该方法进行展示

        mRewardVideoAd.show();
    }

    @Override
    public void onVideoDownloadFailed() {
        L.d("onVideoDownloadFailed" );

    }

    @Override
    public void playCompletion() {
        L.d("playCompletion" );

    }
    /**
     * Public hook that lets other code reload the task list.
     */
    public void noticeUpdateData(){
        getData();
    }



}
