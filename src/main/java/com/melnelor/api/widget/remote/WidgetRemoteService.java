/*
 * Declares HTTP endpoints for reading widgets and custom widgets and for saving which ones are
 * selected, mapped with Spring web annotations and described for OpenAPI through Swagger
 * annotations. Most reads are GET calls whose ids come as query parameters. searchWidget instead
 * posts a QueryFilter as the request body and gets back a QueryResult. The three select methods
 * differ in their key: selectWidgets takes a custom app id, while selectWidgetMenus and
 * selectWidgetBtns take a parent id.
 */
package com.melnelor.api.widget.remote;

import com.melnelor.api.widget.dto.CustomWidgetBusinessDTO;
import com.melnelor.api.widget.dto.CustomWidgetDTO;
import com.melnelor.api.widget.dto.CustomWidgetSqlConfigDTO;
import com.melnelor.api.widget.dto.WidgetDTO;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

public interface WidgetRemoteService {

    /**
     * The id is required, so Spring rejects a request without it before the method runs instead of
     * passing null.
     */
    @GetMapping("getWidgetById")
    @Operation(summary = "通过id获取模块")
    WidgetDTO getWidgetById(@Parameter(name = "id", description = "模块id", required = true) @RequestParam(value = "id", required = true) String id);

    /**
     * Looks up by parent id; getTreeWidget takes the same parameter but is described as returning
     * the tree.
     */
    @GetMapping("listWidgetByParentId")
    @Operation(summary = "根据父Id查询模块列表")
    List<WidgetDTO> listWidgetByParentId(@Parameter(name = "parentId", description = "父Id", required = true) @RequestParam(value = "parentId", required = true) String parentId);


    @GetMapping("getTreeWidget")
    @Operation(summary = "获取模块树")
    List<WidgetDTO> getTreeWidget(@Parameter(name = "parentId", description = "父Id", required = true) @RequestParam(value = "parentId", required = true) String parentId);

    /**
     * Uses POST because the filter travels as the request body, which Spring reads as JSON into a
     * QueryFilter.
     */
    @PostMapping("searchWidget")
    @Operation(summary = "查询模块")
    QueryResult<WidgetDTO> searchWidget(@Parameter(description = "筛选条件") @RequestBody QueryFilter filter);

    @GetMapping("getCustomWidgetById")
    @Operation(summary = "根据id获取自定义模块")
    CustomWidgetDTO getCustomWidgetById(@Parameter(name = "id", description = "id", required = true) @RequestParam(value = "id", required = true) String id);

    @GetMapping("listCustomBizByCustomId")
    @Operation(summary = "根据自定义模块id获取业务Id")
    List<CustomWidgetBusinessDTO> listCustomBizByCustomId(@Parameter(name = "customWidgetId", description = "自定义模块Id", required = true) @RequestParam(value = "customWidgetId", required = true) String customWidgetId);

    /**
     * Array form of listCustomBizByCustomId: Spring binds customWidgetIds from repeated parameters
     * or one comma-separated value, so customWidgetIds=a,b arrives as the array [a, b].
     */
    @GetMapping("listCustomBizByCustomIds")
    @Operation(summary = "根据自定义模块id获取业务Id")
    List<CustomWidgetBusinessDTO> listCustomBizByCustomIds(@Parameter(name = "customWidgetIds", description = "自定义模块Ids", required = true) @RequestParam(value = "customWidgetIds", required = true) String[] customWidgetIds);


    @GetMapping("listCusWidSqlConfigDTOsByCusId")
    @Operation(summary = "根据自定义模块id获取数据服务Id")
    List<CustomWidgetSqlConfigDTO> listCusWidSqlConfigDTOsByCusId(@Parameter(name = "customWidgetId", description = "自定义模块Id", required = true) @RequestParam(value = "customWidgetId", required = true) String customWidgetId);

    /**
     * Both the custom widget id and the type are required, and the pair yields one DTO rather than
     * a list.
     */
    @GetMapping("getCustomWidgetSqlConfigDTO")
    @Operation(summary = "根据id和类型获取数据服务")
    CustomWidgetSqlConfigDTO getCustomWidgetSqlConfigDTO(@Parameter(name = "customWidgetId", description = "自定义模块Id", required = true) @RequestParam(value = "customWidgetId", required = true) String customWidgetId, @Parameter(name = "type", description = "类型", required = true) @RequestParam(value = "type", required = true) String type);

    @GetMapping("listCustomWidgetByParentId")
    @Operation(summary = "根据父Id获取自定义组件")
    List<CustomWidgetDTO> listCustomWidgetByParentId(@Parameter(name = "parentId", description = "父Id", required = true) @RequestParam(value = "parentId", required = true) String parentId);


