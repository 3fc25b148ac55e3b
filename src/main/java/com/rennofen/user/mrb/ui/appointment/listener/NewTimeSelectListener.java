/*
 * Callback interface that passes a selected SplitByMinuteBean to its listener.
 */
package com.rennofen.user.mrb.ui.appointment.listener;

import com.rennofen.user.mrb.entity.appointment.SplitByMinuteBean;

public interface NewTimeSelectListener {
    void onTimeSelect(SplitByMinuteBean timeBean);
}
