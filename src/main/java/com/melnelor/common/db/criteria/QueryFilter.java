package com.melnelor.common.db.criteria;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A search request: page (the first is 1) of pageSize rows, whose rows equal every params value,
 * keyed by column name.
 */
public class QueryFilter implements Serializable {
    private static final long serialVersionUID = 7719826004522391847L;

    /**
     * The offset is (page - 1) * pageSize, so these defaults give the first ten rows.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Empty by default, so a search without params matches every row.
     */
    private Map<String, Object> params = new HashMap<>();

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
