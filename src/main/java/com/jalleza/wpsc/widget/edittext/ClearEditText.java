/*
 * Adds a clear button to a text field: the icon lives in the right compound-drawable slot, its
 * visibility is recomputed on every text change and focus change, and a touch release inside that
 * slot empties the text, which in turn hides the icon and reports length 0 through the watcher.
 */
package com.jalleza.wpsc.widget.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.jalleza.wpsc.R;

/**
 * An EditText with a clear icon at its right end, shown while it has focus and text; a tap on the
 * icon empties it. A TextChangeListener hears the new length after every change.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable mClearDrawable;
    private TextChangeListener mTextChangeListener;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this two-argument constructor is defined, so the view can be inflated from XML but
        // not built with a plain Context.
        init(context);
    }

    private void init(Context context) {
        mClearDrawable = ContextCompat.getDrawable(context, R.drawable.clear_edit_icon);
        // setCompoundDrawables draws with the drawable's own bounds, so without these the icon
        // would have zero size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text set while unfocused leaves the icon hidden; gaining focus or
                // setFocusAndShowDrawble reveals it.
                setClearIconVisible(hasFocus() && s.length() > 0);
                if (mTextChangeListener != null) {
                    mTextChangeListener.onTextChanged(s.length());
                }
            }
        });
    }

    /**
     * Returns this view itself, typed as EditText.
     */
    public EditText getEditText() {
        return this;
    }

    public void setTextChangeListener(TextChangeListener listener) {
        mTextChangeListener = listener;
    }

    /**
     * Focuses the field with the cursor at the end and shows the clear icon if there is text.
     */
    public void setFocusAndShowDrawble() {
        requestFocus();
        // Puts the cursor after the last character, e.g. index 5 for five characters.
        setSelection(length());
        setClearIconVisible(length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right slot; the left, top and bottom drawables are passed back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the strip between the total right padding (icon plus drawable padding)
        // and the plain right padding, tested only on release and only while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            // The TextWatcher runs on this change, hiding the icon and passing 0 to the listener;
            // returning true keeps the release from the default touch handling.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus always hides the icon, even when there is text.
        setClearIconVisible(focused && length() > 0);
    }

    public interface TextChangeListener {
        void onTextChanged(int length);
    }
}
