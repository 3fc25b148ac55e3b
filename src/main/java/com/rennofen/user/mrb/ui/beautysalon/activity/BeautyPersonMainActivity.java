/*
 * Shows the home page of one beautician, reached through a router path with beauCode as its key.
 * Startup loads the detail record through the presenter. showContent stores the record, and
 * setBeautyDetails fills the header, rating, service types and certificate grid, builds the three
 * tabs, then asks the presenter for the project list, which arrives in showContentProject. The
 * stored model is shared state: the chat, share, store and follow clicks do nothing until it is
 * set, and showFollow writes the follow flag back into it. Error codes 4000 and 4001 replace the
 * header with a message and a button to search, and the search tab chosen depends on the code kept
 * in errType.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.beautysalon.BeautyPersonMainContract;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.entity.store.BeautyPersonInfoBean;
import com.rennofen.user.mrb.entity.store.StoreServiceTypeModel;
import com.rennofen.user.mrb.ui.appointment.adapter.CommonPagerAdapter;
import com.rennofen.user.mrb.ui.beautysalon.fragment.BeautyPersonCommentFragment;
import com.rennofen.user.mrb.ui.beautysalon.fragment.BeautyPersonProjectFragment;
import com.rennofen.user.mrb.ui.beautysalon.fragment.BeautyPersonVideoFragment;
import com.rennofen.user.mrb.ui.mine.act.PhotoActivity;
import com.rennofen.user.mrb.ui.newmsg.act.ChatActivity;
import com.rennofen.user.mrb.utils.FormatUtils;
import com.rennofen.user.mrb.widgets.MrbStringFormatTextView;
import com.rennofen.user.mrb.widgets.MyCommonTitleBar;
import com.rennofen.user.mrb.widgets.MySlidingTabLayout;
import com.rennofen.user.mrb.widgets.behavior.AppBarStateChangeListener;
import com.rennofen.user.mrb.widgets.decoration.GridItemDecoration;
import com.rennofen.user.mrb.widgets.decoration.LineItemDecoration;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.cydavo.umeng.UMengShare;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.willy.ratingbar.BaseRatingBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 美妆服务 - 美容人主页
 */

@Route(path = "/beautysalon/personhome")
public class BeautyPersonMainActivity extends BaseTopActivity<BeautyPersonMainContract.View, BeautyPersonMainContract.Presenter> implements BeautyPersonMainContract.View {

