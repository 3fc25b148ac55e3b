// Stand-in for contrarywind WheelView (com.contrarywind.view.WheelView): a vertical wheel of items
// with the selected one in the middle between divider lines; dragging turns it, on release it
// settles on the nearest item and reports that index.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private DividerType dividerType = DividerType.FILL;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textSize;
    private float lineSpacingMultiplier = 1.6f;
    private final int itemsVisible = 7;
    private boolean isLoop;
    private String label;
    private boolean isCenterLabel = true;
    private int selectedItem;
    private float totalScrollY;
    private float lastY;
    private final Rect textBounds = new Rect();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = (int) (getResources().getDisplayMetrics().density * 18);
        paintOuterText.setColor(0xFFa8a8a8);
        paintCenterText.setColor(0xFF2a2a2a);
        paintIndicator.setColor(0xFFd5d5d5);
        applyTextSize();
    }

    private void applyTextSize() {
        paintOuterText.setTextSize(textSize);
        paintCenterText.setTextSize(textSize);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        if (size > 0.0F) {
            textSize = (int) (getResources().getDisplayMetrics().density * size);
            applyTextSize();
            requestLayout();
            invalidate();
        }
    }

    /**
     * The library clamps a nonzero multiplier to between 1.0 and 4.0; this stub keeps any nonzero
     * value as given, so the item height follows it without bound.
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
            invalidate();
        }
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
        invalidate();
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (selectedItem >= getItemsCount()) {
            selectedItem = Math.max(0, getItemsCount() - 1);
        }
        totalScrollY = 0;
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public final void setCurrentItem(int currentItem) {
        selectedItem = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return selectedItem;
    }

    private int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    private float itemHeight() {
        paintCenterText.getTextBounds("星期", 0, 2, textBounds);
        return lineSpacingMultiplier * textBounds.height();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisible);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? textSize * 4 : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private String textAt(int index, boolean center) {
        Object item = adapter.getItem(index);
        String text = item == null ? "" : String.valueOf(item);
        if (label != null && (!isCenterLabel || center)) {
            text = text + label;
        }
        return text;
    }

    /** The index a wheel position maps to: wrapped when cyclic, -1 outside the items otherwise. */
    private int wrap(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return -1;
        }
        if (isLoop) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || getItemsCount() == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float firstLine = centerY - itemHeight / 2;
        float secondLine = centerY + itemHeight / 2;
        float startX = 0;
        float endX = getWidth();
        if (dividerType == DividerType.WRAP) {
            float textWidth = paintCenterText.measureText(textAt(selectedItem, true));
            startX = (getWidth() - textWidth) / 2 - 12;
            endX = startX + textWidth + 24;
        }
        if (dividerType == DividerType.CIRCLE) {
            paintIndicator.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(getWidth() / 2f, centerY, itemHeight / 2 + 6, paintIndicator);
        } else {
            canvas.drawLine(startX, firstLine, endX, firstLine, paintIndicator);
            canvas.drawLine(startX, secondLine, endX, secondLine, paintIndicator);
        }
        int shift = (int) Math.floor(totalScrollY / itemHeight);
        float partial = totalScrollY - shift * itemHeight;
        int half = itemsVisible / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = wrap(selectedItem + shift + k);
            if (index < 0) {
                continue;
            }
            // Items are drawn flat at even spacing; the library's wheel draws outer items scaled
            // and tilted like a turning cylinder.
            float y = centerY + k * itemHeight - partial;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? paintCenterText : paintOuterText;
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(textAt(index, center), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!isLoop) {
                    float itemHeight = itemHeight();
                    float min = -selectedItem * itemHeight;
                    float max = (getItemsCount() - 1 - selectedItem) * itemHeight;
                    totalScrollY = Math.max(min, Math.min(max, totalScrollY));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }

    /** Comes to rest on the nearest item and reports it. */
    private void settle() {
        // Snaps to the item at once, with no fling and no easing animation; the library's wheel
        // keeps turning after a fling and then scrolls smoothly into place.
        int steps = Math.round(totalScrollY / itemHeight());
        totalScrollY = 0;
        int index = wrap(selectedItem + steps);
        if (index < 0) {
            index = Math.max(0, Math.min(getItemsCount() - 1, selectedItem + steps));
        }
        selectedItem = index;
        invalidate();
        // The listener is called straight away here; the library posts this call with a short
        // delay after the wheel stops.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedItem);
        }
    }
}
