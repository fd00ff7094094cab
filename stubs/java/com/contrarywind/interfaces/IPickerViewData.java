// Stand-in for Android-PickerView 4.1.x (com.contrarywind), written from the app's calls.
package com.contrarywind.interfaces;

/**
 * An option that gives its own text for the picker.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
