/*
 * Renders one row per sharing relation for a list: an avatar frame, the relation's name, a fixed
 * label and an icon that triggers unbinding. onUnbind comes from the owner and is reached only
 * through UnbindItemAction, which carries that row's item.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uniapp.vue.shared.normalizeStyle
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

/**
 * Row renderer for renderList; listIndex and extra are unused. Each row is keyed by its list index,
 * so rows are matched by position rather than by relation.
 */
class RelationItemRender(private val onUnbind:(item: SharingRelation) -> Unit):(SharingRelation, Number, Number?, Any?) -> Any? {

    override fun invoke(item: SharingRelation, index: Number, listIndex: Number?, extra: Any?): Any? {
        // A fresh UnbindItemAction is bound to each row's icon with that row's item captured.
        // Tapping the icon on the third row therefore calls onUnbind with the third relation, not
        // with whichever row was built last. item.relation is shown as text through
        // toDisplayString.
        return createElementVNode(
            "view",
            utsMapOf("class" to "row", "key" to index),
            utsArrayOf<VNode>(
                createElementVNode("view", utsMapOf("class" to "image_box flex_c"), utsArrayOf<VNode>(
                    createElementVNode("image", utsMapOf("class" to "overlay_img", "src" to "/static/image/tabbar/my/circle.png")),
                    createElementVNode("image", utsMapOf("class" to "image", "src" to ""))
                )),
                createElementVNode(
                    "text",
                    utsMapOf("class" to "call_name"),
                    toDisplayString(item.relation),
                    1
                ),
                createElementVNode("text", utsMapOf("class" to "text"), "bkt管理"),
                createElementVNode(
                    "text",
                    utsMapOf("class" to "iconfont _fff", "onClick" to UnbindItemAction(onUnbind, item), "style" to normalizeStyle(utsMapOf("font-size" to "30rpx"))),
                    "\ue648",
                    12,
                    utsArrayOf("onClick")
                )
            )
        )
    }
}
