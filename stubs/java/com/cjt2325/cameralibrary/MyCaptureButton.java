// Stand-in for the CameraLibrary capture button (com.cjt2325.cameralibrary.MyCaptureButton): a
// round button; JCameraViewNew takes a tap as a photo and a long press as a recording.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MyCaptureButton extends View {

    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyCaptureButton(Context context) {
        this(context, null);
    }

    public MyCaptureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOuterPaint.setColor(Color.parseColor("#EEDDDDDD"));
        mInnerPaint.setColor(Color.WHITE);
        setClickable(true);
        setLongClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, mOuterPaint);
        canvas.drawCircle(cx, cy, radius * 0.75f, mInnerPaint);
    }
}