    private static final int ITEM_TYPE_PROJECT = 0;//项目
    private static final int ITEM_TYPE_PERSON = 1;//美容师详情
    private static final int ITEM_TYPE_DETAILS = 2;
    @BindView(R.id.iv_bg)
    TTImageView ivBg;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_bar2)
    MyCommonTitleBar titlBar2;
    @BindView(R.id.tv_share_person)
    TextView tvSharePerson;
    @BindView(R.id.rcv_project)
    RecyclerView rcvProject;
    @BindView(R.id.tv_service_store)
    TextView tvServiceStore;
    @BindView(R.id.iv_head)
    TTImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_store)
    BaseRatingBar rbStore;
    @BindView(R.id.tv_service_number)
    MrbStringFormatTextView tvServiceNumber;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_star_score)
    TextView tvStarScore;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_good_at)
    TextView tvGoodAt;
    @BindView(R.id.tv_type_details)
    TextView tvTypeDetails;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.rl_details)
    RelativeLayout rlDetails;
    @BindView(R.id.layout)
    CoordinatorLayout layout;
    @BindView(R.id.tabLayout_item)
    MySlidingTabLayout tabLayoutItem;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rec_certificate)
    RecyclerView recCertificate;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_msg)
    TextView tvErrorMsg;
    @BindView(R.id.rl_down)
    RelativeLayout rlDown;
    @BindView(R.id.tv_service_project)
    TextView tvServiceProject;
    @BindView(R.id.ll_good_at)
    LinearLayout llGoodAt;
    @BindView(R.id.ll_person_certificate)
    LinearLayout llPersonCertificate;
    @BindView(R.id.ll_type_details)
    LinearLayout llTypeDetails;
    private String[] mTitles;
    private CommonPagerAdapter mCommonPagerAdapter;
    private BeautyPersonInfoBean mBeauticianDetailModel;
    /**
     * Holds the project, comment and video fragments in that order, matching mTitles by index;
     * showFollow relies on index 2 being the video fragment.
     */
    private List<Fragment> mFragmentLists;
    private BaseAdapter<StoreProjectEntity> mProjectAdapter;
    /**
     * The same list instance is handed to mProjectAdapter, so it is refilled in place rather than
     * replaced, or the adapter would keep showing stale rows.
     */
    private List<StoreProjectEntity> mProjectList;
    private BaseAdapter<String> mStoreCertificateAdapter;
    /**
     * Holds the full watermark-transformed certificate list, not capped at eight; the "more"
     * button sends this whole list. It stays null until a record with a certificate string has
     * been shown.
     */
    private ArrayList mCertificateWmkList;
    /**
     * Holds the last code passed to showError; SearchClickListener reads it to pick the search
     * tab, and it stays 0 until an error arrives.
     */
    int errType;

    /**
     * The beautician key marked for router injection; it is sent to getBeauticianDetail on every
     * load, including a reload from the error view.
     */
    @Autowired
    public String beauCode;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Both title bars get a back action; tvOther gets the search jump that the error views
        // show.
        setTitleBar(titleBar);
        titleBar.getLeftTextView().setOnClickListener(new BackClickListener(this));
        // The reload listener on the load service reruns the detail request with the same
        // beauCode.
        setLoadService(layout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());
        tvOther.setOnClickListener(new SearchClickListener(this));

        setTitleBar(titlBar2);
        titlBar2.getLeftTextView().setOnClickListener(new FinishClickListener(this));
        initBar();
    }

    // 根据AppBar的展开/折叠状态切换标题栏透明度
    private void initBar() {
        // Only the fully expanded and fully collapsed states change the alpha, so the bar switches
        // between hidden and shown rather than fading with the scroll offset.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            private int deltaDistance;
            private int minDistance;

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    titleBar.setAlpha(0);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    titleBar.setAlpha(1);
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout) {
            }
        });
        // Set hidden up front so the bar is not shown before the listener first reports a state.
        titleBar.setAlpha(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_person_main;
    }

    @Override
    public void obtainData() {
        loadData(true);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showError(boolean pullToRefresh, int errCode, String message) {
        // Recorded before branching so the tvOther click can send the user to the matching search
        // tab.
        errType = errCode;
        // Codes 4000 and 4001 both hide the app bar and show rlDown with the server message; they
        // differ only in the button text. Any other code shows load state 3 and leaves the header
        // alone.
        if (errCode == 4000) {
            appbar.setVisibility(View.GONE);
            rlDown.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(message);
            tvOther.setVisibility(View.VISIBLE);
            tvOther.setText("逛逛其他门店");
            showLoadWithConvertor(4);
        } else if (errCode == 4001) {
            rlDown.setVisibility(View.VISIBLE);
            tvOther.setVisibility(View.VISIBLE);
            tvOther.setText("看看其他手艺人");
            tvErrorMsg.setText(message);
            appbar.setVisibility(View.GONE);
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(3);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().getBeauticianDetail(pullToRefresh, beauCode);
    }

    @Override
    public BeautyPersonMainContract.Presenter createPresenter() {
        return new BeautyPersonMainContract.Presenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
        // The cast assumes the presenter delivers a BeautyPersonInfoBean; a null record reaches
        // setBeautyDetails, which then shows load state 2 and stops.
        mBeauticianDetailModel = (BeautyPersonInfoBean) data;
        setBeautyDetails();
    }

    /**
     * Caps the grid at eight items. For example, ten URLs give total 8 and the first eight
     * transformed URLs are shown; three URLs give total 3 and all three are shown.
     */
    private void createStoreCertificateAdapter(ArrayList<String> data) {
        ArrayList urlWmkList = new ArrayList<String>();
        // 最多展示8张证书
        int total = 8;
        if (data.size() <= total) {
            total = data.size();
        }
        // Every input URL is transformed, so mCertificateWmkList holds the whole list while
        // urlWmkList holds at most eight.
        mCertificateWmkList = ImageHelper.transformWmks(data);
        for (int i = 0; i < total; i++) {
            urlWmkList.add(mCertificateWmkList.get(i));
        }
        mStoreCertificateAdapter = new BaseAdapter<String>(urlWmkList, R.layout.adapter_item_beauty_salon_certificate) {
            // Left empty because onBindViewHolder is overridden below and binds straight from
            // urlWmkList.
            @Override
            protected void convert(BaseHolder holder, String urlWmk) {

            }

            @Override
            public void onBindViewHolder(BaseHolder holder, int position) {
                String data = (String) urlWmkList.get(position);
                // A null entry returns early, leaving that cell's image and click listener unset.
                if (data == null) {
                    return;
                }
                TTImageView ttImageView = holder.getView(R.id.iv_certificate);
                ImageHelper.obtainImage(BeautyPersonMainActivity.this, data, ttImageView);
                // Passes the capped list, so the photo viewer pages only through the shown
                // certificates, starting at the tapped position.
                holder.getItemView().setOnClickListener(new CertificateClickListener(urlWmkList, position));
            }
        };
    }

    @Override
    public void showFollow(boolean follow) {
        // Writes 1 or 0 back into the model so the next follow click sends the state now shown.
        mBeauticianDetailModel.setConcern(follow ? 1 : 0);
        if (follow) {
            ivFollow.setBackgroundResource(R.mipmap.icon_followed);
        } else {
            ivFollow.setBackgroundResource(R.mipmap.icon_unfollow);
        }
        // The size check skips the video tab when initTab has not yet run, as on the first call
        // from setBeautyDetails.
        if (mFragmentLists != null && mFragmentLists.size() > 2) {
            BeautyPersonVideoFragment beautyPersonVideoFragment = (BeautyPersonVideoFragment) mFragmentLists.get(2);
            beautyPersonVideoFragment.setConcernStatus(follow);
        }
    }

    /**
     * Called by RxBus on the main thread when a video collect succeeds, and marks the beautician
     * as followed. The null check drops events that arrive before the details load, since
     * showFollow writes into the model.
     */
    @Subscribe(tags = {@Tag("BUS_TAG_PERSON_VIDEO_COLLECT_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void collectSuccess(String data) {
        if (mBeauticianDetailModel == null) {
            return;
        }
        showFollow(true);
    }

    @Override
    public void showContentProject(boolean pullToRefresh, List<StoreProjectEntity> data) {
        if (mProjectList == null) {
            mProjectList = new ArrayList<>();
        }
        // The adapter, layout manager and decoration are set up once; later calls only refill the
        // list.
        if (mProjectAdapter == null) {
            mProjectAdapter = initItemAdapter(mProjectList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcvProject.setLayoutManager(linearLayoutManager);
            rcvProject.addItemDecoration(new LineItemDecoration(SizeUtils.dp2px(10)));
            rcvProject.setAdapter(mProjectAdapter);
        }
        // The list is cleared and refilled rather than reassigned, because the adapter holds this
        // exact list instance.
        mProjectList.clear();
        mProjectList.addAll(data);
        // An empty result hides both the heading and the list rather than leaving an empty strip.
        if (mProjectList.size() == 0) {
            rcvProject.setVisibility(View.GONE);
            tvServiceProject.setVisibility(View.GONE);
        } else {
            tvServiceProject.setVisibility(View.VISIBLE);
            rcvProject.setVisibility(View.VISIBLE);
        }
        mProjectAdapter.notifyDataSetChanged();
    }

    /**
     * Fragments are built from codes in the loaded model, so this must run after
     * mBeauticianDetailModel is set. The offscreen limit equals the count (3), so every tab's page
     * is kept alive when switching.
     */
    private void initTab() {
        mTitles = new String[]{"项目", "评价", "动态"};
        mFragmentLists = new ArrayList<>();
        Fragment fragment1 = BeautyPersonProjectFragment.newInstance(mBeauticianDetailModel.getStoreCode(), mBeauticianDetailModel.getBeauId(), mBeauticianDetailModel.getBeauticianCode());
        Fragment fragment2 = BeautyPersonCommentFragment.newInstance(mBeauticianDetailModel.getBeauId());
        Fragment fragment3 = BeautyPersonVideoFragment.newInstance(mBeauticianDetailModel.getBeauticianCode());
        mFragmentLists.add(fragment1);
        mFragmentLists.add(fragment2);
        mFragmentLists.add(fragment3);
        mCommonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), mTitles, mFragmentLists);
        vp.setOffscreenPageLimit(mFragmentLists.size());
        vp.setAdapter(mCommonPagerAdapter);
        tabLayoutItem.setViewPager(vp);
    }

    private void setBeautyDetails() {
        // A null record shows load state 2 and stops; otherwise load state 4 is shown before the
        // views are filled.
        if (mBeauticianDetailModel != null) {
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
            return;
        }
        titleBar.getCenterTextView().setText(mBeauticianDetailModel.getBeauName());
        ImageHelper.obtainImage(this, mBeauticianDetailModel.getBeauPhoto(), ivHead);
        tvName.setText(mBeauticianDetailModel.getBeauName());
        rbStore.setRating(mBeauticianDetailModel.getStar());
        tvServiceNumber.setTexts(mBeauticianDetailModel.getNiceCommRate(), mBeauticianDetailModel.getSeverNum());
        // Runs before initTab, so on the first load the video fragment is not yet in the list and
        // only the icon and model change.
        showFollow(mBeauticianDetailModel.getConcern() == 1);
        tvStarScore.setText(mBeauticianDetailModel.getStar() + "分");
        List<StoreServiceTypeModel> serverType = mBeauticianDetailModel.getServerType();
        // Joins the type names with commas; names "A" and "B" build "A,B," and the trailing comma
        // is then cut to give "A,B". A null or empty list leaves an empty string, so nothing is
        // deleted.
        StringBuilder stringBuilder = new StringBuilder();
        if (serverType != null) {
            for (StoreServiceTypeModel temp : serverType) {
                stringBuilder.append(temp.getName() + ",");
            }
        }
        if (stringBuilder.length() > 0) {//去除末尾逗号
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        tvTypeDetails.setText(stringBuilder.toString());
        // The service-type and good-at texts are filled, but their sections are hidden.
        llTypeDetails.setVisibility(View.GONE);
        tvWork.setText(mBeauticianDetailModel.getWorkingYears() + "年");
        tvGoodAt.setText(mBeauticianDetailModel.getGoodAtProject());
        llGoodAt.setVisibility(View.GONE);
        // The certificate field is a JSON array string. If parsing throws, the empty list stays
        // and the section is still shown with no items.
        if (!StringUtils.isEmpty((CharSequence) mBeauticianDetailModel.getCertificate())) {
            ArrayList<String> mStoreCertificates = new ArrayList();
            try {
                mStoreCertificates = GsonUtils.fromJson(mBeauticianDetailModel.getCertificate(), ArrayList.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            llPersonCertificate.setVisibility(View.VISIBLE);
            // A 4-column grid with 8dp spacing, so the eight-item cap fills at most two rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            recCertificate.setLayoutManager(gridLayoutManager);
            recCertificate.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(8), 4));
            createStoreCertificateAdapter(mStoreCertificates);
            recCertificate.setAdapter(mStoreCertificateAdapter);
        } else {
            llPersonCertificate.setVisibility(View.GONE);
        }
        // Tabs are built before the project request, whose result comes back through
        // showContentProject.
        initTab();

        getPresenter().getBeauticianProject(true, mBeauticianDetailModel.getBeauticianCode());
    }

    private BaseAdapter<StoreProjectEntity> initItemAdapter(List<StoreProjectEntity> data) {
        return new ProjectAdapter(data, R.layout.adapter_person_project_list);
    }

    @OnClick({R.id.iv_return, R.id.tv_certificate_more, R.id.tv_share_person,
            R.id.tv_service_store, R.id.iv_follow, R.id.iv_msg})
    public void onClick(View view) {
        // Every action that reads the model checks it for null first; sharePerson does its own
        // check.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_certificate_more:
                if (mBeauticianDetailModel != null) {
                    // The model check does not cover the certificate list. The list is created only when
                    // the certificate string passes the check in setBeautyDetails.
                    ARouter.getInstance().build("/beautysalon/certificate_list").withStringArrayList("certificates", (ArrayList<String>) mCertificateWmkList).navigation();
                }
                break;
            case R.id.tv_share_person:
                sharePerson();
                break;
            case R.id.tv_service_store:
                if (mBeauticianDetailModel != null) {
                    ARouter.getInstance().build("/beautysalon/person_store").withString("beauCode", mBeauticianDetailModel.getBeauticianCode()).navigation();
                }
                break;
            case R.id.iv_follow://关注
                if (mBeauticianDetailModel != null) {
                    // Sends the current follow flag, which showFollow keeps in step with the icon.
                    getPresenter().saveOrUpdateBeautician(mBeauticianDetailModel.getBeauId(), mBeauticianDetailModel.getConcern() == 1, mBeauticianDetailModel.getStoreCode());
                }
                break;
            case R.id.iv_msg:
                if (mBeauticianDetailModel != null) {
                    ChatActivity.startActivity(mBeauticianDetailModel.getBeauName(), mBeauticianDetailModel.getImChatCode());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shares a web page built from the beautician code, with the introduction as its description.
     * The callbacks only show a toast for success, failure or cancel.
     */
    private void sharePerson() {//分享
        if (mBeauticianDetailModel != null) {
            UMengShare.shareWebPage(this, "https://www.beauty-share.example/share/beautician/" + mBeauticianDetailModel.getBeauticianCode(), "推荐一个超赞的手艺人给您", mBeauticianDetailModel.getIntroduction(), new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    showToast("分享成功");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    showToast("分享失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    showToast("分享取消");
                }
            });
        }

    }

    /**
     * A static class holding the activity, used by the left text of titleBar to close the page.
     */
    static class BackClickListener implements View.OnClickListener {
        private final BeautyPersonMainActivity activity;

        BackClickListener(BeautyPersonMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /**
     * Error code 4000 opens search at tab 0, and any other code opens it at tab 1. The page then
     * finishes, so back does not return to the error view. Navigation uses the application rather
     * than the activity.
     */
    static class SearchClickListener implements View.OnClickListener {
        private final BeautyPersonMainActivity activity;

        SearchClickListener(BeautyPersonMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (activity.errType == 4000) {
                ARouter.getInstance().build("/beautysalon/search").withInt("currPositon", 0).navigation(activity.getApplication());
            } else {
                ARouter.getInstance().build("/beautysalon/search").withInt("currPositon", 1).navigation(activity.getApplication());
            }
            activity.finish();
        }
    }

    /**
     * Same action as BackClickListener, attached to the left text of titlBar2.
     */
    static class FinishClickListener implements View.OnClickListener {
        private final BeautyPersonMainActivity activity;

        FinishClickListener(BeautyPersonMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /**
     * Binds each project's name, its price formatted by FormatUtils, and its icon, and makes the
     * row open the project detail.
     */
    class ProjectAdapter extends BaseAdapter<StoreProjectEntity> {

        ProjectAdapter(List<StoreProjectEntity> data, int layoutId) {
            super(data, layoutId);
        }

        @Override
        protected void convert(BaseHolder holder, StoreProjectEntity data) {
            holder.setText(R.id.tv_name, data.getProjectName())
                    .setText(R.id.tv_price, FormatUtils.formatPrice(data.getSalePrice()));
            TTImageView ttImageView = holder.getView(R.id.iv_project_img);
            ImageHelper.obtainImage(holder.getItemView().getContext(), data.getIcon(), ttImageView);
            holder.getItemView().setOnClickListener(new ProjectClickListener(data));
        }
    }

    /**
     * Opens the project detail route keyed by the project's id.
     */
    static class ProjectClickListener implements View.OnClickListener {
        private final StoreProjectEntity data;

        ProjectClickListener(StoreProjectEntity data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            ARouter.getInstance().build("/project/detail").withInt("projectId", data.getId()).navigation();
        }
    }

    /**
     * An inner class because it needs the enclosing activity to start PhotoActivity. It passes the
     * tapped index, the certificate flag and the shown list.
     */
    class CertificateClickListener implements View.OnClickListener {
        private final ArrayList urlWmkList;
        private final int position;

        CertificateClickListener(ArrayList urlWmkList, int position) {
            this.urlWmkList = urlWmkList;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(BeautyPersonMainActivity.this, PhotoActivity.class);
            intent.putExtra("index", position);
            intent.putExtra("isCertificate", true);
            intent.putStringArrayListExtra("imgList", urlWmkList);
            startActivity(intent);
        }
    }
}
