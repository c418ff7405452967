package api.model;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * Paged result with basic properties.
 *
 * @param <T> paged collection type
 * @param <E> base entity type
 */
public class PagedResult<T extends List<E>, E extends BaseEntity> {
    /**
     * May be null. Page and total are kept exactly as set and are never checked against the size
     * of items.
     */
    @Nullable
    public T items;
    public int page;
    public int total;

    /**
     * Get items on the page, may be null.
     *
     * @return items on page
     */
    @Nullable
    public T getItems() {
        return items;
    }

    /**
     * Get current page number.
     *
     * @return current page number
     */
    public int getPage() {
        return page;
    }

    /**
     * Get the total count.
     *
     * @return total items number
     */
    public int getTotal() {
        return total;
    }

    public void setItems(@Nullable T items) {
        this.items = items;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
