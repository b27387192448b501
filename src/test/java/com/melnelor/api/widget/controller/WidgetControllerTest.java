/*
 * Runs the whole application with widgets.sql as seed data and drives the controller through
 * MockMvc, checking the JSON each endpoint returns. The seed holds a catalogue under a1 with
 * children m1 and m2 and with b1 and b2 two levels below them, a custom tree ca, cm, cn with
 * button cb under cn, and a second app cs. GET calls go through call, which also demands status
 * 200.
 */
package com.melnelor.api.widget.controller;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Points the SQL init data scripts at widgets.sql, so every test reads the same seed rows.
 */
@SpringBootTest(properties = "spring.sql.init.data-locations=classpath:widgets.sql")
@AutoConfigureMockMvc
class WidgetControllerTest {

    @Autowired
    private MockMvc mvc;

    /**
     * Every GET built here also fails the test on any status other than 200.
     */
    private ResultActions call(String url) throws Exception {
        return mvc.perform(get("/widget/" + url)).andExpect(status().isOk());
    }

    @Test
    void catalogueLookups() throws Exception {
        call("getWidgetById?id=m1").andExpect(jsonPath("$.name").value("Orders"));
        // A missing id still answers 200, with an empty body from the null that first returns.
        call("getWidgetById?id=none").andExpect(content().string(""));
        call("listWidgetByParentId?parentId=a1").andExpect(jsonPath("$[*].id", containsInAnyOrder("m1", "m2")));
    }

    @Test
    void treeReachesTheLeaves() throws Exception {
        // Three levels deep: a1's children, their children, then b1 and b2 below those.
        call("getTreeWidget?parentId=a1").andExpect(jsonPath("$[*].children[*].children[*].id", containsInAnyOrder("b1", "b2")));
    }

    @Test
    void searchPagesAndIgnoresUnknownKeys() throws Exception {
        // Page 2 of size 1 gives offset 1, so only m2 comes back while total counts both rows; the
        // key "x; drop" is not an accepted column and is skipped.
        mvc.perform(post("/widget/searchWidget").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"page\":2,\"pageSize\":1,\"params\":{\"parent_id\":\"a1\",\"x; drop\":1}}"))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows[*].id", contains("m2")));
    }

    @Test
    void customLookups() throws Exception {
        call("getCustomWidgetById?id=cm").andExpect(jsonPath("$.widgetId").value("m1"));
        call("listCustomWidgetByParentId?parentId=cn").andExpect(jsonPath("$[*].id", contains("cb")));
        // Expects an empty array, as queryIn gives for zero ids without querying.
        call("listCustomWidgetByIds").andExpect(content().json("[]"));
    }

    @Test
    void appsByName() throws Exception {
        call("getCustomWidgetAppByName?appName=Stock").andExpect(jsonPath("$[*].id", contains("cs")));
        // With no appName the name list is empty, so every app is returned.
        call("getCustomWidgetAppByName").andExpect(jsonPath("$[*].id", containsInAnyOrder("ca", "cs")));
    }

    @Test
    void businessAndSqlConfigLinks() throws Exception {
        // The comma-separated value binds as two ids, answered by one IN query.
        call("listCustomBizByCustomIds?customWidgetIds=cn,cm").andExpect(jsonPath("$[*].businessId", containsInAnyOrder("biz1", "biz2")));
        call("getCustomWidgetSqlConfigDTO?customWidgetId=cn&type=list").andExpect(jsonPath("$.sqlConfigId").value("sql1"));
    }

    @Test
    void selectionKeepsAddsAndDrops() throws Exception {
        // n1 does not come back: select keeps only existing catalogue rows of the model type.
        String first = mvc.perform(post("/widget/selectWidgets?customAppId=cs&widgetIds=m1,m2,n1"))
                .andExpect(jsonPath("$[*].widgetId", containsInAnyOrder("m1", "m2"))).andReturn().getResponse().getContentAsString();
        // Remembers the custom row id created for m2 on the first call.
        List<String> kept = JsonPath.read(first, "$[?(@.widgetId == 'm2')].id");
        // Syncing to m2 alone drops m1 and must keep m2's row with the same id rather than insert
        // a new one.
        mvc.perform(post("/widget/selectWidgets?customAppId=cs&widgetIds=m2")).andExpect(jsonPath("$[*].id").value(kept));
    }

    @Test
    void buttonList() throws Exception {
        // Only the button under cn is listed.
        call("listCustomWidgetBtnByParentId?parentId=cn&appName=Sales").andExpect(jsonPath("$[*].id", contains("cb")));
    }

    @Test
    void customTreeLeavesOutButtons() throws Exception {
        // ca's first child is cm, whose child cn shows no children because its only child cb is a
        // button.
        call("getTreeCustomWidget?parentId=ca").andExpect(jsonPath("$[0].children[0].id").value("cn"))
                .andExpect(jsonPath("$[0].children[0].children").isEmpty());
    }

    @Test
    void treeFromChildrenHoldsTheAncestors() throws Exception {
        // Walking up from cb and cm yields a single root ca, with cb three levels down under cm
        // and cn.
        call("getTreeCustomWidgetByChildrenId?childrenIds=cb,cm").andExpect(jsonPath("$[*].id", contains("ca")))
                .andExpect(jsonPath("$[0].children[0].children[0].children[*].id", contains("cb")));
    }

    @Test
    void listsWithoutButtons() throws Exception {
        // Breadth-first order, starting with the parent itself.
        call("listCustomWidgetWithOutBtnByParentId?parentId=ca").andExpect(jsonPath("$[*].id", contains("ca", "cm", "cn")));
        // An unknown app name still gets its key, with an empty list.
        call("listCustomWidgetWithOutBtnByAPPNames?name=Sales,None").andExpect(jsonPath("$.Sales.length()").value(3))
                .andExpect(jsonPath("$.None").isEmpty());
    }

    @Test
    void missingRequiredParameterIs400() throws Exception {
        // Without the required id the request fails binding and answers 400.
        mvc.perform(get("/widget/getWidgetById")).andExpect(status().isBadRequest());
    }
}
