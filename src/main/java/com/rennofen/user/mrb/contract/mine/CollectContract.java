/*
 * Loads two paged lists, collection records (CollectionModel) and recommended projects
 * (StoreProjectEntity), and builds the vlayout delegate adapters that render them. Each loader
 * keeps its own page counter and its own accumulating list. Each resets both on pull-to-refresh
 * and hands the whole accumulated list back to the View through showContent or showContentService.
 * The View can then pass such a list into initCollectionAdapter or initServiceAdapter, where the
 * service variant puts an empty-collection row before a two-column project grid. Clicking an item
 * in either list opens the "/project/detail" route through ARouter.
 */
package com.rennofen.user.mrb.contract.mine;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.mine.CollectionModel;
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

public class CollectContract {

    /**
     * Contract for the screen: showContent and showError from LoadingView are used for the
     * collection list, while showContentService delivers the recommended-project list, with
     * isFristPage true when the load was a refresh.
     */
    public interface View extends LoadingView<List<CollectionModel>> {
        void showContentService(boolean isFristPage, List<StoreProjectEntity> list);
    }

    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * Page to request for collections, starting at 1. It is reset to 1 on refresh and raised
         * before each further load, then lowered again if that load fails.
         */
        int pageNo = 1;
        /**
         * Same paging rule as pageNo but for recommended projects, kept apart so the two lists
         * page independently.
         */
        int pageService = 1;

        /**
         * Recommended projects gathered across pages. This same instance is what
         * showContentService receives, so the view always gets the whole growing list rather than
         * the latest page.
         */
        private List<StoreProjectEntity> mProjectEntityList = new ArrayList<>();

        /**
         * Collection records gathered across pages, passed to showContent as the same instance on
         * every response.
         */
        private List<CollectionModel> mCollectionModels = new ArrayList<>();

