// Stand-in for the contrarywind WheelView library (com.contrarywind), which is not served by any registry here.
package com.contrarywind.listener;

/** Told the index of the item that the wheel stops on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
