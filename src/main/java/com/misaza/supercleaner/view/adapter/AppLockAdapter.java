/*
 * Feeds a RecyclerView with one row per app entry, showing its icon, name and a lock checkbox. The
 * adapter keeps two parallel pieces of state: the entry list, and a boolean array of lock flags
 * copied from each entry's getIsSetLock(). The constructor and updateData rebuild both together,
 * so their lengths match. Each row reads its checkbox state from that array, and each checkbox
 * gets a LockStateChangeListener built from the adapter and the row position.
 */
package com.misaza.supercleaner.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.misaza.app.ui.adapter.LockStateChangeListener;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.entity.AppInfoEntity;

import java.util.List;

public class AppLockAdapter extends RecyclerView.Adapter<AppLockAdapter.AppLockViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    //系统内许哟啊保护的app列表
    public List<AppInfoEntity> appInfos;
    //是否加锁标志
    public boolean[] lockStates;

    public AppLockAdapter(Context context, List<AppInfoEntity> appInfos) {
        this.context = context;
        this.appInfos = appInfos;
        inflater = LayoutInflater.from(this.context);
        // A null list yields an empty array, which matches the zero count from getItemCount, so
        // the loop never touches the null list.
        lockStates = new boolean[appInfos == null ? 0 : appInfos.size()];
        for (int i = 0; i < lockStates.length; i++) {
            lockStates[i] = appInfos.get(i).getIsSetLock();
        }

    }

    /**
     * Returns the adapter's own array, not a copy, so writing into it changes what the next bind
     * shows for that position.
     */
    public static boolean[] getLockStates(AppLockAdapter appLockAdapter) {
        return appLockAdapter.lockStates;
    }

    public static List getAppInfos(AppLockAdapter appLockAdapter) {
        return appLockAdapter.appInfos;
    }

    @Override
    public int getItemCount() {
        return appInfos == null ? 0 : appInfos.size();
    }


    //当程序信息更新时，更新适配器中的数据源
    public void updateData(List<AppInfoEntity> data) {
        // Unlike the constructor, this needs non-null data, since its size is read directly. The
        // array is replaced rather than resized, so flags from the old list are dropped.
        // notifyDataSetChanged comes last so that rebinding sees the new list and array together.
        this.appInfos = data;
        this.lockStates = new boolean[data.size()];
        for (int i = 0; i < lockStates.length; i++) {
            lockStates[i] = appInfos.get(i).getIsSetLock();
        }
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AppLockViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new AppLockViewHolder(inflater.inflate(R.layout.recycle_item_app_lock, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppLockViewHolder appLockViewHolder, int position) {
        // Marks the holder as not recyclable, so RecyclerView does not return it to its pool for
        // reuse at another position.
        appLockViewHolder.setIsRecyclable(false);
        Glide.with(context)
                .load(appInfos.get(position).getIconDrawable(context))
                .into(appLockViewHolder.icon);
        appLockViewHolder.name.setText(appInfos.get(position).getAppName());
        // The checkbox starts from lockStates, and the listener gets this adapter and the fixed
        // position.
        appLockViewHolder.checkBox.setChecked(lockStates[position]);
        // Attached after setChecked, so restoring the saved state does not pass through the
        // listener created in this bind.
        appLockViewHolder.checkBox.setOnCheckedChangeListener(new LockStateChangeListener(this, position));


    }

    public class AppLockViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public CheckBox checkBox;

        public AppLockViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            name = itemView.findViewById(R.id.app_name);
            checkBox = itemView.findViewById(R.id.lock_state);
        }

    }
}
