/*
 * Renders a chat message list in five row kinds, taken from layout names: a time row, left and
 * right text, and left and right image. For each position, getItemViewType first has the
 * MessageBean recompute its type against otherUserID. onCreateViewHolder then inflates the layout
 * for that type, and bindDataForView dispatches on the same type to one binder per kind. Text goes
 * through EmojiMnagaer.checkMsg before it is shown. Images load through ImageHelper at a size
 * capped at 150dp. Types outside 1–5 get a placeholder layout and no binding.
 */
package com.rennofen.user.mrb.ui.msg.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.msg.MessageBean;
import com.rennofen.user.mrb.ui.msg.manager.EmojiMnagaer;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.tencent.imsdk.v2.V2TIMImageElem;

import java.util.List;

public class MessageAdapter extends RecyclerBaseAdapter<MessageBean>  {

    /**
     * The other party's user ID, given to every bean's refreshType so the bean can pick its own
     * type.
     */
    private String otherUserID;

    public MessageAdapter(@NonNull Context context, @NonNull List<MessageBean> dataList, String otherUserID) {
        super(context, dataList);
        this.otherUserID = otherUserID;
    }


    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every branch of the switch below assigns the view, including the default, so the holder
        // never wraps null.
        View view = null;
        switch (viewType) {
            case 1: //中间时间
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_message_item_time, parent, false);
                break;
            case 2://左边文本
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_message_item_left_text, parent, false);
                break;
            case 3://右边文本
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_message_item_right_text, parent, false);
                break;
            case 4:
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_message_item_left_image, parent, false);
                break;
            case 5:
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_message_item_right_image, parent, false);
                break;
            // Any type outside 1–5 uses the placeholder layout item_place. This includes a type
            // returned by the base adapter for positions past the data.
            default:
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_place, parent, false);
                break;
        }
        return new BaseHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // For an empty list or a position past its end, the base adapter's type is used instead of
        // indexing the list, which would throw.
        if (CollectionUtils.isEmpty(getDataList()) || position >= getDataList().size()) {
            return super.getItemViewType(position);
        }
        // The type is recomputed every time the view type is asked for. bindDataForView reads
        // getType without refreshing it, so it relies on the value set here.
        getDataList().get(position).refreshType(otherUserID);
        return getDataList().get(position).getType();
    }

    @Override
    protected void bindDataForView(BaseHolder holder, MessageBean item, int position) {
        // Null items and types outside 1–5 leave the holder unbound.
        if (item == null) return;
        switch (item.getType()) {
            case 1:
                initTimeHolder(holder, item, position);
                break;
            case 2:
                initLeftTextHolder(holder, item, position);
                break;
            case 3:
                initRightTextHolder(holder, item, position);
                break;
            case 4:
                initLeftImgHolder(holder, item, position);
                break;
            case 5:
                initRightImgHolder(holder, item, position);
                break;
        }
    }



    private void initLeftTextHolder(BaseHolder holder, MessageBean item, int position) {
        // Reads the text element of the wrapped message and sets the result of
        // EmojiMnagaer.checkMsg on tv_left_text.
        holder.setText(R.id.tv_left_text, EmojiMnagaer.getInstance().checkMsg(item.getV2TIMMessage().getTextElem().getText()));

    }

    private void initRightTextHolder(BaseHolder holder, MessageBean item, int position) {
        // Same as the left text row, but the text is written to tv_right_text.
        holder.setText(R.id.tv_right_text, EmojiMnagaer.getInstance().checkMsg(item.getV2TIMMessage().getTextElem().getText()));

    }

    private void initTimeHolder(BaseHolder holder, MessageBean item, int position) {
        holder.setText(R.id.tv_time, "12:20:" + position);

    }

    /**
     * Images no larger than the maximum size are shown as a square of their larger side.
     */
    private void initLeftImgHolder(BaseHolder holder, MessageBean item, int position) {
        // If SizeUtils.dp2px(150) yields 450, an 800x300 image is drawn 450x450 and a 200x120 one
        // 200x200. With no image list the size stays 450x450.
        int maxSize = SizeUtils.dp2px(150);
        int imgWith = maxSize, imgHigh = maxSize;
        // Only the first entry of the image list is used to size the view.
        List<V2TIMImageElem.V2TIMImage> imageList = item.getV2TIMMessage().getImageElem().getImageList();
        if (imageList != null && imageList.size() > 0) {
            V2TIMImageElem.V2TIMImage bigImage = imageList.get(0);
            int width = bigImage.getWidth();
            int height = bigImage.getHeight();
            // If either side is over the cap, the image is drawn as a maxSize square whatever its
            // shape.
            if (width > maxSize || height > maxSize) {
                imgWith = imgHigh = maxSize;
            } else {
                imgWith = width;
                imgHigh = height;
                if (width > height) {
                    imgHigh = imgWith;
                } else {
                    imgWith = imgHigh;
                }
            }
        }
        // Loads the image element's path into iv_img at the computed width and height.
        ImageHelper.obtainImage(holder.getItemView().getContext(), item.getV2TIMMessage().getImageElem().getPath(), (TTImageView) holder.getView(R.id.iv_img), imgWith, imgHigh);
    }

    /**
     * Images no larger than the maximum size are shown as a square of their larger side.
     */
    private void initRightImgHolder(BaseHolder holder, MessageBean item, int position) {
        // Uses the same sizing as initLeftImgHolder. Only the layout inflated for type 5 differs.
        int maxSize = SizeUtils.dp2px(150);
        int imgWith = maxSize, imgHigh = maxSize;
        List<V2TIMImageElem.V2TIMImage> imageList = item.getV2TIMMessage().getImageElem().getImageList();
        if (null != imageList && imageList.size() > 0) {
            V2TIMImageElem.V2TIMImage bigImage = imageList.get(0);
            int width = bigImage.getWidth();
            int height = bigImage.getHeight();
            if (width > maxSize || height > maxSize) {
                imgWith = imgHigh = maxSize;
            } else {
                imgWith = width;
                imgHigh = height;
                if (width > height) {
                    imgHigh = imgWith;
                } else {
                    imgWith = imgHigh;
                }
            }
        }
        ImageHelper.obtainImage(holder.getItemView().getContext(), item.getV2TIMMessage().getImageElem().getPath(), (TTImageView) holder.getView(R.id.iv_img), imgWith, imgHigh);

    }



}
