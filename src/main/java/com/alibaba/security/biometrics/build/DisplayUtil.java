/*
 * Static screen and camera helpers. They convert between px, dp and sp using display density, set
 * window brightness, size the guide from the screen dimensions, and compute rotation angles for
 * the camera preview and for captured frames. Two process-wide tables are filled from
 * '|'-separated strings. rotationModels feeds isRotationMode, which CommonInspector uses to choose
 * between a front and a back camera. The tables are static and not synchronized, and each setter
 * replaces the earlier contents.
 */
package com.alibaba.security.biometrics.build;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import com.alibaba.security.common.log.Logger;

import java.util.HashMap;
import java.util.HashSet;

public class DisplayUtil {
    public static final String TAG = "DisplayUtil";

    /**
     * Degrees, returned unchanged by getDefaultRotation.
     */
    public static int defaultRotation = 270;

    /**
     * Extra model names that count as rotation mode. It stays null until setRotationModels is
     * first called with a non-null string.
     */
    public static HashSet<String> rotationModels;

    /**
     * Maps a model name to rotation degrees; an entry with no number maps to 90.
     */
    public static HashMap<String, Integer> modelRotations;

    /**
     * Adding 0.5 before truncating rounds positive results to the nearest integer. For example, 31
     * px at scaledDensity 2.0 gives 15.5 + 0.5 = 16.
     */
    public static int pxToSp(Context context, float f) {
        DisplayMetrics localDisplayMetrics = context.getResources().getDisplayMetrics();
        return (int)(0.5F + f / localDisplayMetrics.scaledDensity);
    }

    public static int dpToPx(Context context, float f) {
        DisplayMetrics localDisplayMetrics = context.getResources().getDisplayMetrics();
        // For example, 50 dp at density 3.0 gives 150.5, which truncates to 150.
        return (int)(0.5F + f * localDisplayMetrics.density);
    }

    public static int spToPx(Context context, float f) {
        DisplayMetrics localDisplayMetrics = context.getResources().getDisplayMetrics();
        return (int)(0.5F + f * localDisplayMetrics.scaledDensity);
    }

    public static int pxToDp(Context context, float f) {
        DisplayMetrics localDisplayMetrics = context.getResources().getDisplayMetrics();
        return (int)(0.5F + f / localDisplayMetrics.density);
    }

