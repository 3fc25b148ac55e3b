/*
 * Receives the list of image file paths to be sent as an image message.
 */
package com.rennofen.user.mrb.ui.msg.listener;

import java.util.List;

public interface ImageHandlerListener {

    void sendImageMessage(List<String> list);
}
