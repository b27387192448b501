/*
 * Serializable carrier that links a custom widget to a SQL configuration by their ids, adds a type
 * and a table header, and can carry the full SqlConfigDTO next to its id.
 */
package com.melnelor.api.widget.dto;

import com.melnelor.api.data.sql.dto.SqlConfigDTO;

import java.io.Serializable;

public class CustomWidgetSqlConfigDTO implements Serializable {
    /**
     * Kept fixed so Java serialization still accepts data written before compatible field changes.
     */
    private static final long serialVersionUID = -2013206403047411401L;

    private String id;
    private String customWidgetId;
    private String sqlConfigId;
    private String type;
    private String tableHeader;


    /**
     * Holds the configuration object itself; no setter here keeps it matched to sqlConfigId, so
     * callers must fill both.
     */
    private SqlConfigDTO sqlConfigDTO;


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

    public String getSqlConfigId() {
        return sqlConfigId;
    }

    public void setSqlConfigId(String sqlConfigId) {
        this.sqlConfigId = sqlConfigId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTableHeader() {
        return tableHeader;
    }

    public void setTableHeader(String tableHeader) {
        this.tableHeader = tableHeader;
    }

    public SqlConfigDTO getSqlConfigDTO() {
        return sqlConfigDTO;
    }

    public void setSqlConfigDTO(SqlConfigDTO sqlConfigDTO) {
        this.sqlConfigDTO = sqlConfigDTO;
    }
}
