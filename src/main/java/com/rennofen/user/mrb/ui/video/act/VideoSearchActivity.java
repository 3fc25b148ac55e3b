/*
 * Drives a video search screen with two states: a history-and-hot-keyword panel, and a results
 * container holding a single VideoSearchListFragment. initView wires the search box found inside
 * the title bar's custom view. obtainData opens results at once when a keyword arrived by route,
 * then asks the presenter for the hot and history lists, which come back through initHotView and
 * initHistoryView. Typing asks for suggestions, which arrive via initSuggestView. Choosing a
 * keyword from any list, or pressing Enter, sets searchKeyWords and calls showSearchList and then
 * showSearchFragment. searchKeyWords is the shared state that hideSearchList, Back and the clear
 * icon read or reset.
 */
package com.rennofen.user.mrb.ui.video.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseActivity;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.video.VideoSearchContract;
import com.rennofen.user.mrb.ui.video.adapter.VideoSearchAdapter;
import com.rennofen.user.mrb.ui.video.fragment.VideoSearchListFragment;
import com.rennofen.user.mrb.widgets.MyCommonTitleBar;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

@Route(path = "/home/video_search")
public class VideoSearchActivity extends BaseActivity<VideoSearchContract.View, VideoSearchContract.Presenter> implements VideoSearchContract.View{

    /**
     * Static join-point description for onClick, created once by ajc$preClinit in the static
     * initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.ll_history_hot)
    LinearLayout llHistoryHot;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.flowlayout_hot)
    TagFlowLayout flowlayoutHot;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Not bound by annotation: initEdit finds it inside the title bar's custom view, so it is null
     * until initView runs.
     */
    EditText etSearch;

    /**
     * Clear icon, also found in the title bar's custom view by initEdit.
     */
    ImageView ivDel;
    /**
     * Set by route injection, then overwritten by every search; null or empty means no search is
     * active.
     */
    @Autowired
    String searchKeyWords;

