/*
 * Shows a four-column grid of extra actions for a chat screen, picking one image or taking a
 * photo, and hands the resulting file paths to a registered listener. obtainData fills the grid
 * and also requests storage and camera permissions in one combined request. The outcome is kept in
 * mGranted, which both actions check before starting an activity. Both actions use request code
 * 101, so onActivityResult reads either result the same way: it copies the returned path list into
 * mPathList and passes it to the listener set through setImageResultListener. initRecycleView must
 * have created the list and adapter before loadData adds entries to them.
 */
package com.rennofen.user.mrb.ui.msg.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.msg.MessageDetailsContract;
import com.rennofen.user.mrb.entity.msg.MoreInfoBean;
import com.rennofen.user.mrb.ui.mine.record.CameraActivity;
import com.rennofen.user.mrb.ui.msg.listener.MessageHandlerListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.MimeType;
import com.rennofen.user.mrb.ui.mine.record.cameralibrary.GifSizeFilter;
import com.rennofen.user.mrb.ui.mine.record.cameralibrary.Glide4Engine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.ui.MatisseActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息详情更多的
 *
 */
public class MessageMoreFragment extends LoadRefreshFragment {

    /**
     * Type codes stored in each MoreInfoBean by loadData and switched on in the item click
     * handler; an entry with any other type does nothing when tapped.
     */
    private static final int MORE_TYPE_SELECT_IMAGE = 1;
    private static final int MORE_TYPE_TAKE_PHOTO = 2;
    @BindView(R.id.rcv_more)
    RecyclerView rcvMore;
    /**
     * Backing list shared with mAdapter; loadData appends to it, so it must already exist from
     * initRecycleView.
     */
    private List<MoreInfoBean> mDataLists;
    private BaseAdapter<MoreInfoBean> mAdapter;
    private MessageHandlerListener mMessageHandlerListener;
    private RxPermissions mRxPermissions;
    /**
     * Outcome of the combined permission request; false until that request reports everything
     * granted, so taps before then only show the permission toast.
     */
    private boolean mGranted;
    /**
     * Paths from the latest picker or camera result, cleared before each result is read and then
     * passed to the listener.
     */
    private ArrayList<String> mPathList = new ArrayList<>();

    /**
     * Requested together through requestEachCombined, so a single denial makes the whole request
     * count as not granted.
     */
    private String[] requests = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public static MessageMoreFragment newInstance() {
        MessageMoreFragment fragment = new MessageMoreFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        initRecycleView();
        return true;
    }

    @Override
    protected void initEvent() {

    }

    private void initRecycleView() {

        mDataLists = new ArrayList<>();
        // Each cell shows the bean's drawable as the ImageView background and its name as the
        // label.
        mAdapter = new BaseAdapter<MoreInfoBean>(mDataLists, R.layout.adapter_msg_more_list) {
            @Override
            protected void convert(BaseHolder holder, MoreInfoBean item) {
                ImageView imageView = holder.getView(R.id.iv_image);
                imageView.setBackgroundResource(item.getResId());
                holder.setText(R.id.tv_name, item.getName());

            }
        };

        // Taps dispatch on the bean's type rather than its position, so reordering the entries
        // keeps each action tied to its icon.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<MoreInfoBean>() {
            @Override
            public void onItemClick(View itemView, int postion, MoreInfoBean data, int viewType) {

                int type = data.getType();
                switch (type) {

                    case MORE_TYPE_SELECT_IMAGE:
                        //跳转到选择图片界面
                        photoAlbum();
                        break;
                    case MORE_TYPE_TAKE_PHOTO:

                        //跳转到拍照界面
                        shooting();
                        break;

                    default:
                        break;
                }

            }
        });

        // Four columns per row; the two entries fill the first two cells of one row.
        GridLayoutManager manager = new GridLayoutManager(getContextActivity(), 4);
        rcvMore.setLayoutManager(manager);
        rcvMore.setAdapter(mAdapter);

    }

    /**
     * Sole receiver of selected paths; if it is never set, results are still read but dropped in
     * sendImageMessage.
     */
    public void setImageResultListener(MessageHandlerListener messageOperationListener) {
        this.mMessageHandlerListener = messageOperationListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_more;
    }


    @Override
    public void obtainData() {

        loadData(true);
    }

    /**
     * Entries are appended without clearing the list first. The permission request starts here,
     * and its outcome arrives later through the subscriber.
     */
    private void loadData(boolean init) {

        MoreInfoBean moreInfoBean1 = new MoreInfoBean("图片", R.mipmap.icon_select_image, MORE_TYPE_SELECT_IMAGE);
        MoreInfoBean moreInfoBean2 = new MoreInfoBean("拍摄", R.mipmap.icon_takep_hoto, MORE_TYPE_TAKE_PHOTO);

        mDataLists.add(moreInfoBean1);
        mDataLists.add(moreInfoBean2);
        mAdapter.notifyDataSetChanged();

        mRxPermissions = new RxPermissions(getContextActivity());
        // requestEachCombined emits one Permission that sums up all three: granted only when every
        // one is granted, and shouldShowRequestPermissionRationale when at least one denial may
        // still be asked again; both denial branches store false and show the same toast.
        mRxPermissions.requestEachCombined(requests)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {

                        if (permission.granted) {
                            mGranted = true;
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            mGranted = false;
                            showToast(getResources().getString(R.string.permissions_toast));
                        } else {
                            mGranted = false;
                            showToast(getResources().getString(R.string.permissions_toast));
                        }
                    }

                });
    }

    @Override
    public MessageDetailsContract.Presenter createPresenter() {
        return new MessageDetailsContract.Presenter();
    }


    private void photoAlbum() {
        if (mGranted) {
            // The chain only configures the picker for images, one selectable item and the
            // original-image option; nothing opens until the explicit intent below, which adds
            // extras of its own.
            Matisse.from(getContextActivity())
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .addFilter(new GifSizeFilter(32, 32, 5 * 1024 * 1024))
                    .maxSelectable(1)
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .imageEngine(new Glide4Engine());

            Intent intent = new Intent(getContextActivity(), MatisseActivity.class);
            intent.putExtra("isInsert", false);
            intent.putExtra("isforResult", true);
            // Same request code as shooting, so onActivityResult handles both results in one
            // branch.
            startActivityForResult(intent, 101);
        } else {
            showToast(getResources().getString(R.string.permissions_toast));
        }
    }

    private void shooting() {
        if (mGranted) {
            Intent intent = new Intent(getContextActivity(), CameraActivity.class);

            intent.putExtra("isforResult", true);
            intent.putExtra("camera_type", 1);
            startActivityForResult(intent, 101); // begin activity
        } else {
            showToast(getResources().getString(R.string.permissions_toast));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results, and results without an Intent, leave mPathList as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }

        // Cleared before reading, so a new result replaces the previous paths instead of adding to
        // them.
        mPathList.clear();
        switch (requestCode) {

            case 101:
                // Results from both launches are read from this key; when the extra is absent, no
                // message is sent.
                ArrayList<String> list = data.getStringArrayListExtra("extra_result_selection_path");
                if (mPathList != null&&list != null) {
                    mPathList.addAll(list);

                    sendImageMessage();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 发送图片
     */

    private void sendImageMessage() {
        // Passes the shared mPathList itself; the next result clears and refills that same list.
        if (mMessageHandlerListener != null) {
            mMessageHandlerListener.sendImageMessage(mPathList);
        }
    }

}
