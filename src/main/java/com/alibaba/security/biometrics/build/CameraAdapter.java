/*
 * Wraps the legacy android.hardware.Camera API for the biometrics flow. openCamera picks a camera
 * by facing, opens it, checks that its parameters and permission are usable and installs a preview
 * callback. startPreview sizes picture and preview by a ratio, sets orientation and focus, and
 * starts streaming to a surface. takePicture hands a still capture to a picture callback built
 * with this adapter. Calls must go open, then preview, then capture. Shared state lives in public
 * fields (camera, parameters, previewing, previewRate), and stopCamera releases the device and
 * resets the flags after any failing step.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceHolder;

import com.alibaba.security.biometrics.service.util.CamParaUtil;
import com.alibaba.security.common.log.Logging;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 关于相机的API管理类
 */
public class CameraAdapter implements CameraInterface {
    public static final String TAG = "HalCameraAdapter";
    public Camera camera;
    public Context context;
    /**
     * True between a successful startPreview and stopCamera; startPreview returns early while it
     * is set and takePicture refuses to run without it.
     */
    public boolean previewing = false;
    /**
     * Holds the config value until startPreview stores the ratio it was given; stopCamera resets
     * it to -1.
     */
    public float previewRate = -1;
    public Camera.Parameters parameters;
    public int cameraId;

    // 预览尺寸
    public Camera.Size previewSize;

    public int pictureWidth = 1280;
    public int pictureHeight = 720;
    /**
     * Stays 0 until startPreview runs; it becomes 2 when continuous-video focus was set, and 1
     * when only auto focus is listed, in which case the focus mode itself is left unchanged.
     */
    public int focusMode;
    public PictureResultListener pictureListener;
    public Camera.Size pictureSize;
    /**
     * Built once with this adapter so the JPEG result can be routed back to the pictureListener
     * that takePicture stores.
     */
    public Camera.PictureCallback pictureCallback = new CameraPictureCallback(this);

    /**
     * 构造方法
     */
    public CameraAdapter(CameraConfig config) {
        // Only the target sizes and ratio are copied; no camera is touched until openCamera.
        pictureWidth = config.getPictureWidth();
        pictureHeight = config.getPictureHeight();
        previewRate = config.getPreviewRate();
    }

    /**
     * These static accessors take the adapter as an argument and read or write its fields
     * directly, with no checks.
     */
    public static PictureResultListener getPictureListener(CameraAdapter adapter) {
        return adapter.pictureListener;
    }

    public static Camera getCamera(CameraAdapter adapter) {
        return adapter.camera;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setPreviewing(CameraAdapter adapter, boolean previewing) {
        adapter.previewing = previewing;
        return previewing;
    }

    /**
     * find back facing camera id
     */
    private int findBackFacingCameraId() {
        if (Logging.isEnabled()) {
            Logging.debug(TAG, "findBackFacingCamera start ...");
        }
        int cameraId = -1;
        // Camera.getNumberOfCameras and CameraInfo only exist above API level 8 (FROYO), so older
        // devices always get -1 here and in findCameraId.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            cameraId = findCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
        if (Logging.isEnabled()) {
            Logging.debug(TAG, "findBackFacingCamera ... end --cameraId: " + cameraId);
        }
        return cameraId;
    }

    /**
     * find front facing camera id
     */
    private int findFrontFacingCameraId() {
        if (Logging.isEnabled()) {
            Logging.debug(TAG, "findFrontFacingCamera start ...");
        }
        int cameraId = -1;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            cameraId = findCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
        }
        if (Logging.isEnabled()) {
            Logging.debug(TAG, "findFrontFacingCamera ... end --cameraId: " + cameraId);
        }
        return cameraId;
    }

    // get parameters
    @Override
    public Camera.Parameters getParameters() throws CameraException {
        // With no open camera this returns null rather than throwing; on success the fetched
        // parameters also replace the cached field read by getPreviewWidth and getPreviewHeight.
        if (camera != null) {
            try {
                parameters = camera.getParameters();
            } catch (Exception e) {
                // A failing getParameters leaves the device unusable, so it is released first; if
                // stopCamera itself throws, that exception propagates instead of this one.
                stopCamera();
                throw new CameraException("camera get params fail", e);
            }
            return parameters;
        } else {
            return null;
        }
    }

    // stop camera
    @Override
    public void stopCamera() throws CameraException {
        if (Logging.isEnabled()) {
            Logging.debug(TAG, "stopCamera start ...");
        }
        if (camera != null) {
            try {
                // Preview is stopped and both callbacks are cleared before release, and the flags
                // are reset so a later startPreview does not return early.
                camera.stopPreview();
                camera.setOneShotPreviewCallback(null);
                camera.setPreviewCallback(null);
                previewing = false;
                previewRate = -1;
                camera.release();
            } catch (Exception e) {
                throw new CameraException("stop camera fail", e);
            } finally {
                // The reference is cleared even when release throws, so isOpened turns false and
                // openCamera can try again.
                camera = null;
            }
        }
        if (Logging.isEnabled()) {
            Logging.debug(TAG, "stopCamera ... end");
        }
    }

