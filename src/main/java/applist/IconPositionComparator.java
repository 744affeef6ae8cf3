package applist;

import java.util.Comparator;

import app.icon.AppIconView;

/**
 * Orders home icons by their position number.
 */
public final class IconPositionComparator implements Comparator<AppIconView> {
    /**
     * Ascending by icon number; Integer.compare cannot overflow the way subtracting the two
     * numbers could.
     */
    @Override
    public int compare(AppIconView first, AppIconView second) {
        return Integer.compare(first.getIconNum(), second.getIconNum());
    }
}
