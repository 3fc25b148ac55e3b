/*
 * Callback interface that passes a selected DayBean to its listener.
 */
package com.rennofen.user.mrb.ui.appointment.listener;

import com.rennofen.user.mrb.entity.appointment.DayBean;

public interface DaySelectListener {
    void onDaySelect(DayBean dayBean);
}
