// Stand-in for PickerView (com.bigkoo.pickerview.listener.OnTimeSelectChangeListener): the time the
// wheels show, after each turn.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
