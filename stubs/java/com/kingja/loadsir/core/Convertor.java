// Stand-in for LoadSir (com.kingja.loadsir.core.Convertor): maps a caller's status to the page
// class to show.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public interface Convertor<T> {
    Class<? extends Callback> map(T t);
}
