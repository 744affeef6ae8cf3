package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alvaria.advancedlauncher.R;

import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

/**
 * Static wrappers around platform API calls.
 */
public abstract class LayoutCompat {
    /**
     * Passes visibility straight to the view's transition-visibility call, which does not trigger
     * a normal visibility change.
     */
    public static void setTransitionVisibilityCompat(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void saveCoordinatorAttributes(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray) {
        // The default style attribute is the coordinator layout style with no default style
        // resource.
        layout.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // Always turns session tickets on; there is no path here that turns them off.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static boolean bindServiceCompat(int flags, Context context, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        // The platform call takes flags before the executor and connection, unlike this method's
        // parameter order.
        return context.bindService(intent, flags, executor, serviceConnection);
    }
}