    /**
     * Although this is a POST, the app id and the chosen ids are sent as request parameters, not
     * as a body; widgetIds=w1&widgetIds=w2 binds to a two-element array.
     */
    @PostMapping("selectWidgets")
    @Operation(summary = "保存选择的模块")
    List<CustomWidgetDTO> selectWidgets(@Parameter(name = "customAppId", description = "自定义AppId", required = true) @RequestParam(value = "customAppId", required = true) String customAppId, @Parameter(name = "widgetIds", description = "选择的模块Id", required = true) @RequestParam(value = "widgetIds", required = true) String[] widgetIds);


    /**
     * Same shape as selectWidgets, but keyed by a parent id instead of an app id.
     */
    @PostMapping("selectWidgetMenus")
    @Operation(summary = "保存选中的菜单")
    List<CustomWidgetDTO> selectWidgetMenus(@Parameter(name = "parentId", description = "父Id", required = true) @RequestParam(value = "parentId", required = true) String parentId, @Parameter(name = "widgetIds", description = "选择的菜单Id", required = true) @RequestParam(value = "widgetIds", required = true) String[] widgetIds);


    @PostMapping("selectWidgetBtns")
    @Operation(summary = "保存选中的按钮")
    List<CustomWidgetDTO> selectWidgetBtns(@Parameter(name = "parentId", description = "父Id", required = true) @RequestParam(value = "parentId", required = true) String parentId, @Parameter(name = "widgetIds", description = "选择的按钮Id", required = true) @RequestParam(value = "widgetIds", required = true) String[] widgetIds);


    @GetMapping("getTreeCustomWidget")
    @Operation(summary = "获取自定义模块树，不包含按钮")
    List<CustomWidgetDTO> getTreeCustomWidget(@Parameter(name = "parentId", description = "父Id", required = true) @RequestParam(value = "parentId", required = true) String parentId);


    /**
     * Takes several child ids in one call, bound from repeated or comma-separated values like the
     * other array parameters.
     */
    @GetMapping("getTreeCustomWidgetByChildrenId")
    @Operation(summary = "根据子id获取自定义模块树")
    List<CustomWidgetDTO> getTreeCustomWidgetByChildrenId(@Parameter(name = "childrenIds", description = "childrenIds", required = true) @RequestParam(value = "childrenIds", required = true) String[] childrenIds);


    @GetMapping("listCustomWidgetWithOutBtnByParentId")
    @Operation(summary = "获取自定义模块及其子模块，不包含按钮")
    List<CustomWidgetDTO> listCustomWidgetWithOutBtnByParentId(@Parameter(name = "parentId", description = "父Id", required = true) @RequestParam(value = "parentId", required = true) String parentId);


    /**
     * The query key is name, not names: name=a&name=b fills the names array with two entries, and
     * the result maps string keys to lists of custom widgets.
     */
    @GetMapping("listCustomWidgetWithOutBtnByAPPNames")
    @Operation(summary = "通过多个应用名称获取自定义模块及其子模块，不包含按钮")
    Map<String, List<CustomWidgetDTO>> listCustomWidgetWithOutBtnByAPPNames(@Parameter(name = "name", description = "父Id", required = true) @RequestParam(value = "name", required = true) String[] names);


    @ResponseBody
    @GetMapping("listCustomWidgetBtnByParentId")
    @Operation(summary = "通过父id获取按钮")
    List<CustomWidgetDTO> listCustomWidgetBtnByParentId(@Parameter(name = "parentId", description = "父Id", required = true) @RequestParam(value = "parentId", required = true) String parentId, @Parameter(name = "appName", description = "应用名称，开启权限过滤", required = false) @RequestParam(value = "appName", required = false) String appName, @Parameter(name = "userId", description = "用户id", required = false) @RequestParam(value = "userId", required = false) Integer userId);


    /**
     * Not required and defaulting to an empty string, so a call without appName is accepted rather
     * than rejected; the Java method name spells APP while the path spells App.
     */
    @GetMapping("getCustomWidgetAppByName")
    @Operation(summary = "根据父Id获取自定义组件")
    List<CustomWidgetDTO> getCustomWidgetAPPByName(@Parameter(name = "appName", description = "应用名称") @RequestParam(value = "appName", required = false, defaultValue = "") String[] appName);


    /**
     * Same empty default as getCustomWidgetAPPByName, so omitting customWidgetIds does not fail
     * the request.
     */
    @GetMapping("listCustomWidgetByIds")
    @Operation(summary = "根据Id获取自定义组件")
    List<CustomWidgetDTO> listCustomWidgetByIds(@Parameter(name = "customWidgetIds", description = "菜单ids") @RequestParam(value = "customWidgetIds", required = false, defaultValue = "") String[] customWidgetIds);

}
