package com.melnelor.common.db.criteria;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a search; total counts every matching row, not just this page.
 */
public class QueryResult<T> implements Serializable {
    /**
     * Changing this value stops instances serialized under the current value from deserializing.
     */
    private static final long serialVersionUID = -1592384019263508812L;

    private List<T> rows;
    /**
     * A long, because the count query is read as Long.
     */
    private long total;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