    public int getCameraId() {
        return cameraId;
    }

    public int getPictureHeight() {
        return pictureHeight;
    }

    public int getPictureWidth() {
        return pictureWidth;
    }

    public int getPreviewHeight() {
        // Reads the cached parameters, so after stopCamera it still reports the last preview size;
        // it returns 0 only if parameters were never fetched.
        return parameters != null ? parameters.getPreviewSize().height : 0;
    }

    public int getPreviewWidth() {
        return parameters != null ? parameters.getPreviewSize().width : 0;
    }

    @Override
    public boolean isFlashSupported() {
        // Flash is reported as unsupported regardless of the device.
        return false;
    }

    @Override
    public boolean isOpened() {
        return camera != null;
    }

    /**
     * open camera
     */
    @Override
    public void openCamera(Context context, OpenCallback callback) throws CameraException {
        if (Logging.isEnabled()) {
            Logging.debug(TAG, "openCamera start ...");
        }
        // A second call while a camera is open only logs a warning and keeps the existing preview
        // callback.
        if (camera != null) {
            if (Logging.isEnabled()) {
                Logging.warn(TAG, "camera already open");
            }
            return;
        }
        this.context = context;
        // Rotation mode selects the back camera, otherwise the front one; startPreview mirrors the
        // display only in the front-camera case.
        if (DisplayUtil.isRotationMode()) {
            cameraId = findBackFacingCameraId();
        } else {
            cameraId = findFrontFacingCameraId();
        }
        if (cameraId == -1) {
            if (Logging.isEnabled()) {
                Logging.error(TAG, "find camera id fail");
            }
            throw new CameraException("find camera id fail");
        }
        try {
            camera = Camera.open(cameraId);
        } catch (Exception e) {
            // Unlike the later failures, the cause is not attached to this exception.
            throw new CameraException("camera open fail");
        }
        if (camera == null) {
            if (Logging.isEnabled()) {
                Logging.error(TAG, "camera open fail");
            }
            throw new CameraException("camera open fail by camera is null");
        }
        try {
            // Fetching parameters once checks that the opened device responds before it is handed
            // out.
            camera.getParameters();
        } catch (Exception e) {
            if (Logging.isEnabled()) {
                Logging.debug(TAG, "camera open fail by parameters fail", e);
            }
            stopCamera();
            throw new CameraException("camera open fail by parameters fail", e);
        }
        // -10103 is the same error code CameraPermissionComponent records when the permission
        // dialog returns no result.
        if (!hasPermission(camera)) {
            stopCamera();
            throw new CameraException(-10103, "camera open fail by no permission");
        }
        try {
            // The preview callback gets both this adapter and the caller's OpenCallback, so frames
            // can reach the caller once startPreview runs.
            camera.setPreviewCallback(new CameraPreviewCallback(this, callback));
        } catch (Exception e) {
            stopCamera();
            throw new CameraException(e);
        }
        if (Logging.isEnabled()) {
            Logging.debug(TAG, "openCamera ... end");
        }
    }

    /**
     * 设置所需要的图片的高
     *
     * @param height
     */
    public void setPictureHeight(int height) {
        this.pictureHeight = height;
    }

    // set camera pictureWidth
    public void setPictureWidth(int width) {
        this.pictureWidth = width;
    }

    /**
     * 方法描述：根据比例设置pictureSize
     *
     * @param previewRate 比例
     */

    private void setPictureSize(float previewRate) {
        Logging.debug(TAG, "setPictureSize start ... --previewRate: " + previewRate);
        // Requires parameters to be loaded, which startPreview does first. The fixed value 600 is
        // passed to CamParaUtil alongside the ratio, and the chosen size is only written into
        // parameters, taking effect at camera.setParameters.
        this.pictureSize = CamParaUtil.getInstance().getPropPictureSize(
                parameters.getSupportedPictureSizes(), previewRate, 600);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        Logging.debug(TAG, "setPictureSize ... end");
    }

    /**
     * 根据比例设置previewSize宽高
     *
     * @param previewRate
     */
    private void setPreviewSize(float previewRate) {
        Logging.debug(TAG, "setPreviewSize start ... --previewRate: " + previewRate);
        // Same pattern as setPictureSize with the fixed arguments 540 and 300; the chosen size is
        // also kept in previewSize.
        previewSize = CamParaUtil.getInstance().getPropPreviewSize(
                parameters.getSupportedPreviewSizes(), previewRate, 540, 300);
        parameters.setPreviewSize(previewSize.width, previewSize.height);

        Logging.debug(TAG, "setPreviewSize ... end");
    }

