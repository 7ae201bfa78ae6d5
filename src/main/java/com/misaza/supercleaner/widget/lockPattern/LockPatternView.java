/*
 * Lets the user trace a pattern on a 3x3 grid of dots and hands the traced cells to a listener. A
 * down event clears any old pattern and calls onPatternStart; move events add each newly reached
 * cell through addCellAt; release reports a copy of the list. onDraw reads the same pattern list,
 * display mode and last touch point. Cell.of returns shared instances, so contains finds a cell by
 * identity.
 */
package com.misaza.supercleaner.widget.lockPattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 pattern lock, one cell per third of the view's side. The cells touched in one stroke are
 * joined by a line and reported in touch order on release; Wrong mode draws them in red.
 */
public class LockPatternView extends View {

    /**
     * One dot of the grid. There are only nine instances, so patterns compare with equals.
     */
    public static class Cell {
        /**
         * Filled once in the static block: index i maps to row i / 3 and column i % 3, so 5
         * becomes row 1, column 2.
         */
        private static final Cell[][] CELLS = new Cell[3][3];
        static {
            for (int i = 0; i < 9; i++) {
                CELLS[i / 3][i % 3] = new Cell(i / 3, i % 3);
            }
        }
        public final int row;
        public final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            // Row and column must each be 0 to 2; addCellAt checks the range before calling.
            return CELLS[row][column];
        }
    }

    public enum DisplayMode {
        Correct, Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternDetected(List<Cell> pattern);
    }

    /**
     * Cells are kept in touch order, and each appears at most once because addCellAt checks
     * contains before adding.
     */
    public final List<Cell> pattern = new ArrayList<>();
    public DisplayMode displayMode = DisplayMode.Correct;
    public boolean inputEnabled = true;
    public boolean tactileFeedback;
    public OnPatternListener listener;
    public Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path path = new Path();
    // Where the finger is while a stroke is drawn; the line's loose end follows it.
    public float touchX = -1;
    public float touchY = -1;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(6 * density);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedback = enabled;
    }

    public void enableInput() {
        inputEnabled = true;
    }

    public void disableInput() {
        inputEnabled = false;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        displayMode = DisplayMode.Correct;
        touchX = -1;
        invalidate();
    }

    public final float cellSize() {
        // Cells are sized from the shorter side, so in a view that is not square the grid sits
        // against the top and left edges.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    public final float centerOf(int index) {
        // With a 300 px side, cells are 100 px, and index 1 gives 100 * 1.5 = 150, the middle of
        // the grid.
        return cellSize() * (index + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = displayMode == DisplayMode.Wrong ? Color.parseColor("#E53935") : Color.parseColor("#1E88E5");
        float radius = cellSize() / 8;
        for (int i = 0; i < 9; i++) {
            Cell cell = Cell.of(i / 3, i % 3);
            dotPaint.setColor(pattern.contains(cell) ? color : Color.parseColor("#9E9E9E"));
            canvas.drawCircle(centerOf(cell.column), centerOf(cell.row), radius, dotPaint);
        }
        if (pattern.isEmpty()) {
            return;
        }
        path.reset();
        path.moveTo(centerOf(pattern.get(0).column), centerOf(pattern.get(0).row));
        for (Cell cell : pattern) {
            path.lineTo(centerOf(cell.column), centerOf(cell.row));
        }
        // While a finger is down, the line trails to it. After release or clearPattern, touchX is
        // -1 and the line ends on the last cell.
        if (touchX >= 0) {
            path.lineTo(touchX, touchY);
        }
        linePaint.setColor(color);
        canvas.drawPath(path, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                // Every new stroke starts from an empty pattern in Correct mode before its first
                // cell is tested.
                listener.onPatternStart();
                addCellAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                addCellAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                touchX = -1;
                invalidate();
                // A release that touched no dot reports nothing.
                if (!pattern.isEmpty()) {
                    // A copy is passed so the listener keeps the cells even after the next stroke
                    // clears this list.
                    listener.onPatternDetected(new ArrayList<>(pattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke clears the grid and reports nothing to the listener.
                clearPattern();
                break;
        }
        return true;
    }

    /**
     * Adds the cell under the finger once; a touch counts within a third of a cell from its centre.
     */
    public final void addCellAt(float x, float y) {
        touchX = x;
        touchY = y;
        float size = cellSize();
        // Casting truncates toward zero, so an x just left of the view still gives column 0. The
        // distance test then rejects it, because such a point lies more than half a cell from that
        // centre.
        int column = (int) (x / size);
        int row = (int) (y / size);
        if (row >= 0 && row < 3 && column >= 0 && column < 3
                && Math.hypot(x - centerOf(column), y - centerOf(row)) < size / 3) {
            Cell cell = Cell.of(row, column);
            if (!pattern.contains(cell)) {
                pattern.add(cell);
                if (tactileFeedback) {
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                }
            }
        }
        // Redraws even when no cell was added, so the line's loose end keeps following the finger.
        invalidate();
    }
}
