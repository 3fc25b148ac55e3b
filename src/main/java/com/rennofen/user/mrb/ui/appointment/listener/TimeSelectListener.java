/*
 * Callback interface that passes a selected TimeFlotBean to its listener.
 */
package com.rennofen.user.mrb.ui.appointment.listener;

import com.rennofen.user.mrb.entity.appointment.TimeFlotBean;

public interface TimeSelectListener {
    void onTimeSelect(TimeFlotBean timeBean);
}
