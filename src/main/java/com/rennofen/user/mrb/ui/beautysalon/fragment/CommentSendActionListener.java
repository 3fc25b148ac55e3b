package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.util.KeyboardUtils;

class CommentSendActionListener implements TextView.OnEditorActionListener {
    final BeautyPersonVideoAdapter adapter;
    final EditText editText;
    final BaseDelegateAdapter.BaseViewHolder holder;
    final VideoEntity videoEntity;
    final int position;
    CommentSendActionListener(BeautyPersonVideoAdapter adapter, EditText et, BaseDelegateAdapter.BaseViewHolder h, VideoEntity v, int po) {
        this.adapter = adapter;
        this.editText = et;
        this.holder = h;
        this.videoEntity = v;
        this.position = po;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the send action is handled. Returning false leaves the event to the default
        // handling in every case.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            String key = editText.getText().toString();
            // Empty input shows a toast and sends nothing. Whitespace-only text is not empty and
            // is sent.
            if (TextUtils.isEmpty(key)) {
                adapter.fragment.showToast("请输入评论内容");
            } else {
                KeyboardUtils.hideSoftInput(adapter.fragment.getContextActivity());
                // Focus moves to the comment row before the edit text is cleared. The text is read
                // before clearing, so the request still carries it.
                holder.getView(R.id.ll_comment).requestFocus();
                editText.clearFocus();
                editText.setText("");
                adapter.fragment.saveVideoComment(videoEntity.getVideoId(),key, position);
            }
        }
        return false;
    }
}
