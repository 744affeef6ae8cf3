/*
 * Plain holder of one quote's text and author.
 */
package app.launcher.quotes;

public final class Quote {
    public String text;
    public String author;
}
