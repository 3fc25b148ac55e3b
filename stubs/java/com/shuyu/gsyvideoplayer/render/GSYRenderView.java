// Stand-in for GSYVideoPlayer's GSYRenderView (com.shuyu.gsyvideoplayer.render.GSYRenderView).
// No video is decoded: a shot is what the player's surface area shows.
package com.shuyu.gsyvideoplayer.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GSYRenderView {

    private final View mShowView;

    public GSYRenderView(View showView) {
        mShowView = showView;
    }

    public View getShowView() {
        return mShowView;
    }

    /** high false gives a shot at half size. */
    public void taskShotPic(GSYVideoShotListener listener, boolean high) {
        listener.getBitmap(shot(high));
    }

    public void saveFrame(File file, boolean high, GSYVideoShotSaveListener listener) {
        Bitmap bitmap = shot(high);
        if (bitmap == null) {
            listener.result(false, file);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            listener.result(true, file);
        } catch (IOException e) {
            listener.result(false, file);
        }
    }

    private Bitmap shot(boolean high) {
        int width = mShowView.getWidth();
        int height = mShowView.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        float scale = high ? 1f : 0.5f;
        // A low-quality shot here is both half size and RGB_565, whereas the library's low-quality
        // shot keeps the view's full size and only switches to RGB_565.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)),
                high ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        mShowView.draw(canvas);
        return bitmap;
    }
}
