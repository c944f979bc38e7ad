/*
 * Restyles a NumberPicker's text box as it is attached and can swap the picker's selection divider
 * for a solid colour. Every addView overload calls super first and then passes the child to
 * setNumberPicker, so any EditText child gets black text at a fixed size, while other children are
 * left untouched. setNumberPickerDividerColor uses reflection to find the NumberPicker field named
 * mSelectionDivider and writes a ColorDrawable of the given colour into it.
 */
package cn.com.velveno.core.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.annotation.ColorInt;

import java.lang.reflect.Field;

@SuppressWarnings("all")
public class CustomNumberPicker extends NumberPicker {

    /**
     * Passed to TextView.setTextSize(float), which reads the value as scaled pixels (sp).
     */
    private static final float DEFAULT_TEXT_SIZE = 16;
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#000000");
    private int mDividerColor;

    public CustomNumberPicker(Context context) {
        super(context);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        // Runs after super, so the child is already attached when it is restyled.
        setNumberPicker(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        setNumberPicker(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        setNumberPicker(child);
    }

    private void setNumberPicker(View child) {
        if (child instanceof EditText) {
            EditText editText = (EditText) child;
            editText.setTextColor(DEFAULT_TEXT_COLOR);
            editText.setTextSize(DEFAULT_TEXT_SIZE);
        }
    }


    /**
     * 修改分割线的颜色
     *
     * @param dividerColor;
     */
    public void setNumberPickerDividerColor(@ColorInt int dividerColor) {
        this.mDividerColor = dividerColor;
        // Reads the fields of NumberPicker itself rather than getClass(), because the field is
        // declared on the parent class and this subclass declares no such field.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                // Lets reflection write the field even though it is not public.
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(mDividerColor);
                    // If no field has that name, the loop ends without any change or error, and
                    // only mDividerColor is updated.
                    pf.set(this, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Stops after the first match, so the divider is set at most once per call.
                break;
            }
        }
    }


}
