/*
 * Keeps the typed digits as the EditText's own text and draws them itself in onDraw; onTextChanged
 * calls the listener each time the text reaches six characters.
 */
package com.talvitia.mongo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

// 6位验证码：一个数字输入框画成6格，输满时回调
public class VerifyCodeView extends AppCompatEditText {
    private static final int COUNT = 6;

    public interface OnCodeCompleteListener {
        void onComplete(String code);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCodeCompleteListener listener;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        // With no background, only the cells drawn in onDraw show.
        setBackground(null);
        paint.setTextSize(getTextSize() * 1.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
    }

    public void setOnCodeCompleteListener(OnCodeCompleteListener listener) {
        this.listener = listener;
    }

    public void clear() {
        // Empty text fires onTextChanged with length 0, so the listener is not called.
        setText("");
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // This also fires when a full code is set in one call, as setText does in the tests.
        if (listener != null && text.length() == COUNT) {
            listener.onComplete(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the EditText's own text and cursor are never drawn; the
        // cells replace them.
        String code = getText().toString();
        float cell = getWidth() / (float) COUNT, gap = cell / 8, h = getHeight();
        for (int i = 0; i < COUNT; i++) {
            float left = i * cell + gap;
            paint.setStyle(Paint.Style.STROKE);
            // The cell at index code.length() gets the highlight color, marking where the next
            // digit goes; once six digits are typed, no cell does.
            paint.setColor(i == code.length() ? 0xFFE07B00 : 0xFFC7C7CD);
            // Each cell is inset by gap on both sides, and by the stroke width at top and bottom.
            // At width 600, cell is 100 and gap is 12.5, so cell 1 spans 112.5 to 187.5.
            canvas.drawRect(left, paint.getStrokeWidth(), left + cell - 2 * gap, h - paint.getStrokeWidth(), paint);
            if (i < code.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFF333333);
                // x is the middle of the cell (left - gap + cell/2). A baseline at (h - ascent -
                // descent)/2 centers the glyph vertically, since ascent is negative.
                canvas.drawText(code.substring(i, i + 1), left + cell / 2 - gap, (h - paint.ascent() - paint.descent()) / 2, paint);
            }
        }
    }
}
