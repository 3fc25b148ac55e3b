/*
 * Books a purchased service project, either as a store visit or as home service, and submits it
 * after a confirm dialog. The screen starts from the routed project bean and loads the project's
 * stores through the presenter. It keeps the user's choices in fields: store or address,
 * technician, time slot and phone. Choices cascade one way: a new project clears store, time and
 * technician, a new store clears time and technician, and a new technician clears only the time.
 * Presenter replies return through the view callbacks, selections from other screens arrive
 * through RxBus subscribers, and clicks pass through ClickAspect before the static handler runs.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.contract.appointment.AppointmentGoContract;
import com.rennofen.user.mrb.entity.LocationModel;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.rennofen.user.mrb.entity.appointment.BeauticianBean;
import com.rennofen.user.mrb.entity.appointment.DayBean;
import com.rennofen.user.mrb.entity.appointment.ProjectInfoModel;
import com.rennofen.user.mrb.entity.appointment.ReservationInfoBean;
import com.rennofen.user.mrb.entity.appointment.ReservationTypeEnum;
import com.rennofen.user.mrb.entity.appointment.SplitByMinuteBean;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.manager.HighLightManager;
import com.rennofen.user.mrb.ui.appointment.dialog.AppointmentSelectTypeDialog;
import com.rennofen.user.mrb.ui.appointment.dialog.AppointmentSureDialog;
import com.rennofen.user.mrb.ui.appointment.dialog.NewAppointmentSelectTimeDialog;
import com.rennofen.user.mrb.ui.appointment.listener.NewTimeSelectListener;
import com.rennofen.user.mrb.ui.main.act.SelectServiceAddressActivity;
import com.rennofen.user.mrb.ui.newmsg.act.ChatActivity;
import com.rennofen.user.mrb.utils.LocationHelper;
import com.rennofen.user.mrb.utils.MapNavigationUtil;
import com.rennofen.user.mrb.utils.SoftKeyBoardUtils;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.mrb.widgets.AppointmentInfoView;
import com.rennofen.user.mrb.widgets.OnBottomMPosCallback;
import com.rennofen.user.mrb.widgets.OnTopPPosCallback;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

/**
 * describe : 项目预约  到店预约
 */
@Route(path = "/appointment/go")
public class AppointmentGoActivity extends BaseTopActivity<AppointmentGoContract.View, AppointmentGoContract.Presenter> implements AppointmentGoContract.View {

    /**
     * Static description of the onClick join point. It is set once by ajc$preClinit from the
     * static initializer, and every click builds its runtime join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    //视图操作的View变量的定义：购买的项目及预约信息
    @Autowired(name = "data")
    public AppointmentProjectBean mAppointmentProjectBean;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_image)
    TTImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money_left)
    TextView tv_money_left;
    @BindView(R.id.tv_money_go)
    TextView tv_money_go;
    @BindView(R.id.tv_timeMin)
    TextView tv_timeMin;
    @BindView(R.id.rl_project)
    RelativeLayout rl_project;
    //服务方式
    @BindView(R.id.aiv_service_type)
    AppointmentInfoView aivServiceType;
    //选择门店
    @BindView(R.id.aiv_select_store)
    AppointmentInfoView aivSelectStore;
    @BindView(R.id.iv_logo)
    TTImageView iv_logo;
    @BindView(R.id.tv_storeName)
    TextView tv_storeName;
    @BindView(R.id.tv_businessTime)
    TextView tv_businessTime;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_distanceMeters)
    TextView tv_distanceMeters;
    //选择时间
    @BindView(R.id.aiv_select_person_time)
    AppointmentInfoView aivSelectPersonTime;
    //选择技师
    @BindView(R.id.aiv_select_person)
    AppointmentInfoView aivSelectPerson;

    //预约人信息
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.view_address_line)
    View viewAddressLine;
    //联系信息
    @BindView(R.id.et_service_tel)
    EditText etServiceTel;
    @BindView(R.id.tv_sure_select)
    TextView tvSureSelect;
    @BindView(R.id.iv_project_image)
    ImageView iv_project_image;

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_service_address)
    EditText tvServiceAddress;
    @BindView(R.id.tv_storeTotal)
    TextView tv_storeTotal;


    //服务方式，默认为到店预约
    ReservationTypeEnum reservationType = ReservationTypeEnum.GO_STORE;

    //服务位置
    String serviceAddress;
    //服务位置经纬度
    double latitude = 0;
    /**
     * Latitude and longitude stay 0 until a location event arrives while in home service, and only
     * the home-service request sends them.
     */
    double longitude = 0;
    //服务地址二级详情
    String serviceAddress2;
    //用户的手机号码
    String mobile;
    //保存选择的门店信息
    StoreInfoBean mStoreInfoBean;
    /**
     * Stores returned for the project by getStoreLists. When it is null or empty, the store row
     * refuses to open a picker and shows the delisted toast instead.
     */
    List<StoreInfoBean> storeInfoBeanList;
    //保存选择的服务人员信息
    BeauticianBean mBeauticianBean;
    //保存选择的时间信息
    SplitByMinuteBean mTimeFlotBeanSelect;

