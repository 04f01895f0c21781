/*
 * Told by CategoryAdapter the position of the category row just selected.
 */
package app.launcher.coroutines;

public interface CategorySelectionListener {
    void onCategorySelected(int position);
}
