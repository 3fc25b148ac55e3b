/*
 * Stand-in for the Aliyun real-person verification SDK's BaseTrackLog (see
 * com.alibaba.security.common.log.Logger): one tracking record handed to a log listener.
 */
package com.alibaba.security.common.track.model;

public class BaseTrackLog {
}
