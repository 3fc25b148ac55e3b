/*
 * Shows a swipeable image banner. bind builds one indicator dot per URL and installs an adapter
 * whose pages come from the listener's getView and are filled through displayImage. In loop mode
 * the adapter reports Integer.MAX_VALUE pages, paging starts at image count × 1000, and positions
 * map back to images by modulo. Auto-play is a chain: startImageTimerTask posts mImageTimerTask
 * after mStayDuration, the task turns one page, and onPageScrollStateChanged starts the next wait
 * when the pager goes idle. bind must run before pages are shown or selected, and rightToLeft must
 * come before bind to change the start page.
 */
package com.rennofen.user.mrb.widgets.imageCycle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.utils.CommonUtils;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播控件
 */
public class ImageCycleView<T extends View> extends LinearLayout {
    private Context mContext;
    /**
     * The adapter position auto-play moves from. In loop mode it is a large virtual index whose
     * remainder by the image count is the real image.
     */
    private int mImageSelectIndex = 0;
    // 指示点
    private ImageView[] mImageViews;
    private ViewGroup mIndicatorGroup;
    private CardView mCardView;
    private ViewPager mViewPager;

    /**
     * Its setScrollDuration is re-applied before each automatic page turn and on each page
     * selection.
     */
    private ViewPagerScroller mScroller;

    /**
     * bind forces this to false when looping is off.
     */
    private boolean mIsAutoScrollEnable = true;
    private int mAutoScrollDuration = 2000;
    // 轮播是否从左到右
    private boolean lToR = true;

    // 缩放到 dp 的比例
    private float mScale;

    // 轮播基数
    private int initCount = 0;

    // 停留时间
    private int mStayDuration = 3000;

    public interface ImageCycleViewListener<T extends View> {
        void onImageClick(int anchorPosition, int adapterLoopPosition, T imageView);

        void displayImage(String url, T imageView, int position);

        void onPageSelected(int selectPosition);

        void onScrolledBackground(int bgcolor);

        T getView();
    }

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Created in init on the thread that constructs the view, so the timer task runs on that
     * thread's looper.
     */
    private Handler mAutoScrollHandler;

