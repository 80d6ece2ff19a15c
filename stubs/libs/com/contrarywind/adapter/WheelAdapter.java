// Stand-in for the contrarywind WheelView library (com.contrarywind), which is not served by any registry here.
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
