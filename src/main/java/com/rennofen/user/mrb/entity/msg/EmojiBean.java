/*
 * Holds one emoji's name in a public, mutable field set by the constructor.
 */
package com.rennofen.user.mrb.entity.msg;

public class EmojiBean {

    public String name;

    public EmojiBean(String name) {
        this.name = name;

    }

}
