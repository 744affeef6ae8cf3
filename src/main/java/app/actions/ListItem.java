package app.actions;

/**
 * Plain data row for a list entry; fields are public and mutable with no checks.
 */
public final class ListItem {
	
	public int kind;
	
	public String title, packageName;
	
	public boolean selected, hidden;
}
