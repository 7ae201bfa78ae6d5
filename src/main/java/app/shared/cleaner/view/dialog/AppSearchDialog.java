/*
 * Builds a dialog in code: a search box above a list backed by an AppLockAdapter that starts
 * empty. setApps supplies the list to search, and startSearch attaches the dialog as the box's
 * text watcher, so typing filters only after startSearch; each change rebuilds the results and
 * hands them to the adapter.
 */
package app.shared.cleaner.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.entity.AppInfoEntity;
import com.misaza.supercleaner.view.adapter.AppLockAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds apps whose name holds the typed text, ignoring case, and lists them with their lock
 * checkboxes.
 */
public class AppSearchDialog extends Dialog implements TextWatcher {
    public List<AppInfoEntity> apps = new ArrayList<>();
    public final EditText searchText;
    public final AppLockAdapter adapter;

    public AppSearchDialog(Context context) {
        super(context);
        searchText = new EditText(context);
        searchText.setHint(R.string.lock_search);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AppLockAdapter(context, new ArrayList<AppInfoEntity>());
        list.setAdapter(adapter);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(searchText);
        content.addView(list);
        setContentView(content);
    }

    public void setApps(List<AppInfoEntity> apps) {
        // Keeps the given list itself, so later changes to it show up in the next search.
        this.apps = apps;
    }

    public void startSearch() {
        searchText.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String key = s.toString().trim().toLowerCase();
        List<AppInfoEntity> found = new ArrayList<>();
        // A blank or whitespace-only key gives an empty result, clearing the list instead of
        // showing every app.
        if (!key.isEmpty()) {
            for (AppInfoEntity app : apps) {
                // For example, typing " Cal" becomes "cal" and matches an app named "Calendar".
                if (app.getAppName().toLowerCase().contains(key)) {
                    found.add(app);
                }
            }
        }
        adapter.updateData(found);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