    //高亮显示对象
    private HighLight mHighlight;
    //商户编号
    public final static String KEY_STORE_CODE = "storeId";
    //请求参数
    public final static String KEY_INSERT_APPOINTMENT_INFO = "KEY_INSERT_APPOINTMENT_INFO";
    /**
     * Value 1 locks the store: the store row ignores clicks and loses its arrow. Submission then
     * sends a plain map to activitySaveAppointment instead of GoAppointmentParams.
     */
    @Autowired(name = "type")
    public int type = 0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AppointmentGoActivity.java", AppointmentGoActivity.class);
        // Describes onClick as a public void method taking one View named view, so the join point
        // built in onClick matches that signature.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.activity.AppointmentGoActivity", "android.view.View", "view", "", "void"), 221);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });

    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    /**
     * Draws every row from the current state before any network reply arrives. It then hides the
     * confirm button while the soft keyboard is up and restores it when the keyboard closes.
     * Finally it asks the presenter for this project's stores, and the reply comes back through
     * setStoreList. mAppointmentProjectBean must already be injected, because its project id is
     * read here without a check.
     */
    @Override
    public void obtainData() {
        // Store visit is the initial mode, so this sets the store labels and hides the address
        // block.
        updateReservationType(reservationType);
        setAppointmentInfo();
        setStore();
        setServicePerson();
        setTime();

        SoftKeyBoardUtils.setListener(this, new SoftKeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                tvSureSelect.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                tvSureSelect.setVisibility(View.VISIBLE);
            }
        });
        getPresenter().getStoreLists(mAppointmentProjectBean.getProjectId());
    }

    @Override
    public void showContent(boolean isRefresh, Object list) {

    }

    @Override
    public void showError(boolean isRefresh, int whatViewShow, String msg) {

    }

    @Override
    public void showLoading(boolean isRefresh) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_go;
    }

    @NonNull
    @Override
    public AppointmentGoContract.Presenter createPresenter() {
        return new AppointmentGoContract.Presenter();
    }

    @OnClick({R.id.tv_sure_select, R.id.aiv_service_type, R.id.aiv_select_store, R.id.aiv_select_person,
            R.id.aiv_select_person_time, R.id.rl_project, R.id.ll_store, R.id.tv_select_service,
            R.id.tv_tel, R.id.tv_address, R.id.tv_distanceMeters})
    public void onClick(View view) {
        // 点击处理经切面包装后执行
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order activity, view, join point must match the indexes the closure unpacks in
            // run.
            Object[] args = {this, view, point};
            aspect.aroundClick(new AppointmentGoActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows whatever the advice threw, checked exceptions included, without
            // wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The real click handler, static with the activity passed in explicitly. Each case checks its
     * own prerequisites and returns early with a toast when one is missing.
     */
    static final void onClick_aroundBody0(AppointmentGoActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {

            case R.id.rl_project://选择项目
                // Switching project is offered only for an order with a trade number. The picker's
                // result returns to onActivityResult with request code 101.
                if (!StringUtils.isEmpty(activity.mAppointmentProjectBean.getOutTradeNo())) {
                    Intent intent = new Intent(activity.getContextActivity(), SelectProjectActivity.class);
                    intent.putExtra("outTradeNo", activity.mAppointmentProjectBean.getOutTradeNo());
                    activity.startActivityForResult(intent, 101);
                }
                break;
            case R.id.aiv_select_store://选择门店
            case R.id.ll_store://选择门店
                // With type 1 the store is fixed, so the click is ignored without any message.
                if (activity.type == 1) {
                    return;
                }
                if (activity.storeInfoBeanList == null || activity.storeInfoBeanList.size() == 0) {
                    activity.showToast("门店已下架");
                    return;
                }
                // A store visit opens the store picker with the project id. Home service opens the
                // address picker instead, and onSelectLocation takes a location only in that mode.
                if (activity.reservationType == ReservationTypeEnum.GO_STORE) {
                    ARouter.getInstance().build("/appointment/select_store")//
                            .withInt("projectId", activity.mAppointmentProjectBean.getProjectId())
                            .navigation(activity);
                } else {
                    //选择服务地址
                    activity.startActivity(SelectServiceAddressActivity.class, null);
                }
                break;
            case R.id.aiv_select_person://选择服务人员
                // A store visit requires a store and passes the whole store bean under "storeId".
                // Home service passes only the current time slot, which may still be null.
                if (activity.reservationType == ReservationTypeEnum.GO_STORE) {
                    if (activity.mStoreInfoBean == null) {
                        activity.showToast("请先选择门店");
                    } else {
                        ARouter.getInstance().build("/appointment/select_person")//
                                .withSerializable("storeId", activity.mStoreInfoBean)
                                .withSerializable("selectTime", activity.mTimeFlotBeanSelect)
                                .navigation();
                    }
                } else {
                    ARouter.getInstance().build("/appointment/select_person")
                            .withSerializable("selectTime", activity.mTimeFlotBeanSelect)
                            .navigation();
                }
                break;
            case R.id.aiv_select_person_time://选择预约时间
                // Uses the same store requirement as the technician row. The calendar reply
                // arrives in getCalendarStateList, which opens the time dialog.
                if (activity.reservationType == ReservationTypeEnum.GO_STORE && activity.mStoreInfoBean == null) {
                    activity.showToast("请选择店铺");
                    return;
                }

                // 门店编号仅在到店预约时传入
                if (activity.reservationType == ReservationTypeEnum.GO_STORE) {
                    // The store was checked just above, so only the project and technician
                    // fallbacks (0 and "") can apply here.
                    activity.getPresenter().getCalendarStateList(activity.mAppointmentProjectBean != null ? activity.mAppointmentProjectBean.getProjectId() : 0, activity.mStoreInfoBean == null ? "" : activity.mStoreInfoBean.getStoreCode(), activity.mBeauticianBean != null ? activity.mBeauticianBean.getBeauticianCode() : "", activity.reservationType.getType());
                } else {
                    activity.getPresenter().getCalendarStateList(activity.mAppointmentProjectBean != null ? activity.mAppointmentProjectBean.getProjectId() : 0, "", activity.mBeauticianBean == null ? "" : activity.mBeauticianBean.getBeauticianCode(), activity.reservationType.getType());
                }
                break;
            case R.id.tv_sure_select://确定预约
                // goAppointment only validates and opens the confirm dialog; the actual request is
                // sent from that dialog.
                activity.goAppointment();
                break;
            case R.id.tv_select_service://联系客服
                // Contacting customer service needs a store even in home-service mode, because the
                // chat target comes from the store bean.
                if (activity.mStoreInfoBean == null) {
                    activity.showToast("请先选择门店");
                    return;
                }
                ChatActivity.startActivity(activity.mStoreInfoBean.getStoreName(), activity.mStoreInfoBean.getImChatCode());
                break;
            case R.id.tv_tel://联系商户
                // Dialling likewise needs a store, using the store's service telephone.
                if (activity.mStoreInfoBean == null) {
                    activity.showToast("请先选择门店");
                    return;
                }
                PhoneUtils.dial(activity.mStoreInfoBean.getServiceTel());
                break;
            case R.id.tv_distanceMeters:
            case R.id.tv_address:
                if (activity.mStoreInfoBean == null) {
                    activity.showToast("门店地址获取失败");
                    return;
                }
                // Navigates from the device's current location to the store's coordinates,
                // labelled with the store address. LocationHelper must already hold a current
                // location, since its result is read without a check.
                MapNavigationUtil.navigateToLocation(activity, LocationHelper.getInstance().getCurrentLocation().getLatitude(), LocationHelper.getInstance().getCurrentLocation().getLongitude(), null, activity.mStoreInfoBean.getLatitude(), activity.mStoreInfoBean.getLongitude(), activity.mStoreInfoBean.getAddress());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 from the project picker is handled; cancelled results and missing
        // data are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) return;
        switch (requestCode) {
            case 101:
                AppointmentProjectBean bean = (AppointmentProjectBean) data.getSerializableExtra("dataBean");
                if (bean != null) {
                    // The trade number is copied from the current bean before it is replaced, so
                    // the project row stays switchable afterwards. Store, time and technician are
                    // then reset because they were chosen for the old project, and the store list
                    // is fetched again for the new project id.
                    bean.setOutTradeNo(mAppointmentProjectBean.getOutTradeNo());
                    mAppointmentProjectBean = bean;
                    mStoreInfoBean = null;
                    setStore();
                    mTimeFlotBeanSelect = null;
                    setTime();
                    mBeauticianBean = null;
                    setServicePerson();
                    setAppointmentInfo();
                    getPresenter().getStoreLists(mAppointmentProjectBean.getProjectId());
                }
                break;

        }
    }

    private NewAppointmentSelectTimeDialog appointmentSelectTimeDialog;

    /**
     * Presenter callback with the bookable days. Any open time dialog is dismissed, detached and
     * dropped first, so only one dialog ever holds mTimeSelectListener. The new dialog then gets
     * the same project, store, technician and reservation type that the calendar request used.
     */
    @Override
    public void getCalendarStateList(List<DayBean> mDayLists) {
        if (appointmentSelectTimeDialog != null) {
            appointmentSelectTimeDialog.dismiss();
            appointmentSelectTimeDialog.setTimeSelectListener(null);
            appointmentSelectTimeDialog = null;
        }
        appointmentSelectTimeDialog = NewAppointmentSelectTimeDialog.newInstance();
        appointmentSelectTimeDialog.setTimeSelectListener(mTimeSelectListener);
        appointmentSelectTimeDialog.setmDayLists(mDayLists);
        appointmentSelectTimeDialog.setProjectId(mAppointmentProjectBean == null ? 0 : mAppointmentProjectBean.getProjectId());
        // The store code is set only for store visits; home service leaves the dialog's own
        // default.
        if (reservationType == ReservationTypeEnum.GO_STORE) {
            appointmentSelectTimeDialog.setStoreCode(mStoreInfoBean == null ? "" : mStoreInfoBean.getStoreCode());
        }
        appointmentSelectTimeDialog.setBeauticianCode(mBeauticianBean == null ? "" : mBeauticianBean.getBeauticianCode());
        appointmentSelectTimeDialog.setReservationType(reservationType.getType());
        appointmentSelectTimeDialog.show(getSupportFragmentManager());
    }

    /**
     * 监听选择门店返回监听
     */
    @Subscribe(tags = {@Tag("BUS_TAG_SELECT_STORE")}, thread = EventThread.MAIN_THREAD)
    public void onSelectStore(StoreInfoBean storeInfoBean) {
        // A new store clears the time and technician, since both were chosen against the previous
        // store. It then requests the store's full details, and that reply in getStore resets the
        // same fields again.
        mStoreInfoBean = storeInfoBean;
        setStore();
        mTimeFlotBeanSelect = null;
        setTime();
        mBeauticianBean = null;
        setServicePerson();
        getPresenter().getStore(mStoreInfoBean.getStoreCode());
    }

    @Override
    public void setStoreList(BaseModel2<List<StoreInfoBean>> model2) {
        // A reply without data is taken as one without records.
        if (model2 == null) model2 = new BaseModel2<>();
        storeInfoBeanList = model2.getRecords();
        tv_storeTotal.setText(model2.getTotal() + "家门店可预约");
        if (model2.getRecords() == null || model2.getRecords().size() < 2) {
            tv_storeTotal.setVisibility(View.GONE);
        } else {
            tv_storeTotal.setVisibility(View.VISIBLE);
        }
        if (storeInfoBeanList != null)
        for (StoreInfoBean storeInfoBean : storeInfoBeanList) {
            if (storeInfoBean.getStoreCode().equals(mAppointmentProjectBean.getStoreCode())) {
                mStoreInfoBean = storeInfoBean;
                setStore();
                mTimeFlotBeanSelect = null;
                setTime();
                mBeauticianBean = null;
                setServicePerson();
            }
        }
        // Full details are fetched for the preselected store, or else by the project's own store
        // code when nothing matched. Either way the reply arrives in getStore.
        if (mStoreInfoBean != null) {
            getPresenter().getStore(mStoreInfoBean.getStoreCode());
        } else {
            getPresenter().getStore(mAppointmentProjectBean.getStoreCode());
        }
    }

    @Override
    public void getStore(StoreInfoBean storeInfoBean) {
        // The detailed store bean replaces the selection, and as with any store change the time
        // and technician are cleared.
        mStoreInfoBean = storeInfoBean;
        setStore();
        mTimeFlotBeanSelect = null;
        setTime();
        mBeauticianBean = null;
        setServicePerson();
    }

    /**
     * 监听选择服务人员，返回监听
     */
    @Subscribe(tags = {@Tag("BUS_TAG_SELECT_PERSON")}, thread = EventThread.MAIN_THREAD)
    public void onSelectPerson(BeauticianBean beauticianBean) {
        // Changing technician keeps the store but clears the time, because the calendar request
        // includes the technician code.
        mBeauticianBean = beauticianBean;
        setServicePerson();
        mTimeFlotBeanSelect = null;
        setTime();
    }

    @Subscribe(tags = {@Tag("BUS_TAG_SELECT_LOCATION")}, thread = EventThread.MAIN_THREAD)
    public void onSelectLocation(LocationModel locationModel) {
        if (locationModel != null) {
            // Locations are ignored during store visits. In home service the address and
            // coordinates become the service location, and the address fills the store row.
            if (reservationType != ReservationTypeEnum.GO_STORE) {
                serviceAddress = locationModel.getAddr();
                longitude = locationModel.getLongitude();
                latitude = locationModel.getLatitude();
                aivSelectStore.setRightText(serviceAddress);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener keeps the dialog from holding this activity's callback after
        // destroy.
        if (appointmentSelectTimeDialog != null) {
            appointmentSelectTimeDialog.setTimeSelectListener(null);
            appointmentSelectTimeDialog.dismiss();
            appointmentSelectTimeDialog = null;
        }
    }

    private void setStore() {
        // When no store is selected, the store rows keep whatever they showed last.
        if (mStoreInfoBean != null) {
            ImageHelper.obtainImage(this, mStoreInfoBean.getLogo(), iv_logo);
            tv_storeName.setText(mStoreInfoBean.getStoreName());
            if (!UtilcodeExtras.isInBusinessHours(mStoreInfoBean.getBusinessStartTime(), mStoreInfoBean.getBusinessEndTime())) {
                // Start and end times are cut to their first five characters, for example
                // "09:00:00" becomes "09:00", so both must be at least five characters long.
                // isInBusinessHours chooses between the resting and the open label.
                tv_businessTime.setText("休息中 " + mStoreInfoBean.getBusinessStartTime().substring(0, 5) + "-" + mStoreInfoBean.getBusinessEndTime().substring(0, 5));
            } else {
                tv_businessTime.setText("营业中 " + mStoreInfoBean.getBusinessStartTime().substring(0, 5) + "-" + mStoreInfoBean.getBusinessEndTime().substring(0, 5));
            }
            tv_address.setText(mStoreInfoBean.getLocation() + mStoreInfoBean.getAddress());
            // Shows the raw distance value followed by "km", for example 2.5 becomes "距离你2.5km".
            tv_distanceMeters.setText("距离你" + mStoreInfoBean.getDistanceMeters() + "km");
        }
    }

    /**
     * 设置预约时间
     */
    private void setTime() {
        if (mTimeFlotBeanSelect == null) {
            aivSelectPersonTime.setRightText("");
        } else {
            // Takes the text before the first space of the slot's start date-time and appends the
            // slot's own getDateTime label. goAppointment builds the same string for the confirm
            // dialog.
            aivSelectPersonTime.setRightText(mTimeFlotBeanSelect.getStartDateTime().split(" ")[0] + " " + mTimeFlotBeanSelect.getDateTime());
        }
    }

    /**
     * 设置服务人员
     */
    private void setServicePerson() {
        if (mBeauticianBean != null) {
            aivSelectPerson.setRightText(mBeauticianBean.getName() + "");
            aivSelectPerson.setCenterImage(mBeauticianBean.getPhotoUrl());
        } else {
            aivSelectPerson.setRightText("");
            aivSelectPerson.hideCenterImage();
        }
    }

    /**
     * 设置项目数据
     */
    private void setAppointmentInfo() {
        // Draws the project from the bean at once. It prefills the contact phone from the session
        // and shows the switch arrow only for orders with a trade number. It then refreshes the
        // project from the server through getProjDetail.
        if (mAppointmentProjectBean != null) {
            ImageHelper.obtainImage(this, mAppointmentProjectBean.getServiceImage(), ivImage);
            tvTitle.setText(mAppointmentProjectBean.getServiceName());
            tv_money_left.setVisibility(View.VISIBLE);
            tv_money_go.setVisibility(View.VISIBLE);
            tv_money_go.setText(StringFormatUtils.formatNumber(mAppointmentProjectBean.getPayPrice()));
            tv_timeMin.setText("服务时长:" + mAppointmentProjectBean.getTimeMin() + "分钟");
            tv_timeMin.setVisibility(View.VISIBLE);
            // This overwrites whatever the user typed in the phone field, including after a
            // project switch.
            etServiceTel.setText(UserSessionUtils.getMobile());

            if (!StringUtils.isEmpty(mAppointmentProjectBean.getOutTradeNo())) {
                iv_project_image.setVisibility(View.VISIBLE);
            } else {
                iv_project_image.setVisibility(View.GONE);
            }

            getProjDetail(mAppointmentProjectBean.getProjectId());
        }
    }

    /**
     * Fetches the project by id, with the request tied to the activity lifecycle. On success it
     * copies id, icon, name, sale price and duration into mAppointmentProjectBean and redraws the
     * project rows, but not the phone field. Errors and empty data only show a toast.
     */
    public void getProjDetail(int projId) {
        ApiHelper.getClient().request(ApiHelper.getService().getProjectInfo(projId), getLifecycleProvider(),
                new HttpCallback<BaseModel<ProjectInfoModel>>() {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable error) {
                        showToast(error.message);
                    }

                    @Override
                    public void onNext(BaseModel<ProjectInfoModel> value) {
                        if (value.getData() == null) {
                            showToast("项目信息获取失败");
                        } else {
                            // The server's id replaces the project id that later calendar,
                            // store-list and submit requests read.
                            mAppointmentProjectBean.setProjectId(value.getData().getId());
                            mAppointmentProjectBean.setServiceImage(value.getData().getIcon());
                            mAppointmentProjectBean.setServiceName(value.getData().getProjectName());
                            mAppointmentProjectBean.setPayPrice(value.getData().getSalePrice());
                            mAppointmentProjectBean.setTimeMin(value.getData().getTimeMin());
                            ImageHelper.obtainImage(AppointmentGoActivity.this, mAppointmentProjectBean.getServiceImage(), ivImage);
                            tvTitle.setText(mAppointmentProjectBean.getServiceName());
                            tv_money_left.setVisibility(View.VISIBLE);
                            tv_money_go.setVisibility(View.VISIBLE);
                            tv_money_go.setText(StringFormatUtils.formatNumber(mAppointmentProjectBean.getPayPrice()));
                            tv_timeMin.setText("服务时长:" + mAppointmentProjectBean.getTimeMin() + "分钟");
                            tv_timeMin.setVisibility(View.VISIBLE);
                        }
                    }
                }
        );
    }


    private void showSelectTimeDailog() {
        if (reservationType == ReservationTypeEnum.GO_STORE && mStoreInfoBean == null) {
            showToast("请选择店铺");
            return;
        }
        if (appointmentSelectTimeDialog != null) {
            appointmentSelectTimeDialog.dismiss();
            appointmentSelectTimeDialog.setTimeSelectListener(null);
            appointmentSelectTimeDialog = null;
        }
    }

    private void showSelectTypeDialog() {
        AppointmentSelectTypeDialog dialog = AppointmentSelectTypeDialog.newInstance();
        dialog.setOnItemClick(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                ReservationTypeEnum reservationType = position == 0 ? ReservationTypeEnum.GO_HOME : ReservationTypeEnum.GO_STORE;
                updateReservationType(reservationType);
            }
        });
        dialog.show(getSupportFragmentManager());
    }


    /**
     * Shared by every time dialog this screen opens. A chosen slot is only stored and displayed;
     * nothing clears other selections.
     */
    private NewTimeSelectListener mTimeSelectListener = new NewTimeSelectListener() {
        @Override
        public void onTimeSelect(SplitByMinuteBean timeFlotBeanSelect) {
            mTimeFlotBeanSelect = timeFlotBeanSelect;
            setTime();
        }
    };

    /**
     * 切换服务方式
     */
    private void updateReservationType(ReservationTypeEnum reservationType) {
        // Switches mode and relabels the store row to serve either as a store or as an address.
        // Store visits redraw the saved store and hide the address block. Home service blanks the
        // row text, so a previously chosen store stays in mStoreInfoBean without being shown, and
        // shows the address block.
        this.reservationType = reservationType;
        aivServiceType.hideRightIcon();
        // With type 1 the store row also loses its arrow, matching the ignored click in the click
        // handler.
        if (type == 1) {
            aivSelectStore.hideRightIcon();
        }
        if (reservationType == ReservationTypeEnum.GO_STORE) {
            aivServiceType.setRightText(reservationType.getTitle());
            aivSelectStore.setLeftText("服务门店");
            aivSelectStore.setRightHintText("请选择服务门店");
            setStore();
            llAddress.setVisibility(View.GONE);
            viewAddressLine.setVisibility(View.GONE);
        } else {
            aivServiceType.setRightText(reservationType.getTitle());
            aivSelectStore.setLeftText("服务地址");
            aivSelectStore.setRightHintText("请选择服务地址");
            aivSelectStore.setRightText("");
            llAddress.setVisibility(View.VISIBLE);
            viewAddressLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提交预约
     */
    private void goAppointment() {
        /******判空**********/
        if (reservationType == ReservationTypeEnum.GO_HOME) {
            // Home service needs both the picked address and the typed detail. The detail is
            // stored now so the submit listener can read it later.
            serviceAddress2 = tvServiceAddress.getText().toString();
            if (TextUtils.isEmpty(serviceAddress)) {
                showToast("请选择您的地址");
                return;
            }
            if (TextUtils.isEmpty(serviceAddress2)) {
                showToast("请输入您的具体地址");
                return;
            }
        } else {
            // Every non-home mode needs a store, because the submit listener reads the store code
            // for that branch.
            if (mStoreInfoBean == null) {
                showToast("请先选择门店");
                return;
            }
        }
        //判断时间
        if (mTimeFlotBeanSelect == null) {
            // A time slot is required in both modes; the submit listener reads its start and end
            // without a check.
            showToast("请先选择预约时间");
            return;
        }
        // The phone is read once, at validation time, so edits made after the confirm dialog opens
        // are not sent.
        mobile = etServiceTel.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入您的联系方式");
            return;
        }

        // The appointment is submitted only from the dialog's confirm listener,
        // SubmitAppointmentClickListener.
        AppointmentSureDialog dialog = AppointmentSureDialog.newInstance();
        // The technician is optional; with none chosen, the dialog shows an empty name.
        dialog.setPersonName(mBeauticianBean == null ? "" : mBeauticianBean.getName());
        dialog.setServiceType(reservationType);
        if (reservationType == ReservationTypeEnum.GO_HOME) {
            // The two address parts are joined with no separator, for example "A" and "B" become
            // "AB".
            dialog.setServiceAddress(serviceAddress + serviceAddress2);
        } else {
            dialog.setServiceAddress(mStoreInfoBean.getStoreName());
        }
        dialog.setServiceTime(mTimeFlotBeanSelect.getStartDateTime().split(" ")[0] + " " + mTimeFlotBeanSelect.getDateTime());
        dialog.setTel(mobile);
        dialog.setClickListener(new SubmitAppointmentClickListener(this));
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void appointmentSuccess(ReservationInfoBean bean) {
        RxBus.get().post("BUS_TAG_APPOINTMENT_REFLUSH", "1");
        ARouter.getInstance().build("/appointment/success").withString("reservationNo", bean.getReservationNo()).navigation();
        finish();
    }

    private void showHighLight() {

        if (!UserSessionUtils.hasToken()) {
            return;
        }
        if (!SPUtils.getInstance().getBoolean("SP_FIRST_APPOINTMENT_GO", true)) {
            return;
        }
        if (mHighlight != null && mHighlight.isShowing()) {
            return;
        }
        mHighlight = HighLightManager.getInstance().createHighLight(this);
        int[] location = new int[2];
        aivServiceType.getLocationInWindow(location);
        mHighlight.addHighLight(aivServiceType, R.layout.layout_appointmentgo_guide1, new OnBottomMPosCallback(20), new zhy.com.highlight.shape.RectLightShape(10, -10, 10, 100, 100))
                .addHighLight(aivSelectPersonTime, R.layout.layout_appointmentgo_guide2, new OnTopPPosCallback(20), new zhy.com.highlight.shape.RectLightShape(10, -10, 10, 100, 100))
                .addHighLight(aivSelectPerson, R.layout.layout_appointmentgo_guide3, new OnTopPPosCallback(20), new zhy.com.highlight.shape.RectLightShape(10, -10, 10, 100, 100));
        mHighlight.setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
            @Override
            public void onRemove() {
                SPUtils.getInstance().put("SP_FIRST_APPOINTMENT_GO", false);
                mHighlight.remove();
            }
        });
        mHighlight.show();
    }

    /**
     * The cast to T is erased at run time, so any Throwable is rethrown unchanged without being
     * declared. The RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
