// Stand-in for the CameraLibrary camera view (com.cjt2325.cameralibrary.JCameraViewNew). A camera
// is a device and is not rebuilt: the view shows a plain preview area, a tip, a capture button (id
// camera_capture_button) and a back button. A tap on the capture button "takes" the preview area as
// the photo; recording needs a real camera and recorder, so a long press reports an error.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.rennofen.user.mrb.R;

public class JCameraViewNew extends FrameLayout {

    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private final View mPreview;
    private final TextView mTip;
    private final MyCaptureButton mCaptureButton;
    private final ImageView mLeftButton;

    private int mFeatures = BUTTON_STATE_BOTH;
    private int mMediaQuality;
    private String mSaveVideoPath;
    private ErrorListener mErrorListener;
    private JCameraListener mJCameraListener;
    private ClickListener mLeftClickListener;

    public JCameraViewNew(Context context) {
        this(context, null);
    }

    public JCameraViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mPreview = new View(context);
        mPreview.setBackgroundColor(Color.DKGRAY);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTip = new TextView(context);
        mTip.setTextColor(Color.WHITE);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        tipParams.bottomMargin = dp(130);
        addView(mTip, tipParams);

        mCaptureButton = new MyCaptureButton(context);
        mCaptureButton.setId(R.id.camera_capture_button);
        LayoutParams buttonParams = new LayoutParams(dp(72), dp(72), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        buttonParams.bottomMargin = dp(40);
        addView(mCaptureButton, buttonParams);

        mLeftButton = new ImageView(context);
        mLeftButton.setImageResource(android.R.drawable.ic_menu_revert);
        LayoutParams leftParams = new LayoutParams(dp(48), dp(48), Gravity.BOTTOM | Gravity.LEFT);
        leftParams.leftMargin = dp(40);
        leftParams.bottomMargin = dp(52);
        addView(mLeftButton, leftParams);

        mCaptureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
        mCaptureButton.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mFeatures == BUTTON_STATE_ONLY_CAPTURE) {
                    return false;
                }
                if (mErrorListener != null) {
                    mErrorListener.onError();
                }
                return true;
            }
        });
        mLeftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftClickListener != null) {
                    mLeftClickListener.onClick();
                }
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void capture() {
        if (mFeatures == BUTTON_STATE_ONLY_RECORDER || mJCameraListener == null) {
            return;
        }
        int width = Math.max(1, mPreview.getWidth());
        int height = Math.max(1, mPreview.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mPreview.draw(new Canvas(bitmap));
        mJCameraListener.captureSuccess(bitmap);
    }

    public void setSaveVideoPath(String path) {
        // The path is only stored and never read, since nothing is recorded here; the real view
        // saves recorded videos under this path.
        mSaveVideoPath = path;
    }

    public void setFeatures(int state) {
        mFeatures = state;
    }

    public void setTip(String tip) {
        mTip.setText(tip);
    }

    public void setMediaQuality(int quality) {
        // Only stored and never read; the real view uses it to set the bitrate of recorded video,
        // but this stub never records.
        mMediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener errorLisenter) {
        mErrorListener = errorLisenter;
    }

    public void setJCameraLisenter(JCameraListener jCameraLisenter) {
        mJCameraListener = jCameraLisenter;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        mLeftClickListener = clickListener;
    }

    /** The camera would open here; the stand-in has none to open. */
    public void onResume() {
        mCaptureButton.setEnabled(true);
    }

    /** The camera would close here. */
    public void onPause() {
        mCaptureButton.setEnabled(false);
    }
}
