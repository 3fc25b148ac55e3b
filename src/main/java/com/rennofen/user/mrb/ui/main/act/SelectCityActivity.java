/*
 * Shows a city picker made of a search box with live suggestions, a set of hot-city tags, a
 * pinyin-sorted list of all cities and a located-city entry. initView wires the title bar, the
 * edit box and the main list. obtainData asks for location permission and has the presenter load
 * the hot and all-city lists, which come back through initHotView, initAllCityView and
 * initSuggestView. A final choice is posted on RxBus under "BUS_TAG_SELECT_CITY", and
 * onSelectCity, subscribed to that tag, finishes the activity. Clicks on the bound views pass
 * through ClickAspect before handleOnClick runs.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.main.SelectCityContract;
import com.rennofen.user.mrb.entity.response.CityEntity;
import com.rennofen.user.mrb.ui.main.adapter.CitySearchSuggestAdapter;
import com.rennofen.user.mrb.utils.LocationHelper;
import com.rennofen.user.mrb.widgets.PinyinComparator;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pub.devrel.easypermissions.AfterPermissionGranted;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

/**
 * Description: 城市选择
 */
public class SelectCityActivity extends BaseTopActivity<SelectCityContract.View, SelectCityContract.Presenter>
        implements SelectCityContract.View, TencentLocationListener {
    /**
     * Set once by ajc$preClinit in the static block, and needed before the first click builds a
     * join point from it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    @BindView(R.id.title_bar)
    CommonTitleBar             titlebar;
    @BindView(R.id.et_search_keywords)
    EditText                   etSearch;
    @BindView(R.id.iv_del)
    ImageView                  ivDel;
    @BindView(R.id.tv_location_city)
    TextView                   mTvLocation;
    @BindView(R.id.flowlayout_hot)
    TagFlowLayout              flowlayoutHot;
    @BindView(R.id.suggest_recyclerView)
    RecyclerView               suggestRecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView               recyclerView;
    /**
     * Current search text. Injection fills it from the intent; the text watcher, the keyboard
     * Enter key and hot-tag taps update it; the delete icon and the back key clear it.
     */
    @Autowired
    String                     searchKeyWords;
    // 选中城市对象
    private CityEntity         mCityEntity = new CityEntity();
    /**
     * Created with an empty list in initRecyclerView; initAllCityView writes into it, so
     * initRecyclerView must have run first.
     */
    private CityAdapter        mCityAdapter;
    /**
     * Replaced by a new adapter on every suggestion result rather than updated in place.
     */
    private CitySearchSuggestAdapter mSearchSuggestAdapter;

    static {
        // Runs once at class load so the join point's static part exists before any instance
        // handles a click.
        ajc$preClinit();
    }

    // 织入切面所需的连接点信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("SelectCityActivity.java", SelectCityActivity.class);
        // Describes onClick(View view) returning void on this class; the aspect reads this through
        // the join point.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.act.SelectCityActivity",
                        "android.view.View", "view", "", "void"), 126);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        initEdit();
        initRecyclerView();
    }

    @Override
    public void obtainData() {
        etSearch.setHint("搜索城市");
        // The permission request and a later location fix only affect the location label and
        // mCityEntity; the two presenter calls run regardless and answer through initHotView and
        // initAllCityView.
        requestLocationPermissions();
        getPresenter().getHomeHotCity();
        getPresenter().getHomeAllCity();
    }

    /**
     * 请求定位权限，授权后开始定位
     */
    @AfterPermissionGranted(17)
    private void requestLocationPermissions() {
        // Once permission is granted the label shows a progress text, and a single location
        // request reports back to onLocationChanged. The @AfterPermissionGranted annotation lets
        // EasyPermissions call this method again after a grant for that request code.
        PermissionUtil.requestLocationPermission(this, () -> {
            mTvLocation.setText("定位中 .");
            LocationHelper.getInstance().requestSingleLocation(this);
        });
    }

    /**
     * Real click handling, reached only through OnClickAroundClosure; it is static, so the
     * activity comes in as a parameter. It returns early when UtilcodeExtras.isFastDoubleClick
     * reports true for the view's id.
     */
    static final void handleOnClick(SelectCityActivity activity, View view, JoinPoint point) {
        if (UtilcodeExtras.isFastDoubleClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.tv_location_city) {
            // Before the first successful fix the entity has no name, so the tap posts nothing.
            if (!TextUtils.isEmpty(activity.mCityEntity.getAreaName())) {
                // Posting reaches onSelectCity, which finishes the activity.
                RxBus.get().post("BUS_TAG_SELECT_CITY", activity.mCityEntity);
            }
        } else if (view.getId() == R.id.ll_title) {
            // 标题栏点击不做处理
        } else if (view.getId() == R.id.tv_reselect) {
            // Tapping reselect repeats the permission request, and after a grant it starts a new
            // single location fix.
            activity.requestLocationPermissions();
        }
    }

    // 点击事件经切面处理后再执行 handleOnClick
    @OnClick({R.id.tv_location_city, R.id.ll_title, R.id.tv_reselect})
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The aspect decides whether to proceed; if it does, the closure calls handleOnClick
            // with the packed state.
            aspect.aroundClick(new OnClickAroundClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // onClick cannot declare checked exceptions, so anything the aspect throws is rethrown
            // unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    private void initEdit() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is not empty shows the delete icon and the suggestion list and asks
                // the presenter for suggestions on the trimmed text. For example, " ab " requests
                // "ab", and whitespace-only text sends an empty keyword. Empty text hides both
                // views and nulls the keyword.
                if (s.length() > 0) {
                    ivDel.setVisibility(View.VISIBLE);
                    suggestRecyclerView.setVisibility(View.VISIBLE);
                    searchKeyWords = s.toString().trim();
                    getPresenter().getHomeCitySuggest(searchKeyWords);
                } else {
                    searchKeyWords = null;
                    ivDel.setVisibility(View.GONE);
                    suggestRecyclerView.setVisibility(View.GONE);
                }
            }
        });
        etSearch.setOnEditorActionListener((view, i, keyEvent) -> {
            // 键盘搜索按钮
            if (null != keyEvent && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    searchKeyWords = etSearch.getText().toString().trim();
                    showSearchList();
                }
                return true;
            }
            return false;
        });
        // Clearing goes through ClearSearchClickListener, so this click also passes the click
        // aspect.
        ivDel.setOnClickListener(new ClearSearchClickListener(this));
        // Starts hidden; the text watcher later switches it between VISIBLE and GONE.
        ivDel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initAllCityView(List<CityEntity> allCityEntities) {
        // 按拼音排序
        Collections.sort(allCityEntities, new PinyinComparator());
        // The presenter's list is sorted in place before the adapter copies it in and redraws.
        mCityAdapter.setDataListChanged(allCityEntities);
    }

    @Override
    public void initHotView(List<CityEntity> cityEntities) {
        // A new TagAdapter is built on each call; each tag inflates adapter_hot_city_flow and
        // shows the area name.
        flowlayoutHot.setAdapter(new TagAdapter<CityEntity>(cityEntities) {
            @Override
            public View getView(FlowLayout parent, int position, CityEntity bean) {
                View view = getLayoutInflater().inflate(R.layout.adapter_hot_city_flow, parent, false);
                TextView tvTag = view.findViewById(R.id.tv_tag);
                tvTag.setText(bean.getAreaName());
                return view;
            }
        });
        // A hot-city tap puts its name in the box, which also fires the watcher and a suggestion
        // request. It then hides the keyboard and posts the city, which closes the screen.
        // Returning true consumes the tap.
        flowlayoutHot.setOnTagClickListener((view, position, parent) -> {
            CityEntity cityEntity = cityEntities.get(position);
            searchKeyWords = cityEntity.getAreaName();
            etSearch.setText(searchKeyWords);
            showSearchList();
            RxBus.get().post("BUS_TAG_SELECT_CITY", cityEntity);
            return true;
        });
    }

    @Override
    public void initSuggestView(List<CityEntity> cityEntities) {
        // The layout manager and adapter are recreated for each result, so item clicks read from
        // the latest list.
        this.suggestRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchSuggestAdapter = new CitySearchSuggestAdapter(this, cityEntities);
        this.suggestRecyclerView.setAdapter(mSearchSuggestAdapter);
        mSearchSuggestAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showSearchList();
                CityEntity cityEntity = mSearchSuggestAdapter.getItem(position);
                RxBus.get().post("BUS_TAG_SELECT_CITY", cityEntity);
            }
        });
    }

    /**
     * 初始化 recyclerView 视图
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        mCityAdapter = new CityAdapter(this, new ArrayList<>());
        this.recyclerView.setAdapter(mCityAdapter);

        mCityAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null item is ignored. A city with children sorts its child list in place by
                // pinyin and opens the second-level picker with that list cast to Serializable,
                // posting nothing. A leaf city hides the keyboard and is posted straight away.
                CityEntity cityEntity = mCityAdapter.getItem(position);
                if (cityEntity == null) {
                    return;
                }
                if (cityEntity.isChildren()) {
                    // 获取到children列表
                    List<CityEntity> children = cityEntity.getChildren();
                    Collections.sort(children, new PinyinComparator());
                    ARouter.getInstance()
                            .build("/home/select_level_city")
                            .withSerializable("childrenEntities", (Serializable) children)
                            .navigation();
                } else {
                    showSearchList();
                    RxBus.get().post("BUS_TAG_SELECT_CITY", cityEntity);
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @NonNull
    @Override
    public SelectCityContract.Presenter createPresenter() {
        return new SelectCityContract.Presenter();
    }

    /**
     * Only hides the soft keyboard; callers run it before posting a city or after taking the typed
     * keyword.
     */
    public void showSearchList() {
        KeyboardUtils.hideSoftInput(this);
    }

    public void clearSearchKey() {
        searchKeyWords = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with a keyword clears only the field, leaves the text box as it is and skips the
        // superclass handling. The next Back, with no keyword, goes through normal handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && !StringUtils.isEmpty(searchKeyWords)) {
            clearSearchKey();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Lists all cities with a first-letter header only where the letter changes from the row
     * before.
     */
    class CityAdapter extends RecyclerBaseAdapter<CityEntity> {
        // 与前一项首字母相同时隐藏首字母和分隔线
        private final int ONE = 1;
        private final int TWO = 2;

        CityAdapter(@NonNull Context context, @NonNull List<CityEntity> dateList) {
            super(context, dateList);
        }

        @Override
        protected void bindDataForView(BaseHolder holder, CityEntity cityEntity, int position) {
            if (cityEntity == null) {
                return;
            }
            TextView tvFirstWord = holder.getView(R.id.tv_firstword);
            TextView tvName = holder.getView(R.id.tv_name);
            // Rows without a header get no top padding; rows with a header get 12dp on top. Both
            // keep 15dp at the bottom.
            if (getItemViewType(position) == TWO) {
                tvFirstWord.setVisibility(View.INVISIBLE);
                holder.setVisible(R.id.view, false);
                tvName.setPadding(0, 0, 0, SizeUtils.dp2px(15f));
            } else {
                tvFirstWord.setVisibility(View.VISIBLE);
                tvName.setPadding(0, SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(15f));
                holder.setVisible(R.id.view, true);
            }

            // The first row always takes the header branch but never shows a divider.
            if (position == 0) {
                holder.setVisible(R.id.view, false);
            }
            tvFirstWord.setText(cityEntity.getFirstWord());
            tvName.setText(cityEntity.getAreaName());
            // The right arrow marks cities that open a child list when tapped.
            holder.setVisible(R.id.iv_right, cityEntity.isChildren());
        }

        /**
         * Replaces the contents in place, then redraws the whole list.
         */
        public void setDataListChanged(@NonNull List<CityEntity> orderInfoList) {
            getDataList().clear();
            getDataList().addAll(orderInfoList);
            this.notifyDataSetChanged();
        }

        /**
         * For example, first letters A, A, B give types default, TWO, default, so only the second
         * row hides its letter.
         */
        @Override
        public int getItemViewType(int position) {
            // 与前一项首字母相同返回2（隐藏firstWord），否则返回默认类型（显示firstWord）
            if (position > 0 && TextUtils.equals(getDataList().get(position).getFirstWord(),
                    getDataList().get(position - 1).getFirstWord())) {
                return TWO;
            }
            return super.getItemViewType(position);
        }

        @NonNull
        @Override
        public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // One layout serves both view types; the difference between them is applied in
            // bindDataForView.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_select_city_item, parent, false);
            return new BaseHolder(view);
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Only a fix with error 0 and a non-null location changes anything, so failures leave the
        // progress text on the label. An empty city name falls back to the fixed city for both the
        // label and the entity. After any successful fix, the located-city tap therefore has a
        // name to post, along with the stored latitude and longitude.
        if (error == 0 && tencentLocation != null) {
            // 定位成功
            if (mTvLocation != null)
                mTvLocation.setText(TextUtils.isEmpty(tencentLocation.getCity()) ?
                        "深圳市" : tencentLocation.getCity());
            if (mCityEntity == null) {
                mCityEntity = new CityEntity();
            }
            mCityEntity.setAreaName(TextUtils.isEmpty(tencentLocation.getCity()) ?
                    "深圳市" : tencentLocation.getCity());
            mCityEntity.setLatitude(tencentLocation.getLatitude());
            mCityEntity.setLongitude(tencentLocation.getLongitude());
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * Any city posted under this tag closes the screen; the posted city itself is not used here.
     */
    @Subscribe(tags = {@Tag("BUS_TAG_SELECT_CITY")}, thread = EventThread.MAIN_THREAD)
    public void onSelectCity(CityEntity cityEntity) {
        finish();
    }

    /**
     * E is inferred at the call site, so callers need no throws clause even for checked
     * exceptions.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
        throw (E) t;
    }
}
