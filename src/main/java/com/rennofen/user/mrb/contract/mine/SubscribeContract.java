/*
 * Defines the contract for the my-follows screen. The view shows followed projects and a separate
 * recommended-project list. The presenter loads and pages both lists, cancels follows and builds
 * the vlayout delegate adapters: a linear list of followed rows, a one-item empty placeholder and
 * a two-column recommended grid. Each load keeps its own page counter and accumulating list.
 * Refresh resets its counter to 1 and clears its list once data arrives, while load-more advances
 * first and steps back on error.
 */
package com.rennofen.user.mrb.contract.mine;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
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
import com.kongzue.dialog.v2.WaitDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * description:我的关注
 */

public class SubscribeContract {

  /**
   * Followed projects arrive through LoadingView's showContent; recommendations use
   * showContentService so the two lists are shown separately.
   */
  public interface View extends LoadingView<List<CollectionModel>> {

    void showContentService(boolean pullToRefresh,List<StoreProjectEntity> data);
  }

  /**
   * All paging state lives in this instance, so a new presenter starts both lists over from page 1
   * and empty.
   */
  public static class Presenter extends ViewTypePresenter<SubscribeContract.View> {

    /**
     * Page of followed projects last requested. It starts at 1 and never drops below 1, because
     * errors only decrement above 1.
     */
    int pageNo = 1;
    /**
     * Same rule for the recommended-project pages.
     */
    int pageService = 1;

    /**
     * Both lists accumulate across pages and are handed to the view as the same instance each
     * time, not as copies.
     */
    private List<StoreProjectEntity> mProjectEntityList = new ArrayList<>();
    private List<CollectionModel> mCollectionModels = new ArrayList<>();

    public void querySubscribePage(final boolean pullToRefresh) {
      // Refresh restarts at page 1, and load-more moves to the next page before the request. A
      // failed load-more from page 3 makes it 4, then onError sets it back to 3 so the next
      // load-more retries that page.
      if (pullToRefresh) {
        pageNo = 1;
      } else {
        pageNo++;
      }
      // Requests 20 records per page.
      ApiHelper.getClient().execute(ApiHelper.getService().getSubscribePage(ApiHelper.pagedRawBody(pageNo, 20)),
          getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<CollectionModel>>>>() {
            @Override
            public void start(Disposable disposable) {

            }

            @Override
            public void onNext(BaseModel<BaseModel2<List<CollectionModel>>> object) {
              // The list is cleared only on refresh and only after a response arrives, so old rows
              // stay until then. A refresh whose response has no records ends with an empty list.
              if (pullToRefresh) {
                mCollectionModels.clear();
              }

              // Either the data wrapper or its records may be null; then nothing is added, but the
              // view is still told to show the list.
              if (object.getData() != null && object.getData().getRecords() != null) {
                List<CollectionModel> mProjectList = object.getData().getRecords();
                mCollectionModels.addAll(mProjectList);
              }
              // Always passes the whole accumulated list, not just the new page.
              getView().showContent(pullToRefresh, mCollectionModels);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
              // Undoes the increment from a failed load-more; a failed refresh stays at 1.
              if (pageNo > 1) {
                pageNo--;
              }
              getView().showError(pullToRefresh, e.code, e.message);
            }

            @Override
            public void onCompleted() {

            }
          });
    }

    public void queryRecommProject(final boolean pullToRefresh){
      // Same paging rule as querySubscribePage, with its own counter.
      if (pullToRefresh) {
        pageService = 1;
      } else {
        pageService++;
      }
      ApiHelper.getClient().execute(ApiHelper.getService().getRecommendProjects(ApiHelper.pagedBody(pageService, 20)),
          getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<StoreProjectEntity>>>>() {

            @Override
            public void start(Disposable disposable) {

            }

            @Override
            public void onNext(BaseModel<BaseModel2<List<StoreProjectEntity>>> object) {
              // Unlike the followed-project load, missing data returns before clearing, so a
              // refresh with no data keeps the previous recommendations.
              if(object.getData()==null){
                getView().showContentService(pullToRefresh,mProjectEntityList);
                return;
              }
              List<StoreProjectEntity> mProjectList = object.getData().getRecords();
              if (pullToRefresh) {
                mProjectEntityList.clear();
              }
              // Null records after a refresh leave the list empty.
              if (mProjectList != null) {
                mProjectEntityList.addAll(mProjectList);
              }
              getView().showContentService(pullToRefresh,mProjectEntityList);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
              // Same rollback as the followed list.
              if (pageService > 1) {
                pageService--;
              }
              getView().showError(pullToRefresh, e.code, e.message);
            }

            @Override
            public void onCompleted() {

            }
          });
    }

    /**
     * 取消关注
     */
    public void saveOrUpdateSubscribe(final CollectionModel collectionBean) {
      // Sends only the project id of the item being dropped.
      ApiHelper.getClient().execute(ApiHelper.getService().saveOrUpdateSubscribe(ApiHelper.projectBody(collectionBean.getProjectId())),
          getView().getLifecycleProvider(), new HttpCallback<BaseModel>() {
            @Override
            public void start(Disposable disposable) {
              // Shows a wait dialog while the request runs; it is closed in onCompleted.
              WaitDialog.show(getView().getContextActivity(), "进行中...");
            }

            @Override
            public void onNext(BaseModel object) {
              // Removes the item from the accumulated list by equality and re-shows that list as a
              // non-refresh update. pageNo is left unchanged.
              mCollectionModels.remove(collectionBean);
              getView().showContent(false, mCollectionModels);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
              // A failure only shows the message; the list stays as it was.
              getView().showToast(e.message);
            }

            @Override
            public void onCompleted() {
              WaitDialog.dismiss();
            }
          });
    }

