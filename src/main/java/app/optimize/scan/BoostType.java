/*
 * Enumerates the optimization features, each with a numeric type, a title, a description and a
 * function that sets up its scan animation on a LottieAnimationView. Each constant points to a
 * shared AnimationSetter whose index picks a branch of one switch. That branch sets the animation
 * asset, any image folder, looping and scale.
 */
package app.optimize.scan;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public enum BoostType {

    /**
     * MEM and WIFI share the same description text, so the two can't be told apart by description.
     */
    MEM(0, "内存加速", "正在运行的应用", AnimationSetter.memAnim),
    GARBAGE(1, "垃圾清理", "可清理垃圾的应用", AnimationSetter.garbageAnim),
    BATTARY(2, "电量优化", "耗电量高的应用", AnimationSetter.batteryAnim),
    CPU(3, "CPU降温", "消耗CPU的应用", AnimationSetter.cpuAnim),
    SAFE(4, "安全检测", "WiFi检测", AnimationSetter.safeAnim),
    WIFI(5, "WiFi加速", "正在运行的应用", AnimationSetter.wifiAnim),
    NET(6, "网络优化", "可优化的应用", AnimationSetter.netAnim);

    public String title;
    public String description;
    /**
     * Called with the view to set up; returns Unit, so the caller gets no result from it.
     */
    public Function1<? super LottieAnimationView, Unit> animationSetter;
    /**
     * For each constant as declared, type equals its ordinal, for example CPU is 3. It also
     * matches the index of its AnimationSetter.
     */
    public int type;

    BoostType(int type, String title, String description, Function1<? super LottieAnimationView, Unit> animationSetter) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.animationSetter = animationSetter;
    }

    public final int getType() {
        return this.type;
    }

    // Sets up the scan animation of a boost type; index selects which one
    public static final class AnimationSetter extends Lambda<Unit> implements Function1<LottieAnimationView, Unit> {
        /**
         * Valid values are 0 through 6, one per switch case.
         */
        public final int index;

        /**
         * One shared instance per index. Each is used by the enum constant with the same number.
         */
        public static final AnimationSetter memAnim = new AnimationSetter(0);
        public static final AnimationSetter garbageAnim = new AnimationSetter(1);
        public static final AnimationSetter batteryAnim = new AnimationSetter(2);
        public static final AnimationSetter cpuAnim = new AnimationSetter(3);
        public static final AnimationSetter safeAnim = new AnimationSetter(4);
        public static final AnimationSetter wifiAnim = new AnimationSetter(5);
        public static final AnimationSetter netAnim = new AnimationSetter(6);

        public AnimationSetter(int index) {
            // The 1 passed up is the function's arity, since invoke takes one argument.
            super(1);
            this.index = index;
        }

        @Override
        public final Unit invoke(LottieAnimationView lottieAnimationView) {
            // Every case sets repeat mode 1, which restarts at the end of a loop, and repeat count
            // -1, which loops forever, so the scan animation runs until stopped.
            switch (index) {
                case 0: {
                    lottieAnimationView.setAnimation("animation/phone_boost_scan.json");
                    lottieAnimationView.setRepeatMode(1);
                    lottieAnimationView.setRepeatCount(-1);
                    // Mem scan is drawn at 80% size.
                    lottieAnimationView.setScaleX(0.8f);
                    lottieAnimationView.setScaleY(0.8f);
                    return Unit.INSTANCE;
                }
                case 1: {
                    lottieAnimationView.setAnimation("animation/scan_rubbish/data.json");
                    // This animation loads its images from this assets folder, so the folder must
                    // sit beside data.json.
                    lottieAnimationView.setImageAssetsFolder("animation/scan_rubbish/images");
                    lottieAnimationView.setRepeatMode(1);
                    lottieAnimationView.setRepeatCount(-1);
                    lottieAnimationView.setScaleX(1.0f);
                    lottieAnimationView.setScaleY(1.0f);
                    return Unit.INSTANCE;
                }
                case 2: {
                    lottieAnimationView.setAnimation("animation/power_scan.json");
                    lottieAnimationView.setRepeatMode(1);
                    lottieAnimationView.setRepeatCount(-1);
                    lottieAnimationView.setScaleX(0.8f);
                    lottieAnimationView.setScaleY(0.8f);
                    return Unit.INSTANCE;
                }
                case 3: {
                    lottieAnimationView.setAnimation("animation/cpu_scan.json");
                    lottieAnimationView.setRepeatMode(1);
                    lottieAnimationView.setRepeatCount(-1);
                    lottieAnimationView.setScaleX(1.0f);
                    lottieAnimationView.setScaleY(1.0f);
                    return Unit.INSTANCE;
                }
                case 4: {
                    lottieAnimationView.setAnimation("animation/anti_rub_net/data.json");
                    lottieAnimationView.setImageAssetsFolder("animation/anti_rub_net/images");
                    lottieAnimationView.setRepeatMode(1);
                    lottieAnimationView.setRepeatCount(-1);
                    // The safety check animation is drawn at 1.5 times its size, larger than any
                    // other case.
                    lottieAnimationView.setScaleX(1.5f);
                    lottieAnimationView.setScaleY(1.5f);
                    return Unit.INSTANCE;
                }
                case 5: {
                    lottieAnimationView.setAnimation("animation/wifi_optimize/data.json");
                    lottieAnimationView.setImageAssetsFolder("animation/wifi_optimize/images");
                    lottieAnimationView.setRepeatMode(1);
                    lottieAnimationView.setRepeatCount(-1);
                    lottieAnimationView.setScaleX(1.0f);
                    lottieAnimationView.setScaleY(1.0f);
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Case 6 repeats case 5 exactly, so NET and WIFI show the same animation.
                    lottieAnimationView.setAnimation("animation/wifi_optimize/data.json");
                    lottieAnimationView.setImageAssetsFolder("animation/wifi_optimize/images");
                    lottieAnimationView.setRepeatMode(1);
                    lottieAnimationView.setRepeatCount(-1);
                    lottieAnimationView.setScaleX(1.0f);
                    lottieAnimationView.setScaleY(1.0f);
                    return Unit.INSTANCE;
                }
                default:
                    // Any index outside 0 to 6 ends in a NullPointerException, since throwing null
                    // raises one.
                    throw null;
            }
        }
    }

}
