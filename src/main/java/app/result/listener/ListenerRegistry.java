/*
 * Keeps one process-wide, mutable list of result-state listeners in a static field.
 */
package app.result.listener;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry {
    public final static ListenerRegistry instance=null;
    public static List<ResultStateListener> listeners=new ArrayList<ResultStateListener>();
}
