/*
 * Base for the detection pipeline states. The constructor caches the pipeline, its service, the
 * service params and the pipeline's frame and result holders, so subclasses reach them as fields.
 * dispatch and postEvent forward messages and events back to the pipeline.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Message;

import com.alibaba.security.biometrics.service.ALBiometricsService;
import com.alibaba.security.biometrics.service.model.params.ALBiometricsParams;

/**
 * 状态基类
 */
public class BaseState extends StateBase implements FrameDetectListener {

    public ActionResult frameHolder;
    public DetectCallbackHandler resultHolder;

    public ALBiometricsService service;
    public DetectPipeline context;
    public ALBiometricsParams params;

    public static final String TAG = "ALBiometricsState";

    public BaseState(DetectPipeline context) {
        this.context = context;
        service = context.getService();
        params = service.getParams();
        // Both holders are read once here, so a state keeps whatever holder objects the pipeline
        // returned at construction.
        frameHolder = this.context.getFrameHolder();
        resultHolder = this.context.getResultHolder();
    }


    /**
     * A null argument is ignored, so params keeps its previous value, at first the one read from
     * the service.
     */
    public final void setParams(ALBiometricsParams params) {
        if (params != null) {
            this.params = params;
        }
    }

    /**
     * 通知状态机处理
     */
    public final void dispatch(Message message) {
        context.dispatchMessage(message);
    }

    public final void postEvent(StateMessage event) {
        context.enqueueEvent(event);
    }
}
