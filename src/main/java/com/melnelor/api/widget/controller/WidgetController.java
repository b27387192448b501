/*
 * Answers the widget remote calls with plain JDBC over two trees: the catalogue table widget and
 * the custom_widget table, whose rows copy catalogue widgets under a custom app, plus the business
 * and SQL config links of custom widgets. Reads go through widgets, customs and queryIn, which
 * build the SQL and map rows with BeanPropertyRowMapper; first reduces a list to one row or null.
 * Trees are built by repeated queries, one per node going down or one per level going up. The
 * select methods alone write: they sync the custom children of one parent and type to a chosen set
 * of catalogue ids, then reread them.
 */
package com.melnelor.api.widget.controller;

import com.melnelor.api.widget.dto.CustomWidgetBusinessDTO;
import com.melnelor.api.widget.dto.CustomWidgetDTO;
import com.melnelor.api.widget.dto.CustomWidgetSqlConfigDTO;
import com.melnelor.api.widget.dto.WidgetDTO;
import com.melnelor.api.widget.dto.WidgetEnum;
import com.melnelor.api.widget.remote.WidgetRemoteService;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Serves WidgetRemoteService under /widget from the tables of schema.sql.
 */
@RestController
@RequestMapping("widget")
public class WidgetController implements WidgetRemoteService {

    /**
     * Only filter keys in this set reach the SQL of searchWidget; any other key is skipped,
     * because keys are concatenated as column names rather than bound as values.
     */
    private static final Set<String> WIDGET_COLUMNS = Set.of("id", "parent_id", "name", "type");
    /**
     * Each mapper fills a DTO by setters, matching snake_case columns to camelCase properties, so
     * parent_id lands in parentId; the mappers hold no per-request state and are shared.
     */
    private static final RowMapper<WidgetDTO> WIDGET = new BeanPropertyRowMapper<>(WidgetDTO.class);
    private static final RowMapper<CustomWidgetDTO> CUSTOM = new BeanPropertyRowMapper<>(CustomWidgetDTO.class);
    private static final RowMapper<CustomWidgetSqlConfigDTO> SQL_CONFIG = new BeanPropertyRowMapper<>(CustomWidgetSqlConfigDTO.class);

    private final JdbcTemplate jdbc;

