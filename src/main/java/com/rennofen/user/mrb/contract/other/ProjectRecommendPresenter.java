/*
 * Loads recommended projects page by page and builds vlayout adapters that show them.
 * getRecommendProjectList moves the page counter, requests 20 records and passes the records, or
 * an empty list on any failure, to the subclass through loadRecommendProject. The subclass then
 * calls initRecommendList, which adds either a single empty-state adapter or a two-column
 * staggered grid. In the grid, each bound card shows its image, prices, name, distance and tags,
 * and a click opens the project detail route.
 */
package com.rennofen.user.mrb.contract.other;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class ProjectRecommendPresenter<V extends ActivityView> extends ViewTypePresenter<V> {

    /**
     * getProjectEntities returns this same list instance every time, so all callers share and
     * change one list.
     */
    private List<StoreProjectEntity> mProjectEntities = new ArrayList<>();
    /**
     * 1-based number of the page last requested.
     */
    private int page = 1;

    @Override
    public void attachView(V view) {
        super.attachView(view);
    }

    public List<StoreProjectEntity> getProjectEntities() {
        return mProjectEntities;
    }

    /**
     * Refresh resets to page 1 and load-more moves one page ahead before the request, e.g. after
     * page 2, load-more asks for 3; if that fails the counter returns to 2, so the next load-more
     * asks for 3 again.
     */
    public void getRecommendProjectList(final boolean pullToRefresh) {
        if (pullToRefresh) {
            page = 1;
        } else {
            page++;
        }
        ApiHelper.getClient().execute(ApiHelper.getService().getRecommendProjectList(ApiHelper.pagedBody(page, 20)),
                this.getView().getLifecycleProvider(),
                new HttpCallback<BaseModel<BaseModel2<List<StoreProjectEntity>>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // The counter is undone only above page 1, so it never drops below 1 even
                        // when a refresh fails.
                        if (page > 1) {
                            page--;
                        }

                        // The subclass is still called, with an empty list, so it can end its
                        // refresh or load-more state.
                        loadRecommendProject(pullToRefresh, new ArrayList<StoreProjectEntity>());
                    }

                    @Override
                    public void onNext(BaseModel<BaseModel2<List<StoreProjectEntity>>> model) {
                        if (model.getData() != null) {
                            final List<StoreProjectEntity> cards = model.getData().getRecords();

                            loadRecommendProject(pullToRefresh, cards);
                        } else {
                            // A response without data is handled like a network error: the page is
                            // rolled back and an empty list is delivered.
                            if (page > 1) {
                                page--;
                            }

                            loadRecommendProject(pullToRefresh, new ArrayList<StoreProjectEntity>());
                        }
                    }

                    @Override
                    public void start(Disposable d) {

                    }
                });
    }

    public abstract void loadRecommendProject(boolean pullToRefresh, List<StoreProjectEntity> projectEntities);

    public void initRecommendList(List<DelegateAdapter.Adapter> adapters, List<StoreProjectEntity> projectEntities) {
        // CollectionUtils.isEmpty is true for both null and an empty list, so either shows the
        // empty-state layout.
        if (CollectionUtils.isEmpty(projectEntities)) {
            adapters.add(initProjectRecommendEmpty());
        } else {
            adapters.add(initProjectGridView(projectEntities));
        }
    }

    //无推荐项目时的空布局
    public DelegateAdapter.Adapter initProjectRecommendEmpty() {
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        BaseDelegateAdapter adapter = new BaseDelegateAdapter(this.getView().getContextActivity(), layoutHelper, R.layout.adapter_project_recommend_empty, 1, 9) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        return adapter;
    }

    public BaseDelegateAdapter initProjectGridView(final List<StoreProjectEntity> projectEntities) {
        // Two columns with 8dp gaps between cards and 10dp padding on every side, drawn on the
        // color_f4 background.
        StaggeredGridLayoutHelper helper = new StaggeredGridLayoutHelper(2);
        helper.setBgColor(this.getView().getContextActivity().getResources().getColor(R.color.color_f4));
        helper.setVGap(SizeUtils.dp2px(8));
        helper.setHGap(SizeUtils.dp2px(8));
        helper.setPaddingLeft(SizeUtils.dp2px(10));
        helper.setPaddingRight(SizeUtils.dp2px(10));
        helper.setPaddingTop(SizeUtils.dp2px(10));
        helper.setPaddingBottom(SizeUtils.dp2px(10));

        // Card width in pixels: screen width minus 28dp (10dp left padding, 10dp right padding and
        // the 8dp gap), minus 4 more pixels, halved; on a 1080px screen at 3x density that is
        // (1080 - 84 - 4) / 2 = 496.
        final int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28) - 4) / 2;

        // Item count is taken from the list size at creation, and binding reads the same captured
        // list by position, so the list must not shrink while this adapter is in use.
        BaseDelegateAdapter adapter = new BaseDelegateAdapter(this.getView().getContextActivity(), helper, R.layout.adapter_project_grid_common, projectEntities.size(), 10) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                final StoreProjectEntity card = projectEntities.get(position);

                holder.setVisible(R.id.iv_beauty_box_tag, card.isBeautBox());
                holder.setVisible(R.id.iv_publicActivity, card.getPublicActivity()==1);

                //项目图片
                TTImageView projectImageView = holder.getView(R.id.iv_project_image);
                // The image is requested as a width by width square, matching the computed card
                // width.
                ImageHelper.obtainImage(ProjectRecommendPresenter.this.getView().getContextActivity(), card.getIcon(), projectImageView, width, width);

                holder.setText(R.id.tv_project_desc, card.getSubTitle());
                holder.setText(R.id.tv_project_price, StringFormatUtils.formatNumber(card.getSalePrice()));
                holder.setText(R.id.tv_project_original_price, StringFormatUtils.strikethroughYuan(card.getOriginalPrice()));

                StringFormatUtils.showTypeTag(card.getLabelType(), card.getProjectName(), (TextView) holder.getView(R.id.tv_project_name));

                // Distance is shown as "<" before the value and "km" after, e.g. a distance of 3.2
                // shows "<3.2km".
                holder.setText(R.id.tv_distance, "<" + card.getDistance() + "km");

                //标签
                TagFlowLayout tagFlowLayout = holder.getView(R.id.flowlayout_tag);

                // The list is rebuilt on every bind; its only source is isDoorServer, so it holds
                // either no tag or one.
                List<String> tags = new ArrayList<>();

                if (card.isDoorServer()) {
                    tags.add("可上门");
                }

                // The flow layout is hidden when there are no tags but still gets an adapter, so a
                // recycled view never keeps the previous card's tags.
                tagFlowLayout.setVisibility(CollectionUtils.isEmpty(tags) ? View.GONE : View.VISIBLE);
                tagFlowLayout.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        View view = LayoutInflater.from(tagFlowLayout.getContext()).inflate(R.layout.adp_project_detail_tag, parent, false);

                        TextView tagTextView = view.findViewById(R.id.tv_tag);
                        tagTextView.setText(s);

                        return view;
                    }
                });

                // A click opens the /project/detail route with the card's id as "projectId".
                holder.getItemView().setOnClickListener(v ->
                        ARouter.getInstance()
                                .build("/project/detail")
                                .withInt("projectId", card.getId())
                                .navigation());
            }
        };
        return adapter;
    }

}
