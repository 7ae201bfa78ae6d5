/*
 * Shows the result page from three arguments: type, size and cleaned. All factories funnel into
 * create, which stores them in the Bundle. init inflates one head item into lltContentContainer,
 * picks its texts from size and cleaned, and loads a native ad into bottomBanner.
 */
package com.misaza.supercleaner.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import ads.loader.AdLoader;
import app.ads.listener.AdListener;

import com.misaza.base_module.base_class.BaseFragment;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.binding.ResultFragmentBinding;
import com.misaza.supercleaner.binding.ViewResultHeadItemBinding;
import com.misaza.supercleaner.util.SizeFormatter;

/**
 * The outcome page shown after a clean: the cleaned size, or the already-optimised state.
 */
public class ResultFragment extends BaseFragment<ResultFragmentBinding> {
    private static final String KEY_TYPE = "type";
    private static final String KEY_SIZE = "size";
    private static final String KEY_CLEANED = "cleaned";

    public static ResultFragment newInstance(int type) {
        // With a size of 0, the page always takes the already-optimised branch.
        return newInstance(type, 0L);
    }

    public static ResultFragment newInstance(int type, long size) {
        // This factory always marks the result as cleaned, so only the size decides the branch.
        return create(type, size, true);
    }

    public static ResultFragment newMemoryInstance(long size, boolean cleaned) {
        // The memory variant fixes type to 0 and lets the caller say whether anything was cleaned.
        return create(0, size, cleaned);
    }

    private static ResultFragment create(int type, long size, boolean cleaned) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putLong(KEY_SIZE, size);
        args.putBoolean(KEY_CLEANED, cleaned);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_result;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.setVariable(14, this);
        Bundle args = getArguments();
        long size = args.getLong(KEY_SIZE);
        ViewResultHeadItemBinding head = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_result_head_item, binding.lltContentContainer, true);
        // Nothing cleaned, or nothing to clean: the already-optimised state.
        if (size > 0 && args.getBoolean(KEY_CLEANED)) {
            head.headTitle.setText(SizeFormatter.formatSize(size));
            head.headSubtitle.setText(R.string.result_cleaned);
        } else {
            head.headTitle.setText(R.string.result_optimized);
            head.headSubtitle.setText(R.string.result_optimized_hint);
        }
        AdLoader.Companion.getOrCreate().loadNativeExpress(getActivity(), binding.bottomBanner, "result_native", null, new AdListener() {
        });
    }
}
