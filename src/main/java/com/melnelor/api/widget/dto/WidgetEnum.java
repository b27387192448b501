/*
 * Groups string constants: the four type values that tell apps, models, menus and buttons apart,
 * plus one component type code.
 */
package com.melnelor.api.widget.dto;

public class WidgetEnum {
    //模块类型
    //应用
    public static final String Type_App = "app";
    //模块
    public static final String Type_Model = "model";
    //菜单
    public static final String Type_Menu = "menu";
    //按钮
    public static final String Type_Btn = "btn";


    public static final String Component_Type_XMMX = "XMMX";
}
