/*
 * Renders one sound as a box holding a clickable image, a title and a subtitle. A tap on the image
 * calls goPlay with that sound's item through a PlaySoundAction.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uniapp.vue.shared.normalizeClass
import io.dcloud.uniapp.vue.toDisplayString
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.numberEquals
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

class SoundBoxRenderer(
    private val goPlay: (item: UTSJSONObject) -> Unit
) : (
    UTSJSONObject,
    Number,
    Number?,
    Any?
) -> Any {
    /**
     * Index sets the styling: index 0 gets the classes box and first-box, and index 2 gets only
     * box.
     */
    override fun invoke(
        item: UTSJSONObject,
        index: Number,
        listIndex: Number?,
        extra: Any?
    ): Any {
        // Flag 8 with onClick and src marks those two props as dynamic, and a new PlaySoundAction
        // is built on each render. Flag 2 on the outer view marks its class as dynamic.
        return createElementVNode(
            "view",
            utsMapOf("class" to normalizeClass(utsArrayOf("box", utsMapOf("first-box" to numberEquals(index, 0))))),
            utsArrayOf(
                createElementVNode(
                    "image",
                    utsMapOf(
                        "onClick" to PlaySoundAction(goPlay, item),
                        "src" to item.get("image"),
                        "class" to "img"
                    ),
                    null,
                    8, utsArrayOf("onClick", "src")
                ),
                createElementVNode(
                    "text",
                    utsMapOf("class" to "name"),
                    toDisplayString(item.get("title")),
                    1
                ),
                createElementVNode(
                    "text",
                    utsMapOf("class" to "desc"),
                    toDisplayString(item.get("subtitle")),
                    1
                )
            ),
            2
        )
    }
}
