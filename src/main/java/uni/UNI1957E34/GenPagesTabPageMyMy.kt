/*
 * Renders a profile tab page as a tree of element vnodes: a header with an avatar and name area, a
 * scrolling list of seven menu rows, a spacer and a bottom image. The static setup function builds
 * the reactive state once and returns a render closure that produces the tree. Every click handler
 * goes through one navigation helper that pushes a page URL. User fields are read from userinfo by
 * a key with a fallback value, so the header renders even when a field is absent. The
 * selectedIndex prop only decides whether the bottom image is visible.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.createCommentVNode
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared.normalizeClass
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

/**
 * Vue component built on a framework-supplied internal instance; its companion object holds the
 * setup function, the style table and the prop declarations.
 */
open class GenPagesTabPageMyMy : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Delegated to $props, so each read returns the value the parent passed; the companion props
     * table declares it as a required Number.
     */
    open var selectedIndex: Number by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesTabPageMyMy) -> Any? = fun(__props): Any? {
            // The non-null assertion means setup has to run while a component instance is current,
            // otherwise this line throws.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesTabPageMyMy
            val _cache = __ins.renderCache
            val props = __props
            // Each item is an image path, a title and a target URL. Order matters because a row's
            // index keys that row and picks its extra icon class, so reordering changes which row
            // gets which icon size.
            val tabList = reactive(
                utsArrayOf(
                    ListItem("/static/image/tabbar/my/report.png", "睡眠报告", "/pages/reportRecord/reportRecord"),
                    ListItem("/static/image/tabbar/my/person.png", "人员管理", "/pages/person/person"),
                    ListItem("/static/image/tabbar/my/device.png", "设备管理", "/pages/device/device"),
                    ListItem("/static/image/tabbar/my/share.png", "分享管理", "/pages/share/share"),
                    ListItem("/static/image/tabbar/my/help.png", "帮助与反馈", "/pages/help/help"),
                    ListItem("/static/image/tabbar/my/about.png", "关于我们", "/pages/about/about"),
                    ListItem("/static/image/tabbar/my/agree.png", "隐私协议", "/pages/agree/agree")
                )
            )
            // Starts true, so the circle overlay image is rendered inside the avatar box from the
            // first render.
            val shouldShowOverlay = ref(true)
            // Passes only the url to navigateTo, so no success or fail callbacks are attached
            // here.
            fun gen_gotoPage_fn(url: String) {
                navigateTo(NavigateToOptions(url = url))
            }
            // Function reference used by all three click handlers, which keeps every navigation on
            // the same path.
            val gotoPage = ::gen_gotoPage_fn
            // This closure is the render function: it builds a fresh vnode tree on each run,
            // reading reactive state such as shouldShowOverlay and props.selectedIndex.
            return fun(): Any? {
                // Children in order are the top background, the avatar box, the name block, the
                // menu list, a 140rpx spacer and the bottom image. The bottom image uses v-show,
                // so it stays in the tree and is only hidden: selectedIndex 3 hides it and 4 shows
                // it. Patch flag 512 keeps that node patched so the directive is re-applied.
                return createElementVNode("view", utsMapOf("class" to "main"), utsArrayOf(
                    createElementVNode("image", utsMapOf("class" to "bg_img", "src" to "/static/image/tabbar/my/my_top_bg.jpg")),
                    createElementVNode("view", utsMapOf("onClick" to fun(){
                        // A logged-in user has a positive id
                        gotoPage(if ((unref(userinfo)("id", 0) as Number) > 0) "/pages/personal/personal" else "/pages/login/login")
                    }, "class" to "user_img_container"), utsArrayOf(
                        if (isTrue(shouldShowOverlay.value)) {
                            // key 0 lets the diff tell this branch apart from the comment
                            // placeholder in the else branch.
                            createElementVNode("image", utsMapOf("key" to 0, "class" to "overlay_img", "src" to "/static/image/tabbar/my/circle.png"))
                        } else {
                            // When the overlay is off, a comment vnode fills the same slot, so the
                            // avatar image keeps its position among the siblings.
                            createCommentVNode("v-if", true)
                        },
                        createElementVNode("image", utsMapOf("class" to "user_img", "src" to unref(userinfo)("avatar", "/static/image/tabbar/my/person_profile_photo.png")), null, 8, utsArrayOf(
                            "src"
                        ))
                    ), 8, utsArrayOf(
                        "onClick"
                    )),
                    createElementVNode("view", utsMapOf("onClick" to fun(){
                        // Same id test as the avatar box. A missing id falls back to 0 and opens
                        // the login page, while an id of 12 opens the personal page. Patch flag 8
                        // with "onClick" marks the handler as the only dynamic prop.
                        gotoPage(if ((unref(userinfo)("id", 0) as Number) > 0) "/pages/personal/personal" else "/pages/login/login")
                    }, "class" to "user_msg"), utsArrayOf(
                        createElementVNode("text", utsMapOf("class" to "username"), toDisplayString(unref(userinfo)("nickname", "请登录")), 1 /* TEXT */),
                        createElementVNode("text", utsMapOf("class" to "id"), "ID：" + toDisplayString(unref(userinfo)("sn", 0)), 1 /* TEXT */)
                    ), 8, utsArrayOf(
                        "onClick"
                    )),
                    createElementVNode("scroll-view", utsMapOf("class" to "list_box"), utsArrayOf(
                        createElementVNode(Fragment, null, RenderHelpers.renderList(tabList, fun(item, index, __index, _cached): Any {
                            // Rows are keyed by their index. The icon gets both left_img and
                            // left_img<index>, so row 0 gets the classes "left_img left_img0".
                            // Patch flag 10 on the icon covers the class and the dynamic src.
                            return createElementVNode("view", utsMapOf("class" to "list _flex", "onClick" to fun(){
                                // Each closure captures its own item, so the third row navigates
                                // to /pages/device/device.
                                gotoPage(item.url)
                            }, "key" to index), utsArrayOf(
                                createElementVNode("view", utsMapOf("class" to "left _flex"), utsArrayOf(
                                    createElementVNode("image", utsMapOf("class" to normalizeClass(utsArrayOf(
                                        "left_img",
                                        "left_img" + index.toString(10)
                                    )), "src" to item.image), null, 10, utsArrayOf(
                                        "src"
                                    )),
                                    createElementVNode("text", utsMapOf("class" to "text"), toDisplayString(item.title), 1 /* TEXT */)
                                )),
                                createElementVNode("image", utsMapOf("class" to "right", "src" to "/static/image/tabbar/my/right_icon.png"))
                            ), 8, utsArrayOf(
                                "onClick"
                            ))
                        }), 128 /* KEYED_FRAGMENT */)
                    )),
                    createElementVNode("view", utsMapOf("style" to normalizeStyle(utsMapOf("height" to "140rpx"))), null, 4 /* STYLE */),
                    withDirectives(createElementVNode("image", utsMapOf("class" to "btm_bg", "src" to "/static/image/tabbar/my/my_btm_bg.png"), null, 512 /* NEED_PATCH */), utsArrayOf(
                        utsArrayOf(
                            vShow,
                            numberEquals(props.selectedIndex, 4)
                        )
                    ))
                ))
            }
        }
        /**
         * Built lazily, so the normalization runs once, on first access, from the styles0 getter.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            normalizeCssStyles(
                utsArrayOf(
                    styles0
                )
            )
        }
        
        /**
         * The getter builds a new map on every call; the lazy styles above reads it only once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys are class names. Entries nested under a selector string such as ".list_box
                // .list .left " hold the rules for that class inside those ancestors. Per-row icon
                // overrides exist only for indexes 0, 4, 5 and 6. Row 0 uses 48.66 by 53.15rpx
                // with a 39rpx margin, while rows 1 to 3 keep the base left_img size of 60.65 by
                // 58.32rpx.
                return utsMapOf("main" to padStyleMapOf(utsMapOf("display" to "flex", "position" to "relative", "width" to "100%", "height" to "100%", "backgroundImage" to "linear-gradient(to bottom, #0f0023, #050003)", "backgroundColor" to "rgba(0,0,0,0)" /* rgba(0,0,0,0) */)), "bg_img" to padStyleMapOf(utsMapOf("width" to "100%", "height" to "418.24rpx", "position" to "absolute", "top" to 0, "zIndex" to -1)), "user_img_container" to padStyleMapOf(utsMapOf("position" to "absolute", "top" to "170rpx", "right" to "55rpx", "width" to "209.62rpx", "height" to "209.62rpx", "borderTopLeftRadius" to "105rpx", "borderTopRightRadius" to "105rpx", "borderBottomRightRadius" to "105rpx", "borderBottomLeftRadius" to "105rpx", "overflow" to "hidden", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "user_img" to padStyleMapOf(utsMapOf("width" to "70%", "height" to "70%", "borderTopLeftRadius" to "100rpx", "borderTopRightRadius" to "100rpx", "borderBottomRightRadius" to "100rpx", "borderBottomLeftRadius" to "100rpx", "position" to "relative")), "overlay_img" to padStyleMapOf(utsMapOf("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%", "borderTopLeftRadius" to "135rpx", "borderTopRightRadius" to "135rpx", "borderBottomRightRadius" to "135rpx", "borderBottomLeftRadius" to "135rpx", "zIndex" to -1)), "btm_bg" to padStyleMapOf(utsMapOf("position" to "fixed", "bottom" to "102.81rpx", "zIndex" to 11, "width" to "100%", "height" to "118rpx")), "user_msg" to padStyleMapOf(utsMapOf("marginTop" to "155rpx", "marginRight" to 0, "marginBottom" to 0, "marginLeft" to "54rpx")), "username" to utsMapOf(".user_msg " to utsMapOf("fontFamily" to "SourceHanSansCN", "fontWeight" to "bold", "fontSize" to "52rpx", "lineHeight" to "62rpx", "color" to "#FFFFFF")), "id" to utsMapOf(".user_msg " to utsMapOf("marginTop" to "22rpx", "fontFamily" to "SourceHanSansCN", "fontSize" to "24rpx", "lineHeight" to "24rpx", "color" to "#939393")), "list_box" to padStyleMapOf(utsMapOf("marginTop" to "203rpx", "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto", "width" to "638.86rpx", "flex" to 1)), "list" to utsMapOf(".list_box " to utsMapOf("width" to "638.86rpx", "height" to "138.97rpx", "marginBottom" to "29rpx", "borderTopLeftRadius" to "26rpx", "borderTopRightRadius" to "26rpx", "borderBottomRightRadius" to "26rpx", "borderBottomLeftRadius" to "26rpx", "backgroundImage" to "none", "backgroundColor" to "#0c0816", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx", "boxSizing" to "border-box", "justifyContent" to "space-between", "alignItems" to "center")), "left" to utsMapOf(".list_box .list " to utsMapOf("flex" to 1, "alignItems" to "center")), "left_img" to utsMapOf(".list_box .list .left " to utsMapOf("marginRight" to "32rpx", "width" to "60.65rpx", "height" to "58.32rpx")), "left_img0" to utsMapOf(".list_box .list .left " to utsMapOf("marginRight" to "39rpx", "width" to "48.66rpx", "height" to "53.15rpx")), "left_img4" to utsMapOf(".list_box .list .left " to utsMapOf("marginRight" to "32rpx", "width" to "60.65rpx", "height" to "58.32rpx")), "left_img5" to utsMapOf(".list_box .list .left " to utsMapOf("marginRight" to "37rpx", "width" to "55.82rpx", "height" to "50.83rpx")), "left_img6" to utsMapOf(".list_box .list .left " to utsMapOf("marginRight" to "36.46rpx", "width" to "53.96rpx", "height" to "50.66rpx")), "text" to utsMapOf(".list_box .list .left " to utsMapOf("fontFamily" to "SourceHanSansCN", "fontWeight" to "400", "fontSize" to "28rpx", "color" to "#FFFFFF")), "right" to utsMapOf(".list_box .list " to utsMapOf("width" to "19.83rpx", "height" to "33.66rpx")))
            }
        
        /**
         * Attributes the parent passes that are not declared props fall through to the root view.
         */
        var inheritAttrs: Boolean = true
        /**
         * Both tables are empty, so the component injects nothing and declares no events.
         */
        var inject: Map<String, Map<String, Any?>> = utsMapOf()
        var emits: Map<String, Any?> = utsMapOf()
        /**
         * selectedIndex is required and typed Number; the parent has to supply it because the
         * bottom image's visibility is computed from it.
         */
        var props = normalizePropsOptions(utsMapOf(
            "selectedIndex" to utsMapOf(
                "type" to "Number",
                "required" to true
            )
        ))
        /**
         * Empty: no prop keys need casting, and no child components are registered locally.
         */
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = utsMapOf()
    }
}