    /**
     * 方法描述：根据相机的朝向查找摄像头id，找不到返回-1
     *
     * @param cameraType 相机的朝向
     */
    private int findCameraId(int cameraType) {
        int cameraId = -1;
        // Search for the camera with the given facing
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            int numberOfCameras = Camera.getNumberOfCameras();
            // Returns the first index whose facing matches; for example, with camera 0 facing back
            // and camera 1 facing front, a front search returns 1 and a back search returns 0.
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == cameraType) {
                    cameraId = i;
                    if (Logging.isEnabled()) {
                        Logging.info(TAG, "... Camera found " + cameraType);
                    }
                    break;
                }
            }
        }
        return cameraId;
    }

    private boolean hasPermission(Camera camera) {
        boolean hasPermission;
        try {
            // Reads the Camera instance's private mHasPermission field by reflection; if the field
            // is absent or unreadable, the catch assumes permission, so only an explicit false
            // fails openCamera.
            Class camera_cls = camera.getClass();
            Field field = camera_cls.getDeclaredField("mHasPermission");
            field.setAccessible(true);
            hasPermission = (Boolean) field.get(camera);
        } catch (Exception e) {
            hasPermission = true;
        }
        return hasPermission;
    }

    /**
     * start preview
     *
     * @param surfaceHolder
     * @param previewRate
     */
    @Override
    public void startPreview(SurfaceHolder surfaceHolder, float previewRate) throws CameraException {

        if (Logging.isEnabled()) {
            Logging.debug(TAG, "startPreview start ... --previewRate: " + previewRate);
        }
        // A repeat call while previewing is ignored, so a new surface or ratio is not applied
        // until stopCamera runs.
        if (previewing) {
            if (Logging.isEnabled()) {
                Logging.warn(TAG, "camera already preview");
            }
            return;
        }
        if (camera == null) {
            throw new CameraException("start preview fail by camera is not open");
        }
        // Parameters are re-fetched on every call so each change starts from the device's current
        // settings.
        this.parameters = camera.getParameters();
        if (this.parameters == null) {
            throw new CameraException("start preview fail by camera parameters get fail");
        }
        // 设置相关参数
        try {
            parameters.setPictureFormat(PixelFormat.JPEG);
            setPictureSize(previewRate);
            setPreviewSize(previewRate);
            // Stores the capture rotation in the public static DisplayUtil.defaultRotation, where
            // code outside this adapter can read it.
            DisplayUtil.defaultRotation = DisplayUtil.getCaptureRotation(context, cameraId);
            boolean mirror = !DisplayUtil.isRotationMode();
            if (Logging.isEnabled()) {
                Logging.debug(TAG, "... run display --DisplayUtil.getDisplayOrientation="
                        + DisplayUtil.getDisplayOrientation(context, mirror, cameraId)
                        + " --getCaptureRotation=" + DisplayUtil.getCaptureRotation(context, cameraId));
            }
            camera.setDisplayOrientation(DisplayUtil.getDisplayOrientation(context, mirror, cameraId));

            // 设置相机对焦模式
            List<String> modes = parameters.getSupportedFocusModes();
            if (modes != null) {
                //连续视频聚焦
                if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    focusMode = 2;
                } else if (modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    focusMode = 1;
                }
            }

            // All parameter changes take effect in this one call, before the surface is attached
            // and preview starts; previewing and previewRate are set only after startPreview
            // succeeds.
            camera.setParameters(parameters);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            previewing = true;
            this.previewRate = previewRate;
        } catch (Exception e) {
            // Any configuration failure releases the camera, so the caller must reopen it before
            // retrying.
            stopCamera();
            throw new CameraException("start preview fail", e);
        }
        Logging.debug(TAG, "startPreview ... end");
    }

    /**
     * take picture
     */
    @Override
    public void takePicture(PictureResultListener listener) throws CameraException {
        if (Logging.isEnabled()) {
            Logging.debug(TAG, "takePicture start ...");
        }
        // Capture needs both an open camera and a running preview; otherwise the exception message
        // ends with the previewing flag.
        if (previewing && (camera != null)) {
            // The listener is stored before capture starts so pictureCallback can find it when the
            // JPEG arrives.
            pictureListener = listener;
            try {
                // Only the JPEG callback is supplied; the shutter and raw callbacks are null.
                camera.takePicture(null, null, pictureCallback);
            } catch (Exception e) {
                stopCamera();
                throw new CameraException("take picture fail", e);
            }
            if (Logging.isEnabled()) {
                Logging.debug(TAG, "takePicture... end");
            }
            return;
        }
        throw new CameraException("take picture fail by camera is not open or is not in previewing" + previewing);
    }
}
