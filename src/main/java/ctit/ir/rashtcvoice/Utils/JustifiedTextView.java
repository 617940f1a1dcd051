/*
 * Lays out and paints justified right-to-left text in two passes. onMeasure calls breakLines with
 * the width inside the padding, and breakLines fills the shared lines and stretched lists. onDraw
 * then paints from those lists without breaking the text again. Each setter calls refresh, so the
 * lines are rebuilt on the next layout pass.
 */
package ctit.ir.rashtcvoice.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws its text in full-justified lines: each line but a paragraph's last is stretched to the
 * view's width by widening the gaps between its words. Words run from right to left, as Persian
 * is written, and a paragraph's last line keeps plain spaces and stands at the right.
 */
public class JustifiedTextView extends View {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    /**
     * Distance between baselines in pixels; a line is never closer than the font's own spacing.
     */
    private float lineSpacing;
    /**
     * Holds one entry per line, with its words in reading order; stretched holds, at the same
     * index, whether that line is justified.
     */
    private final ArrayList<String[]> lines = new ArrayList<String[]>();
    private final ArrayList<Boolean> stretched = new ArrayList<Boolean>();

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        this.text = text;
        refresh();
    }

    public void setTextSize(int unit, float size) {
        paint.setTextSize(TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics()));
        refresh();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        refresh();
    }

    public void setLineSpacing(int unit, float spacing) {
        lineSpacing = TypedValue.applyDimension(unit, spacing, getResources().getDisplayMetrics());
        refresh();
    }

    public void setTypeFace(Typeface typeface) {
        paint.setTypeface(typeface);
        refresh();
    }

    /**
     * requestLayout is needed because new text or a new font changes the line breaks and the
     * height; invalidate alone would redraw stale lines.
     */
    private void refresh() {
        requestLayout();
        invalidate();
    }

    private float lineHeight() {
        return Math.max(lineSpacing, paint.getFontSpacing());
    }

    /**
     * Breaks each paragraph into lines of whole words that fit the width.
     */
    private void breakLines(int width) {
        lines.clear();
        stretched.clear();
        float space = paint.measureText(" ");
        // Each newline starts a paragraph whose last line is never stretched; an empty paragraph
        // still adds an empty line, so it keeps its height.
        for (String paragraph : text.split("\n")) {
            ArrayList<String> line = new ArrayList<String>();
            float lineWidth = 0;
            for (String word : paragraph.trim().split("\\s+")) {
                if (word.isEmpty()) continue;
                float wordWidth = paint.measureText(word);
                // A line closes only if it already holds a word, so one word wider than the width
                // gets a line of its own. Example: width 100, space 5, words of 60 and 40 give
                // 60+5+40 = 105 > 100, so the 40 starts a new line.
                if (!line.isEmpty() && lineWidth + space + wordWidth > width) {
                    lines.add(line.toArray(new String[0]));
                    stretched.add(true);
                    line.clear();
                    lineWidth = 0;
                }
                lineWidth += (line.isEmpty() ? 0 : space) + wordWidth;
                line.add(word);
            }
            lines.add(line.toArray(new String[0]));
            stretched.add(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        breakLines(width - getPaddingLeft() - getPaddingRight());
        int height = (int) Math.ceil(lines.size() * lineHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int right = getWidth() - getPaddingRight();
        float width = right - getPaddingLeft();
        float lineHeight = lineHeight();
        for (int i = 0; i < lines.size(); i++) {
            String[] words = lines.get(i);
            float wordsWidth = 0;
            for (String word : words) wordsWidth += paint.measureText(word);
            float gap = paint.measureText(" ");
            // The leftover width is shared equally between the gaps: width 200 and words totalling
            // 170 on a 4-word line give 30 / 3 = gaps of 10.
            if (stretched.get(i) && words.length > 1) gap = (width - wordsWidth) / (words.length - 1);
            float x = right;
            // The baseline sits at the bottom of line i's slot, raised by the font's descent.
            float y = getPaddingTop() + (i + 1) * lineHeight - paint.descent();
            for (String word : words) {
                // Moving left from the right edge puts a line's first word rightmost.
                x -= paint.measureText(word);
                canvas.drawText(word, x, y, paint);
                x -= gap;
            }
        }
    }
}
