/*
 * Holds one row of the catalogue table widget, filled by the controller's row mapper, with
 * children set only when getTreeWidget builds a tree.
 */
package com.melnelor.api.widget.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A widget of the catalogue, of a WidgetEnum Type_ type.
 */
public class WidgetDTO implements Serializable {
    private static final long serialVersionUID = 4385161102370945529L;

    private String id;
    private String parentId;
    private String name;
    /**
     * Compared with the type select syncs, so only catalogue widgets of that type can be chosen.
     */
    private String type;
    /**
     * Empty unless getTreeWidget replaces it, so flat lookups return widgets without children.
     */
    private List<WidgetDTO> children = new ArrayList<>();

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

    public List<WidgetDTO> getChildren() {
        return children;
    }

    public void setChildren(List<WidgetDTO> children) {
        this.children = children;
    }
}
