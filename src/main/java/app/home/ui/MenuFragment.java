/*
 * Shows the settings menu and attaches a MenuItemClickListener to each of its five rows. Each row
 * gets a fixed index from 0 to 4, and that listener maps the index to a screen. Once the activity
 * exists, a MainViewModel scoped to this fragment is obtained.
 */
package app.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garralix.wifimaster.R;

import kotlin.jvm.internal.Intrinsics;

public final class MenuFragment extends Fragment {
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(
            LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The Kotlin intrinsic throws at once if the inflater is null.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_menu, viewGroup, false);
        ((LinearLayout) inflate.findViewById(R.id.link_title_version)).setOnClickListener(
                new MenuItemClickListener(0, this));
        ((LinearLayout) inflate.findViewById(R.id.link_title_attention)).setOnClickListener(
                new MenuItemClickListener(1, this));
        ((LinearLayout) inflate.findViewById(R.id.link_title_feedback))
                .setOnClickListener(new MenuItemClickListener(2, this));
        ((LinearLayout) inflate.findViewById(R.id.link_title_question)).setOnClickListener(
                new MenuItemClickListener(3, this));
        ((LinearLayout) inflate.findViewById(R.id.link_title_policy))
                .setOnClickListener(new MenuItemClickListener(4, this));
        // The string is only the message used if the check fails.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…}\n            }\n        }");
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // ViewModelProvider(this) keys the instance to this fragment, so it is kept across
        // configuration changes and cleared when the fragment is destroyed.
        ViewModel viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ainViewModel::class.java)");
    }
}
