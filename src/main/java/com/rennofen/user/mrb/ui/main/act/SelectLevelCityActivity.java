/*
 * Shows one level of a city hierarchy as a list grouped by each entry's first letter. Tapping an
 * entry that has children sorts those children with PinyinComparator and opens a new instance of
 * this same route with them, so each deeper level is its own activity. Tapping a leaf posts it on
 * "BUS_TAG_SELECT_CITY", and onSelectCity finishes the activity that receives that event. The
 * adapter hides the letter header on any row whose first word matches the row above it, so each
 * letter is shown once.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.CityEntity;
import com.rennofen.user.mrb.widgets.PinyinComparator;
import com.blankj.utilcode.util.SizeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

@Route(path = "/home/select_level_city")
public class SelectLevelCityActivity extends BaseTopActivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Autowired
    Serializable childrenEntities;

    private CityAdapter mCityAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_level_city;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);

        initRecyclerView();
    }

    @Override
    public void obtainData() {

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The injected list object itself becomes the adapter's data list.
        mCityAdapter = new CityAdapter(this, (List<CityEntity>) childrenEntities);
        recyclerView.setAdapter(mCityAdapter);
        mCityAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CityEntity item = mCityAdapter.getItem(position);
                if (item == null) {
                    return;
                }

                // An entry with children opens another level; an entry without children is a final
                // choice.
                if (item.isChildren()) {
                    List<CityEntity> children = item.getChildren();
                    // Sorts the list returned by getChildren in place, so the next level shows its
                    // entries in pinyin order.
                    Collections.sort(children, new PinyinComparator());

                    // Opens the same route again, stacking one activity per level of the
                    // hierarchy.
                    ARouter.getInstance().build("/home/select_level_city")
                            .withSerializable("childrenEntities", (Serializable) children)
                            .navigation();
                } else {
                    // Any subscriber to this tag receives the chosen city, including onSelectCity
                    // in this activity.
                    RxBus.get().post("BUS_TAG_SELECT_CITY", item);
                }
            }
        });
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    class CityAdapter extends RecyclerBaseAdapter<CityEntity> {

        private final int ONE = 1;
        /**
         * View type for a row that continues the previous row's first-letter group.
         */
        private final int TWO = 2;

        CityAdapter(@NonNull Context mContext, @NonNull List<CityEntity> mDataList) {
            super(mContext, mDataList);
        }

        /**
         * TWO rows hide the letter and divider and have no top padding; other rows show the letter
         * with 12dp top padding and show the divider. The arrow iv_right appears only for entries
         * with children.
         */
        @Override protected void bindDataForView(BaseHolder holder, CityEntity cityEntity, int postion) {
            if (cityEntity == null) {
                return;
            }

            TextView tvFirstWord = holder.getView(R.id.tv_firstword);
            TextView tvName = holder.getView(R.id.tv_name);

            if (getItemViewType(postion) == TWO) {
                tvFirstWord.setVisibility(View.INVISIBLE);
                holder.setVisible(R.id.view, false);
                tvName.setPadding(0, 0, 0, SizeUtils.dp2px(15));
            } else {
                tvFirstWord.setVisibility(View.VISIBLE);
                tvName.setPadding(0, SizeUtils.dp2px(12), 0, SizeUtils.dp2px(15));
                holder.setVisible(R.id.view, true);
            }

            // The first row never shows a divider above it, even though its view type is never
            // TWO.
            if (postion == 0) {
                holder.setVisible(R.id.view, false);
            }

            tvFirstWord.setText(cityEntity.getFirstWord());
            tvName.setText(cityEntity.getAreaName());

            holder.setVisible(R.id.iv_right, cityEntity.isChildren());
        }

        /**
         * Clears the adapter's data list, refills it from dataList, then redraws every row.
         */
        public void setDataListChanged(@NonNull List<CityEntity> dataList) {
            getDataList().clear();
            getDataList().addAll(dataList);

            notifyDataSetChanged();
        }

        /**
         * Compares each row's first word with the row above it, for example first words A, A, B
         * give position 0 the base type, position 1 TWO and position 2 the base type.
         * TextUtils.equals also treats two null first words as equal.
         */
        @Override public int getItemViewType(int position) {
            if (position > 0) {
                if (TextUtils.equals(getDataList().get(position).getFirstWord(), getDataList().get(position - 1).getFirstWord())) {
                    return TWO;
                }
            }
            return super.getItemViewType(position);
        }

        @NonNull @Override public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every view type inflates the same layout; the differences between types are applied
            // in bindDataForView.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_select_city_item, parent, false);
            return new BaseHolder(itemView);
        }
    }

    @Subscribe(tags = {
            @Tag("BUS_TAG_SELECT_CITY")
    }, thread = EventThread.MAIN_THREAD)
    public void onSelectCity(CityEntity entity) {
        // Closes this level once a city is chosen.
        finish();
    }
}
