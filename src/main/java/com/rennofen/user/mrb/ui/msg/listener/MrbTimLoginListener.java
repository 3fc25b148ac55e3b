/*
 * Login outcome callback: success with no data, or failure with an error code and description.
 */
package com.rennofen.user.mrb.ui.msg.listener;

public interface MrbTimLoginListener {
    void onSuccess();

    void onError(int code, String desc);
}
