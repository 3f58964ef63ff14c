/*
 * Exposes one string per object through searchField; TNLine returns its formatted description.
 */
package it.dalrodor.app.interfaces;

@Deprecated
public interface Searchable {
    public String searchField();
}
