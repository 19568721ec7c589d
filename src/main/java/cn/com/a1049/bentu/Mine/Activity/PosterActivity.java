/*
 * Shows an invite poster fetched from the server and lets the user share it through
 * WechatShareManager in two modes or save it to the gallery. Sharing writes the platform type, a
 * fixed platform value and the intent's type to CacheUtils. When a shareAfter event arrives,
 * onEventBus reads them back and reports the share to the server. Both sharing and saving load the
 * bitmap through Glide from imageUrl, which only the poster request sets.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.a1049.bentu.Base.MyBaseActivity;
import cn.com.a1049.bentu.R;
import cn.com.a1049.bentu.Utils.ImageSaveUtils;
import cn.com.a1049.bentu.Utils.NetworkUtils;
import cn.com.a1049.bentu.Utils.WechatShareManager;
import cn.com.a1049.lib_common.Event.Event;
import cn.com.a1049.lib_common.Model.SuccessSingleDataModel;
import cn.com.a1049.lib_common.Utils.CacheUtils;
import cn.com.a1049.lib_common.Utils.CommonUtils;
import cn.com.a1049.lib_common.Utils.EventBusUtils;
import cn.com.a1049.lib_common.Utils.L;
import cn.com.a1049.lib_common.Utils.T;
import cn.com.a1049.lib_image_loader.app.ImageLoaderManager;
import cn.com.a1049.lib_network.okhttp.request.RequestParams;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PosterActivity extends MyBaseActivity {


    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Set only by a successful poster request. It stays null until then, and share checks for
     * that.
     */
    private String imageUrl;
    /**
     * The intent's type extra, which may be null. It is stored as share_type, and the task-update
     * events depend on it.
     */
    private String mType;

    /**
     * Both permissions are requested together before the poster is saved.
     */
    private static final String[] permissionsGroup = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);

        ButterKnife.bind(this);

        setTopViewHeight();

        CommonUtils.setNavigatorTitle(this, "邀请好友");
        CommonUtils.showNavigatorAndBack(this);

        mType = getIntent().getStringExtra("type");

        getData();
    }

    /**
     * Returns true to the base class's event hook; onEventBus below handles the shareAfter action.
     */
    @Override
    protected boolean regEvent() {
        return true;
    }

    private void getData() {
        RequestParams params = new RequestParams();

        NetworkUtils.get(
                this,
                "v10/user_invite_info",
                params,
                new NetworkUtils.requestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        SuccessSingleDataModel dataModel = (SuccessSingleDataModel) data;
                        // The response's single data value is the poster URL, reused for display,
                        // sharing and saving.
                        imageUrl = dataModel.getData();

                        ImageLoaderManager.getInstance().commonDisplayImageForView(iv, imageUrl);

                    }

                    // A failure leaves imageUrl null, so a later share tap shows a toast and
                    // closes the screen.
                    @Override
                    public void onFailure(int errorCode) {

                    }
                },
                SuccessSingleDataModel.class
        );
    }

    @OnClick(R.id.ll_wx)
    public void ll_wx() {
        // "share_wx" and "share_pyq" are stored as platform_type and also passed to shareImage.
        share("share_wx");
    }

    @OnClick(R.id.ll_pqy)
    public void ll_pqy() {
        share("share_pyq");
    }

    private void share(String type) {
        // Without a URL there is nothing to load, so the screen closes instead of waiting.
        if (imageUrl == null) {
            T.showShort(this, "海报获取失败, 请重试");
            finish();
            return;
        }

        // Written before sharing so that onEventBus, which runs later with no link to this call,
        // can tell which share it was.
        CacheUtils.setString(this, "platform_type", type);
        CacheUtils.setString(this, "platform", "share");

        CacheUtils.setString(this, "share_type", mType);

        share(type, imageUrl);
    }

    private void share(final String type, String url) {
        final WechatShareManager mShareManager = WechatShareManager.getInstance(this);

        // Glide loads asynchronously. shareImage runs only once the bitmap is ready, and nothing
        // is shared if the load never completes.
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                mShareManager.shareImage(bitmap, type);
            }
        });
    }


    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Only shareAfter is handled here; other actions reach only the base handler.
        if (null != event && event.getAction().equals("shareAfter")) {
            String platformType = CacheUtils.getString(this, "platform_type");

            String shareCache = CacheUtils.getString(this, "share_type");

            // The check uses the intent's type, not the platform. Example: opened with type wx, a
            // tap on ll_pqy stores platform_type share_pyq and share_type wx, so the report goes
            // out with type=share_pyq. Any other share_type only shows a toast, with no request.
            if (!shareCache.equals("wx") && !shareCache.equals("pyq")) {
                T.showShort(this, "已分享");
                return;
            }

            RequestParams params = new RequestParams();
            params.put("type", platformType);

            NetworkUtils.get(
                    this,
                    "v10/task_request_success",
                    params,
                    new NetworkUtils.requestCallback() {
                        @Override
                        public void onSuccess(Object data) {

                            // The two update events fire only when the screen was opened with a
                            // type. The server's message is shown and the screen closes either
                            // way.
                            if (mType != null && !mType.isEmpty()) {
                                EventBusUtils.sendEvent(new Event<String>("UpdateBamboo"));
                                EventBusUtils.sendEvent(new Event<String>("UpdateTaskInfo"));
                            }
                            SuccessSingleDataModel dataModel = (SuccessSingleDataModel) data;
                            T.showShort(PosterActivity.this, dataModel.getData());

                            finish();
                        }

                        @Override
                        public void onFailure(int errorCode) {

                        }
                    },
                    SuccessSingleDataModel.class
            );

        }
    }

    @OnClick(R.id.ll_download)
    public void ll_download() {
        // RxPermissions emits a single true only when every permission in the group is granted.
        new RxPermissions(this)
                .request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // The save runs only once Glide delivers a bitmap for imageUrl, so
                            // nothing is written if that load does not complete.
                            Glide.with(PosterActivity.this).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    L.d(resource);
                                    // The cached user_token string is passed as saveBitmap's third
                                    // argument, and its boolean result picks the toast.
                                    boolean saved = ImageSaveUtils.saveBitmap(PosterActivity.this, resource, CacheUtils.getString(PosterActivity.this, "user_token"));

                                    if (saved) {
                                        T.showShort(PosterActivity.this, "已保存到相册");
                                    } else {
                                        T.showShort(PosterActivity.this, "保存失败,请重试");
                                    }
                                }
                            });
                        } else {
                            T.showShort(PosterActivity.this, "请打开权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
