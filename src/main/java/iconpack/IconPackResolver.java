package iconpack;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

import app.config.LauncherInstance;
import com.alvaria.advancedlauncher.R;

/**
 * Resolves app icons from the chosen icon pack: the pack's appfilter xml (pref iconpack_xml_name,
 * "white_appfilter" by default) maps "ComponentInfo{package/activity}" to a drawable name in the
 * pack's package (pref icon_pack_name). The map is read once and kept until packLoaded is cleared.
 */
public final class IconPackResolver
{
    public static boolean packLoaded;
    public static String packName;
    public static final HashMap<String, String> drawableNames = new HashMap<>();

    /**
     * @return the pack's drawable for this activity, or null when the pack has none (or no pack
     *         is in use)
     */
    public static Drawable getIconPackDrawable(Context context, String packageName, String activityName)
    {
        try {
            String pack = LauncherInstance.getInstance().preferences.getString2(R.string.pref_key__icon_pack_name, context.getPackageName());
            String xmlName = LauncherInstance.getInstance().preferences.getIconPackXmlName();
            Resources res = context.getPackageManager().getResourcesForApplication(pack);
            if (!packLoaded || !pack.equals(packName))
            {
                drawableNames.clear();
                packName = pack;
                int xmlId = res.getIdentifier(xmlName.replace(".xml", ""), "xml", pack);
                if (xmlId != 0)
                {
                    XmlPullParser parser = res.getXml(xmlId);
                    for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
                    {
                        if (event == XmlPullParser.START_TAG && "item".equals(parser.getName()))
                        {
                            String component = parser.getAttributeValue(null, "component");
                            String drawable = parser.getAttributeValue(null, "drawable");
                            if (component != null && drawable != null)
                            {
                                drawableNames.put(component, drawable);
                            }
                        }
                    }
                }
                packLoaded = true;
            }
            String drawable = drawableNames.get("ComponentInfo{" + packageName + "/" + activityName + "}");
            if (drawable == null)
            {
                return null;
            }
            int id = res.getIdentifier(drawable, "drawable", pack);
            return id == 0 ? null : res.getDrawable(id);
        } catch (Exception e) {
            return null;
        }
    }
}