        /**
         * Requests one page of 20 collection records. With pages 1 and 2 already loaded pageNo is
         * 2, so a load-more sets it to 3 before the request and a refresh sets it back to 1.
         */
        public void getCollectGoods(final boolean pullToRefresh) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            ApiHelper.getClient().execute(
                    ApiHelper.getService().getCollectList(ApiHelper.pagedRawBody(pageNo, 20)),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<BaseModel2<List<CollectionModel>>>>() {

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // Undoes the early increment so the next attempt asks for the same
                            // page: a failed load of page 3 leaves pageNo at 2, while page 1 stays
                            // at 1.
                            if (pageNo > 1)
                                pageNo--;
                            getView().showError(pullToRefresh, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<CollectionModel>>> listBaseModel) {
                            // With no data the stored list is shown untouched, even on refresh, so
                            // such a refresh keeps the earlier records on screen.
                            if (listBaseModel.getData() == null) {
                                getView().showContent(pullToRefresh, mCollectionModels);
                                return;
                            }
                            List<CollectionModel> records = listBaseModel.getData().getRecords();
                            // Clearing happens only after a successful response, so a failed
                            // refresh leaves the previous records in place.
                            if (pullToRefresh) {
                                mCollectionModels.clear();
                            }
                            // A null records list adds nothing but still reaches showContent, so
                            // the view gets the current list either way.
                            if (records != null) {
                                mCollectionModels.addAll(records);
                            }
                            getView().showContent(pullToRefresh, mCollectionModels);
                        }
                    }
            );
        }

        /**
         * Requests one page of 20 recommended projects, with the same refresh and load-more
         * counter rules as getCollectGoods, but builds the body with pagedBody.
         */
        public void queryRecommProject(final boolean pullToRefresh) {
            if (pullToRefresh) {
                pageService = 1;
            } else {
                pageService++;
            }
            ApiHelper.getClient().execute(
                    ApiHelper.getService().queryRecommProject(ApiHelper.pagedBody(pageService, 20)),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<BaseModel2<List<StoreProjectEntity>>>>() {

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // Rolls back the early increment so the failed page is asked for again
                            // next time, then reports through the same showError the collection
                            // loader uses.
                            if (pageService > 1)
                                pageService--;
                            getView().showError(pullToRefresh, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreProjectEntity>>> listBaseModel) {
                            // Unlike the collection loader, the list is cleared before the null
                            // check, so a refresh that returns null data or null records shows an
                            // empty list.
                            if (pullToRefresh) {
                                mProjectEntityList.clear();
                            }
                            if (listBaseModel.getData() == null || listBaseModel.getData().getRecords() == null) {
                                getView().showContentService(pullToRefresh, mProjectEntityList);
                            } else {
                                List<StoreProjectEntity> records = listBaseModel.getData().getRecords();
                                mProjectEntityList.addAll(records);
                                getView().showContentService(pullToRefresh, mProjectEntityList);

                            }
                        }
                    });
        }


        /**
         * Returns an empty list for null input. Otherwise it returns the empty-collection row
         * first and then the two-column grid, so the grid sits below that row even when the
         * project list is empty.
         */
        public List<DelegateAdapter.Adapter> initServiceAdapter(List<StoreProjectEntity> mProjectEntityList) {
            List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
            if (mProjectEntityList == null) {
                return mAdapters;
            }
            mAdapters.add(initCollectionNull());
            mAdapters.add(initProjectGridView(mProjectEntityList));

            return mAdapters;
        }


        /**
         * Returns an empty adapter list for null input, otherwise a single linear adapter with one
         * row per collection record.
         */
        public List<DelegateAdapter.Adapter> initCollectionAdapter(List<CollectionModel> mCollectionModels) {
            List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
            if (mCollectionModels == null) {
                return mAdapters;
            }
            mAdapters.add(initCollection(mCollectionModels));

            return mAdapters;

        }

        /**
         * 收藏
         */
        private BaseDelegateAdapter initCollection(final List<CollectionModel> mCollectionModels) {


            // Rows stack vertically with a 10dp divider between them and a 10dp margin on all four
            // sides of the block.
            LinearLayoutHelper helper = new LinearLayoutHelper();

            helper.setDividerHeight(SizeUtils.dp2px(10));
            helper.setMargin(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10));
            // The item count is taken from the list size at this moment, while each bind reads the
            // list by position.
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), helper, R.layout.adapter_collection, mCollectionModels.size(), 1) {
                @Override
                public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    CollectionModel collectionModel = mCollectionModels.get(position);


                    // A null record is skipped after super has run, so that row keeps only what
                    // super bound.
                    if (collectionModel == null) {
                        return;
                    }

                    // The activity badge shows only when publicActivity is exactly 1, and any
                    // other value hides it.
                    holder.setVisible(R.id.iv_publicActivity, collectionModel.getPublicActivity() == 1);

                    ImageHelper.obtainImage(getView().getContextActivity(), collectionModel.getProjectIcon(), (TTImageView) holder.getView(R.id.iv_projectImg));
                    ((TextView) holder.getView(R.id.tv_projectName)).setText(collectionModel.getProjectName());
                    ((TextView) holder.getView(R.id.tv_storeName)).setText(collectionModel.getStoreName());
                    ((TextView) holder.getView(R.id.tv_price)).setText(collectionModel.getProjLastPrice());
                    ((TextView) holder.getView(R.id.tv_collectionNum)).setText(String.format("%d人收藏", collectionModel.getCollSum()));
                    // The listener captures the record bound at this position and opens its detail
                    // page when the row is clicked.
                    holder.getItemView().setOnClickListener(new CollectionItemClickListener(this, collectionModel));
                }
            };
            return adapter;
        }

        /**
         * 收藏为空
         */
        public BaseDelegateAdapter initCollectionNull() {
            // A single row (count 1) from the adapter_collect_null layout that binds nothing
            // beyond what super does.
            LinearLayoutHelper helper = new LinearLayoutHelper();
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), helper, R.layout.adapter_collect_null, 1, 2) {
                @Override
                public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                }
            };
            return adapter;
        }

        /**
         * 双列项目列表
         */
        private BaseDelegateAdapter initProjectGridView(final List<StoreProjectEntity> mProjectEntities) {
            // Two columns with 8dp gaps both ways, 10dp padding on every side and the color_f4
            // background.
            StaggeredGridLayoutHelper layoutHelper = new StaggeredGridLayoutHelper(2);

            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f4));

            layoutHelper.setVGap(SizeUtils.dp2px(8));
            layoutHelper.setHGap(SizeUtils.dp2px(8));

            layoutHelper.setPaddingLeft(SizeUtils.dp2px(10));
            layoutHelper.setPaddingRight(SizeUtils.dp2px(10));
            layoutHelper.setPaddingTop(SizeUtils.dp2px(10));
            layoutHelper.setPaddingBottom(SizeUtils.dp2px(10));

            // Column width in px is the screen minus 28dp (10dp left and 10dp right padding plus
            // the 8dp gap) minus 4 more px, halved. For a 1080 px screen at 3x density this gives
            // (1080 - 84 - 4) / 2 = 496.
            final int itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28) - 4) / 2;


            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_project_grid_common, mProjectEntities.size(), 3) {
                @Override
                public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                    // Reads the list by position, while the count was fixed from its size when
                    // this adapter was built.
                    final StoreProjectEntity entity = mProjectEntities.get(position);

                    if (entity == null) {
                        return;
                    }
                    holder.setVisible(R.id.iv_beauty_box_tag, entity.isBeautBox());

                    holder.setVisible(R.id.iv_publicActivity, entity.getPublicActivity() == 1);

                    // Passes itemWidth as both dimensions, asking for a square image sized to the
                    // column.
                    ImageHelper.obtainImage(getView().getContextActivity(), entity.getIcon(),
                            (TTImageView) holder.getView(R.id.iv_project_image), itemWidth, itemWidth);

                    holder.setText(R.id.tv_project_desc, entity.getSubTitle());
                    holder.setText(R.id.tv_project_price, StringFormatUtils.formatNumber(entity.getSalePrice()));
                    holder.setText(R.id.tv_project_original_price, StringFormatUtils.strikethroughYuan(entity.getOriginalPrice()));
                    StringFormatUtils.showTypeTag(entity.getLabelType(), entity.getProjectName(), holder.getView(R.id.tv_project_name));
                    // Distance is shown as an upper bound, so 3.5 becomes "<3.5km".
                    holder.setText(R.id.tv_distance, "<" + entity.getDistance() + "km");

                    final TagFlowLayout flowLayout = holder.getView(R.id.flowlayout_tag);
                    // A fresh tag list is built on every bind, and its only possible entry is the
                    // door-service tag, so the flow layout is hidden whenever isDoorServer is
                    // false.
                    List<String> tagNames = new ArrayList<>();

                    if (entity.isDoorServer()) {
                        tagNames.add("可上门");
                    }
                    flowLayout.setVisibility(CollectionUtils.isEmpty(tagNames) ? android.view.View.GONE : android.view.View.VISIBLE);
                    // Each tag is inflated from adp_project_detail_tag with the parent given but
                    // not attached, which leaves adding it to the flow layout.
                    flowLayout.setAdapter(new TagAdapter<String>(tagNames) {
                        @Override
                        public android.view.View getView(FlowLayout parent, int position, String s) {
                            LayoutInflater mInflater = LayoutInflater.from(flowLayout.getContext());
                            android.view.View tagView = mInflater.inflate(R.layout.adp_project_detail_tag,
                                    parent, false);
                            ((TextView) tagView.findViewById(R.id.tv_tag)).setText(s);
                            return tagView;
                        }
                    });

                    // Grid items open the same detail route as collection rows but pass the
                    // entity's id, where collection rows pass a projectId.
                    holder.getItemView().setOnClickListener(v -> {
                        ARouter.getInstance().build("/project/detail")
                                .withInt("projectId", entity.getId())
                                .navigation();
                    });

                }
            };

            return adapter;
        }

    }
}
