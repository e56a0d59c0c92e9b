/*
 * Declares text item access: item count, item by index, maximum length.
 */
package com.dravolia;

public interface WheelAdapter {

	int getItemsCount();

	String getItem(int index);

	int getMaximumLength();
}
