/*
 * Shows a back button and a list of two agreement entries; tapping an entry opens the agreement
 * page with that entry's type and title in the query string. setup runs once per page instance,
 * builds the reactive list and the two handlers, and returns a render closure that rebuilds the
 * vnode tree from them on each render. The list is created only in setup, so the render output
 * depends only on those two entries. styles merges this page's styles0 with GenApp.styles on first
 * access.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.createCommentVNode
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.normalizeCssStyles
import io.dcloud.uniapp.vue.normalizePropsOptions
import io.dcloud.uniapp.vue.padStyleMapOf
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

open class GenPagesAgreeAgree : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        var setup: (__props: GenPagesAgreeAgree) -> Any? = fun(__props): Any? {
            // getCurrentInstance() is non-null only while a component's setup is running, so this
            // function must be called only as setup; otherwise the !! throws.
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesAgreeAgree;
            val _cache = __ins.renderCache;
            // 协议列表数据
            val list : UTSArray<ListItem2> = reactive<UTSArray<ListItem2>>(utsArrayOf<ListItem2>(
                ListItem2("用户隐私协议", "privacyApi"),
                ListItem2("儿童隐私协议", "privacyChildApi")
            ));
            // 返回上一页操作
            fun goback(){
                // Passing null uses navigateBack's default options, so no delta or callbacks are
                // set here.
                navigateBack(null);
            }
            
            // 跳转到详情页操作，将type和title作为参数传递下一页
            fun itemClick(item : ListItem2){
                // The query is built by plain concatenation. For example, the first entry gives
                // "/pages/help/agreement?type=privacyApi&title=用户隐私协议".
                navigateTo(NavigateToOptions(
                    url = "/pages/help/agreement?type="+item.type+"&title="+item.title
                ));
            }
            
            
            
            
            
            
            // The closure captures list, goback and itemClick from setup, so the handlers are
            // created once and reused on every render.
            return fun(): Any? {
                // In the trailing arguments, patch flag 8 together with ["onClick"] marks onClick
                // as the node's only dynamic prop. The 1 on the text node marks dynamic text
                // content, and the 128 on the Fragment marks a keyed list.
                return createElementVNode("view", utsMapOf("class" to "main"), utsArrayOf(
                    createElementVNode("view", utsMapOf("class" to "top _flex"), utsArrayOf(
                        createElementVNode("view", utsMapOf("class" to "click_btn", "onClick" to fun(){
                            goback();
                        }), utsArrayOf(
                            createElementVNode("image", utsMapOf("class" to "back_icon", "src" to "/static/image/about/back.png"))
                        ), 8, utsArrayOf(
                            "onClick"
                        )),
                        createCommentVNode("v-if", true)
                    )),
                    createElementVNode("view", utsMapOf("class" to "list_box"), utsArrayOf(
                        createElementVNode(Fragment, null, RenderHelpers.renderList(unref(list), fun(item: ListItem2, index: Number, __index: Number, _cached: Any?): Any {
                            // Each row's key is its index. Because the list is never reordered or
                            // changed after setup, the keys 0 and 1 stay tied to the same entries.
                            return createElementVNode("view", utsMapOf("class" to "list _flex", "onClick" to fun(){
                                // This closure captures the item of its own iteration, so tapping
                                // the second row passes the "privacyChildApi" entry to itemClick.
                                itemClick(item);
                            }, "key" to index), utsArrayOf(
                                createElementVNode("view", utsMapOf("class" to "left _flex"), utsArrayOf(
                                    createElementVNode("text", utsMapOf("class" to "text"), toDisplayString(item.title), 1)
                                )),
                                createElementVNode("image", utsMapOf("class" to "right", "src" to "/static/image/tabbar/my/right_icon.png"))
                            ), 8, utsArrayOf(
                                "onClick"
                            ))
                        }), 128)
                    ))
                ))
            }
        }
        ;
        /**
         * The lazy delegate calls the styles0 getter once and then caches the merged result.
         * Styles passed in the first array are combined with the app-level styles passed in the
         * second.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            normalizeCssStyles(utsArrayOf(
                styles0
            ), utsArrayOf(
                GenApp.styles
            ));
        }
        /**
         * Values built with utsMapOf are keyed by an ancestor selector. For example, "text"
         * applies only under ".list_box .list .left ", and "back_icon" applies only under ".top ".
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return utsMapOf(
                    "main" to padStyleMapOf(utsMapOf("height" to "100%", "backgroundImage" to "linear-gradient(to bottom, #08002c, #050003)", "backgroundColor" to "rgba(0,0,0,0)")),
                    "list_box" to padStyleMapOf(utsMapOf("marginTop" to "90rpx", "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto", "width" to "638.86rpx")),
                    "list" to utsMapOf(".list_box " to utsMapOf("width" to "638.86rpx", "height" to "138.97rpx", "marginBottom" to "29rpx", "borderTopLeftRadius" to "26rpx", "borderTopRightRadius" to "26rpx", "borderBottomRightRadius" to "26rpx", "borderBottomLeftRadius" to "26rpx", "backgroundImage" to "none", "backgroundColor" to "#08002c", "paddingTop" to 0, "paddingRight" to "40rpx", "paddingBottom" to 0, "paddingLeft" to "40rpx", "boxSizing" to "border-box", "justifyContent" to "space-between", "alignItems" to "center")),
                    "left" to utsMapOf(".list_box .list " to utsMapOf("flex" to 1, "alignItems" to "center")),
                    "text" to utsMapOf(".list_box .list .left " to utsMapOf("fontFamily" to "SourceHanSansCN", "fontWeight" to "400", "fontSize" to "28rpx", "color" to "#FFFFFF")),
                    "right" to utsMapOf(".list_box .list " to utsMapOf("width" to "19.83rpx", "height" to "33.66rpx")),
                    "top" to padStyleMapOf(utsMapOf("marginTop" to "116.81rpx", "justifyContent" to "space-between", "paddingTop" to 0, "paddingRight" to "50rpx", "paddingBottom" to 0, "paddingLeft" to "50rpx")),
                    "click_btn" to utsMapOf(".top " to utsMapOf("paddingTop" to "10rpx", "paddingRight" to "10rpx", "paddingBottom" to "10rpx", "paddingLeft" to "10rpx", "width" to "120rpx")),
                    "click_btn_right" to utsMapOf(".top " to utsMapOf("position" to "relative")),
                    "back_icon" to utsMapOf(".top " to utsMapOf("width" to "17.5rpx", "height" to "29.83rpx")),
                    "right_icon" to utsMapOf(".top " to utsMapOf("width" to "35.66rpx", "height" to "38.32rpx"))
                )
            }
        /**
         * With inheritAttrs set to true, attributes that are not declared props fall through to
         * the root "main" view.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any>> = utsMapOf();
        var emits: Map<String, Any?> = utsMapOf();
        /**
         * props is normalized from an empty map, so the page declares no props and
         * propsNeedCastKeys stays empty.
         */
        var props = normalizePropsOptions(utsMapOf());
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf();
        /**
         * No child components are registered, so the template uses only built-in elements.
         */
        var components: Map<String, CreateVueComponent> = utsMapOf();
    }
}
