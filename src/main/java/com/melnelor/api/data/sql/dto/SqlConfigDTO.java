package com.melnelor.api.data.sql.dto;

import java.io.Serializable;

/**
 * A SQL config of the data service. Nothing here reads a member of it, so it has none.
 */
public class SqlConfigDTO implements Serializable {
    /**
     * Changing this value stops instances serialized under the current value from deserializing.
     */
    private static final long serialVersionUID = -3508762610874405281L;
}
