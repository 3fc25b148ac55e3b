/*
 * Runs the emoji picker panel, a grid of emoji bitmaps in 7 columns. loadData reads the emoji list
 * from EmojiMnagaer on an io thread, adds 7 blank entries, and swaps it into the shared list on
 * the main thread. Tapping a cell sends its name to the MessageHandlerListener set by the host.
 * The delete and send buttons call its removeLastText and sendSure. Whenever no listener is set,
 * taps and button presses do nothing.
 */
package com.rennofen.user.mrb.ui.msg.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.utils.ViewLayoutUtil;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.msg.MessageDetailsContract;
import com.rennofen.user.mrb.entity.msg.EmojiBean;
import com.rennofen.user.mrb.ui.msg.listener.MessageHandlerListener;
import com.rennofen.user.mrb.ui.msg.manager.EmojiMnagaer;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageEmojiFragment extends LoadRefreshFragment{


    @BindView(R.id.rcv_emoji)
    RecyclerView rcvEmoji;
    /**
     * Created in initRecycleView and null before that. The loadData callback checks this before
     * writing to it.
     */
    private List<EmojiBean> mDataLists;
    private BaseAdapter<EmojiBean> mAdapter;
    @BindView(R.id.ll_msg_emoji)
    RelativeLayout llMsgEmoji;
    /**
     * Set from outside through setEmojiInputResultListener. Every forward checks it for null
     * first.
     */
    private MessageHandlerListener mEmojiInputResultListener;

    public static MessageEmojiFragment newInstance() {

        Bundle args = new Bundle();
        MessageEmojiFragment fragment = new MessageEmojiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {

        initRecycleView();

        return true;
    }

    private void initRecycleView() {
        mDataLists = new ArrayList<>();
        // Each cell is one seventh of the width, matching the 7 columns; on a 1080 screen the cell
        // is 154 and the icon is sized from 54x54 design pixels (scaled by ScreenAdapter).
        mAdapter = new BaseAdapter<EmojiBean>(mDataLists, R.layout.adapter_msg_emoji_list) {
            @Override
            protected void convert(BaseHolder holder, EmojiBean item) {
                ImageView imageView = holder.getView(R.id.iv_emoji);
                // Gets the bitmap for the item's name from EmojiMnagaer each time a cell is bound,
                // then sizes the view from 54x54 design units.
                imageView.setImageBitmap(EmojiMnagaer.getInstance().getBitmapByName(item.name));
                ViewLayoutUtil.setSize(imageView, 54, 54,true);
            }
        };
        mAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<EmojiBean>() {
            @Override
            public void onItemClick(View view, int viewType, EmojiBean data, int position) {
                if (null != mEmojiInputResultListener){
                    // Forwards the tapped item's name. The host receives only the name, never a
                    // bitmap.
                    mEmojiInputResultListener.addEmojiText(data.name);
                }
            }


        });

        // The span count of 7 must match the padding count in loadData.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContextActivity(), 7);
        rcvEmoji.setLayoutManager(gridLayoutManager);
        rcvEmoji.setAdapter(mAdapter);

    }
    @Override
    protected void initEvent() {
    }

    @Override
    public void obtainData() {
        loadData(true);
    }

    @Override
    public MessageDetailsContract.Presenter createPresenter() {
        return new MessageDetailsContract.Presenter();
    }

    @OnClick({R.id.bt_send, R.id.bt_delete})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_delete:
                if (null != mEmojiInputResultListener){
                    mEmojiInputResultListener.removeLastText();
                }
                break;
            case R.id.bt_send:
                if (null != mEmojiInputResultListener){
                    mEmojiInputResultListener.sendSure();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_emoji;
    }

    /**
     * Can be called at any time. Passing null turns off every forward.
     */
    public void setEmojiInputResultListener(MessageHandlerListener emojiInputResultListener){
        mEmojiInputResultListener = emojiInputResultListener;
    }
    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not stored.
     */
    @SuppressLint("CheckResult")
    private void loadData(boolean isClear) {

        Observable.create((ObservableOnSubscribe<List<EmojiBean>>) e -> {
            // Runs on the io scheduler, so this load stays off the main thread.
            List<EmojiBean> emojiBeans = EmojiMnagaer.getInstance().loadEmoji();
            // pad the last grid row with empty cells
            for (int i = 0; i < 7; i++) {
                emojiBeans.add(new EmojiBean(""));
            }
            e.onNext(emojiBeans);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msgCenterBeans -> {
                    // Runs on the main thread. Clearing and refilling keeps the list instance the
                    // adapter was built with, so notifyDataSetChanged sees the new items.
                    if (null != mDataLists) {
                        mDataLists.clear();
                        mDataLists.addAll(msgCenterBeans);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
