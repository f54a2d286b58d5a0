/*
 * Builds a boost screen whose title, description and animation all come from one BoostType chosen
 * by the "type" intent extra. It then lists up to 16 installed packages in a RecyclerView whose
 * height is set to fit them. Finally it starts a ProcessDelayCoroutine, tied to this activity, in
 * the activity's lifecycle scope, so it is cancelled when the activity is destroyed.
 */
package com.garralix.wifimaster.ui.main.process;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.optimize.scan.BoostType;
import app.optimize.scan.AppListAdapter;
import app.optimize.scan.ProcessExitListener;
import app.optimize.scan.ProcessDelayCoroutine;

import com.airbnb.lottie.LottieAnimationView;
import com.garralix.wifimaster.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProcessActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("ProcessActivity", "onCreate");
        // Context.getColor(int) exists only from API 23, so older devices keep the theme's status
        // bar color.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.setStatusBarColor(getColor(R.color.optimiizer_background));
        }
        setContentView(R.layout.activity_boost);
        Log.d("ProcessActivity", "initView");
        final BoostType boostType;
        // A missing extra reads as 0, so it falls into the default case together with 7 or -1, and
        // all of them give MEM.
        switch (getIntent().getIntExtra("type", 0)) {
            case 1:
                boostType = BoostType.GARBAGE;
                break;
            case 2:
                boostType = BoostType.BATTARY;
                break;
            case 3:
                boostType = BoostType.CPU;
                break;
            case 4:
                boostType = BoostType.SAFE;
                break;
            case 5:
                boostType = BoostType.WIFI;
                break;
            case 6:
                boostType = BoostType.NET;
                break;
            default:
                boostType = BoostType.MEM;
                break;
        }
        TextView textView_tag = (TextView) findViewById(R.id.tag);
        textView_tag.setText(boostType.title);
        ImageView back = (ImageView) findViewById(R.id.clearback);
        // The back image hands this activity to ProcessExitListener, which does the exit work.
        back.setOnClickListener(new ProcessExitListener(this));
        final LottieAnimationView lottieView = (LottieAnimationView) findViewById(R.id.process);
        // The type's setter configures the view before it starts playing.
        Function1<? super LottieAnimationView, Unit> setupAnimation = boostType.animationSetter;
        // The setter must run before playAnimation so the first frame already uses the chosen
        // animation.
        setupAnimation.invoke(lottieView);
        lottieView.playAnimation();
        TextView textView_desc = (TextView) findViewById(R.id.desc);
        textView_desc.setText(boostType.description);
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycle);
        ArrayList<PackageInfo> list = new ArrayList<>();
//        Get InstalledPackages
        try {
            // Any throwable from the package query is only printed, so the list keeps whatever was
            // added before it, possibly nothing, and the screen still builds.
            Context context = recyclerView.getContext();
            List<PackageInfo> installed = context.getPackageManager().
                    getInstalledPackages(PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
            for (PackageInfo it : installed) {
                list.add(it);
                // The size check comes after the add, so the loop stops once the 16th package is
                // in (16 > 15), not at 15.
                if (list.size() > 15) {
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // With 16 packages at density 2.0, the height below is 80 × 16 × 2 + 0.5 = 2560.5,
        // truncated to 2560 px; an empty list gives a height of 0.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // 80dp per listed package, converted to pixels and rounded
        recyclerView.getLayoutParams().height =
                (int) (80f * list.size() * recyclerView.getResources().getDisplayMetrics().density + 0.5F);
        Context context = recyclerView.getContext();
        PackageManager pm = context.getPackageManager();
        // The adapter gets the same PackageManager the list came from, to render each PackageInfo.
        recyclerView.setAdapter(new AppListAdapter(list, pm));

        // ProcessDelayCoroutine is handed this activity and runs in this activity's lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> new ProcessDelayCoroutine(this).run(continuation));
    }
}
