// Stand-in for Android-PickerView's com.bigkoo.pickerview.model.IPickerViewData (no registry serves
// the library): an item that names its own wheel text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
