package app.ui.action;

import java.util.ArrayList;

/**
 * One cleaned file (name and size) or a group of them (the files and their total size), as
 * BoostTask counts them.
 */
public final class FileStats
{
    public String name;
    public long size;
    /**
     * Empty for a single file. A group's size holds the total.
     */
    public final ArrayList<FileStats> files = new ArrayList<>();
}
