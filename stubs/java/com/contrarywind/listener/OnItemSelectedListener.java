// Stand-in for contrarywind WheelView (com.contrarywind.listener.OnItemSelectedListener): the wheel
// came to rest on an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
