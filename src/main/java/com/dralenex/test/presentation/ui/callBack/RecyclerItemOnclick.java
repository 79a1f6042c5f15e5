/*
 * Generic callback that receives the clicked item of type T and its position.
 */
package com.dralenex.test.presentation.ui.callBack;

public interface RecyclerItemOnclick<T> {

    void onclick(T item, int position);

}
