package app.base.tab.view;

/**
 * Marks a page that sets the style of its own tabs (TabTextStyle, TabViewStyle).
 */
public interface TabStyleOwner {
}
