// Stand-in for PickerView (com.bigkoo.pickerview.listener.OnTimeSelectListener): the picked time,
// on confirm.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