    /**
     * 初始化viewpager
     */
    private void init() {
        // Display density, used to turn the 4 dp dot margin into pixels.
        mScale = mContext.getResources().getDisplayMetrics().density;
        mAutoScrollHandler = new Handler();
        // The inflated layout must provide cardView, vp_pager and ll_viewGroup, because the
        // lookups that follow depend on them.
        LayoutInflater.from(mContext).inflate(R.layout.include_home_advert_layout, this);
        mCardView = findViewById(R.id.cardView);
        mViewPager = findViewById(R.id.vp_pager);
        // 设置切换效果
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        mScroller = new ViewPagerScroller(mContext);
        // 控制滚动动画时长
        mScroller.setScrollDuration(mAutoScrollDuration);
        mScroller.initViewPagerScroll(mViewPager);
        initViewPagerEvent();
        mIndicatorGroup = findViewById(R.id.ll_viewGroup);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViewPagerEvent() {
        // 添加滑动事件
        mViewPager.addOnPageChangeListener(new GuidePageChangeListener());
        // 拦截ViewPager的触摸事件
        mViewPager.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While auto-play is on, any action other than ACTION_CANCEL, ACTION_UP included,
                // removes the pending page turn. After a release, the chain resumes from
                // onPageScrollStateChanged once the pager settles. Returning false leaves the
                // touch to the ViewPager.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                        if (mIsAutoScrollEnable) {
                            startImageTimerTask();// 开始轮播
                        }
                        break;
                    default:
                        if (mIsAutoScrollEnable) {
                            pushImageCycle();// 停止轮播
                        }
                        break;
                }
                return false;
            }
        });

    }

    /**
     * 为每一张图片添加一个指示点
     *
     * @param count
     */
    private void cycleAddView(int count) {

        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(mContext);
            // 4 dp is converted to pixels with rounding: at density 2.75, 4 * 2.75 + 0.5 = 11.5,
            // which truncates to 11.
            int imageParddingPx = (int) (4 * mScale + 0.5);
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.setMargins(imageParddingPx, 0, imageParddingPx, 0);
            imageView.setLayoutParams(params);
            // mImageViews must already hold at least count slots; bind allocates it just before
            // calling this method.
            mImageViews[i] = imageView;
            // 第一个为选中状态，其余为未选中状态
            if (i == 0) {
                mImageViews[i].setBackgroundResource(R.drawable.shape_checked_circle);
            } else {
                mImageViews[i].setBackgroundResource(R.drawable.shape_unchecked_circle);
            }
            mIndicatorGroup.addView(mImageViews[i]);
        }
    }

    /**
     * 是否显示底下圆点
     *
     * @param isShow
     */
    public void isShowIndicator(boolean isShow) {
        mIndicatorGroup.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 初始化
     *
     * @param isCycle                是否支持广告轮播
     * @param imageDatas             初始数据
     * @param imageCycleViewListener
     */
    public void bind(boolean isCycle,
                     List<String> imageDatas,
                     ImageCycleViewListener imageCycleViewListener) {
        isLoop = isCycle;
        mImageCycleViewListener = imageCycleViewListener;
        // Clearing the old dots lets bind be called again without duplicating indicators.
        mIndicatorGroup.removeAllViews();
        int imageViewsSize = imageDatas.size();
        mImageViews = new ImageView[imageViewsSize];
        cycleAddView(mImageViews.length);
        // 设置顺序
        if (isLoop) {
            if (lToR) {
                // With 5 images, left-to-right starts at 5000 (5000 % 5 = 0, the first image) and
                // right-to-left starts at 5004 (the last image). This leaves thousands of pages on
                // either side.
                mImageSelectIndex = mImageViews.length * 1000;
            } else {
                mImageSelectIndex = mImageViews.length * 1000 + mImageViews.length - 1;
            }
        } else {
            // Without looping, auto-play stays off until setIsAutoScrollEnable(true) is called.
            mIsAutoScrollEnable = false;
        }
        // Saved so the right-to-left task can jump back here if its index reaches 0.
        initCount = mImageSelectIndex;
        ImageCycleAdapter mAdvAdapter = new ImageCycleAdapter(mContext, imageDatas);
        mViewPager.setAdapter(mAdvAdapter);
        mViewPager.setCurrentItem(mImageSelectIndex);
    }

    /**
     * 设置是否自动轮播
     *
     * @param isAutoScrollEnable
     */
    public void setIsAutoScrollEnable(boolean isAutoScrollEnable) {
        this.mIsAutoScrollEnable = isAutoScrollEnable;
    }

    /**
     * 设置自动轮播时的滚动时长
     *
     * @param autoScrollDuration
     */
    public void setAutoScrollDuration(int autoScrollDuration) {
        // The value is only stored here; it reaches the scroller at the next automatic page turn
        // or page selection.
        this.mAutoScrollDuration = autoScrollDuration;
    }

    // 设置每一张停留的时间
    public void setStayDuration(int stayDuration) {
        // Read each time the task is posted, so a change applies from the next wait.
        this.mStayDuration = stayDuration;
    }


    public ViewPager getViewPager() {
        return mViewPager;
    }

    public CardView getCardView() {
        return mCardView;
    }

    public void startImageCycle() {
        startImageTimerTask();
    }

    public void pushImageCycle() {
        // Removing any pending copy of the task before each post keeps at most one page turn
        // queued.
        mAutoScrollHandler.removeCallbacks(mImageTimerTask);
    }

    /**
     * 从右到左轮播
     */
    public void rightToLeft() {
        lToR = false;
    }

    /**
     * 滚动结束之后再 postDelayed
     */
    private void startImageTimerTask() {
        if (mIsAutoScrollEnable) {
            pushImageCycle();
            mAutoScrollHandler.postDelayed(mImageTimerTask, mStayDuration);
        }
    }

    private Runnable mImageTimerTask = new Runnable() {

        @Override
        public void run() {
            if (mImageViews != null) {
                if (lToR) {
                    mImageSelectIndex++;
                } else {
                    // Counts down with wrap-around: from 5004 with 5 images it takes 5004 turns to
                    // reach 0, after which the index jumps back to initCount.
                    if (mImageSelectIndex > 0)
                        mImageSelectIndex--;
                    else {
                        mImageSelectIndex = initCount;
                    }
                }
                // Re-applied on every turn so that a new setAutoScrollDuration value takes effect.
                mScroller.setScrollDuration(mAutoScrollDuration);
                mViewPager.setCurrentItem(mImageSelectIndex, true);
            }
        }
    };

    /**
     * ImageCycleAdapter
     */
    private class ImageCycleAdapter extends PagerAdapter {

        private List<String> mAdList;

        /**
         * This assignment writes the enclosing view's mContext field, because the adapter has no
         * context field of its own.
         */
        public ImageCycleAdapter(Context context, List<String> adList) {
            mContext = context;
            mAdList = adList;
        }

        @Override
        public int getCount() {
            // Integer.MAX_VALUE pages in loop mode makes the pager practically endless, and the
            // real items repeat every mAdList.size() positions.
            return isLoop ? Integer.MAX_VALUE : mAdList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Virtual position 5003 with 5 URLs maps to URL index 3.
            final String imageUrl = mAdList.get(position % mAdList.size());
            @SuppressWarnings("unchecked")
            View imageView = mImageCycleViewListener.getView();
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes both the real image index and the virtual adapter position, for
                    // example 3 and 5003.
                    mImageCycleViewListener.onImageClick(position % mAdList.size(), position, v);
                }
            });

            imageView.setTag(R.id.image_loader_uri, imageUrl);
            container.addView(imageView);
            mImageCycleViewListener.displayImage(imageUrl, imageView, position);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    public interface IndicatorChangeListener {
        void onchange(int position);
    }


    /**
     * 轮播背景颜色集合，别名：背景颜色渐变
     */
    private ArrayList<String> mBackgroundColors = new ArrayList<>();

    public void setBackgroundColors(ArrayList<String> colors) {
        // The color strings are parsed with Color.parseColor while the user drags. They are
        // indexed by page position modulo the list size, which need not equal the image count.
        mBackgroundColors = colors;
    }

    private IndicatorChangeListener mIndicatorChangeListener;

    public void setIndicatorChangeListener(IndicatorChangeListener listener) {
        mIndicatorChangeListener = listener;
    }

    /**
     * When false, the idle state no longer restarts auto-play, and page selections no longer
     * update mImageSelectIndex or the dots.
     */
    private boolean isPageChangListenerEnable = true;// 是否启用滚动监听

    public void setPageChangeListenrEnanble(boolean isPageChangListenerEnable) {
        this.isPageChangListenerEnable = isPageChangListenerEnable;
    }

    public boolean isPageChangListenerEnable() {
        return isPageChangListenerEnable;
    }


    /**
     * 当ViewPager中页面的状态发生改变时调用
     */
    private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        private int mState;

        @Override
        public void onPageScrollStateChanged(int state) {
            // Kept so that onPageScrolled can tell a finger drag from settling or automatic
            // scrolling.
            mState = state;
            if (isPageChangListenerEnable) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // 开始轮播效果
                    startImageTimerTask();
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // 开启左右滑动才设置背景色
            if (positionOffset != 0 && mState == ViewPager.SCROLL_STATE_DRAGGING) {
                // Background colors blend only while the user drags between pages, so an automatic
                // turn never calls onScrolledBackground.
                if (!CollectionUtils.isEmpty(mBackgroundColors)) {
                    // With 3 colors, position 5002 gives current index 5002 % 3 = 1 and next index
                    // 2. positionOffset is the fraction passed to CommonUtils.blendColor.
                    int currentPosition = position % mBackgroundColors.size();
                    int nextIndex = (position + 1) % mBackgroundColors.size();
                    String currentBackgroundColor = mBackgroundColors.get(currentPosition);
                    String nextBackgroundColor = mBackgroundColors.get(nextIndex);
                    int temp = CommonUtils.blendColor(Color.parseColor(currentBackgroundColor), Color.parseColor(nextBackgroundColor), positionOffset);
                    if (mImageCycleViewListener != null) {
                        mImageCycleViewListener.onScrolledBackground(temp);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int index) {
            if (isPageChangListenerEnable) {
                // Syncing the index means the next automatic turn continues from the page the user
                // swiped to.
                mImageSelectIndex = index;
                mScroller.setScrollDuration(mAutoScrollDuration);
                // This needs mImageViews from bind; index 5003 with 5 dots selects dot 3.
                int newPosition = index % mImageViews.length;
                if (mIndicatorChangeListener != null) {
                    mIndicatorChangeListener.onchange(newPosition);
                }
                if (mImageCycleViewListener != null) {
                    mImageCycleViewListener.onPageSelected(newPosition);
                }
                // The selected dot is set to checked, and the loop resets every other dot to
                // unchecked.
                mImageViews[newPosition].setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_checked_circle));
                for (int i = 0; i < mImageViews.length; i++) {
                    if (newPosition != i) {
                        mImageViews[i].setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_unchecked_circle));
                    }
                }
            }
        }
    }

    private ImageCycleViewListener mImageCycleViewListener;

    /**
     * bind sets this before the adapter is created, and getCount reads it on every call.
     */
    private boolean isLoop;
}
