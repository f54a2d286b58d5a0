/*
 * Shows a completion screen for one optimisation type. An integer code kept in the fragment
 * arguments is mapped to a BoostType: its title fills the heading, and its own type code picks the
 * confirmation message. The second hint line is hidden. The arguments bundle carries the code so
 * that a re-created fragment can restore it. Because the no-argument constructor sets nothing,
 * onCreateView requires the arguments to be present and throws without them.
 */
package app.result.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.home.ui.MainViewModel;
import app.optimize.scan.BoostType;

import com.garralix.wifimaster.R;

import kotlin.jvm.internal.Intrinsics;

public final class ResultFragment extends Fragment {
    public int type;

    public final int getType() {

        return this.type;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflated view is not attached to the container here, so attachToRoot is false and
        // the returned view is added by the caller.
        View view = inflater.inflate(R.layout.fragment_empty, container, false);
        // Read back from the arguments, which outlive the fragment when it is re-created.
        this.type = requireArguments().getInt("type");
        BoostType type;
        // Codes 1 to 6 select specific types, and any other value, including 0, falls back to MEM.
        switch (this.type) {
            case 1:
                type = BoostType.GARBAGE;
                break;
            case 2:
                type = BoostType.BATTARY;
                break;
            case 3:
                type = BoostType.CPU;
                break;
            case 4:
                type = BoostType.SAFE;
                break;
            case 5:
                type = BoostType.WIFI;
                break;
            case 6:
                type = BoostType.NET;
                break;
            default:
                type = BoostType.MEM;
                break;
        }
        View findViewById = view.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(R.id.tv_title)");
        ((TextView) findViewById).setText(type.title);
        View findViewById2 = view.findViewById(R.id.tv_hint_2);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById<TextView>(R.id.tv_hint_2)");
        ((TextView) findViewById2).setVisibility(4);
        View findViewById3 = view.findViewById(R.id.tv_hint_1);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById<TextView>(R.id.tv_hint_1)");
        TextView textView = (TextView) findViewById3;
        BoostType boostType = type;
        // The message is chosen from the BoostType's own code, not the fragment's. Codes 0, 1, 2,
        // 4 and 5 each get a specific message, and 3 or any other code gets the generic one.
        textView.setText(boostType.getType() != 0 ? boostType.getType() != 1 ? boostType.getType() != 2 ? boostType.getType() != 4 ? boostType.getType() != 5 ? "已为您完成优化！" : "已为您完成加速！" : "当前wifi环境安全！" : "已为您完成电量优化！" : "已为您完成清理！" : "已为您优化内存！");
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…\n            }\n\n        }");
        return view;
    }

    /**
     * The code is stored both in the field and in a new arguments bundle under the key "type",
     * which onCreateView reads back.
     */
    public ResultFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    // The fragment manager re-creates the fragment through this constructor, with its arguments.
    public ResultFragment() {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModel viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ainViewModel::class.java)");
    }
}
