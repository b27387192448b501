/*
 * Holds one custom_widget row, filled by the controller's row mapper, plus a children list the
 * controller fills when it builds trees. parentId points to the parent custom widget or app,
 * widgetId to the catalogue widget it copies.
 */
package com.melnelor.api.widget.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A widget selected into a custom app from the catalogue widget widgetId.
 */
public class CustomWidgetDTO implements Serializable {
    private static final long serialVersionUID = -6710533296842077153L;

    private String id;
    private String parentId;
    /**
     * Matched against the chosen catalogue ids when select decides to keep or delete this row.
     */
    private String widgetId;
    private String name;
    private String type;
    /**
     * Starts empty so getTreeCustomWidgetByChildrenId can append to it directly;
     * getTreeCustomWidget replaces it through setChildren.
     */
    private List<CustomWidgetDTO> children = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<CustomWidgetDTO> getChildren() {
        return children;
    }

    public void setChildren(List<CustomWidgetDTO> children) {
        this.children = children;
    }
}
