// Stand-in for AndroidPicker (cn.addapp.pickers.widget.WheelListView): a wheel of text items (a NumberPicker here);
// choosing an item tells the OnWheelChangeListener (isUserScroll true), setItems tells it of the preselected one
// (isUserScroll false).
package cn.addapp.pickers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import cn.addapp.pickers.common.LineConfig;

import java.util.List;

public class WheelListView extends FrameLayout {

    private final NumberPicker picker;
    private String[] items = new String[0];
    private OnWheelChangeListener onWheelChangeListener;
    private int selectedTextColor;
    private LineConfig lineConfig;

    public WheelListView(Context context) {
        this(context, null);
    }

    public WheelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                if (onWheelChangeListener != null) {
                    onWheelChangeListener.onItemSelected(true, newVal, items[newVal]);
                }
            }
        });
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItems(List<String> items, int index) {
        setItems(items.toArray(new String[0]), index);
    }

    public void setItems(String[] items, int index) {
        this.items = items.clone();
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, this.items.length - 1));
        if (this.items.length > 0) {
            picker.setDisplayedValues(this.items);
        }
        setSelectedIndex(index);
    }

    public void setSelectedIndex(int index) {
        if (items.length == 0) {
            return;
        }
        int value = index >= 0 && index < items.length ? index : 0;
        picker.setValue(value);
        if (onWheelChangeListener != null) {
            onWheelChangeListener.onItemSelected(false, value, items[value]);
        }
    }

    /**
     * The colour is only stored and never reaches the NumberPicker, whereas the library's wheel
     * paints the selected item with it.
     */
    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }

    /**
     * Likewise kept but never drawn; the library draws its divider lines from this config.
     */
    public void setLineConfig(LineConfig config) {
        this.lineConfig = config;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.onWheelChangeListener = listener;
    }

    public interface OnWheelChangeListener {
        void onItemSelected(boolean isUserScroll, int index, String item);
    }
}
