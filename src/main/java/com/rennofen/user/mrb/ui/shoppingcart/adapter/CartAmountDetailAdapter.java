/*
 * Shows thumbnails of the checked project items in the cart, each with a checkbox, and reports
 * checkbox changes to an outside listener. setDataChange filters the incoming list down to checked
 * project entries, keeps that filtered list in infos and makes it the adapter's data.
 * bindDataForView draws each entry and attaches a listener that passes infos, the row position and
 * item type 1 back through OnCheckChangeListener.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.shoppingcart.CartItemModel;
import com.rennofen.user.mrb.entity.shoppingcart.CartListEntity;
import com.rennofen.user.mrb.ui.beautysalon.adapter.RecyclerBaseAdapter;
import com.rennofen.user.mrb.ui.beautysalon.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CartAmountDetailAdapter extends RecyclerBaseAdapter<CartItemModel> {
    /**
     * Rebuilt on every setDataChange call; a listener created at bind time receives whichever list
     * was current at that moment.
     */
    ArrayList<CartItemModel> infos;
    private OnCheckChangeListener onCheckChangeListener;

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }
public CartAmountDetailAdapter(@NonNull Context context, @NonNull List<CartItemModel> dataList) {
        super(context, dataList);

    }
    public void setDataChange(List<CartItemModel> newDatas){
        infos=new ArrayList<>();
        // Example: from three entries (a checked type-1 project bean, an unchecked one, and a
        // type-1 entry of another class) only the first is kept.
        for (int i = 0; i < newDatas.size(); i++) {
            boolean isSel=false;
            // only checked project items are listed
            if(newDatas.get(i).getItemType()== 1&&newDatas.get(i) instanceof CartListEntity.ProjectListBean){
                CartListEntity.ProjectListBean projectListBean = (CartListEntity.ProjectListBean) newDatas.get(i);
                isSel=  projectListBean.isChecked();
               if(isSel){
                infos.add(newDatas.get(i));
                }
            }
        }
        // The data list receives the same references held in infos, so both lists point to the
        // same objects.
        getDataList().clear();
        getDataList().addAll(infos);
        notifyDataSetChanged();

    }


    @Override
    protected void bindDataForView(ViewHolder holder, CartItemModel data, int position) {
        TTImageView img = holder.getView(R.id.img);
        CheckBox checkBox = holder.getView(R.id.select_type);
        if (data instanceof CartListEntity.ProjectListBean) {
            CartListEntity.ProjectListBean subBean=  (CartListEntity.ProjectListBean) data;
            // Detached first so that setting the checkbox during a rebind does not fire a listener
            // left over from an earlier row.
            checkBox.setOnCheckedChangeListener(null);
            if(subBean.isChecked()){
                Bitmap bitmap = BitmapFactory.decodeFile(subBean.getIcon());

                img.setImageBitmap(bitmap);
                ImageHelper.obtainImage(holder.itemView.getContext(),  subBean.getIcon(), img);
                checkBox.setChecked(subBean.isChecked());
            }

            // The new listener stores the bind-time position and the fixed item type 1, so any
            // later change reports those values.
            checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener(infos,position,1,onCheckChangeListener));
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_cart_img, parent, false);
        return new ViewHolder(view);
    }







    /**
     * Adapts CompoundButton's callback to OnCheckChangeListener by adding the stored list,
     * position and type. When no outside listener was set, changes are ignored.
     */
    public static class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {


        int mPosition;

        int mItemType;
        ArrayList mInfos;
        CartAmountDetailAdapter.OnCheckChangeListener mOnCheckChangeListener;

        public OnCheckedChangeListener(ArrayList infos,int position, int itemType, CartAmountDetailAdapter.OnCheckChangeListener onCheckChangeListener) {
            super();
            this.mPosition = position;
            this.mItemType = itemType;
            this.mInfos=infos;

            this.mOnCheckChangeListener = onCheckChangeListener;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mOnCheckChangeListener != null) {
                mOnCheckChangeListener.onCheckedChanged(mInfos,mPosition, isChecked, mItemType);
            }

        }
    }

    /**
     * Receives the filtered list, the row's position in it, the new checked state and the item
     * type.
     */
    public interface OnCheckChangeListener {
        void onCheckedChanged(ArrayList<CartItemModel> infos,int groupPosition, boolean isChecked, int itemType);
    }
}