    /**
     * Obtained in the field initializer, before initView runs.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private VideoSearchAdapter videoSearchAdapter;
    /**
     * Created by the first showSearchFragment and reused by every later search.
     */
    private VideoSearchListFragment commodityListFragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("VideoSearchActivity.java", VideoSearchActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.video.act.VideoSearchActivity",
                        "android.view.View", "view", "", "void"), 108);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_search;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // initEdit looks up etSearch and ivDel, which obtainData and every list click write to.
        initEdit();
        initRecyclerView();
    }

    @Override
    public void obtainData() {
        // A routed keyword skips the history panel. setText fires the TextWatcher, which requests
        // suggestions and shows llSearch, and showSearchList then hides llSearch again.
        if(!TextUtils.isEmpty(searchKeyWords)){
            etSearch.setText(searchKeyWords);
            showSearchList();
            showSearchFragment();
        }
        // Both lists are requested in every case; their data returns through initHotView and
        // initHistoryView.
        getPresenter().getVideoSearchHotList();
        getPresenter().getVideoSearchHistoryList();
    }

    /**
     * Left empty; this screen's data comes back through the init*View callbacks instead.
     */
    @Override
    public void loadData(boolean isForceLoad) {

    }

    @Override
    public void showContent(boolean useCache, Object data) {

    }

    @Override
    public void showLoading(boolean isUpdate) {

    }

    @Override
    public void showError(boolean isNetError, int errorCode, String msg) {

    }

    /**
     * Body of the history clear-all click, reached only through VideoSearchActivity$AjcClosure1. A
     * repeat click on the same view id, as judged by UtilcodeExtras.isFastDoubleClick, returns
     * early. Otherwise the presenter deletes all history, and the rows are removed locally right
     * away when the list's adapter is a RecyclerBaseAdapter.
     */
    static final void onClick_aroundBody0(VideoSearchActivity activity, View view, JoinPoint point) {
        if(UtilcodeExtras.isFastDoubleClick(view.getId())) return;
        if(view.getId() == R.id.iv_history_del){
            activity.getPresenter().delVideoHistoryRecord();
            if(activity.recyclerViewHistory.getAdapter() != null && activity.recyclerViewHistory.getAdapter() instanceof RecyclerBaseAdapter){
                ((RecyclerBaseAdapter)activity.recyclerViewHistory.getAdapter()).removeAll();
            }
        }
    }

    /**
     * Bound by annotation to iv_history_del; the body runs only if ClickAspect's advice proceeds
     * into the closure, and any Throwable is rethrown unchanged.
     */
    @OnClick(R.id.iv_history_del)
    public void onClick(View view){
        try {
            // Dispatch the click body through the aspect's around advice
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundClick(new VideoSearchActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void initEdit() {

        etSearch = titlebar.getCenterCustomView().findViewById(R.id.et_search_keywords);
        ivDel = titlebar.getCenterCustomView().findViewById(R.id.iv_del);

        // The right title text acts as cancel: it closes the results or finishes the activity.
        titlebar.getRightTextView().setOnClickListener(new SearchCancelClickListener(this));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit, including setText from list picks, requests suggestions
                // for the trimmed text. For example, "   " has length 3, so the request is still
                // sent, with "".
                if (s.length() > 0) {
                    ivDel.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.VISIBLE);
                    getPresenter().getVideoSearchSuggest(etSearch.getText().toString().trim());
                } else {
                    ivDel.setVisibility(View.GONE);
                    llSearch.setVisibility(View.GONE);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Android passes a null event when the action did not come from an Enter key;
                // returning false leaves that action to default handling.
                if(event == null) return false;
                // Both DOWN and UP of Enter are consumed, but the search starts only on UP, so one
                // press searches once.
                if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                    if(event.getAction() == KeyEvent.ACTION_UP){
                        // The trimmed text becomes the keyword even when it is empty.
                        searchKeyWords = etSearch.getText().toString().trim();
                        showSearchList();
                        showSearchFragment();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Tapping back into the box leaves the results for the history panel. clearFocus
                // in showSearchList arrives here with hasFocus false, so it does not undo itself.
                if(hasFocus){
                    hideSearchList();
                }
            }
        });

        ivDel.setOnClickListener(new SearchClearClickListener(this));

        // Starts INVISIBLE; after that the TextWatcher and the show and hide methods switch it
        // between VISIBLE and GONE.
        ivDel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initHistoryView(List<String> historyList) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerViewHistory.setLayoutManager(manager);
        final SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(this,historyList);
        recyclerViewHistory.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                searchKeyWords = searchHistoryAdapter.getItem(position);
                etSearch.setText(searchKeyWords);
                showSearchList();
                showSearchFragment();
            }
        });

    }

    @Override
    public void initHotView(final List<String> data) {
        // Each hot keyword is inflated from adapter_search_flow and shown in its tv_tag.
        flowlayoutHot.setAdapter(new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String bean) {
                View view = getLayoutInflater().inflate(R.layout.adapter_search_flow, parent, false);
                ((TextView) view.findViewById(R.id.tv_tag)).setText(bean);
                return view;
            }
        });
        flowlayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes the same data list that was handed to this TagAdapter.
                searchKeyWords = data.get(position);
                etSearch.setText(searchKeyWords);
                showSearchList();
                showSearchFragment();
                return true;
            }
        });
    }

    @Override
    public void initSuggestView(final List<String> list) {
        videoSearchAdapter = new VideoSearchAdapter(this,list);
        recyclerView.setAdapter(videoSearchAdapter);
        videoSearchAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                searchKeyWords = list.get(position);
                etSearch.setText(searchKeyWords);
                showSearchList();
                showSearchFragment();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Only the suggestion list gets its layout manager here; the history list gets one in
        // initHistoryView.
        recyclerView.setLayoutManager(manager);
    }

    @NonNull
    @Override
    public VideoSearchContract.Presenter createPresenter() {
        return new VideoSearchContract.Presenter();
    }

    /**
     * Switches to the results state. It hides the keyboard, history/hot panel, suggestions and
     * clear icon, and drops focus from the search box. fragmentContainer ends up VISIBLE, which is
     * the flag SearchCancelClickListener checks.
     */
    public void showSearchList() {
        KeyboardUtils.hideSoftInput(this);
        fragmentContainer.setVisibility(View.VISIBLE);
        titlebar.setVisibility(View.VISIBLE);
        llHistoryHot.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
        etSearch.clearFocus();
        ivDel.setVisibility(View.GONE);
    }

    /**
     * Returns to the history state. The clear icon comes back only while searchKeyWords is
     * non-empty: after searching "cats" it shows, and after clearSearchKey it stays hidden.
     */
    public void hideSearchList() {
        fragmentContainer.setVisibility(View.GONE);
        titlebar.setVisibility(View.VISIBLE);
        llHistoryHot.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
        llHistoryHot.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(searchKeyWords)) {
            ivDel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The keyword is nulled before hiding so that hideSearchList keeps the clear icon hidden.
     */
    public void clearSearchKey() {
        searchKeyWords = null;
        hideSearchList();
    }

    /**
     * The first call creates the fragment with the current keyword and adds it into
     * fragment_container. Later calls pass the new keyword to that same instance instead of adding
     * another.
     */
    public void showSearchFragment() {
        if (commodityListFragment == null) {
            commodityListFragment = VideoSearchListFragment.newInstance(searchKeyWords);
            fragmentManager.beginTransaction().add(R.id.fragment_container, commodityListFragment).commit();
        } else {
            commodityListFragment.setSearchKeyWords(searchKeyWords);
        }
        fragmentManager.beginTransaction().show(commodityListFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While StringUtils.isEmpty is false for the keyword, Back clears it and returns to history instead of
        // leaving.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !StringUtils.isEmpty((CharSequence) searchKeyWords)) {
            clearSearchKey();
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Rethrows a caught Throwable unchanged; the erased cast to T lets checked exceptions leave
     * onClick undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * History-row adapter; as an inner class it holds the activity, which each row's delete
     * listener reaches through getHostActivity to call the presenter.
     */
    class SearchHistoryAdapter extends RecyclerBaseAdapter<String>{

        public SearchHistoryAdapter(@NonNull Context context, @NonNull List<String> datas) {
            super(context, datas);
        }

        // Outer activity, used by the row delete listener
        VideoSearchActivity getHostActivity() {
            return VideoSearchActivity.this;
        }

        @Override
        protected void bindDataForView(BaseHolder holder, final String data, final int position) {
            // A null entry returns before binding, so that row keeps whatever text and listener
            // its reused holder last had.
            if(data == null) return;
            holder.setText(R.id.tv_key,data);
            // Each bind creates a new listener holding this row's position and keyword; the delete
            // then removes that index and deletes history by that exact string.
            holder.getView(R.id.iv_delete).setOnClickListener(new HistoryDeleteClickListener(this, position, data));
        }

        @NonNull
        @Override
        public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated from adapter_video_history_search, which must contain tv_key and
            // iv_delete for bindDataForView.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_video_history_search,parent,false);
            return new BaseHolder(view);
        }
    }

}
