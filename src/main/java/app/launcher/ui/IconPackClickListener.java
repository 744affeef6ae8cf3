package app.launcher.ui;

import android.view.View;

/**
 * A pack row of the icon-pack screen: tapping it makes that pack (its package and appfilter xml)
 * the one in use and reloads the icons.
 */
public final class IconPackClickListener implements View.OnClickListener
{
    public final IconPackPicker picker;
    public final String packageName;
    public final String xmlName;
    public final Object extra;

    public IconPackClickListener(IconPackPicker picker, String packageName, String xmlName, Object extra)
    {
        this.picker = picker;
        this.packageName = packageName;
        this.xmlName = xmlName;
        this.extra = extra;
    }

    @Override
    public void onClick(View v)
    {
        // The pack is chosen by both package and appfilter xml name, so two rows of one package
        // with different xml apply differently.
        IconPackPicker.applyIconPack(picker, packageName, xmlName);
    }
}