    /**
     * Returns an empty list for null input. Otherwise the placeholder comes before the grid, and
     * vlayout's DelegateAdapter lays the adapters out in that order.
     */
    public List<DelegateAdapter.Adapter> initServiceAdapter(List<StoreProjectEntity> mProjectEntityList) {
      List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
      if (mProjectEntityList == null) {
        return adapters;
      }
      adapters.add(initCollectionNull());
      adapters.add(initProjectGridView(mProjectEntityList));

      return adapters;
    }

    /**
     * 我的收藏 item
     *
     * @param mCollectionList 数据
     */
    public BaseDelegateAdapter initCollection(List<CollectionModel> mCollectionList) {
      // Linear rows 10dp apart, with a 10dp margin on all four sides.
      com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
      layoutHelper.setDividerHeight(SizeUtils.dp2px(10.0F));
      layoutHelper.setMargin(SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F));
      // View type 1 separates these rows from the placeholder (2) and the grid (3). The same list
      // is given as data and as the list CollectionAdapter binds rows from.
      return new CollectionAdapter(this, getView().getContextActivity(), layoutHelper,
          R.layout.adapter_subscribe, mCollectionList, 1, mCollectionList);
    }

    /**
     * item 空
     */
    public BaseDelegateAdapter initCollectionNull() {
      // Exactly one item of view type 2, using a layout that takes no item data.
      return new BaseDelegateAdapter(getView().getContextActivity(), new com.alibaba.android.vlayout.layout.LinearLayoutHelper(),
          R.layout.adapter_collect_null, 1, 2) {
        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
          // Only the base binding runs, since nothing in the placeholder depends on an item.
          super.onBindViewHolder(holder, position);
        }
      };
    }

    private BaseDelegateAdapter initProjectGridView(List<StoreProjectEntity> Datas) {
      // Two staggered columns on a color_f4 background, with 8dp gaps and 10dp padding on every
      // side.
      StaggeredGridLayoutHelper layoutHelper = new StaggeredGridLayoutHelper(2);
      layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f4));
      layoutHelper.setVGap(SizeUtils.dp2px(8.0F));
      layoutHelper.setHGap(SizeUtils.dp2px(8.0F));
      layoutHelper.setPaddingLeft(SizeUtils.dp2px(10.0F));
      layoutHelper.setPaddingRight(SizeUtils.dp2px(10.0F));
      layoutHelper.setPaddingTop(SizeUtils.dp2px(10.0F));
      layoutHelper.setPaddingBottom(SizeUtils.dp2px(10.0F));
      // Half of ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(28.0F) minus 4. If those returned 1080 and 84, the result
      // is (1080 - 84 - 4) / 2 = 496. It is used as both width and height of the image.
      int mImageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28.0F)-4) / 2;
      // The item count is Datas.size() at the moment this adapter is built, while each bind reads
      // Datas by position.
      return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper,
          R.layout.adapter_project_grid_common, Datas.size(), 3) {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
          super.onBindViewHolder(holder, position);
          final StoreProjectEntity home = Datas.get(position);

          if (home == null) return;

          // The beauty-box tag follows isBeautBox, and the activity badge shows only when
          // getPublicActivity() returns 1.
          holder.setVisible(R.id.iv_beauty_box_tag,home.isBeautBox());
          holder.setVisible(R.id.iv_publicActivity,home.getPublicActivity()==1);

          ImageHelper.obtainImage(Presenter.this.getView().getContextActivity(), home.getIcon(),
              (TTImageView) holder.getView(R.id.iv_project_image), mImageWidth, mImageWidth);

          holder.setText(R.id.tv_project_desc, home.getSubTitle());
          holder.setText(R.id.tv_project_price, StringFormatUtils.formatNumber(home.getSalePrice()));
          holder.setText(R.id.tv_project_original_price, StringFormatUtils.strikethroughYuan(home.getOriginalPrice()));
          StringFormatUtils.showTypeTag(home.getLabelType(),home.getProjectName(),holder.getView(R.id.tv_project_name));
          holder.setText(R.id.tv_distance,"<"+home.getDistance()+"km");

          TagFlowLayout mFlowLayout = holder.getView(R.id.flowlayout_tag);
          // Rebuilt on each bind. It holds "可上门" only for door-service projects, and the flow
          // layout is hidden when the list is empty.
          List<String> tagList = new ArrayList<>();
          if(home.isDoorServer()){
            tagList.add("可上门");
          }
          mFlowLayout.setVisibility(CollectionUtils.isEmpty(tagList) ? android.view.View.GONE : android.view.View.VISIBLE);
          // A new TagAdapter on each bind replaces any tags left from the view's previous item.
          mFlowLayout.setAdapter(new TagAdapter<String>(tagList) {
            @Override
            public android.view.View getView(FlowLayout parent, int position, String s) {
              // Inflated with attachToRoot false, so the parent only supplies layout params and
              // the returned view is left for the flow layout to place.
              android.view.View tv = LayoutInflater.from(mFlowLayout.getContext()).inflate(R.layout.adp_project_detail_tag, parent, false);
              ((TextView) tv.findViewById(R.id.tv_tag)).setText(s);
              return tv;
            }
          });

          holder.getItemView().setOnClickListener(view -> {
            // Navigates with home.getId(), whereas followed rows pass getProjectId() under the
            // same projectId key.
            ARouter.getInstance().build("/project/detail") .withInt("projectId", home.getId()).navigation();
          });
        }

      };
    }
  }
}
