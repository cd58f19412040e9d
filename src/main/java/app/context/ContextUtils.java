/*
 * Walks a chain of ContextWrapper base contexts until one is an instance of the requested class,
 * returning null when the chain ends first.
 */
package app.context;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ContextUtils {
    public static Object findContextOfType(Context context, Class clazz) {
        while (!clazz.isInstance(context)) {
            if (context instanceof ContextWrapper) {
                Context base = ((ContextWrapper) context).getBaseContext();
                // A wrapper whose base is itself would loop forever, so the walk stops there.
                if (context == base) {
                    return null;
                }
                context = base;
            } else {
                return null;
            }
        }
        return context;
    }
}
