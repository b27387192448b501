/*
 * Holds one row of custom_widget_business, linking a custom widget id to a business id; the
 * controller fills it from that table's columns by name.
 */
package com.melnelor.api.widget.dto;

import java.io.Serializable;

/**
 * Links one custom widget to one business id.
 */
public class CustomWidgetBusinessDTO implements Serializable {
    private static final long serialVersionUID = 2871640597355420716L;

    private String id;
    private String customWidgetId;
    /**
     * Filled from the business_id column by the row mapper and sent to clients as businessId.
     */
    private String businessId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomWidgetId() {
        return customWidgetId;
    }

    public void setCustomWidgetId(String customWidgetId) {
        this.customWidgetId = customWidgetId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
