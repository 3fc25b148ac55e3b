/*
 * Shows three vertical lists side by side, one per level, each backed by its own adapter. Tapping
 * a row passes its level and item to the listener and then empties every deeper level, so the
 * caller supplies the next level's data through setDataListChanged. The listener also draws every
 * row: it gets the level, the title view, the item and that level's checked id. Without a
 * listener, rows stay blank. setCheckId stores the selection for each level separately.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 三级联动
 * PackageName: com.rennofen.user.mrb.widgets
 */

public class ThreeLevelLinkLayout<T> extends FrameLayout {

    /**
     * These values are both the level argument of the public methods and the level passed to the
     * listener.
     */
    public static final int REQ_LEVEL_ONE = 1;
    public static final int REQ_LEVEL_TWO = 2;
    public static final int REQ_LEVEL_THREE=3;

    private RecyclerView recyclerViewOne;

    private ThreeLevelLinkAdapter mAdapterOne, mAdapterTwo, mAdapterThree;

    private OnThreeLevelLinkListener mThreeLevelLinkListener;


    public ThreeLevelLinkLayout(Context context) {
        super(context);
        init();
    }

    public ThreeLevelLinkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThreeLevelLinkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot set to true, the inflated views are added to this layout and inflate
        // returns this view, so the lookups below search here.
        View parent = LayoutInflater.from(getContext()).inflate(R.layout.layout_three_level_link, this, true);
        recyclerViewOne = parent.findViewById(R.id.rv_address_one);
        RecyclerView recyclerViewTwo = parent.findViewById(R.id.rv_address_two);
        RecyclerView recyclerViewThree = parent.findViewById(R.id.rv_address_three);

        recyclerViewOne.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewTwo.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewThree.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each adapter starts with an empty list, which setDataListChanged later replaces in
        // place.
        mAdapterOne = new ThreeLevelLinkAdapter(getContext(), new ArrayList<>(),REQ_LEVEL_ONE);
        mAdapterTwo = new ThreeLevelLinkAdapter(getContext(), new ArrayList<>(),REQ_LEVEL_TWO);
        mAdapterThree = new ThreeLevelLinkAdapter(getContext(), new ArrayList<>(),REQ_LEVEL_THREE);

        recyclerViewOne.setAdapter(mAdapterOne);
        recyclerViewTwo.setAdapter(mAdapterTwo);
        recyclerViewThree.setAdapter(mAdapterThree);


        // The listener runs before levels two and three are cleared. Level-two data set
        // synchronously inside onItemClick is wiped, so it has to arrive after this handler
        // returns.
        mAdapterOne.setOnItemClickListener((itemView, position) -> {
            if (mThreeLevelLinkListener != null) {
                mThreeLevelLinkListener.onItemClick(REQ_LEVEL_ONE, itemView, mAdapterOne.getItem(position));
            }
            if (mAdapterTwo != null) {
                mAdapterTwo.setDataListChanged(new ArrayList());
            }
            if (mAdapterThree != null) {
                mAdapterThree.setDataListChanged(new ArrayList());
            }
        });
        // A level-two click clears only level three and leaves level one alone.
        mAdapterTwo.setOnItemClickListener((itemView, position) -> {
            if (mThreeLevelLinkListener != null) {
                mThreeLevelLinkListener.onItemClick(REQ_LEVEL_TWO, itemView, mAdapterTwo.getItem(position));
            }
            if (mAdapterThree != null) {
                mAdapterThree.setDataListChanged(new ArrayList());
            }
        });


        // The deepest level has nothing below it to clear.
        mAdapterThree.setOnItemClickListener((itemView, position) -> {
            if (mThreeLevelLinkListener != null) {
                mThreeLevelLinkListener.onItemClick(REQ_LEVEL_THREE, itemView, mAdapterThree.getItem(position));
            }
        });
    }

    /**
     * Any level other than the three constants is ignored.
     */
    public void setCheckId(int level, int id) {
        switch (level) {
            case REQ_LEVEL_ONE:
                mAdapterOne.setCheckId(id);
                break;
            case REQ_LEVEL_TWO:
                mAdapterTwo.setCheckId(id);
                break;
            case REQ_LEVEL_THREE:
                mAdapterThree.setCheckId(id);
                break;
        }
    }


    /**
     * Only the named level is replaced, and deeper levels are not cleared here. Unknown levels are
     * ignored.
     */
    public void setDataListChanged(int level, List<T> listChanged) {
        switch (level) {
            case REQ_LEVEL_ONE:
                if (mAdapterOne != null)
                    mAdapterOne.setDataListChanged(listChanged);
                break;
            case REQ_LEVEL_TWO:
                if (mAdapterTwo != null)
                    mAdapterTwo.setDataListChanged(listChanged);
                break;
            case REQ_LEVEL_THREE:
                if (mAdapterThree != null)
                    mAdapterThree.setDataListChanged(listChanged);
                break;
        }
    }

    public RecyclerView getRecyclerViewOne() {
        return recyclerViewOne;
    }

    public void setOnThreeLevelLinkListener(OnThreeLevelLinkListener onThreeLevelLinkListener) {
        this.mThreeLevelLinkListener = onThreeLevelLinkListener;
    }

    /**
     * This is a non-static inner class, so it shares T with the layout and reads the layout's
     * listener when binding rows.
     */
    public class ThreeLevelLinkAdapter extends RecyclerBaseAdapter<T> {

        private int mLevel;
        /**
         * -1 means nothing is checked. The adapter only passes the id to the listener and never
         * compares it with the items itself.
         */
        private int mCheckId = -1;

        ThreeLevelLinkAdapter(@NonNull Context context, @NonNull List<T> datas, int level) {
            super(context, datas);
            mLevel = level;
        }

        /**
         * Clears the list from getDataList, refills it from datas and then redraws every row.
         */
        public void setDataListChanged(@NonNull List<T> datas) {
            getDataList().clear();
            getDataList().addAll(datas);
            notifyDataSetChanged();
        }


        @Override
        protected void bindDataForView(BaseHolder holder, T itemData, int position) {
            // A null item skips binding, so a recycled row keeps whatever text it showed before.
            if(itemData==null){
                return;
            }
            TextView title = holder.getView(R.id.tv_item_title);
            if (mThreeLevelLinkListener != null) {
                mThreeLevelLinkListener.bindDataForView(mLevel, title, itemData, mCheckId);
            }
        }

        // 创建ViewHolder
        @NonNull
        @Override
        public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses this one layout, which must contain tv_item_title for binding to
            // find.
            View holder = LayoutInflater.from(getContext()).inflate(R.layout.item_three_level_link, parent, false);
            return new BaseHolder(holder);
        }

        /**
         * A full redraw happens only when the id actually changes, so setting the same id twice
         * costs nothing.
         */
        public void setCheckId(int id) {
            if (mCheckId != id) {
                mCheckId = id;
                notifyDataSetChanged();
            }
        }
    }


    public interface OnThreeLevelLinkListener<T> {
        void bindDataForView(int level, TextView view, T itemData, int mCheckId);

        void onItemClick(int level, View view, T itemData);
    }


}
