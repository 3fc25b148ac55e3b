/*
 * Declares callbacks for emoji input: one receiving an emoji's text, one removing the last text,
 * and one confirming sending.
 */
package com.rennofen.user.mrb.ui.msg.listener;

public interface EmojiInputResultListener {

    void addEmojiText(String emojiText);

    void removeLastText();

    void sendSure();

}
