// Stand-in for Matisse's IncapableCause (com.zhihu.matisse.internal.entity.IncapableCause): why a
// filter refuses an item; the picker shows the message.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {

    public static final int TOAST = 0x00;
    public static final int DIALOG = 0x01;
    public static final int NONE = 0x02;

    private final int mForm;
    private final String mMessage;

    public IncapableCause(String message) {
        this(TOAST, message);
    }

    public IncapableCause(int form, String message) {
        mForm = form;
        mMessage = message;
    }

    public int getForm() {
        return mForm;
    }

    public String getMessage() {
        return mMessage;
    }
}