    public static void setScreenBrightness(Activity activity, int brightness) {
        // Values outside 0..255 are ignored. The window takes brightness as a 0..1 fraction, so
        // 128 becomes about 0.502.
        if ((brightness < 0) || (brightness > 255)) {
            return;
        }
        try {
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            localLayoutParams.screenBrightness = (brightness / 255.0F);
            activity.getWindow().setAttributes(localLayoutParams);
            return;
        } catch (Throwable e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    public static int getGuideSize(Context context) {
        int width = getScreenWidth(context);
        int height = getScreenHeight(context);
        // Half the shorter screen side minus 50 dp. For example, 1080x1920 at density 3.0 gives
        // 540 - 150 = 390.
        return Math.min(height, width) / 2 - dpToPx(context, 50.0F);
    }

    public static int getScreenWidth(Context context) {
        return ((WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    /**
     * For example, size 400 at density 2.0 gives 200 - 60 = 140.
     */
    public static int getHalfSizeOffset(Context context, int size) { return size / 2 - dpToPx(context, 30.0F); }

    public static int getScreenHeight(Context context) { return ((WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight(); }

    /**
     * For example, height 1920 at density 3.0 gives 960 - 135 = 825.
     */
    public static int getGuideTopOffset(Context context) { return getScreenHeight(context) / 2 - dpToPx(context, 45.0F); }

    public static void setModelRotations(String modelStr) {
        // A null string leaves the current table as it is; any other string clears it first.
        if (modelStr == null) {
            return;
        }
        if (modelRotations == null) {
            modelRotations = new HashMap();
        } else {
            modelRotations.clear();
        }
        // Entries are split on '|' and blank entries are skipped. Each entry is either model or
        // model:degrees, so "A:180|B" gives A→180 and B→90.
        String[] models = modelStr.split("\\|");
        if (models != null) {
            for (String model : models) {
                if ((model != null) && (model.trim().length() > 0)) {
                    String[] item = model.split(":");
                    if (item != null) {
                        // One part maps to 90 and two parts use the parsed number. Three or more
                        // parts, which come from extra colons, add nothing.
                        if (item.length == 1) {
                            modelRotations.put(item[0], Integer.valueOf(90));
                        }
                        if (item.length == 2) {
                            // A non-numeric degree value drops only that entry.
                            try {
                                modelRotations.put(item[0], Integer.valueOf(Integer.parseInt(item[1])));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                    }
                }
            }
        }
    }

    public static void setRotationModels(String modelStr) {
        if (modelStr == null) {
            return;
        }
        if (rotationModels == null) {
            rotationModels = new HashSet();
        } else {
            rotationModels.clear();
        }
        // Entries are stored without trimming, so surrounding spaces become part of the name
        // compared with Build.MODEL.
        String[] models = modelStr.split("\\|");
        if (models != null) {
            for (String model : models) {
                if ((model != null) && (model.trim().length() > 0)) {
                    rotationModels.add(model);
                }
            }
        }
    }

    public static int getDefaultRotation() { return defaultRotation; }

    public static boolean isRotationMode() {
        // True for a fixed set of model names, one of them matched by prefix, or for any name
        // added through setRotationModels. Otherwise the model is logged and the result is false.
        if ((Build.MODEL.startsWith("N5207")) || (Build.MODEL.equals("N1T")) || (Build.MODEL.equals("N1W")) || (Build.MODEL.equals("ATH-AL00")) || (Build.MODEL.equals("ATH-UL00")) || (Build.MODEL.equals("ATH-TL00H")) || (Build.MODEL.equals("ATH-TL00")) || (Build.MODEL.equals("ATH-CL00")) || (Build.MODEL.equals("OPPO N5209")) || (Build.MODEL.equals("N5209")) || (Build.MODEL.equals("N5117")) || ((rotationModels != null) && (rotationModels.contains(Build.MODEL)))) {
            return true;
        }
        Logger.d("DisplayUtil", "isRotationMode... Build.MODEL=" + Build.MODEL);
        return false;
    }

    public static float getScreenAspectRatio(Context context) {
        Point localPoint = getScreenMetrics(context);
        // Height divided by width in pixels; for example, 1080x1920 gives about 1.78.
        return (float) localPoint.y / localPoint.x;
    }

    public static int getDisplayOrientation(Context context, boolean isFrontCamera, int cameraIndex) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraIndex, info);
        int rotation = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = 0;
        int result = degrees;
        // Turns the display rotation constant into degrees. ROTATION_0 and any unknown value stay
        // at 0.
        switch (rotation) {
            default:
                result = degrees;
                break;
            case Surface.ROTATION_90:
                result = 90;
                break;
            case Surface.ROTATION_180:
                result = 180;
                break;
            case Surface.ROTATION_270:
            result = 270;
        }
        if (isFrontCamera) {
            // For the front camera, the display angle is added to the sensor orientation and then
            // mirrored. With display 0 and sensor 270 this gives (360 - 270) % 360 = 90; with
            // display 90 and sensor 270 it gives 0.
            result = (360 - (result + info.orientation) % 360) % 360;
        } else {
            // For the back camera, the display angle is subtracted from the sensor orientation.
            // For example, sensor 90 and display 0 gives 90.
            result = (info.orientation - result + 360) % 360;
        }
        Logger.d("DisplayUtil", "getDisplayOrientation ... result=" + result);
        return result;
    }

    public static int getCaptureRotation(Context context, int cameraIndex) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraIndex, info);
        int rotation = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = 0;
        int result = degrees;
        switch (rotation) {
            default:
                result = degrees;
                break;
            case Surface.ROTATION_90:
                result = 90;
                break;
            case Surface.ROTATION_180:
                result = 180;
                break;
            case Surface.ROTATION_270:
            result = 270;
        }
        // Adding 45 and flooring to a multiple of 90 rounds to the nearest quarter turn. The four
        // exact rotation values stay the same; for example, 315 floors back to 270.
        result = result + 45;
        int degree = result / 90 * 90;
        // Here the camera's facing comes from its info, not from a parameter. The front camera
        // subtracts and the back camera adds, which is the opposite of getDisplayOrientation. For
        // example, front sensor 270 at display 90 gives 180.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation - degree + 360) % 360;
        } else {
            result = (info.orientation + degree) % 360;
        }
        Logger.d("DisplayUtil", "getCaptureRotation ... result=" + result);
        return result;
    }

    /**
     * Reads pixel size from the resources' display metrics and returns width as x and height as y.
     */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics localDisplayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = localDisplayMetrics.widthPixels;
        int screenHight = localDisplayMetrics.heightPixels;
        Logger.i("DisplayUtil","getScreenMetrics... Width = " + screenWidth + " Height = "
                + screenHight + " densityDpi = " + localDisplayMetrics.densityDpi);
        return new Point(screenWidth, screenHight);
    }
}
