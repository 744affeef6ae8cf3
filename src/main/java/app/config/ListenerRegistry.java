/*
 * Holds the launcher's gauge views, toggle widget and listener lists in one registry shared
 * through the static instance. The airplane, bluetooth, mobile data and wifi setters each load
 * their icon from resources on first use and tint it white when on or a fixed off tint otherwise.
 * They redraw the widget only while it is attached. The add methods create their lists on first
 * use, and refreshAll calls onHide on each registered TypefaceListener. The setters and refreshAll
 * do nothing when their target has not been registered.
 */
package app.config;

import android.graphics.drawable.Drawable;

import app.allapps.AllAppsList;
import app.gauge.QuickTogglesWidget;
import app.widget.BooleanCallback;
import com.alvaria.advancedlauncher.R;
import font.TypefaceListener;
import app.gauge.BatteryView;
import app.gauge.ClockTextView;
import app.gauge.DayDateView;
import app.gauge.RamGaugeView;
import app.gauge.StorageGaugeView;
import app.theme.AppListItemUpdater;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds references to the launcher's small-widget listeners and status view so
 * state changes (airplane mode, bluetooth, mobile data, wifi, refreshes) reach
 * whichever of them are registered.
 */
public final class ListenerRegistry 
{
    public ClockTextView signalListener;
    public DayDateView timeListener;
    public BatteryView batteryListener;
    public StorageGaugeView volumeListener;
    public RamGaugeView brightnessListener;
    /**
     * The toggle widget that the four state setters tint; while it is null, they return without
     * effect.
     */
    public QuickTogglesWidget statusView;
    public ArrayList pendingItems;
    public ArrayList callbacks;
    public ArrayList itemListeners;
    public ArrayList refreshables;
    public AllAppsList weatherListener;

    public final void addItemListener(BooleanCallback callback) 
    {
        if (itemListeners == null) 
        {
            itemListeners = new ArrayList();
        }
        // Each list stays null until its first add, and add does not check for duplicates, so
        // registering a listener twice means it is called twice.
        itemListeners.add(callback);
    }

    public final void addCallback(AppListItemUpdater callback) 
    {
        if (callbacks == null) 
        {
            callbacks = new ArrayList();
        }
        callbacks.add(callback);
    }

    public final void addRefreshable(TypefaceListener callback) 
    {
        if (refreshables == null) 
        {
            refreshables = new ArrayList();
        }
        refreshables.add(callback);
    }

    public final void setAirplaneMode(boolean on) 
    {
        if (statusView != null) 
        {
            QuickTogglesWidget i = statusView;
            // The icon is loaded once and kept on the widget; later calls tint the same Drawable
            // object.
            if (i.airplaneIcon == null) 
            {
                i.airplaneIcon = i.context.getResources().getDrawable(R.drawable.airplane);
            }
            Drawable d = i.airplaneIcon;
            if (on) 
            {
                // -1 is opaque white for on; off uses the fixed tint in the else branch.
                d.setTint(-1);
            } 
            else 
            {
                d.setTint(-7829368);
            }
            // An unattached widget is not invalidated; it shows the new tint on its next draw.
            if (i.isAttached) 
            {
                i.invalidate();
            }
        }
    }

    public final void setBluetoothState(boolean on) 
    {
        if (statusView != null) 
        {
            QuickTogglesWidget i = statusView;
            if (i.bluetoothIcon == null) 
            {
                i.bluetoothIcon = i.context.getResources().getDrawable(R.drawable.bluetooth);
            }
            Drawable d = i.bluetoothIcon;
            if (on) 
            {
                d.setTint(-1);
            } 
            else 
            {
                d.setTint(-7829368);
            }
            if (i.isAttached) 
            {
                i.invalidate();
            }
        }
    }

    public final void setMobileDataState(boolean on) 
    {
        if (statusView != null) 
        {
            QuickTogglesWidget i = statusView;
            if (i.dataIcon == null) 
            {
                i.dataIcon = i.context.getResources().getDrawable(R.drawable.data);
            }
            Drawable d = i.dataIcon;
            if (on) 
            {
                d.setTint(-1);
            } 
            else 
            {
                d.setTint(-7829368);
            }
            if (i.isAttached) 
            {
                i.invalidate();
            }
        }
    }

    public final void refreshAll() 
    {
        if (refreshables != null) 
        {
            Iterator iterator = refreshables.iterator();
            while (iterator.hasNext()) 
            {
                font.TypefaceListener p = (font.TypefaceListener) iterator.next();
                // Each registered refreshable gets onHide, in registration order.
                p.onHide();
            }
        }
    }

    public final void setWifiState(boolean on) 
    {
        if (statusView != null) 
        {
            QuickTogglesWidget i = statusView;
            if (i.wifiIcon == null) 
            {
                i.wifiIcon = i.context.getResources().getDrawable(R.drawable.wifi);
            }
            Drawable d = i.wifiIcon;
            if (on) 
            {
                d.setTint(-1);
            } 
            else 
            {
                d.setTint(-7829368);
            }
            if (i.isAttached) 
            {
                i.invalidate();
            }
        }
    }

    /**
     * Created at class load; all launcher code shares this one registry.
     */
    public static final ListenerRegistry instance = new ListenerRegistry();
}
