package com.misaza.app.widget;

import com.misaza.supercleaner.widget.GesturePassView;

import io.reactivex.functions.Consumer;

/**
 * Redraws the pattern view once its timer ends, so the pattern left on screen after release is
 * cleared.
 */
public class PatternResetConsumer implements Consumer<Long> {
    private final GesturePassView view;

    public PatternResetConsumer(GesturePassView view) {
        this.view = view;
    }

    @Override
    public void accept(Long tick) {
        view.invalidate();
    }
}
