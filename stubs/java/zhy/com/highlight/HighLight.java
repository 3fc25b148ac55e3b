// Stand-in for HighLight (zhy.com.highlight.HighLight): a guide overlay over an activity's content
// (or a given anchor). Each added view gets a hole in the dimmed mask plus a tip layout placed by
// its OnPosCallback; in next mode the views are shown one at a time.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.RectLightShape;
import zhy.com.highlight.view.HightLightView;

public class HighLight implements HighLightInterface {

    public static class ViewPosInfo {
        public int layoutId = -1;
        public RectF rectF;
        public MarginInfo marginInfo;
        public View view;
        public OnPosCallback onPosCallback;
        public LightShape lightShape;
    }

    public interface LightShape {
        void shape(Bitmap bitmap, ViewPosInfo viewPosInfo);
    }

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    private final View mAnchor;
    private final ArrayList<ViewPosInfo> mViewRects = new ArrayList<>();
    private final Context mContext;
    private HightLightView mHightLightView;
    private boolean intercept = true;
    private int maskColor = 0xCC000000;
    private boolean autoRemove = true;
    private boolean next = false;
    private boolean mShowing;
    private OnClickCallback clickCallback;
    private OnRemoveCallback onRemoveCallback;
    private OnNextCallback onNextCallback;

    public HighLight(Context context) {
        mContext = context;
        // Matisse-style difference: HighLight casts the context to Activity here and throws for
        // any other context; this stub keeps a null anchor instead, and then show() adds no
        // overlay.
        mAnchor = context instanceof Activity ? ((Activity) context).findViewById(android.R.id.content) : null;
    }

    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public HighLight maskColor(int maskColor) {
        this.maskColor = maskColor;
        return this;
    }

    /** Whether a tap on the overlay removes it (true by default). */
    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    /** Shows the added views one at a time; next() moves on, past the last one the guide is removed. */
    public HighLight enableNext() {
        this.next = true;
        return this;
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        if (onPosCallback == null && decorLayoutId != -1) {
            throw new IllegalArgumentException("onPosCallback can not be null.");
        }
        if (view == null) {
            return this;
        }
        ViewPosInfo viewPosInfo = new ViewPosInfo();
        viewPosInfo.layoutId = decorLayoutId;
        viewPosInfo.view = view;
        viewPosInfo.onPosCallback = onPosCallback;
        viewPosInfo.lightShape = lightShape == null ? new RectLightShape() : lightShape;
        locate(viewPosInfo);
        mViewRects.add(viewPosInfo);
        return this;
    }

    /** Where the view lies inside the anchor, and the tip margins its callback gives for that. */
    private void locate(ViewPosInfo viewPosInfo) {
        ViewGroup parent = (ViewGroup) mAnchor;
        int[] anchorLoc = new int[2];
        int[] viewLoc = new int[2];
        parent.getLocationInWindow(anchorLoc);
        viewPosInfo.view.getLocationInWindow(viewLoc);
        float left = viewLoc[0] - anchorLoc[0];
        float top = viewLoc[1] - anchorLoc[1];
        RectF rect = new RectF(left, top, left + viewPosInfo.view.getWidth(), top + viewPosInfo.view.getHeight());
        viewPosInfo.rectF = rect;
        MarginInfo marginInfo = new MarginInfo();
        if (viewPosInfo.onPosCallback != null) {
            viewPosInfo.onPosCallback.getPos(parent.getWidth() - rect.right, parent.getHeight() - rect.bottom, rect, marginInfo);
        }
        viewPosInfo.marginInfo = marginInfo;
    }

    /** Measures every added view again (after a layout pass). */
    public void updateInfo() {
        for (ViewPosInfo viewPosInfo : mViewRects) {
            locate(viewPosInfo);
        }
    }

    public HighLight setClickCallback(OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public HighLight setOnRemoveCallback(OnRemoveCallback onRemoveCallback) {
        this.onRemoveCallback = onRemoveCallback;
        return this;
    }

    public HighLight setOnNextCallback(OnNextCallback onNextCallback) {
        this.onNextCallback = onNextCallback;
        return this;
    }

    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public HightLightView getHightLightView() {
        return mHightLightView;
    }

    @Override
    public HighLight show() {
        if (mHightLightView != null) {
            mShowing = true;
            return this;
        }
        if (mViewRects.isEmpty() || mAnchor == null) {
            return this;
        }
        HightLightView hightLightView = new HightLightView(mContext, this, maskColor, mViewRects, next);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (mAnchor instanceof FrameLayout) {
            ((ViewGroup) mAnchor).addView(hightLightView, ((ViewGroup) mAnchor).getChildCount(), lp);
        } else {
            // 锚点不是 FrameLayout：用一个 FrameLayout 包住锚点，遮罩加在上面
            FrameLayout frameLayout = new FrameLayout(mContext);
            ViewGroup parent = (ViewGroup) mAnchor.getParent();
            int index = parent.indexOfChild(mAnchor);
            parent.removeView(mAnchor);
            frameLayout.addView(mAnchor, mAnchor.getLayoutParams() != null
                    ? new FrameLayout.LayoutParams(mAnchor.getLayoutParams()) : lp);
            parent.addView(frameLayout, index, mAnchor.getLayoutParams());
            frameLayout.addView(hightLightView, lp);
        }
        if (intercept) {
            hightLightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (autoRemove) {
                        remove();
                    }
                    if (clickCallback != null) {
                        clickCallback.onClick();
                    }
                }
            });
        }
        mHightLightView = hightLightView;
        mShowing = true;
        hightLightView.addViewForTip();
        return this;
    }

    @Override
    public HighLight next() {
        if (mHightLightView == null) {
            throw new NullPointerException("The HightLightView is null,you must invoke show() before this!");
        }
        mHightLightView.addViewForTip();
        return this;
    }

    @Override
    public HighLight remove() {
        if (mHightLightView == null) {
            return this;
        }
        ViewGroup parent = (ViewGroup) mHightLightView.getParent();
        if (parent != null) {
            parent.removeView(mHightLightView);
        }
        mHightLightView = null;
        mShowing = false;
        // This stub calls the callback at once on the calling thread, whereas HighLight passes its
        // listener calls through a Handler.
        if (onRemoveCallback != null) {
            onRemoveCallback.onRemove();
        }
        return this;
    }

    /** Called by the overlay when it moves on to the next view in next mode. */
    public void sendNextMessage(HightLightView hightLightView, View targetView, View tipView) {
        if (onNextCallback != null) {
            onNextCallback.onNext(hightLightView, targetView, tipView);
        }
    }
}
