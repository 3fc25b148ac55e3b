/*
 * Runs a search screen where typing, a hot tag or a history entry each sets searchKeyWords.
 * showSearchList then opens the search-list route with that keyword and curTab. initView wires the
 * title bar's edit field, delete icon and right button. obtainData then shows the injected keyword
 * and asks the presenter for hot keywords and, when a session token exists, history; the results
 * return through initHotView and initHistoryView. Clicks on the history delete icon pass through
 * ClickAspect before onClick_aroundBody0 runs. Several listener classes read and write
 * searchKeyWords and etSearch directly, so these fields form shared state.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.main.SearchContract;
import com.rennofen.user.mrb.entity.response.SearchHistoryModel;
import com.rennofen.user.mrb.ui.main.adapter.SearchAdapter;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.mrb.widgets.MyCommonTitleBar;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

@Route(path = "/project/search")
public class SearchActivity extends BaseTopActivity<SearchContract.View, SearchContract.Presenter> implements SearchContract.View {
    /**
     * This is the join-point descriptor for onClick, set once by the static block and read on
     * every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.titlebar)
    MyCommonTitleBar    titlebar;
    @BindView(R.id.ll_title)
    LinearLayout        llTitle;
    @BindView(R.id.flowlayout_hot)
    TagFlowLayout       flowlayoutHot;
    @BindView(R.id.recyclerView)
    RecyclerView        recyclerView;
    @BindView(R.id.ll_history_hot)
    LinearLayout        llHistoryHot;

    @Autowired
    int                 curTab;         //当前所在Tab
    @Autowired
    String              searchKeyWords;

    /**
     * These two views are looked up in initEdit rather than bound, so they stay null until
     * initView has run.
     */
    EditText            etSearch;
    ImageView           ivDel;

    /**
     * Created in initRecyclerView, which is why onClick_aroundBody0 checks it for null.
     */
    private SearchAdapter       searchAdapter;

    static {
        Factory factory = new Factory("SearchActivity.java", SearchActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.act.SearchActivity", "android.view.View", "view", "", "void"), 102);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Bundle.getInt yields 0 when "curTab" is missing, unlike injection, which keeps the
            // old value. searchKeyWords is not read from the new intent.
            curTab = bundle.getInt("curTab");
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // initEdit assigns etSearch, which obtainData dereferences, so this must happen first.
        initEdit();
        initRecyclerView();

    }

    @Override
    public void obtainData() {
        // setText fires the TextWatcher synchronously, which overwrites searchKeyWords from the
        // field. For example, an injected " shoes " is stored as "shoes".
        etSearch.setText(searchKeyWords);
        getPresenter().getSearchHotKeyWords();
        // Without a token, no history is requested and the list keeps the empty data from
        // initRecyclerView.
        if (UserSessionUtils.hasToken()) {
            getPresenter().getSearchHistoryKeyWords();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    @NonNull
    public SearchContract.Presenter createPresenter() {
        return new SearchContract.Presenter();
    }

    private void initEdit() {
        // Both views must exist inside the title bar's center custom view, or these fields stay
        // null and later calls on them fail.
        etSearch = titlebar.getCenterCustomView().findViewById(R.id.et_search_keywords);
        ivDel = titlebar.getCenterCustomView().findViewById(R.id.iv_del);
        titlebar.getRightTextView().setOnClickListener(new SearchOrCancelClickListener(this));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The right text reads 搜索 while there is text and 取消 when the field is empty.
                // SearchOrCancelClickListener relies on this split. Whitespace-only input stores "" rather
                // than null.
                if (s.length() > 0) {
                    ivDel.setVisibility(View.VISIBLE);
                    titlebar.getRightTextView().setText("搜索");
                    searchKeyWords = s.toString().trim();
                } else {
                    searchKeyWords = null;
                    ivDel.setVisibility(View.GONE);
                    titlebar.getRightTextView().setText("取消");
                }
            }
        });

        etSearch.setOnEditorActionListener( new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event, which is an IME action with no key, returns false so default
                // handling applies. Enter key-down is consumed without searching, and only key-up
                // searches, so one press opens the list once.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // The field is re-read here, so the keyword is never null at this point.
                        // Whitespace-only text gives an empty string.
                        searchKeyWords = etSearch.getText().toString().trim();
                        showSearchList();
                    }
                    return true;
                }
                return false;
            }
        });

        ivDel.setOnClickListener(new ClearKeywordClickListener(this));

        // INVISIBLE keeps the icon's space until the watcher first sets it to VISIBLE or GONE.
        ivDel.setVisibility(View.INVISIBLE);
    }


    @Override
    public void initHistoryView(List<SearchHistoryModel> history) {
        // The adapter's data is replaced with the presenter's history list.
        searchAdapter.setDataListChanged(history);
    }

    @Override
    public void initHotView(final List<String> data) {
        flowlayoutHot.setAdapter(new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = getLayoutInflater().inflate(R.layout.adapter_search_flow, parent, false);
                TextView tvMessage = view.findViewById(R.id.tv_tag);
                tvMessage.setText(s);
                return view;
            }
        });
        flowlayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes the same captured list given to the TagAdapter, so it always
                // matches the tapped tag.
                searchKeyWords = data.get(position);
                // The watcher runs inside setText and rewrites searchKeyWords. A tag " tea "
                // therefore navigates with "tea".
                etSearch.setText(searchKeyWords);
                showSearchList();
                return true;
            }
        });
    }


    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        // The list starts empty and is filled only by initHistoryView.
        searchAdapter = new SearchAdapter(this, new ArrayList<SearchHistoryModel>());
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                searchKeyWords = searchAdapter.getItem(position).getKeyword();
                // As with hot tags, setText re-derives the trimmed keyword before showSearchList
                // reads it.
                etSearch.setText(searchKeyWords);
                showSearchList();
            }
        });
    }

    // Click handling body, run through the aspect from onClick
    static final void onClick_aroundBody0(SearchActivity activity, View view, JoinPoint joinPoint) {
        // A repeated tap is dropped when UtilcodeExtras.isFastDoubleClick reports true for this
        // view's id.
        if (UtilcodeExtras.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_history_del:
                activity.getPresenter().delHistoryById();
                if (activity.searchAdapter != null) {
                    // The list is emptied right after the presenter call returns, not on any
                    // callback from it.
                    activity.searchAdapter.removeAll();
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_history_del)
    public void onClick(View view) {
        try {
            // This object is passed as both this and target, and the view as the single argument.
            // The args array order must match SearchActivity$AjcClosure1.run.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // If the aspect never runs the closure, the click has no effect.
            aspect.aroundClick(new SearchActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void showSearchList() {
        // The keyboard is hidden before the next screen opens.
        KeyboardUtils.hideSoftInput(this);
        // The extra names match the ones injected into this screen. The keyword sent may be null
        // or empty.
        ARouter.getInstance()
                .build("/project/search_list")
                .withString("searchKeyWords", searchKeyWords)
                .withInt("curTab", curTab)
                .navigation();
    }

    public void clearSearchKey() {
        searchKeyWords = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When StringUtils.isEmpty returns false for searchKeyWords, this press clears only the stored key. The
        // text in the field stays. Returning false without calling super skips the default back
        // handling, so a second press is needed to leave.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !StringUtils.isEmpty(searchKeyWords)) {
            // After this, the field still shows its text but the key is null. A tap on the right
            // button then finishes the activity instead of searching.
            clearSearchKey();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
