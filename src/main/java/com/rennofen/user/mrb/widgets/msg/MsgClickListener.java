/*
 * InputTopLayoutView calls this only once a listener is set, with the view that was tapped.
 */
package com.rennofen.user.mrb.widgets.msg;

import android.view.View;

/**
 * 消息输入区顶部入口（1 门店，2 技师）的点击回调
 */
public interface MsgClickListener {

    void onItemClick(View view, int postion);
}
