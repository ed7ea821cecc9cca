/*
 * Renders one banner entry as a swiper item that wraps an image whose source is the entry's image
 * field.
 */
package uni.UNI1957E34

import io.dcloud.uniapp.vue.createElementVNode
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

object BannerItemRenderer : (
    AdItem,
    Number,
    Number?,
    Any?
) -> Any {
    /**
     * Only item is read; index, listIndex and extra are there to fit the list-renderer signature.
     */
    override fun invoke(
        item: AdItem,
        index: Number,
        listIndex: Number?,
        extra: Any?
    ): Any {
        return createElementVNode(
            "swiper-item",
            utsMapOf("item-id" to "A"),
            utsArrayOf(
                createElementVNode(
                    "image",
                    utsMapOf(
                        "class" to "banner",
                        "src" to item.image
                    ),
                    null,
                    8, utsArrayOf("src")
                )
            )
        )
    }
}
