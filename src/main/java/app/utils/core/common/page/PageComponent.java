package app.utils.core.common.page;

/**
 * Marks a class as a page of the app.
 */
public interface PageComponent {
}