    public WidgetController(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    @Override
    public WidgetDTO getWidgetById(String id) {
        // first yields null when no row has this id, which the test sees as an empty response
        // body.
        return first(widgets("id = ?", id));
    }

    @Override
    public List<WidgetDTO> listWidgetByParentId(String parentId) {
        return widgets("parent_id = ?", parentId);
    }

    @Override
    public List<WidgetDTO> getTreeWidget(String parentId) {
        // Depth first: each child is filled by its own recursive call, costing one query per
        // widget in the subtree, leaves included.
        List<WidgetDTO> children = listWidgetByParentId(parentId);
        children.forEach(widget -> widget.setChildren(getTreeWidget(widget.getId())));
        return children;
    }

    @Override
    public QueryResult<WidgetDTO> searchWidget(QueryFilter filter) {
        // Starting with 1 = 1 lets every accepted key be appended as " and column = ?" with no
        // first-item check; with no accepted key it matches all rows.
        StringBuilder where = new StringBuilder("1 = 1");
        List<Object> args = new ArrayList<>();
        filter.getParams().forEach((column, value) -> {
            if (WIDGET_COLUMNS.contains(column)) {
                where.append(" and ").append(column).append(" = ?");
                args.add(value);
            }
        });
        QueryResult<WidgetDTO> result = new QueryResult<>();
        // The count runs before the paging arguments are appended, so it binds only the filter
        // values and total covers every matching row, not just this page.
        result.setTotal(jdbc.queryForObject("select count(*) from widget where " + where, Long.class, args.toArray()));
        args.add(filter.getPageSize());
        // Offset skips earlier pages: page 2 with pageSize 1 gives limit 1 offset 1, the second
        // row in id order. Limit must be added before offset to match the placeholder order.
        args.add((filter.getPage() - 1) * filter.getPageSize());
        // Ordering by id keeps page boundaries stable from one call to the next.
        result.setRows(widgets(where + " order by id limit ? offset ?", args.toArray()));
        return result;
    }

    @Override
    public CustomWidgetDTO getCustomWidgetById(String id) {
        return first(customs("id = ?", id));
    }

    @Override
    public List<CustomWidgetBusinessDTO> listCustomBizByCustomId(String customWidgetId) {
        // Wraps the single id so both variants share one IN query.
        return listCustomBizByCustomIds(new String[]{customWidgetId});
    }

    @Override
    public List<CustomWidgetBusinessDTO> listCustomBizByCustomIds(String[] customWidgetIds) {
        return queryIn("select * from custom_widget_business where custom_widget_id", new BeanPropertyRowMapper<>(CustomWidgetBusinessDTO.class), customWidgetIds);
    }

    @Override
    public List<CustomWidgetSqlConfigDTO> listCusWidSqlConfigDTOsByCusId(String customWidgetId) {
        return jdbc.query("select * from custom_widget_sql_config where custom_widget_id = ?", SQL_CONFIG, customWidgetId);
    }

    @Override
    public CustomWidgetSqlConfigDTO getCustomWidgetSqlConfigDTO(String customWidgetId, String type) {
        // When several rows share this id and type, first takes whichever the database returns
        // first, since the query has no order.
        return first(jdbc.query("select * from custom_widget_sql_config where custom_widget_id = ? and type = ?", SQL_CONFIG, customWidgetId, type));
    }

    @Override
    public List<CustomWidgetDTO> listCustomWidgetByParentId(String parentId) {
        return customs("parent_id = ?", parentId);
    }

    @Override
    public List<CustomWidgetDTO> selectWidgets(String customAppId, String[] widgetIds) {
        // The three select variants differ only in the type they sync; the app id serves as the
        // parent of its model widgets.
        return select(customAppId, WidgetEnum.Type_Model, widgetIds);
    }

    @Override
    public List<CustomWidgetDTO> selectWidgetMenus(String parentId, String[] widgetIds) {
        return select(parentId, WidgetEnum.Type_Menu, widgetIds);
    }

    @Override
    public List<CustomWidgetDTO> selectWidgetBtns(String parentId, String[] widgetIds) {
        return select(parentId, WidgetEnum.Type_Btn, widgetIds);
    }

    @Override
    public List<CustomWidgetDTO> getTreeCustomWidget(String parentId) {
        // Button rows are left out here, so neither they nor anything under them appear in the
        // tree.
        List<CustomWidgetDTO> children = customs("parent_id = ? and type <> ?", parentId, WidgetEnum.Type_Btn);
        children.forEach(custom -> custom.setChildren(getTreeCustomWidget(custom.getId())));
        return children;
    }

    @Override
    public List<CustomWidgetDTO> getTreeCustomWidgetByChildrenId(String[] childrenIds) {
        // Keyed by id in insertion order: the given widgets first, then each higher level of
        // ancestors; the key check also ends the walk if parent links loop.
        Map<String, CustomWidgetDTO> found = new LinkedHashMap<>();
        List<CustomWidgetDTO> next = listCustomWidgetByIds(childrenIds);
        while (!next.isEmpty()) {
            next.forEach(custom -> found.put(custom.getId(), custom));
            // Each round fetches only parents not yet found. From cb and cm the next round fetches
            // cn and ca; then cm is known and ca's parent, if any, gives no row, so the loop
            // stops.
            next = listCustomWidgetByIds(next.stream().map(CustomWidgetDTO::getParentId)
                    .filter(id -> id != null && !found.containsKey(id)).distinct().toArray(String[]::new));
        }
        List<CustomWidgetDTO> roots = new ArrayList<>();
        // A found widget is appended to its parent's children when the parent was found, otherwise
        // it becomes a root; a null parentId is never a key, so such widgets are roots. Siblings
        // keep the map's order.
        found.values().forEach(custom -> (found.containsKey(custom.getParentId())
                ? found.get(custom.getParentId()).getChildren() : roots).add(custom));
        return roots;
    }

    @Override
    public List<CustomWidgetDTO> listCustomWidgetWithOutBtnByParentId(String parentId) {
        // Starts with the parent's own row; an unknown id leaves the list empty and nothing is
        // expanded.
        List<CustomWidgetDTO> list = customs("id = ?", parentId);
        // size() is read on every pass, so rows appended earlier are expanded too, giving
        // breadth-first order: for ca the list is ca, cm, cn.
        for (int i = 0; i < list.size(); i++) {
            list.addAll(customs("parent_id = ? and type <> ?", list.get(i).getId(), WidgetEnum.Type_Btn));
        }
        return list;
    }

    @Override
    public Map<String, List<CustomWidgetDTO>> listCustomWidgetWithOutBtnByAPPNames(String[] names) {
        Map<String, List<CustomWidgetDTO>> byName = new LinkedHashMap<>();
        for (String name : names) {
            // Each name gets its own key, with an empty list when no app has that name; apps
            // sharing a name are merged, and a repeated name keeps only its last list.
            List<CustomWidgetDTO> list = new ArrayList<>();
            getCustomWidgetAPPByName(new String[]{name}).forEach(app -> list.addAll(listCustomWidgetWithOutBtnByParentId(app.getId())));
            byName.put(name, list);
        }
        return byName;
    }

    @Override
    public List<CustomWidgetDTO> listCustomWidgetBtnByParentId(String parentId, String appName, Integer userId) {
        return customs("parent_id = ? and type = ?", parentId, WidgetEnum.Type_Btn);
    }

    @Override
    public List<CustomWidgetDTO> getCustomWidgetAPPByName(String[] appName) {
        List<String> names = Arrays.asList(appName);
        // All app rows are loaded and filtered here by name; an empty name array returns every
        // app. The returned list is unmodifiable.
        return customs("type = ?", WidgetEnum.Type_App).stream()
                .filter(app -> names.isEmpty() || names.contains(app.getName())).toList();
    }

    @Override
    public List<CustomWidgetDTO> listCustomWidgetByIds(String[] customWidgetIds) {
        return queryIn("select * from custom_widget where id", CUSTOM, customWidgetIds);
    }

    /**
     * Makes the custom widgets of this type under parentId the selected widgets of this type.
     */
    private List<CustomWidgetDTO> select(String parentId, String type, String[] widgetIds) {
        // Catalogue widgets chosen for this sync, keyed by id, so a repeated id counts once and
        // ids of another type or with no row drop out.
        Map<String, WidgetDTO> chosen = new HashMap<>();
        queryIn("select * from widget where id", WIDGET, widgetIds).stream()
                .filter(widget -> type.equals(widget.getType())).forEach(widget -> chosen.put(widget.getId(), widget));
        for (CustomWidgetDTO custom : customs("parent_id = ? and type = ?", parentId, type)) {
            // remove does two jobs: a custom widget whose catalogue widget is still chosen keeps
            // its row and id, and its entry leaves the map so it is not inserted again; one no
            // longer chosen is deleted.
            if (chosen.remove(custom.getWidgetId()) == null) {
                jdbc.update("delete from custom_widget where id = ?", custom.getId());
            }
        }
        // What remains is newly chosen and gets a row with a random UUID id and the catalogue
        // name. An empty widgetIds therefore deletes every custom widget of this type under the
        // parent.
        for (WidgetDTO widget : chosen.values()) {
            jdbc.update("insert into custom_widget (id, parent_id, widget_id, name, type) values (?, ?, ?, ?, ?)",
                    UUID.randomUUID().toString(), parentId, widget.getId(), widget.getName(), type);
        }
        // Reread so the result carries the ids given to the inserted rows.
        return customs("parent_id = ? and type = ?", parentId, type);
    }

    private List<WidgetDTO> widgets(String where, Object... args) {
        // where is concatenated into the SQL, so callers pass fixed fragments with ? placeholders
        // and bind their values through args.
        return jdbc.query("select * from widget where " + where, WIDGET, args);
    }

    private List<CustomWidgetDTO> customs(String where, Object... args) {
        return jdbc.query("select * from custom_widget where " + where, CUSTOM, args);
    }

    /**
     * The rows whose column, with which sql ends, is one of values; none when values is empty.
     */
    private <T> List<T> queryIn(String sql, RowMapper<T> mapper, String[] values) {
        // An empty array returns at once because "in ()" is not valid SQL. Two values build "in
        // (?, ?)"; the array is spread as separate bind arguments.
        return values.length == 0 ? List.of()
                : jdbc.query(sql + " in (" + String.join(", ", Collections.nCopies(values.length, "?")) + ")", mapper, (Object[]) values);
    }

    private static <T> T first(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
