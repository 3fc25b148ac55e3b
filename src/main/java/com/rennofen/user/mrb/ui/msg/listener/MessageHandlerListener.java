/*
 * Combines the emoji and image callbacks with empty default bodies, so a subclass overrides only
 * the ones it needs; MessageMoreFragment calls only sendImageMessage.
 */
package com.rennofen.user.mrb.ui.msg.listener;

import java.util.List;

public abstract class MessageHandlerListener implements EmojiInputResultListener, ImageHandlerListener {

    @Override
    public  void addEmojiText(String emojiText){

    }

    @Override
    public  void removeLastText(){

    }

    @Override
    public void sendImageMessage(List<String> list){

    }

    @Override
    public void sendSure(){

    }
}
