/*
 * Lists the entries of one scan result for an app named by the "title" extra. The "result" extra
 * is parsed as a JSON object, and each key with its value becomes a Scan row in a vertical
 * RecyclerView. Text that fails to parse becomes a single row instead. The up button leaves
 * through ActivityUtils.goBack.
 */
package com.misaza.supercleaner.view.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.misaza.antivirus.bean.Scan;
import com.misaza.base_module.ActivityUtils;
import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.binding.ActivityVirusInfoBinding;
import com.misaza.supercleaner.view.adapter.VirusInfoAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VirusInfoActivity extends BaseActivity<ActivityVirusInfoBinding> {

    private VirusInfoAdapter virusAdapter;
    /**
     * Kept in a field so the catch block can show the raw text.
     */
    private String scanResultJson;
    private ActionBar actionBar;

    @Override
    protected boolean useToolbar() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_virus_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.setVariable(19, this);

        scanResultJson = getIntent().getStringExtra("result");
        String appName = getIntent().getStringExtra("title");

        setSupportActionBar(binding.toolbar);
        actionBar = getSupportActionBar();
        // The title is set only when an action bar exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(appName);
        }

        virusAdapter = new VirusInfoAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(VirusInfoActivity.this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(virusAdapter);

        try {
            // For example, {"a":"clean","b":"risk"} becomes two rows, ("a","clean") and
            // ("b","risk"), in the order keys() yields them. optString turns non-string values
            // into text, so a nested object shows as its JSON text.
            JSONObject jsonObject = new JSONObject(scanResultJson);
            List<Scan> scans = new ArrayList<>();
            Iterator<String> iterator = jsonObject.keys();
            String key;
            while (iterator.hasNext()) {
                key = iterator.next();
                scans.add(new Scan(key, jsonObject.optString(key)));
            }
            virusAdapter.setData(scans);

        } catch (JSONException | NullPointerException e) {
            // Text that does not parse as a JSON object, or no result at all, is shown as a single
            // entry with a fixed label and the raw string.
            e.printStackTrace();
            List<Scan> scans = new ArrayList<>();
            scans.add(new Scan("Trustlook", scanResultJson));
            virusAdapter.setData(scans);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only up is handled, yet true is returned for every item.
        switch (item.getItemId()){
            case android.R.id.home:
                ActivityUtils.goBack(VirusInfoActivity.this);
                break;
        }
        return true;
    }
}
