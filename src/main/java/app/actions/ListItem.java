package app.actions;

/**
 * Plain data row for a list entry; fields are public and mutable with no checks.
 */
public final class ListItem {
	
	public int kind;
	
	public String title, packageName;
	
	public boolean selected, hidden;

	public ListItem() {
	}

	/** A settings row: its icon, its title and the key that its page opens. */
	public ListItem(int kind, String title, String packageName) {
		this.kind = kind;
		this.title = title;
		this.packageName = packageName;
	}
}
