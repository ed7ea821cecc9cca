/*
 * Renders a device-management page: a horizontal strip of person tabs, the devices bound to the
 * selected person, and a round button that opens the device-add page. `setup` starts with a
 * reactive list of five sample persons, each holding five devices. It keeps a selected id and
 * derives from it the index of the matching person. On page load it fetches the persons from the
 * server and replaces the list in place, so the render function, which reads the list, the id and
 * the index, draws the new tabs. `styles` merges this page's style table with the app-wide one.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.createCommentVNode
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.createVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uniapp.vue.toRaw
import io.dcloud.uniapp.vue.toTypedArray
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared.normalizeClass
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

/**
 * Page subclass whose constructor only hands the component instance and renderer to `Page`; all
 * behaviour and styling sit in the companion object, so every instance shares the same `setup`,
 * styles and options.
 */
open class GenPagesDeviceDevice : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesDeviceDevice) -> Any? = fun(__props): Any? {
            // The `!!` throws if there is no current component instance, so this must run inside
            // component setup.
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesDeviceDevice;
            val _cache = __ins.renderCache;
            // Sample data shown until the server fetch succeeds: person ids 1 to 5, and device ids
            // 1 to 25, unique across persons. Because `reactive` wraps it and it is a `val`, later
            // updates must mutate it in place (length reset, splice) rather than reassign it.
            val tabList = reactive(utsArrayOf(
                PersonItem(
                    id = 1,
                    nickname = "Child 1",
                    list = utsArrayOf(
                        DeviceItem(
                            id = 1,
                            name = "Device 1-1",
                            sn = "SN001-1"
                        ),
                        DeviceItem(
                            id = 2,
                            name = "Device 1-2",
                            sn = "SN001-2"
                        ),
                        DeviceItem(
                            id = 3,
                            name = "Device 1-3",
                            sn = "SN001-3"
                        ),
                        DeviceItem(
                            id = 4,
                            name = "Device 1-4",
                            sn = "SN001-4"
                        ),
                        DeviceItem(
                            id = 5,
                            name = "Device 1-5",
                            sn = "SN001-5"
                        )
                    )
                ),
                PersonItem(
                    id = 2,
                    nickname = "Child 2",
                    list = utsArrayOf(
                        DeviceItem(
                            id = 6,
                            name = "Device 2-1",
                            sn = "SN002-1"
                        ),
                        DeviceItem(
                            id = 7,
                            name = "Device 2-2",
                            sn = "SN002-2"
                        ),
                        DeviceItem(
                            id = 8,
                            name = "Device 2-3",
                            sn = "SN002-3"
                        ),
                        DeviceItem(
                            id = 9,
                            name = "Device 2-4",
                            sn = "SN002-4"
                        ),
                        DeviceItem(
                            id = 10,
                            name = "Device 2-5",
                            sn = "SN002-5"
                        )
                    )
                ),
                PersonItem(
                    id = 3,
                    nickname = "Child 3",
                    list = utsArrayOf(
                        DeviceItem(
                            id = 11,
                            name = "Device 3-1",
                            sn = "SN003-1"
                        ),
                        DeviceItem(
                            id = 12,
                            name = "Device 3-2",
                            sn = "SN003-2"
                        ),
                        DeviceItem(
                            id = 13,
                            name = "Device 3-3",
                            sn = "SN003-3"
                        ),
                        DeviceItem(
                            id = 14,
                            name = "Device 3-4",
                            sn = "SN003-4"
                        ),
                        DeviceItem(
                            id = 15,
                            name = "Device 3-5",
                            sn = "SN003-5"
                        )
                    )
                ),
                PersonItem(
                    id = 4,
                    nickname = "Child 4",
                    list = utsArrayOf(
                        DeviceItem(
                            id = 16,
                            name = "Device 4-1",
                            sn = "SN004-1"
                        ),
                        DeviceItem(
                            id = 17,
                            name = "Device 4-2",
                            sn = "SN004-2"
                        ),
                        DeviceItem(
                            id = 18,
                            name = "Device 4-3",
                            sn = "SN004-3"
                        ),
                        DeviceItem(
                            id = 19,
                            name = "Device 4-4",
                            sn = "SN004-4"
                        ),
                        DeviceItem(
                            id = 20,
                            name = "Device 4-5",
                            sn = "SN004-5"
                        )
                    )
                ),
                PersonItem(
                    id = 5,
                    nickname = "Child 5",
                    list = utsArrayOf(
                        DeviceItem(
                            id = 21,
                            name = "Device 5-1",
                            sn = "SN005-1"
                        ),
                        DeviceItem(
                            id = 22,
                            name = "Device 5-2",
                            sn = "SN005-2"
                        ),
                        DeviceItem(
                            id = 23,
                            name = "Device 5-3",
                            sn = "SN005-3"
                        ),
                        DeviceItem(
                            id = 24,
                            name = "Device 5-4",
                            sn = "SN005-4"
                        ),
                        DeviceItem(
                            id = 25,
                            name = "Device 5-5",
                            sn = "SN005-5"
                        )
                    )
                )
            ));
            // Selection is stored by person id, not by position, and starts at 1 to match the
            // first sample person.
            val select_id = ref(1 as Number);
            // Recomputes whenever `tabList` or `select_id` changes. `findIndex` yields the
            // position of the person whose id equals the selection, e.g. id 3 gives 2 with the
            // sample data, or -1 when no person has that id.
            val select_index = computed<Number>(fun(): Number {
                return tabList.findIndex(fun(item: PersonItem): Boolean {
                    return numberEquals(item.id, select_id.value);
                }
                );
            }
            );
            // Logs the reactive sample list once, at setup time, before any fetch.
            console.log("tabList", tabList);
            // Changing only the id is enough; `select_index` and the `active_row`/`active_text`
            // classes follow from it reactively.
            fun gen_selectTab_fn(id: Number){
                select_id.value = id;
            }
            val selectTab = ::gen_selectTab_fn;
            // Fetches the persons and rebuilds the tab list from the response's `data` array. Each
            // element needs a numeric `id` and a string `nickname`, since the `as` casts fail on a
            // missing or mistyped value.
            fun gen_getChildrenList_fn(){
                childrenListApi().then(fun(res: UTSJSONObject){
                    // Casts `data` straight to an array of JSON objects; a response without an
                    // array there fails the cast.
                    val data = res["data"] as UTSArray<UTSJSONObject>;
                    val newList = UTSArray<PersonItem>();
                    // Empties the reactive list first, so the splice below removes nothing and
                    // only inserts, e.g. 3 returned persons give splice(0, 0, p1, p2, p3) and
                    // exactly 3 tabs.
                    tabList.length = 0;
                    // The persons returned by the server replace the tab list; their device lists start empty
                    for (e in data) {
                        newList.push(PersonItem(
                            id = e.getNumber("id") as Number,
                            nickname = e.getString("nickname") as String,
                            list = UTSArray<DeviceItem>()
                        ));
                    }
                    // Spreads the plain array as varargs into one splice on the reactive list. The
                    // tabs change in a single mutation rather than one push per person.
                    tabList.splice(0, tabList.length, *toRaw(newList).toTypedArray());
                    // Selects the first fetched person. With an empty result the id falls back to
                    // 1, `select_index` becomes -1 unless a person with id 1 exists, and the
                    // device area renders only its placeholder.
                    select_id.value = if (tabList.length > 0) {
                        tabList[0].id;
                    } else 1;
                }
                ).`catch`(fun(e){
                    console.error("获取人员列表失败:", e);
                }
                );
            }
            val getChildrenList = ::gen_getChildrenList_fn;
            // Opens the device-add page on top of this one; this page stays in the stack and its
            // list is not refetched here, since fetching happens only in the load hook.
            fun gen_addDevice_fn(){
                uni_navigateTo(NavigateToOptions(url = "/pages/deviceAdd/deviceAdd"));
            }
            val addDevice = ::gen_addDevice_fn;
            // The fetch is tied to page load, so the sample data is what is shown until the server
            // answers.
            onLoad(fun(_options: OnLoadOptions){
                getChildrenList();
            }
            );
            // Render function. It builds the root view with the navbar, the header image, the
            // content column holding the tab strip, the section heading and the device scroll list
            // ending in a 178rpx spacer, and finally the fixed bottom bar whose round button calls
            // `addDevice`.
            return fun(): Any? {
                // Resolves the `navbar` tag, passing the generated navbar component class as the
                // fallback definition.
                val _component_navbar = resolveEasyComponent("navbar", GenComponentsNavbarNavbarClass);
                return createElementVNode("view", utsMapOf("class" to "main page_bg"), utsArrayOf(
                    createVNode(_component_navbar),
                    createElementVNode("image", utsMapOf("class" to "top_bg_img", "src" to "/static/image/tabbar/my/my_top_bg.jpg")),
                    createElementVNode("view", utsMapOf("class" to "main_content"), utsArrayOf(
                        createElementVNode("text", utsMapOf("class" to "title"), "设备管理"),
                        createElementVNode("scroll-view", utsMapOf("direction" to "horizontal", "class" to "person_list _flex", "show-scrollbar" to false), utsArrayOf(
                            createElementVNode(Fragment, null, RenderHelpers.renderList(tabList, fun(item, index, __index, _cached): Any {
                                // Classes are computed per tab: `active_row` when its id equals
                                // the selection, `last_row` only for the final index, e.g. index 4
                                // of 5, which the styles use to drop the right margin. Patch flag
                                // 10 marks class and props as dynamic, with `onClick` listed as
                                // the dynamic prop.
                                return createElementVNode("view", utsMapOf("class" to normalizeClass(utsArrayOf("row", utsMapOf("active_row" to numberEquals(item.id, select_id.value), "last_row" to numberEquals(index, tabList.length - 1)))), "onClick" to fun(){
                                    // Captures this row's `item.id`, so a tap selects that person
                                    // regardless of later reordering.
                                    selectTab(item.id);
                                }
                                , "key" to item.id), utsArrayOf(
                                    createElementVNode("text", utsMapOf("class" to normalizeClass(utsArrayOf("text1", utsMapOf("active_text" to numberEquals(item.id, select_id.value))))), toDisplayString(item.nickname), 3)
                                ), 10, utsArrayOf("onClick"));
                            }
                            ), 128)
                        )),
                        createElementVNode("view", utsMapOf("class" to "_normal_tips _flex"), utsArrayOf(
                            createElementVNode("view", utsMapOf("class" to "left")),
                            createElementVNode("text", utsMapOf("class" to "right"), "绑定的设备")
                        )),
                        createElementVNode("scroll-view", utsMapOf("class" to "list_box"), utsArrayOf(
                            if (!numberEquals(unref(select_index), -1)) {
                                // Renders only when a person matches the selection, and reads that
                                // person's devices through the computed index. After a successful
                                // fetch the device lists are empty, so no rows appear. Rows are
                                // keyed by position; the title numbers devices from 1, e.g. index
                                // 0 shows 1.
                                createElementVNode(Fragment, utsMapOf("key" to 0), RenderHelpers.renderList(tabList[unref(select_index)]?.list, fun(item, index, __index, _cached): Any {
                                    // Patch flag 1 on the texts marks only their content as
                                    // dynamic; the icon's flag 4 marks its inline style.
                                    return createElementVNode("view", utsMapOf("class" to "row", "key" to index), utsArrayOf(
                                        createElementVNode("text", utsMapOf("class" to "title"), "设备" + toDisplayString(index + 1), 1),
                                        createElementVNode("view", utsMapOf("class" to "row_content _flex"), utsArrayOf(
                                            createElementVNode("view", utsMapOf("class" to "left"), utsArrayOf(
                                                createElementVNode("view", utsMapOf("class" to "left_content"), utsArrayOf(
                                                    createElementVNode("text", utsMapOf("class" to "name text"), toDisplayString(item.name), 1),
                                                    createElementVNode("text", utsMapOf("class" to "text"), toDisplayString(item.sn), 1)
                                                ))
                                            )),
                                            createElementVNode("text", utsMapOf("class" to "iconfont right", "style" to normalizeStyle(utsMapOf("font-size" to "30rpx"))), "\ue64a", 4)
                                        ))
                                    ));
                                }
                                ), 128)
                            } else {
                                // Placeholder comment node used when `select_index` is -1, keeping
                                // the children's positions stable for the renderer.
                                createCommentVNode("v-if", true)
                            },
                            createElementVNode("view", utsMapOf("style" to normalizeStyle(utsMapOf("height" to "178rpx"))), null, 4)
                        ))
                    )),
                    createElementVNode("view", utsMapOf("class" to "btm_btn flex_c"), utsArrayOf(
                        createElementVNode("image", utsMapOf("class" to "fixed_btm", "src" to "/static/image/tabbar/index/index_btm.png")),
                        createElementVNode("view", utsMapOf("class" to "btn flex_c", "onClick" to addDevice), utsArrayOf(
                            createElementVNode("text", utsMapOf("class" to "iconfont _fff", "style" to normalizeStyle(utsMapOf("font-size" to "60rpx"))), "\ue641", 4)
                        ))
                    ))
                ));
            }
            ;
        }
        ;
        // Computed once on first access: `normalizeCssStyles` combines this page's table with
        // `GenApp.styles`, so page and app class names resolve together.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            normalizeCssStyles(utsArrayOf(styles0), utsArrayOf(GenApp.styles))
        }
        // Builds a new map on each read; `styles` reads it only once. Outer keys are class names,
        // and inner keys are the ancestor selectors a rule needs.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // One class can have several rules by context. For example, `row` inside `.main
                // .person_list ` is a 78rpx bordered tab, while inside `.main .list_box ` it only
                // gets a 54rpx top margin. Likewise `title` is 52rpx bold under `.main_content `
                // but 24rpx in device rows.
                return utsMapOf(
                    "page_bg" to padStyleMapOf(utsMapOf("display" to "flex", "width" to "100%", "height" to "100%", "boxSizing" to "border-box", "backgroundImage" to "linear-gradient(to bottom, #0f0023, #050003)", "backgroundColor" to "rgba(0,0,0,0)")),
                    "top_bg_img" to padStyleMapOf(utsMapOf("width" to "100%", "height" to "418.24rpx", "position" to "absolute", "top" to "-72rpx", "zIndex" to -1)),
                    "main_content" to padStyleMapOf(utsMapOf("width" to "100%", "boxSizing" to "border-box", "paddingTop" to 0, "paddingRight" to "60rpx", "paddingBottom" to 0, "paddingLeft" to "60rpx", "flex" to 1, "height" to 0, "display" to "flex")),
                    "title" to utsMapOf(".main_content " to utsMapOf("marginTop" to "20rpx", "fontSize" to "52rpx", "fontWeight" to "bold", "color" to "#744e9e"), ".popup_content " to utsMapOf("lineHeight" to "46rpx", "color" to "#efefef", "fontSize" to "32rpx"), ".main .list_box .row " to utsMapOf("lineHeight" to "34rpx", "color" to "#d5a2dd", "fontSize" to "24rpx")),
                    "list_box" to utsMapOf(".main_content " to utsMapOf("flex" to 1)),
                    "left" to utsMapOf("._normal_tips " to utsMapOf("marginRight" to "28rpx", "width" to "14rpx", "height" to "30rpx", "borderTopLeftRadius" to "16rpx", "borderTopRightRadius" to "16rpx", "borderBottomRightRadius" to "16rpx", "borderBottomLeftRadius" to "16rpx", "backgroundImage" to "linear-gradient(to bottom, #9a738a, #552b99)", "backgroundColor" to "rgba(0,0,0,0)")),
                    "right" to utsMapOf("._normal_tips " to utsMapOf("color" to "#744e9e", "fontSize" to "24rpx"), ".main .list_box .row .row_content " to utsMapOf("color" to "#d5a2dd")),
                    "flex_c" to padStyleMapOf(utsMapOf("display" to "flex", "alignItems" to "center", "justifyContent" to "center")),
                    "btm_btn" to padStyleMapOf(utsMapOf("position" to "absolute", "bottom" to 0, "width" to "100%", "height" to "198rpx", "zIndex" to 1, "paddingBottom" to "var(--uni-safe-area-inset-bottom)")),
                    "fixed_btm" to utsMapOf(".btm_btn " to utsMapOf("position" to "absolute", "top" to 0, "width" to "100%", "left" to 0, "zIndex" to -1)),
                    "btn" to utsMapOf(".btm_btn " to utsMapOf("width" to "110rpx", "height" to "110rpx", "marginTop" to "36rpx", "marginBottom" to "52rpx", "borderTopLeftRadius" to "100rpx", "borderTopRightRadius" to "100rpx", "borderBottomRightRadius" to "100rpx", "borderBottomLeftRadius" to "100rpx", "backgroundColor" to "#591bb7"), ".popup_content " to utsMapOf("width" to "558rpx", "height" to "88rpx", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "backgroundColor" to "#7f83f7", "lineHeight" to "88rpx", "color" to "#efefef", "fontSize" to "32rpx", "textAlign" to "center")),
                    "perch" to padStyleMapOf(utsMapOf("height" to "198rpx", "paddingBottom" to "var(--uni-safe-area-inset-bottom)", "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0)")),
                    "popup_bg" to padStyleMapOf(utsMapOf("borderTopLeftRadius" to 34, "borderTopRightRadius" to 34, "borderBottomRightRadius" to 34, "borderBottomLeftRadius" to 34, "backgroundImage" to "linear-gradient(to bottom left, #956d8b, #2c01a2)", "backgroundColor" to "rgba(0,0,0,0)")),
                    "popup_content" to padStyleMapOf(utsMapOf("!width" to "634rpx", "height" to "532rpx", "boxSizing" to "border-box", "paddingTop" to "60rpx", "paddingRight" to "38rpx", "paddingBottom" to "53rpx", "paddingLeft" to "38rpx", "display" to "flex", "justifyContent" to "space-between", "alignItems" to "center")),
                    "sm_btn" to utsMapOf(".popup_content " to utsMapOf("width" to "100%", "justifyContent" to "space-between")),
                    "label" to utsMapOf(".popup_content .sm_btn " to utsMapOf("width" to "268rpx", "height" to "88rpx", "flexBasis" to "auto", "borderTopLeftRadius" to "44rpx", "borderTopRightRadius" to "44rpx", "borderBottomRightRadius" to "44rpx", "borderBottomLeftRadius" to "44rpx", "lineHeight" to "88rpx", "textAlign" to "center", "color" to "#efefef", "fontSize" to "28rpx", "backgroundColor" to "rgba(127,131,247,0.28)")),
                    "active_label" to utsMapOf(".popup_content .sm_btn " to utsMapOf("backgroundColor" to "rgba(127,131,247,0.72)")),
                    "person_list" to utsMapOf(".main " to utsMapOf("marginTop" to "135rpx", "width" to "100%")),
                    "row" to utsMapOf(".main .person_list " to utsMapOf("paddingTop" to 0, "paddingRight" to "30rpx", "paddingBottom" to 0, "paddingLeft" to "30rpx", "marginRight" to "57rpx", "height" to "78rpx", "boxSizing" to "border-box", "textAlign" to "center", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx", "borderTopWidth" to "3rpx", "borderRightWidth" to "3rpx", "borderBottomWidth" to "3rpx", "borderLeftWidth" to "3rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#b98aca", "borderRightColor" to "#b98aca", "borderBottomColor" to "#b98aca", "borderLeftColor" to "#b98aca"), ".main .list_box " to utsMapOf("marginTop" to "54rpx")),
                    "text1" to utsMapOf(".main .person_list .row " to utsMapOf("lineHeight" to "78rpx", "color" to "#d5a2dd", "fontSize" to "48rpx")),
                    "last_row" to utsMapOf(".main .person_list " to utsMapOf("marginRight" to 0)),
                    "active_row" to utsMapOf(".main .person_list " to utsMapOf("borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "backgroundImage" to "linear-gradient(to right, #d5b4bb, #7c30f2)", "backgroundColor" to "rgba(0,0,0,0)")),
                    "active_text" to utsMapOf(".main .person_list " to utsMapOf("fontWeight" to "bold", "!color" to "#FFFFFF")),
                    "_normal_tips" to utsMapOf(".main " to utsMapOf("marginTop" to "114rpx")),
                    "row_content" to utsMapOf(".main .list_box .row " to utsMapOf("paddingTop" to 0, "paddingRight" to "74rpx", "paddingBottom" to 0, "paddingLeft" to "46rpx", "boxSizing" to "border-box", "marginTop" to "18rpx", "width" to "630rpx", "height" to "152rpx", "borderTopLeftRadius" to "48rpx", "borderTopRightRadius" to "48rpx", "borderBottomRightRadius" to "48rpx", "borderBottomLeftRadius" to "48rpx", "backgroundColor" to "#220541", "alignItems" to "center", "justifyContent" to "space-between")),
                    "text" to utsMapOf(".main .list_box .row .row_content .left " to utsMapOf("lineHeight" to "34rpx", "color" to "#d5a2dd", "fontSize" to "24rpx"))
                );
            }
        // Component options for the page. It declares no props, emits, injections or locally
        // registered components; the navbar is resolved in the render function instead.
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = utsMapOf();
        var emits: Map<String, Any?> = utsMapOf();
        // Normalizes an empty props definition, so the page accepts no declared props and
        // `propsNeedCastKeys` stays empty.
        var props: Map<String, Map<String, Any?>> = normalizePropsOptions(utsMapOf());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = utsMapOf();
    }
}
