/*
 * Reusable search box that wraps an EditText and a clear icon from an inflated layout and relays
 * their events outward. A text watcher keeps a trimmed copy of the input in mSearchKeyWords and
 * toggles the clear icon. Pressing Enter hides the keyboard and reports that copy to the
 * SearchResultIListener. Callers may also plug in their own focus, editor-action and text-change
 * listeners through the setters, and the internal listeners consult these on each event.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.utils.SoftKeyBoardUtils;

/**
 * <p>描述：共用的搜索框</p>
 */
public class SearchView extends LinearLayout {
    private Context mContext;
    private EditText mEditText;
    private OnFocusChangeListener mOnFocusChangeListener;
    private TextView.OnEditorActionListener mOnEditorActionListener;
    private ImageView ivDel;
    /**
     * Stays null until the text first changes, so an Enter press before any typing reports null.
     */
    private String mSearchKeyWords;

    private SearchResultIListener mSearchResultIListener;
    private TextWatcher mTextWatcher;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);

    }

    private void init(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_search, null, false);
        mEditText = view.findViewById(R.id.et_search_keywords);
        ivDel = view.findViewById(R.id.iv_del);
        addView(view);

        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.SearchView);
        String hint = a.getString(R.styleable.SearchView_defaultQueryHint);
        a.recycle();
        if (!TextUtils.isEmpty(hint)) {
            mEditText.setHint(hint);
        }
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A caller-set editor-action listener replaces the built-in Enter handling
                // entirely, so no keyboard hiding or search callback happens.
                if (mOnEditorActionListener != null) {
                    return mOnEditorActionListener.onEditorAction(v, actionId, event);
                }
                // IME actions such as a Search button arrive with a null event and return false
                // here, leaving them to the default handling.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    // The key-down is consumed without searching, so one Enter press triggers the
                    // search only once, on key-up.
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    SoftKeyBoardUtils.hideSoftKeyboard(mContext);
                    if (mSearchResultIListener != null) {
                        mSearchResultIListener.onSearchResult(mSearchKeyWords);
                    }
                    return true;
                }
                return false;
            }
        });
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mOnFocusChangeListener != null) {
                    mOnFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });

        ivDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing fires afterTextChanged, which also empties the keywords and hides this
                // icon.
                mEditText.getText().clear();
                mSearchKeyWords = "";
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The caller's watcher sees each change before this view updates its keywords and
                // icon.
                if(mTextWatcher != null){
                    mTextWatcher.afterTextChanged(s);
                }
                mSearchKeyWords = s.toString().trim();
                // Uses the untrimmed length, so text made only of spaces shows the clear icon
                // while the keywords are empty.
                if (s.length() > 0) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Overrides the View method so the listener follows the EditText's focus, not this
     * container's.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener mOnFocusChangeListener) {
        this.mOnFocusChangeListener = mOnFocusChangeListener;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        this.mOnEditorActionListener = listener;
    }


    public void setSearchResultIListener(SearchResultIListener mSearchResultIListener) {
        this.mSearchResultIListener = mSearchResultIListener;
    }

    /**
     * Only afterTextChanged of the given watcher is ever called.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        this.mTextWatcher = textWatcher;
    }
}
