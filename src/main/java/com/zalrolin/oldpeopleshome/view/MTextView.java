package com.zalrolin.oldpeopleshome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView for list titles that mix Chinese, Latin letters and digits. Text given through setMText
 * wraps at any character, so every line is filled to the edge instead of breaking before a Latin
 * word. The layout's maxLines still applies; a cut last line ends in an ellipsis.
 */
public class MTextView extends TextView {
    private CharSequence mText;
    private final List<String> lines = new ArrayList<>();

    public MTextView(Context context) {
        super(context);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMText(CharSequence text) {
        mText = text == null ? "" : text;
        setText(mText);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mText == null) {
            return;
        }
        int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        breakLines(available);
        float lineHeight = lineHeight();
        int height = (int) Math.ceil(lines.size() * lineHeight) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    private void breakLines(int available) {
        lines.clear();
        String text = mText.toString();
        if (available <= 0 || text.isEmpty()) {
            return;
        }
        TextPaint paint = getPaint();
        int maxLines = getMaxLines() > 0 ? getMaxLines() : Integer.MAX_VALUE;
        int start = 0;
        while (start < text.length() && lines.size() < maxLines) {
            int newline = text.indexOf('\n', start);
            int limit = newline < 0 ? text.length() : newline;
            int count = paint.breakText(text, start, limit, true, available, null);
            if (count == 0) {
                count = 1;
            }
            String line = text.substring(start, start + count);
            start += count;
            if (start == newline) {
                start++;
            }
            if (lines.size() == maxLines - 1 && start < text.length()) {
                // Last allowed line with text left over: shorten it to make room for the ellipsis.
                String ellipsis = "…";
                while (line.length() > 0 && paint.measureText(line + ellipsis) > available) {
                    line = line.substring(0, line.length() - 1);
                }
                line = line + ellipsis;
            }
            lines.add(line);
        }
    }

    /**
     * Font height plus the layout's extra spacing; never less than the text size.
     */
    private float lineHeight() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        return Math.max(fm.descent - fm.ascent, getTextSize()) + getLineSpacingExtra();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mText == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = lineHeight();
        float y = getPaddingTop() - fm.ascent;
        for (String line : lines) {
            canvas.drawText(line, getPaddingLeft(), y, paint);
            y += lineHeight;
        }
    }
}
