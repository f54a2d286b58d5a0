/*
 * RecyclerView adapter that lists packages, one row each, showing the app label and icon.
 * onCreateViewHolder inflates item_app_list into an AppItemHolder, which looks up its two views
 * once, and onBindViewHolder fills them from the PackageInfo at that position through the shared
 * PackageManager.
 */
package app.optimize.scan;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garralix.wifimaster.R;

import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<PackageInfo> packages;
    public final PackageManager packageManager;

    @Override
    public int getItemCount() {
        var count = packages.size();
        // Logs the count on every call, under the tag WifiListAdapter.
        Log.d("WifiListAdapter", "itemcount=" + count);
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var context = parent.getContext();
        var from = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row view itself.
        var view = from.inflate(R.layout.item_app_list, parent, false);
        return new AppItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns AppItemHolder.
        AppItemHolder appItemHolder = (AppItemHolder)holder;
        var packageInfo = packages.get(position);
        // Label and icon are loaded again on each bind, with no caching between binds.
        appItemHolder.name.setText(packageInfo.applicationInfo.loadLabel(packageManager));
        appItemHolder.icon.setImageDrawable(packageInfo.applicationInfo.loadIcon(packageManager));
    }

    public AppListAdapter(List<? extends PackageInfo> packages, PackageManager packageManager) {
        // Unchecked cast of the caller's list, kept by reference, so changes the caller makes to
        // it appear here only after the adapter is notified.
        this.packages = (List<PackageInfo>)packages;
        this.packageManager = packageManager;
    }

    public static final class AppItemHolder extends RecyclerView.ViewHolder {

        public final TextView name;
        public final ImageView icon;

        public AppItemHolder(View itemView) {
            super(itemView);
            // findViewById returns null if the layout lacks an id, which would fail later at
            // setText or setImageDrawable.
            var findViewById = itemView.findViewById(R.id.iv_icon);
            this.icon = (ImageView)findViewById;
            var findViewById2 = itemView.findViewById(R.id.tv_name);
            this.name = (TextView)findViewById2;
        }
    }

}
