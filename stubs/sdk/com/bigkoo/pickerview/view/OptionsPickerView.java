// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView): one to three linked wheels
// (the second lists the children of the first's choice, the third those of the second's); returnData() hands the
// chosen positions to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Item text is always String.valueOf(item), whereas the library shows getPickerViewText() for
 * items that implement its IPickerViewData. Turning a wheel refills the wheels after it and puts
 * them back to their first entry. An empty or missing list shows one blank entry, and position 0
 * is reported for it.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener optionsSelectListener;
    private final int[] selected = new int[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener,
                             ViewGroup decorView, boolean outSideCancelable, int bgColor, int[] selectOptions) {
        super(context, layoutRes, customListener, decorView, outSideCancelable, bgColor);
        this.optionsSelectListener = listener;
        System.arraycopy(selectOptions, 0, selected, 0, 3);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheelsLayout.removeAllViews();
        wheel1 = addWheel();
        wheel2 = options2Items != null ? addWheel() : null;
        wheel3 = options3Items != null ? addWheel() : null;
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == wheel1) {
                    setSelectOptions(newVal, 0, 0);
                } else if (picker == wheel2) {
                    setSelectOptions(selected[0], newVal, 0);
                } else {
                    setSelectOptions(selected[0], selected[1], newVal);
                }
            }
        };
        for (NumberPicker wheel : new NumberPicker[]{wheel1, wheel2, wheel3}) {
            if (wheel != null) {
                wheel.setOnValueChangedListener(changed);
            }
        }
        setSelectOptions(selected[0], selected[1], selected[2]);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        if (wheel1 == null) {
            selected[0] = option1;
            selected[1] = option2;
            selected[2] = option3;
            return;
        }
        selected[0] = fill(wheel1, options1Items, option1);
        selected[1] = wheel2 == null ? 0 : fill(wheel2, at(options2Items, selected[0]), option2);
        selected[2] = wheel3 == null ? 0 : fill(wheel3, at(at(options3Items, selected[0]), selected[1]), option3);
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static int fill(NumberPicker wheel, List<?> items, int select) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        int value = select >= 0 && select < texts.length ? select : 0;
        wheel.setValue(value);
        return value;
    }

    /** Hands the wheels' current positions to the OnOptionsSelectListener. */
    public void returnData() {
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], null);
        }
    }
}
