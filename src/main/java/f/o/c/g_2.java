package f.o.c;

/**
 * The null-check helper {@link Intrinsics} under its other name.
 */
public final class g_2 extends Intrinsics {

    private g_2() {
    }
}
