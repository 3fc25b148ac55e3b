/*
 * Loads a store's coupons, and then pages through the projects a chosen coupon can be used on.
 * getStoreCoupon fetches one page of coupons and hands the list straight to the view.
 * getProjectCategory keeps a page counter and an accumulated projectBeanList across calls, and
 * pushes the whole list to showContent after every page. initProject builds a two-column grid
 * adapter over a project list. Each item click posts the presenter's current couponCode as a
 * sticky event and opens the project detail route.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.utils.EventBusUtil;
import com.rennofen.user.core.utils.EventMessage;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.entity.beantySalon.UseCouponProjectBean;
import com.rennofen.user.mrb.entity.beantySalon.UseProjectTypeBean;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CouponForShoppingContract {
	public interface View extends LoadingView<BaseModel2<List<UseCouponProjectBean>>> {
		void getCouponList(List<StoreCouponBean> list);
	}
	public static class Presenter extends ViewTypePresenter<View> {
		/**
		 * 商户列表的具体 券信息
		 */
		private Map mCouponRequest;
		/**
		 * 页码
		 */
		private int page = 1;
		/**
		 * 选择项目列表请求参数
		 */
		private Map mStoreCouponRequest;
		/**
		 * Set on each getProjectCategory call and read when an item is clicked. A click therefore
		 * uses the code from the latest call, not the code in use when the adapter was built.
		 */
		String couponCode;
		/**
		 * Shared accumulator across pages. The same instance is handed to showContent every time.
		 */
		BaseModel2<List<UseCouponProjectBean>> projectBeanList = new BaseModel2<>();
		/**
		 * Screen width, read once when the presenter is built, which feeds mImgWidth. For example,
		 * 1080 px at density 3 gives (1080 - 72 - 4) / 2 = 502 px.
		 */
		private int mWidth = ScreenUtils.getScreenWidth();
		/**
		 * 项目图片宽度
		 */
		private int mImgWidth = (mWidth - SizeUtils.dp2px(24) - 4) / 2;
		/**
		 * 获取商户下的 优惠券 信息
		 *
		 * @param storeCode
		 */
		public void getStoreCoupon(String storeCode) {
			// The map is created once, and "size" 10 is set only then. page, storeCode and
			// queryReceivingCondition are overwritten on every call.
			if (mCouponRequest == null) {
				mCouponRequest = new HashMap();
				mCouponRequest.put("size", 10);
			}
			// Always asks for page 1, so at most the first 10 coupons reach the view.
			mCouponRequest.put("page", 1);
			mCouponRequest.put("storeCode", storeCode);
			mCouponRequest.put("queryReceivingCondition", 4);
			RequestBody requestBody = ApiHelper.toJsonBody(mCouponRequest);
			//获取商户券信息列表
			ApiHelper.getClient().request(ApiHelper.getService().getStoreCoupons(requestBody), getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<StoreCouponBean>>>() {
				@Override
				public void onError(ExceptionHandle.ResponeThrowable throwable) {
				}
				@Override
				public void onNext(BaseModel<List<StoreCouponBean>> model) {
					// The data is passed as is and may be null. Errors are ignored, so on failure
					// getCouponList is never called.
					getView().getCouponList(model.getData());
				}
				@Override
				public void onCompleted() {
				}
				@Override
				public void start(Disposable d) {
				}
			});
		}
		public void getProjectCategory(boolean pullToRefresh, String couponCode, int projectPriceOrder, UseProjectTypeBean uType) {
			this.couponCode = couponCode;
			// The page moves before the request is sent. A refresh resets it to 1, and each
			// load-more adds one, for example 1 → 2 → 3.
			if (pullToRefresh) {
				page = 1;
			}
			else {
				page++;
			}
			// A new map is built on each call, so filters from an earlier call do not carry over.
			// projectPriceOrder is sent only when positive, and serverId only when uType has a
			// positive id.
			mStoreCouponRequest = new HashMap();
			if (projectPriceOrder > 0) {
				mStoreCouponRequest.put("projectPriceOrder", projectPriceOrder);
			}
			if (uType != null && uType.getId() > 0) {
				mStoreCouponRequest.put("serverId", uType.getId());
			}
			mStoreCouponRequest.put("couponCode", couponCode);
			mStoreCouponRequest.put("size", 20);
			mStoreCouponRequest.put("page", page);
			RequestBody requestBody = ApiHelper.toJsonBody(mStoreCouponRequest);
			//获取优惠券项目列表
			ApiHelper.getClient().request(ApiHelper.getService().getCouponProjects(requestBody), getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<UseCouponProjectBean>>>>() {
				@Override
				public void onError(ExceptionHandle.ResponeThrowable throwable) {
					// Undoes the increment made before the request, so the next load-more asks for
					// the same page again. For example, if page 3 fails, page goes back to 2 and
					// the retry requests 3. It never drops below 1.
					if (page > 1) {
						page--;
					}
					getView().showError(pullToRefresh, throwable.code, throwable.message);
				}
				@Override
				public void onNext(BaseModel<BaseModel2<List<UseCouponProjectBean>>> model) {
					// Creates the records list on the first response, so later steps can clear and
					// append to it without a null check.
					if (projectBeanList.getRecords() == null) {
						projectBeanList.setRecords(new ArrayList<>());
					}
					// A refresh drops earlier pages before adding new records. A load-more appends
					// to what is already there.
					if (pullToRefresh) {
						projectBeanList.getRecords().clear();
					}
					if (model.getData() != null && model.getData().getRecords() != null) {
						projectBeanList.getRecords().addAll(model.getData().getRecords());
					}
					// The total changes only when data is present. Otherwise the previous total
					// stays.
					if (model.getData() != null) {
						projectBeanList.setTotal(model.getData().getTotal());
					}
					getView().showContent(pullToRefresh, projectBeanList);
				}
				@Override
				public void onCompleted() {
				}
				@Override
				public void start(Disposable d) {
				}
			});
		}
		/**
		 * The anonymous adapter reads array.get(position) directly, so the list passed in must
		 * stay in step with the count the adapter reports.
		 */
		public BaseDelegateAdapter initProject(List<UseCouponProjectBean> array) {
			GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
			gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
			gridLayoutHelper.setVGap(SizeUtils.dp2px(10));
			gridLayoutHelper.setHGap(SizeUtils.dp2px(10));
			gridLayoutHelper.setMargin(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10));
			// Equal weights split each row into two equal columns.
			gridLayoutHelper.setWeights(new float[]{50, 50});
			BaseDelegateAdapter itemAdapter = new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_shopping_coupon, array, 1) {
				@Override
				public void onBindViewHolder(BaseViewHolder holder, int position) {
					super.onBindViewHolder(holder, position);
					final UseCouponProjectBean info = array.get(position);
					//美丽盒子 标签
					int beautBox = info.getBeautBox();
					// The tag image shows only when beautBox is exactly 1.
					holder.setVisible(R.id.iv_beauty_box_tag, beautBox == 1);
					TTImageView icon = holder.getView(R.id.iv_project_image);
					ImageHelper.obtainImage(Presenter.this.getView().getContextActivity(), info.getIcon(), icon);
					holder.setText(R.id.tv_project_desc, info.getSubTitle());
					holder.setText(R.id.tv_project_price, StringFormatUtils.formatNumber(info.getSalePrice()));
					holder.setText(R.id.tv_project_original_price,
					               StringFormatUtils.strikethroughYuan(info.getOriginalPrice()));
					StringFormatUtils.showTypeTag(info.getLabelType(), info.getProjectName(),
					                              (TextView)holder.getView(R.id.tv_project_name));
					//项目距离
					holder.setText(R.id.tv_distance, "<" + info.getDistance() + "km");
					//项目标签
					TagFlowLayout tagFlowLayout = holder.getView(R.id.flowlayout_tag);
					List<String> labelList = new ArrayList<>();
					// Collects up to two labels: the home-service label when doorServer is 1, and
					// the coupon label when it is non-empty. With neither, the flow layout is
					// hidden.
					if (info.getDoorServer() == 1) {
						labelList.add("可上门");
					}
					if (!StringUtils.isEmpty((CharSequence) info.getCouponLabel())) {
						labelList.add(info.getCouponLabel());
					}
					tagFlowLayout.setVisibility(CollectionUtils.isEmpty(labelList) ? android.view.View.GONE : android.view.View.VISIBLE);
					// A new TagAdapter is built on every bind from this item's labels, so recycled
					// holders do not keep old tags.
					TagAdapter adapter = new TagAdapter<String>(labelList) {
						@Override
						public android.view.View getView(FlowLayout parent, int position, String tag) {
							android.view.View view = LayoutInflater.from(Presenter.this.getView().getContextActivity())
							                                       .inflate(R.layout.adp_project_detail_tag, parent, false);
							TextView tvTag = view.findViewById(R.id.tv_tag);
							tvTag.setText(tag);
							return view;
						}
					};
					tagFlowLayout.setAdapter(adapter);
					// The event is posted as sticky, so a subscriber that registers after
					// navigation still receives code 10 with the coupon code. The same code is
					// also passed to the detail route.
					holder.getItemView().setOnClickListener(v -> {
						EventBusUtil.postSticky(
								new EventMessage.Builder().setCode(10).setEvent(couponCode)
								                          .create());
						ARouter.getInstance().build("/project/detail").withInt("projectId", info.getId())
						               .withString("couponCode", couponCode).navigation();
					});
				}
			};
			return itemAdapter;
		}
	}
}
